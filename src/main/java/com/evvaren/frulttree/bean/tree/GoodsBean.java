/*
 * Holds one goods record and copies it through an Android Parcel. The record covers a price as a
 * double, several text attributes, int counters and flags, and a list of GoodsSizeBean entries.
 * writeToParcel writes every field in declaration order, and the protected Parcel constructor,
 * called by CREATOR, reads them back in that same order, so both sequences must always change
 * together. The size list travels as a typed list rebuilt with GoodsSizeBean.CREATOR. Accessors
 * store and return values and references as given, without copies or checks.
 */
package com.evvaren.frulttree.bean.tree;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Fields start at 0 or null and nothing here sets defaults, so a field never set and never read
 * from a parcel stays that way.
 */
public class GoodsBean implements Parcelable {

    private int id;
    private String goodsName;
    /**
     * Written with writeDouble, so the exact double value, including any binary rounding such as
     * 0.1, survives the round trip.
     */
    private double goodsPrice;
    private String goodsImg;
    private String goodsDesc;
    private String goodsInfoImg;
    private int status;
    private int isDel;
    private String goodsLog;
    /**
     * saleAmount, status, isDel, isOrganic and isRecommend accept any int; no range or 0/1 check
     * is made here.
     */
    private int saleAmount;
    private String netContent;
    private String season;
    private String packingMethod;
    private int isOrganic;
    private int isRecommend;
    private String placeOfOrigin;
    private String goodsType;
    private String treeVarieties;
    private String treeArea;
    private String publishTime;
    private String rank;
    private String goodsTitle;
    /**
     * May be null or empty; the parcel round trip keeps that difference, because a null list is
     * written with a count of -1 and read back as null.
     */
    private List<GoodsSizeBean> goodsSize;

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    /**
     * Returns the stored list itself, so callers changing it change this record and the next
     * parcel write.
     */
    public List<GoodsSizeBean> getGoodsSize() {
        return goodsSize;
    }

    /**
     * Stores the caller's reference, not a copy.
     */
    public void setGoodsSize(List<GoodsSizeBean> goodsSize) {
        this.goodsSize = goodsSize;
    }

    public String getGoodsLog() {
        return goodsLog;
    }

    public void setGoodsLog(String goodsLog) {
        this.goodsLog = goodsLog;
    }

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

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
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

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getTreeVarieties() {
        return treeVarieties;
    }

    public void setTreeVarieties(String treeVarieties) {
        this.treeVarieties = treeVarieties;
    }

    public String getTreeArea() {
        return treeArea;
    }

    public void setTreeArea(String treeArea) {
        this.treeArea = treeArea;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    /**
     * Leaves every field at 0 or null for filling through the setters.
     */
    public GoodsBean() {
    }

    @Override
    public int describeContents() {
        // 0 declares no file descriptors or other special objects in the flattened data.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write must match a read of the same type at the same position in GoodsBean(Parcel).
        // For example, swapping the writes of status and goodsLog without swapping the reads would
        // make readInt consume string data and shift every field after it.
        dest.writeInt(this.id);
        dest.writeString(this.goodsName);
        dest.writeDouble(this.goodsPrice);
        dest.writeString(this.goodsImg);
        dest.writeString(this.goodsDesc);
        dest.writeString(this.goodsInfoImg);
        dest.writeInt(this.status);
        dest.writeInt(this.isDel);
        dest.writeString(this.goodsLog);
        dest.writeInt(this.saleAmount);
        dest.writeString(this.netContent);
        dest.writeString(this.season);
        dest.writeString(this.packingMethod);
        dest.writeInt(this.isOrganic);
        dest.writeInt(this.isRecommend);
        dest.writeString(this.placeOfOrigin);
        dest.writeString(this.goodsType);
        dest.writeString(this.treeVarieties);
        dest.writeString(this.treeArea);
        dest.writeString(this.publishTime);
        dest.writeString(this.rank);
        dest.writeString(this.goodsTitle);
        // Written last as a typed list without class names, so the read side has to supply
        // GoodsSizeBean.CREATOR.
        dest.writeTypedList(this.goodsSize);
    }

    /**
     * Mirrors writeToParcel call for call; only CREATOR.createFromParcel and subclasses can reach
     * it.
     */
    protected GoodsBean(Parcel in) {
        this.id = in.readInt();
        this.goodsName = in.readString();
        this.goodsPrice = in.readDouble();
        this.goodsImg = in.readString();
        this.goodsDesc = in.readString();
        this.goodsInfoImg = in.readString();
        this.status = in.readInt();
        this.isDel = in.readInt();
        this.goodsLog = in.readString();
        this.saleAmount = in.readInt();
        this.netContent = in.readString();
        this.season = in.readString();
        this.packingMethod = in.readString();
        this.isOrganic = in.readInt();
        this.isRecommend = in.readInt();
        this.placeOfOrigin = in.readString();
        this.goodsType = in.readString();
        this.treeVarieties = in.readString();
        this.treeArea = in.readString();
        this.publishTime = in.readString();
        this.rank = in.readString();
        this.goodsTitle = in.readString();
        // Rebuilds an ArrayList through GoodsSizeBean.CREATOR, or null when a null list was
        // written.
        this.goodsSize = in.createTypedArrayList(GoodsSizeBean.CREATOR);
    }

    /**
     * The public static CREATOR field Android looks up to rebuild GoodsBean objects and arrays
     * from a parcel.
     */
    public static final Creator<GoodsBean> CREATOR = new Creator<GoodsBean>() {
        @Override
        public GoodsBean createFromParcel(Parcel source) {
            return new GoodsBean(source);
        }

        @Override
        public GoodsBean[] newArray(int size) {
            // The new array holds only nulls until the framework fills it.
            return new GoodsBean[size];
        }
    };
}
