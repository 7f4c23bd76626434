/*
 * Pairs a list of GoodsSizeBean sizes with one GoodsBean and parcels both. The list is written
 * first, then the GoodsBean, and the Parcel constructor reads them back in that same order.
 */
package com.evvaren.frulttree.bean.tree;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HomeLimt implements Parcelable {
    private List<GoodsSizeBean> size;
    private GoodsBean tree;

    public List<GoodsSizeBean> getSize() {
        return size;
    }

    public void setSize(List<GoodsSizeBean> size) {
        this.size = size;
    }

    public GoodsBean getTree() {
        return tree;
    }

    public void setTree(GoodsBean tree) {
        this.tree = tree;
    }

    public HomeLimt() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each size is written through GoodsSizeBean.writeToParcel, including its nested data. A
        // null list becomes a marker that createTypedArrayList turns back into null.
        dest.writeTypedList(this.size);
        dest.writeParcelable(this.tree, flags);
    }

    protected HomeLimt(Parcel in) {
        this.size = in.createTypedArrayList(GoodsSizeBean.CREATOR);
        // GoodsBean must implement Parcelable. Its class loader resolves the class name that
        // writeParcelable stored.
        this.tree = in.readParcelable(GoodsBean.class.getClassLoader());
    }

    public static final Creator<HomeLimt> CREATOR = new Creator<HomeLimt>() {
        @Override
        public HomeLimt createFromParcel(Parcel source) {
            return new HomeLimt(source);
        }

        @Override
        public HomeLimt[] newArray(int size) {
            return new HomeLimt[size];
        }
    };
}
