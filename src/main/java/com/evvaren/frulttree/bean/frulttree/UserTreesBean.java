/*
 * Parcelable holder for one claimed tree; id, treeId and publishTime are set through setters and
 * carried between screens in a parcel.
 */
package com.evvaren.frulttree.bean.frulttree;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One tree a user has claimed: its own id, the tree (treeId) and when it was claimed.
 */
public class UserTreesBean implements Parcelable {

    private int id;
    private int treeId;
    /**
     * The claim time is kept as text, never parsed here.
     */
    private String publishTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTreeId() {
        return treeId;
    }

    public void setTreeId(int treeId) {
        this.treeId = treeId;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public UserTreesBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as int, int, string; the Parcel constructor must read in the same order, or id
        // and treeId come back swapped.
        dest.writeInt(this.id);
        dest.writeInt(this.treeId);
        dest.writeString(this.publishTime);
    }

    protected UserTreesBean(Parcel in) {
        this.id = in.readInt();
        this.treeId = in.readInt();
        this.publishTime = in.readString();
    }

    /**
     * Android rebuilds the bean through createFromParcel, and newArray sizes arrays of it.
     */
    public static final Creator<UserTreesBean> CREATOR = new Creator<UserTreesBean>() {
        @Override
        public UserTreesBean createFromParcel(Parcel source) {
            return new UserTreesBean(source);
        }

        @Override
        public UserTreesBean[] newArray(int size) {
            return new UserTreesBean[size];
        }
    };
}
