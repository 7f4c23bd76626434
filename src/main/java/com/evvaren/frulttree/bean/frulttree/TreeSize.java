/*
 * Holds a record linked to a goods item through goodsId, with stock, prices, counts and two
 * strings, and carries it through a Parcel. writeToParcel writes the eleven fields in a fixed
 * order and the Parcel constructor, reached via CREATOR, reads them back in that order, so the two
 * must change together. Values are kept as given; nothing checks that stock or prices stay
 * non-negative.
 */
package com.evvaren.frulttree.bean.frulttree;

import android.os.Parcel;
import android.os.Parcelable;

public class TreeSize implements Parcelable {

    private int id;
    private String sizeName;
    private int sizeZhong;
    private int stock;
    private int goodsId;
    private int price;
    private int isDel;
    private String goodsImg;
    /**
     * Held apart from price with no rule tying them; this class never compares the two or chooses
     * which one applies.
     */
    private int specialPrice;
    private int giveIntegral;
    private int treeTotalNum;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSizeName() {
        return sizeName;
    }

    public void setSizeName(String sizeName) {
        this.sizeName = sizeName;
    }

    public int getSizeZhong() {
        return sizeZhong;
    }

    public void setSizeZhong(int sizeZhong) {
        this.sizeZhong = sizeZhong;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getIsDel() {
        return isDel;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public int getSpecialPrice() {
        return specialPrice;
    }

    public void setSpecialPrice(int specialPrice) {
        this.specialPrice = specialPrice;
    }

    public int getGiveIntegral() {
        return giveIntegral;
    }

    public void setGiveIntegral(int giveIntegral) {
        this.giveIntegral = giveIntegral;
    }

    public int getTreeTotalNum() {
        return treeTotalNum;
    }

    public void setTreeTotalNum(int treeTotalNum) {
        this.treeTotalNum = treeTotalNum;
    }

    /**
     * Required because the Parcel constructor hides the implicit one; fields start at 0 or null.
     */
    public TreeSize() {
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Only sizeName and goodsImg can carry null, and writeString preserves it for readString; the
     * other nine values are ints written in sequence.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.sizeName);
        dest.writeInt(this.sizeZhong);
        dest.writeInt(this.stock);
        dest.writeInt(this.goodsId);
        dest.writeInt(this.price);
        dest.writeInt(this.isDel);
        dest.writeString(this.goodsImg);
        dest.writeInt(this.specialPrice);
        dest.writeInt(this.giveIntegral);
        dest.writeInt(this.treeTotalNum);
    }

    /**
     * Reads back in writeToParcel's order: an int, a string, then five ints before goodsImg, so a
     * field moved in one method but not the other misreads everything after it.
     */
    protected TreeSize(Parcel in) {
        this.id = in.readInt();
        this.sizeName = in.readString();
        this.sizeZhong = in.readInt();
        this.stock = in.readInt();
        this.goodsId = in.readInt();
        this.price = in.readInt();
        this.isDel = in.readInt();
        this.goodsImg = in.readString();
        this.specialPrice = in.readInt();
        this.giveIntegral = in.readInt();
        this.treeTotalNum = in.readInt();
    }

    /**
     * Android looks this field up by name to rebuild TreeSize objects; newArray only allocates an
     * array of nulls.
     */
    public static final Parcelable.Creator<TreeSize> CREATOR = new Parcelable.Creator<TreeSize>() {
        @Override
        public TreeSize createFromParcel(Parcel source) {
            return new TreeSize(source);
        }

        @Override
        public TreeSize[] newArray(int size) {
            return new TreeSize[size];
        }
    };
}
