/*
 * Parcelable record of six ints, a publish time string and a trailing version int, each with its
 * getter and setter. It stores only flat values, so no class loaders are needed. writeToParcel and
 * the Parcel constructor must list the eight fields in the same sequence.
 */
package com.evvaren.frulttree.bean.frulttree;

import android.os.Parcel;
import android.os.Parcelable;

public class FruitCanTakeLog implements Parcelable {

    private int id;
    private int userId;
    /**
     * Declared before treeId, and that placement carries into the Parcel layout: sizeId takes the
     * third slot here, while DynamicBean writes treeId before sizeId.
     */
    private int sizeId;
    private int treeId;
    private int fruitId;
    private int surplusNum;
    private String publishTime;
    private int version;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getSizeId() {
        return sizeId;
    }

    public void setSizeId(int sizeId) {
        this.sizeId = sizeId;
    }

    public int getTreeId() {
        return treeId;
    }

    public void setTreeId(int treeId) {
        this.treeId = treeId;
    }

    public int getFruitId() {
        return fruitId;
    }

    public void setFruitId(int fruitId) {
        this.fruitId = fruitId;
    }

    public int getSurplusNum() {
        return surplusNum;
    }

    public void setSurplusNum(int surplusNum) {
        this.surplusNum = surplusNum;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes seven ints and one string. publishTime sits between surplusNum and version, so
     * version is the final value of this object's section. A null publishTime is encoded as a null
     * marker.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.userId);
        dest.writeInt(this.sizeId);
        dest.writeInt(this.treeId);
        dest.writeInt(this.fruitId);
        dest.writeInt(this.surplusNum);
        dest.writeString(this.publishTime);
        dest.writeInt(this.version);
    }

    public FruitCanTakeLog() {
    }

    /**
     * Reads the same slots in the same order. Reading version before publishTime, for example,
     * would pair the wrong bytes with both fields.
     */
    protected FruitCanTakeLog(Parcel in) {
        this.id = in.readInt();
        this.userId = in.readInt();
        this.sizeId = in.readInt();
        this.treeId = in.readInt();
        this.fruitId = in.readInt();
        this.surplusNum = in.readInt();
        this.publishTime = in.readString();
        this.version = in.readInt();
    }

    /**
     * Android finds this field by its exact name when rebuilding instances; newArray returns a
     * null-filled array of the given size.
     */
    public static final Creator<FruitCanTakeLog> CREATOR = new Creator<FruitCanTakeLog>() {
        @Override
        public FruitCanTakeLog createFromParcel(Parcel source) {
            return new FruitCanTakeLog(source);
        }

        @Override
        public FruitCanTakeLog[] newArray(int size) {
            return new FruitCanTakeLog[size];
        }
    };
}
