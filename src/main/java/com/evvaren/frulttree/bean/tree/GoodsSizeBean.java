/*
 * Holds one goods size record (name, stock, prices, image, points and tree counts) and carries it
 * between Android components as a Parcel. It can nest another GoodsSizeBean and a list of
 * TreeMonthBean periods, and both are written inside this object's own parcel. writeToParcel and
 * the Parcel constructor share a single fixed field order. HomeLimt, TreeBean and the nested field
 * all rebuild instances through CREATOR. Besides the data fields, the count, check and type values
 * also travel through the parcel.
 */
package com.evvaren.frulttree.bean.tree;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GoodsSizeBean implements Parcelable {
    private int id;
    /**
     * 规格名称
     */
    private String sizeName;

    /**
     * 库存
     */
    private int stock;

    /**
     * 商品id
     */
    private int goodsId;


    /**
     * 树苗价格
     */
    private double price;

    /**
     * 是否私人定制
     */
    private int isDel;
    /**
     * 图片
     */
    private String goodsImg;

    /**
     * 商品特价
     */
    private double specialPrice;

    /**
     * 赠送积分 树苗，积分用
     */
    private int giveIntegral;

    /**
     * 种树数量
     */
    private int treeTotalNum;

    /**
     * 树 苗 米数
     */
    private int sizeZhong;

    /**
     * Starts at 1 for objects built with the no-arg constructor. The Parcel constructor replaces
     * it with the value that was written, so a parceled copy keeps whatever count the sender had,
     * including 0.
     */
    private int count = 1;

    /**
     * May be null, in which case writeParcelable writes only a null marker and readParcelable
     * returns null. A non-null value is written in full through its own writeToParcel, so a chain
     * of nested sizes is serialized recursively.
     */
    private GoodsSizeBean goodsSize;

    /**
     * Written with writeTypedList, so the elements must stay TreeMonthBean to match
     * createTypedArrayList(TreeMonthBean.CREATOR) on read. A null list comes back as null, and an
     * empty list comes back as an empty ArrayList.
     */
    private List<TreeMonthBean> treeMouth;

    /**
     * Parceled as a single byte, 1 for true and 0 for false; on read, any non-zero byte counts as
     * true.
     */
    private boolean check = false;

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getSizeZhong() {
        return sizeZhong;
    }

    public void setSizeZhong(int sizeZhong) {
        this.sizeZhong = sizeZhong;
    }

    public List<TreeMonthBean> getTreeMouth() {
        return treeMouth;
    }

    public void setTreeMouth(List<TreeMonthBean> treeMouth) {
        this.treeMouth = treeMouth;
    }

    public GoodsSizeBean getGoodsSize() {
        return goodsSize;
    }

    public void setGoodsSize(GoodsSizeBean goodsSize) {
        this.goodsSize = goodsSize;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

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

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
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

    public double getSpecialPrice() {
        return specialPrice;
    }

    public void setSpecialPrice(double specialPrice) {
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
     * Leaves count at 1 and check false, numbers at 0 and references null until the setters run.
     */
    public GoodsSizeBean() {

    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format. The Parcel constructor reads the same sixteen values in
        // the same sequence, so adding, removing or moving a field here without the same change
        // there shifts every later read onto the wrong bytes.
        dest.writeInt(this.id);
        dest.writeString(this.sizeName);
        dest.writeInt(this.stock);
        dest.writeInt(this.goodsId);
        dest.writeDouble(this.price);
        dest.writeInt(this.isDel);
        dest.writeString(this.goodsImg);
        dest.writeDouble(this.specialPrice);
        dest.writeInt(this.giveIntegral);
        dest.writeInt(this.treeTotalNum);
        dest.writeInt(this.sizeZhong);
        dest.writeInt(this.count);
        // The incoming flags are passed on so the nested size is written under the same conditions
        // as this object.
        dest.writeParcelable(this.goodsSize, flags);
        dest.writeTypedList(this.treeMouth);
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
        // Because type is written last, it only reads back correctly if the nested size and the
        // period list before it consumed exactly what they wrote.
        dest.writeInt(this.type);
    }

    protected GoodsSizeBean(Parcel in) {
        this.id = in.readInt();
        this.sizeName = in.readString();
        this.stock = in.readInt();
        this.goodsId = in.readInt();
        this.price = in.readDouble();
        this.isDel = in.readInt();
        this.goodsImg = in.readString();
        this.specialPrice = in.readDouble();
        this.giveIntegral = in.readInt();
        this.treeTotalNum = in.readInt();
        this.sizeZhong = in.readInt();
        this.count = in.readInt();
        // This class's loader lets readParcelable resolve the class name stored by writeParcelable
        // and reach this CREATOR again for the nested size.
        this.goodsSize = in.readParcelable(GoodsSizeBean.class.getClassLoader());
        this.treeMouth = in.createTypedArrayList(TreeMonthBean.CREATOR);
        this.check = in.readByte() != 0;
        this.type = in.readInt();
    }

    /**
     * Android finds this static field by name when unparceling. newArray only allocates an array
     * of nulls of the requested length.
     */
    public static final Creator<GoodsSizeBean> CREATOR = new Creator<GoodsSizeBean>() {
        @Override
        public GoodsSizeBean createFromParcel(Parcel source) {
            return new GoodsSizeBean(source);
        }

        @Override
        public GoodsSizeBean[] newArray(int size) {
            return new GoodsSizeBean[size];
        }
    };
}
