/*
 * One tree area as an id and a name. writeToParcel parcels them as int then string, and the
 * protected constructor that CREATOR calls reads them back in that order.
 */
package com.evvaren.frulttree.bean.tree;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A fruit-tree area (one kind of fruit tree), e.g. 苹果树.
 */
public class TreeAreaBean implements Parcelable {

    /**
     * Defaults to 0 when never set, since it is a primitive int.
     */
    private int id;
    private String areaName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public TreeAreaBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.areaName);
    }

    protected TreeAreaBean(Parcel in) {
        // Same order as writeToParcel; swapping these two reads would misread the parcel.
        this.id = in.readInt();
        this.areaName = in.readString();
    }

    public static final Creator<TreeAreaBean> CREATOR = new Creator<TreeAreaBean>() {
        @Override
        public TreeAreaBean createFromParcel(Parcel source) {
            return new TreeAreaBean(source);
        }

        @Override
        public TreeAreaBean[] newArray(int size) {
            return new TreeAreaBean[size];
        }
    };
}
