/*
 * Holds four int ids, a double, a publish time string and a nested GoodsBean, with a getter and
 * setter for each, and marshals them through Parcel. writeToParcel and the Parcel constructor walk
 * the same seven fields in the same order. CREATOR is how Android turns those bytes back into a
 * FruitBean.
 */
package com.evvaren.frulttree.bean.frulttree;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvaren.frulttree.bean.tree.GoodsBean;

public class FruitBean implements Parcelable {

    private int id;
    private int userId;
    private int treeId;
    private int fruitId;
    private double fruitNum;
    private String publishTime;
    /**
     * May be null; writeParcelable stores a null marker and readParcelable hands back null.
     */
    private GoodsBean goods;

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

    public double getFruitNum() {
        return fruitNum;
    }

    public void setFruitNum(double fruitNum) {
        this.fruitNum = fruitNum;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public FruitBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order matters: the four ints, then fruitNum as a double, then publishTime, and goods last.
     * goods is written with its class name so the reader can find GoodsBean's creator.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.userId);
        dest.writeInt(this.treeId);
        dest.writeInt(this.fruitId);
        dest.writeDouble(this.fruitNum);
        dest.writeString(this.publishTime);
        dest.writeParcelable(this.goods, flags);
    }

    /**
     * GoodsBean's class loader is supplied so the class name recorded for goods can be resolved;
     * every other read must stay aligned one-to-one with the writes.
     */
    protected FruitBean(Parcel in) {
        this.id = in.readInt();
        this.userId = in.readInt();
        this.treeId = in.readInt();
        this.fruitId = in.readInt();
        this.fruitNum = in.readDouble();
        this.publishTime = in.readString();
        this.goods = in.readParcelable(GoodsBean.class.getClassLoader());
    }

    /**
     * Public static field named CREATOR, which the Parcelable contract requires for
     * reflection-based lookup; newArray returns an array whose slots are all null.
     */
    public static final Creator<FruitBean> CREATOR = new Creator<FruitBean>() {
        @Override
        public FruitBean createFromParcel(Parcel source) {
            return new FruitBean(source);
        }

        @Override
        public FruitBean[] newArray(int size) {
            return new FruitBean[size];
        }
    };
}
