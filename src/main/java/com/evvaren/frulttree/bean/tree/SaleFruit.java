/*
 * Parcelable record tying together four ids (fruit account, user, goods and size) with a status
 * code, a fruit quantity, a stock count and a publish time. writeToParcel and the Parcel
 * constructor use the same nine-field order. TreeBean carries an instance inside its own parcel
 * and rebuilds it through CREATOR.
 */
package com.evvaren.frulttree.bean.tree;

import android.os.Parcel;
import android.os.Parcelable;

public class SaleFruit implements Parcelable {
    private int id;
    private int fruitAccountId;
    private int userId;
    private int goodsId;
    private int sizeId;
    /**
     * 状态$0.提交审核1已发布2已暂存已下架
     */
    private int status;
    /**
     * Kept as a double and written with writeDouble, so fractional amounts survive parceling;
     * stock, by contrast, is a whole int.
     */
    private double fruitNum;
    private int stock;
    /**
     * Held as plain text and never parsed here. writeString and readString carry a null value
     * through as null.
     */
    private String publishTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFruitAccountId() {
        return fruitAccountId;
    }

    public void setFruitAccountId(int fruitAccountId) {
        this.fruitAccountId = fruitAccountId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getSizeId() {
        return sizeId;
    }

    public void setSizeId(int sizeId) {
        this.sizeId = sizeId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getFruitNum() {
        return fruitNum;
    }

    public void setFruitNum(double fruitNum) {
        this.fruitNum = fruitNum;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These nine writes fix the layout. The constructor reads ints, a double and a string in
        // exactly this sequence, so a change on one side must be matched on the other.
        dest.writeInt(this.id);
        dest.writeInt(this.fruitAccountId);
        dest.writeInt(this.userId);
        dest.writeInt(this.goodsId);
        dest.writeInt(this.sizeId);
        dest.writeInt(this.status);
        dest.writeDouble(this.fruitNum);
        dest.writeInt(this.stock);
        dest.writeString(this.publishTime);
    }

    /**
     * Leaves every number at 0, including status, and publishTime null until the setters run.
     */
    public SaleFruit() {
    }

    protected SaleFruit(Parcel in) {
        this.id = in.readInt();
        this.fruitAccountId = in.readInt();
        this.userId = in.readInt();
        this.goodsId = in.readInt();
        this.sizeId = in.readInt();
        this.status = in.readInt();
        this.fruitNum = in.readDouble();
        this.stock = in.readInt();
        this.publishTime = in.readString();
    }

    /**
     * readParcelable in TreeBean reaches this field through the class name written next to the
     * data. newArray only allocates an empty array.
     */
    public static final Creator<SaleFruit> CREATOR = new Creator<SaleFruit>() {
        @Override
        public SaleFruit createFromParcel(Parcel source) {
            return new SaleFruit(source);
        }

        @Override
        public SaleFruit[] newArray(int size) {
            return new SaleFruit[size];
        }
    };
}
