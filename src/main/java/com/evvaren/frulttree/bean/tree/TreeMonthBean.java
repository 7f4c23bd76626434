/*
 * Parcelable record of one period: a name, a month count, online and offline tree amounts, per-day
 * and maximum amounts, a time string and a status flag, tied to a size by sizeId. GoodsSizeBean
 * writes a list of these with writeTypedList and rebuilds it with createTypedArrayList(CREATOR),
 * so this class's write and read order set the layout of that list.
 */
package com.evvaren.frulttree.bean.tree;

import android.os.Parcel;
import android.os.Parcelable;

public class TreeMonthBean implements Parcelable {
    private int id;
    /**
     * 周期名称
     */
    private String mouthName;
    /**
     * 期数 月
     */
    private int mouthNum;

    /**
     * 线上种树数量
     */
    private double treeNum;


    /**
     * Stored and parceled as a plain int, with no reference to the GoodsSizeBean object that holds
     * the list.
     */
    private int sizeId;
    /**
     * 过周期时间
     */
    private String overdueTime;
    /**
     * 树苗最大水果数量
     */
    private double treeTakeMax;

    /**
     * 树苗每日生成数量
     */
    private double treeDayCreate;
    /**
     * 线下种树数量
     */
    private double treeTake;
    /**
     *  1.有效0.不有效
     */
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMouthName() {
        return mouthName;
    }

    public void setMouthName(String mouthName) {
        this.mouthName = mouthName;
    }

    public int getMouthNum() {
        return mouthNum;
    }

    public void setMouthNum(int mouthNum) {
        this.mouthNum = mouthNum;
    }

    public double getTreeNum() {
        return treeNum;
    }

    public void setTreeNum(double treeNum) {
        this.treeNum = treeNum;
    }

    public int getSizeId() {
        return sizeId;
    }

    public void setSizeId(int sizeId) {
        this.sizeId = sizeId;
    }

    public String getOverdueTime() {
        return overdueTime;
    }

    public void setOverdueTime(String overdueTime) {
        this.overdueTime = overdueTime;
    }

    public double getTreeTakeMax() {
        return treeTakeMax;
    }

    public void setTreeTakeMax(double treeTakeMax) {
        this.treeTakeMax = treeTakeMax;
    }

    public double getTreeTake() {
        return treeTake;
    }

    public void setTreeTake(double treeTake) {
        this.treeTake = treeTake;
    }

    public double getTreeDayCreate() {
        return treeDayCreate;
    }

    public void setTreeDayCreate(double treeDayCreate) {
        this.treeDayCreate = treeDayCreate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Leaves both strings null and every number at 0, so status starts at 0.
     */
    public TreeMonthBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ten values are written. treeDayCreate goes before treeTake, the reverse of the getter
        // order, and the constructor reads them in this write order, so each double lands on its
        // own field. Two adjacent doubles look alike in a parcel, so swapping them on one side
        // only would raise no error but would silently exchange the two values.
        dest.writeInt(this.id);
        dest.writeString(this.mouthName);
        dest.writeInt(this.mouthNum);
        dest.writeDouble(this.treeNum);
        dest.writeInt(this.sizeId);
        dest.writeString(this.overdueTime);
        dest.writeDouble(this.treeTakeMax);
        dest.writeDouble(this.treeDayCreate);
        dest.writeDouble(this.treeTake);
        dest.writeInt(this.status);
    }

    protected TreeMonthBean(Parcel in) {
        this.id = in.readInt();
        this.mouthName = in.readString();
        this.mouthNum = in.readInt();
        this.treeNum = in.readDouble();
        this.sizeId = in.readInt();
        this.overdueTime = in.readString();
        this.treeTakeMax = in.readDouble();
        this.treeDayCreate = in.readDouble();
        this.treeTake = in.readDouble();
        this.status = in.readInt();
    }

    /**
     * GoodsSizeBean passes this field directly to createTypedArrayList to build each period in its
     * list.
     */
    public static final Creator<TreeMonthBean> CREATOR = new Creator<TreeMonthBean>() {
        @Override
        public TreeMonthBean createFromParcel(Parcel source) {
            return new TreeMonthBean(source);
        }

        @Override
        public TreeMonthBean[] newArray(int size) {
            return new TreeMonthBean[size];
        }
    };
}
