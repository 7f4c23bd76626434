/*
 * Bundles a GoodsBean with an int collect flag, a TreeAreaBean, a GoodsSizeBean list and an
 * EvaluteBean list, and copies them through a Parcel. The parcel order is shopGoods, goodsSize,
 * isCollect, evaluates, treeArea, which differs from the field declaration order. What matters is
 * that writeToParcel and the Parcel constructor keep that same order.
 */
package com.evvaren.frulttree.bean.tree;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GoodsInfoBean implements Parcelable {

    private GoodsBean shopGoods;
    private int isCollect;
    private TreeAreaBean treeArea;
    /**
     * This size list is separate from the one inside shopGoods; neither is copied into the other
     * here.
     */
    private List<GoodsSizeBean> goodsSize;
   private List<EvaluteBean> evaluates;

    public TreeAreaBean getTreeArea() {
        return treeArea;
    }

    public void setTreeArea(TreeAreaBean treeArea) {
        this.treeArea = treeArea;
    }

    public GoodsBean getShopGoods() {
        return shopGoods;
    }

    public void setShopGoods(GoodsBean shopGoods) {
        this.shopGoods = shopGoods;
    }

    public List<GoodsSizeBean> getGoodsSize() {
        return goodsSize;
    }

    public void setGoodsSize(List<GoodsSizeBean> goodsSize) {
        this.goodsSize = goodsSize;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public List<EvaluteBean> getEvaluates() {
        return evaluates;
    }

    public void setEvaluates(List<EvaluteBean> evaluates) {
        this.evaluates = evaluates;
    }

    public GoodsInfoBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // If a write is moved here, the matching read must move in the same way, whatever order
        // the fields are declared in.
        dest.writeParcelable(this.shopGoods, flags);
        dest.writeTypedList(this.goodsSize);
        dest.writeInt(this.isCollect);
        // A null evaluates list is written with a count of -1 and read back as null, not as an
        // empty list.
        dest.writeTypedList(this.evaluates);
        dest.writeParcelable(this.treeArea, flags);
    }

    protected GoodsInfoBean(Parcel in) {
        this.shopGoods = in.readParcelable(GoodsBean.class.getClassLoader());
        this.goodsSize = in.createTypedArrayList(GoodsSizeBean.CREATOR);
        this.isCollect = in.readInt();
        this.evaluates = in.createTypedArrayList(EvaluteBean.CREATOR);
        // Read last with TreeAreaBean's own loader; a null treeArea written by writeParcelable
        // comes back as null.
        this.treeArea = in.readParcelable(TreeAreaBean.class.getClassLoader());
    }

    public static final Creator<GoodsInfoBean> CREATOR = new Creator<GoodsInfoBean>() {
        @Override
        public GoodsInfoBean createFromParcel(Parcel source) {
            return new GoodsInfoBean(source);
        }

        @Override
        public GoodsInfoBean[] newArray(int size) {
            return new GoodsInfoBean[size];
        }
    };
}
