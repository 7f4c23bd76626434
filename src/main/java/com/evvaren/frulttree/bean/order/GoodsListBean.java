/*
 * Order line that travels between screens as a Parcelable. writeToParcel flattens its four fields
 * in a fixed order, and the protected Parcel constructor, reached through CREATOR, reads them back
 * in that same order. The nested goods and size are unparceled by their own classes.
 */
package com.evvaren.frulttree.bean.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvaren.frulttree.bean.tree.GoodsBean;
import com.evvaren.frulttree.bean.tree.GoodsSizeBean;

/**
 * One line of an order: its order id, the goods, the size bought and how many.
 */
public class GoodsListBean implements Parcelable {

    private String orderId;
    private int num;
    private GoodsBean goods;
    private GoodsSizeBean goodsSize;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public GoodsSizeBean getGoodsSize() {
        return goodsSize;
    }

    public void setGoodsSize(GoodsSizeBean goodsSize) {
        this.goodsSize = goodsSize;
    }

    public GoodsListBean() {
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderId);
        dest.writeInt(this.num);
        // Nested beans are written whole; a null goods or size is written as a null marker and
        // comes back as null.
        dest.writeParcelable(this.goods, flags);
        dest.writeParcelable(this.goodsSize, flags);
    }

    protected GoodsListBean(Parcel in) {
        // Reads must keep the exact order of writeToParcel: string, int, goods, size. A field
        // added to one side only shifts every later read.
        this.orderId = in.readString();
        this.num = in.readInt();
        this.goods = in.readParcelable(GoodsBean.class.getClassLoader());
        this.goodsSize = in.readParcelable(GoodsSizeBean.class.getClassLoader());
    }

    public static final Creator<GoodsListBean> CREATOR = new Creator<GoodsListBean>() {
        @Override
        public GoodsListBean createFromParcel(Parcel source) {
            return new GoodsListBean(source);
        }

        @Override
        public GoodsListBean[] newArray(int size) {
            return new GoodsListBean[size];
        }
    };
}
