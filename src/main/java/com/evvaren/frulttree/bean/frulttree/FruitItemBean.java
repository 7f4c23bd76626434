/*
 * Groups a SaleFruit, a GoodsSizeBean and a GoodsBean, any of which may be null, and passes them
 * through Parcel as three nested Parcelables in a fixed order.
 */
package com.evvaren.frulttree.bean.frulttree;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvaren.frulttree.bean.tree.GoodsBean;
import com.evvaren.frulttree.bean.tree.GoodsSizeBean;
import com.evvaren.frulttree.bean.tree.SaleFruit;

public class FruitItemBean implements Parcelable {

    private SaleFruit saleFruit;
    private GoodsSizeBean goodsSize;
    private GoodsBean goods;

    public SaleFruit getSaleFruit() {
        return saleFruit;
    }

    public void setSaleFruit(SaleFruit saleFruit) {
        this.saleFruit = saleFruit;
    }

    public GoodsSizeBean getGoodsSize() {
        return goodsSize;
    }

    public void setGoodsSize(GoodsSizeBean goodsSize) {
        this.goodsSize = goodsSize;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each call stores the concrete class name followed by that object's own writeToParcel
        // output. Reordering these three lines without reordering the reads would hand the wrong
        // bytes to each type's creator.
        dest.writeParcelable(this.saleFruit, flags);
        dest.writeParcelable(this.goodsSize, flags);
        dest.writeParcelable(this.goods, flags);
    }

    public FruitItemBean() {
    }

    protected FruitItemBean(Parcel in) {
        // Each read gets the class loader of its declared type so the stored class name can be
        // resolved; the order saleFruit, goodsSize, goods matches the writes.
        this.saleFruit = in.readParcelable(SaleFruit.class.getClassLoader());
        this.goodsSize = in.readParcelable(GoodsSizeBean.class.getClassLoader());
        this.goods = in.readParcelable(GoodsBean.class.getClassLoader());
    }

    /**
     * Required public static field; Android resolves it by name when unmarshalling a
     * FruitItemBean.
     */
    public static final Parcelable.Creator<FruitItemBean> CREATOR = new Parcelable.Creator<FruitItemBean>() {
        @Override
        public FruitItemBean createFromParcel(Parcel source) {
            return new FruitItemBean(source);
        }

        @Override
        public FruitItemBean[] newArray(int size) {
            return new FruitItemBean[size];
        }
    };
}
