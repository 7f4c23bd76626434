/*
 * Holds one goods record with tree-related details as plain fields, each with a getter and setter,
 * and lets it move between Android components through a Parcel. writeToParcel flattens the
 * twenty-two fields into a fixed sequence of ints and strings. The Parcel constructor, reached
 * through CREATOR, reads them back in that same sequence. Nothing is validated or derived, so
 * whoever fills the object must keep any range, null or flag rule.
 */
package com.evvaren.frulttree.bean.frulttree;

import android.os.Parcel;
import android.os.Parcelable;

public class TreeBean implements Parcelable {

    private int id;
    private String goodsName;
    /**
     * Stored as a whole int with no scaling or rounding in this class, so any unit or decimal
     * handling belongs where the value is set or displayed.
     */
    private int goodsPrice;
    private String goodsImg;
    private String goodsDesc;
    private String goodsInfoImg;
    private String goodsLog;
    /**
     * This and the other int flags, such as isDel, isOrganic and isRecommend, are ints rather than
     * booleans, so any value, not only 0 or 1, passes through the Parcel unchanged.
     */
    private int status;
    private int isDel;
    private int saleAmount;
    private String netContent;
    private String season;
    private String packingMethod;
    private int isOrganic;
    private int isRecommend;
    private String placeOfOrigin;
    private int goodsType;
    private String treeVarieties;
    private int treeArea;
    private int treeBindGoods;
    /**
     * Kept as text and never parsed here, so its format is whatever the source provides.
     */
    private String publishTime;
    private int rank;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(int goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public String getGoodsInfoImg() {
        return goodsInfoImg;
    }

    public void setGoodsInfoImg(String goodsInfoImg) {
        this.goodsInfoImg = goodsInfoImg;
    }

    public String getGoodsLog() {
        return goodsLog;
    }

    public void setGoodsLog(String goodsLog) {
        this.goodsLog = goodsLog;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsDel() {
        return isDel;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public int getSaleAmount() {
        return saleAmount;
    }

    public void setSaleAmount(int saleAmount) {
        this.saleAmount = saleAmount;
    }

    public String getNetContent() {
        return netContent;
    }

    public void setNetContent(String netContent) {
        this.netContent = netContent;
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public String getPackingMethod() {
        return packingMethod;
    }

    public void setPackingMethod(String packingMethod) {
        this.packingMethod = packingMethod;
    }

    public int getIsOrganic() {
        return isOrganic;
    }

    public void setIsOrganic(int isOrganic) {
        this.isOrganic = isOrganic;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public String getPlaceOfOrigin() {
        return placeOfOrigin;
    }

    public void setPlaceOfOrigin(String placeOfOrigin) {
        this.placeOfOrigin = placeOfOrigin;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public String getTreeVarieties() {
        return treeVarieties;
    }

    public void setTreeVarieties(String treeVarieties) {
        this.treeVarieties = treeVarieties;
    }

    public int getTreeArea() {
        return treeArea;
    }

    public void setTreeArea(int treeArea) {
        this.treeArea = treeArea;
    }

    public int getTreeBindGoods() {
        return treeBindGoods;
    }

    public void setTreeBindGoods(int treeBindGoods) {
        this.treeBindGoods = treeBindGoods;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    /**
     * Returns 0 because no field is a file descriptor, the only special content this bitmask can
     * report.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of these writes is the wire format: the Parcel constructor must read the same
     * types in the same order, and adding, removing or moving a field in only one of the two
     * methods shifts every later read onto the wrong value. flags goes unused because nothing
     * nested is written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        // A null string is recorded as such and readString returns null for it, so unset text
        // fields survive the round trip as null rather than empty.
        dest.writeString(this.goodsName);
        dest.writeInt(this.goodsPrice);
        dest.writeString(this.goodsImg);
        dest.writeString(this.goodsDesc);
        dest.writeString(this.goodsInfoImg);
        dest.writeString(this.goodsLog);
        dest.writeInt(this.status);
        dest.writeInt(this.isDel);
        dest.writeInt(this.saleAmount);
        dest.writeString(this.netContent);
        dest.writeString(this.season);
        dest.writeString(this.packingMethod);
        dest.writeInt(this.isOrganic);
        dest.writeInt(this.isRecommend);
        dest.writeString(this.placeOfOrigin);
        dest.writeInt(this.goodsType);
        dest.writeString(this.treeVarieties);
        dest.writeInt(this.treeArea);
        dest.writeInt(this.treeBindGoods);
        dest.writeString(this.publishTime);
        dest.writeInt(this.rank);
    }

    /**
     * Declaring the Parcel constructor removes the implicit no-argument one, so this is needed for
     * plain construction; ints start at 0 and strings at null until setters run.
     */
    public TreeBean() {
    }

    /**
     * Mirrors writeToParcel step for step: the first int becomes id, the first string goodsName,
     * the next int goodsPrice, and so on, so each line here pairs with the write at the same
     * position.
     */
    protected TreeBean(Parcel in) {
        this.id = in.readInt();
        this.goodsName = in.readString();
        this.goodsPrice = in.readInt();
        this.goodsImg = in.readString();
        this.goodsDesc = in.readString();
        this.goodsInfoImg = in.readString();
        this.goodsLog = in.readString();
        this.status = in.readInt();
        this.isDel = in.readInt();
        this.saleAmount = in.readInt();
        this.netContent = in.readString();
        this.season = in.readString();
        this.packingMethod = in.readString();
        this.isOrganic = in.readInt();
        this.isRecommend = in.readInt();
        this.placeOfOrigin = in.readString();
        this.goodsType = in.readInt();
        this.treeVarieties = in.readString();
        this.treeArea = in.readInt();
        this.treeBindGoods = in.readInt();
        this.publishTime = in.readString();
        this.rank = in.readInt();
    }

    /**
     * Android finds this public static field by name when unparceling a TreeBean; createFromParcel
     * hands the Parcel to the constructor above and newArray only allocates an array of nulls of
     * the requested length.
     */
    public static final Creator<TreeBean> CREATOR = new Creator<TreeBean>() {
        @Override
        public TreeBean createFromParcel(Parcel source) {
            return new TreeBean(source);
        }

        @Override
        public TreeBean[] newArray(int size) {
            return new TreeBean[size];
        }
    };
}
