/*
 * Bundles a GoodsBean with a SaleFruit, a list of sizes, old and new prices, special stock, cart
 * values and a check flag, and parcels all of it. The nested objects are written in sequence: the
 * GoodsBean, then the SaleFruit, then, after two ints, the GoodsSizeBean list, each through its
 * own writeToParcel. One TreeBean parcel can therefore hold sizes that in turn hold TreeMonthBean
 * lists. The parcel order does not follow declaration order; what matters is that writeToParcel
 * and the Parcel constructor match.
 */
package com.evvaren.frulttree.bean.tree;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TreeBean implements Parcelable {
    private SaleFruit saleFruit;
    private int id;
    private int goodsId;
    private int isUp;
    private int sizeId;
    private double oldPrice;
    private double newPrice;
    private int specialStock;
    private int type;
    private int goodsNum;
    private int cartId;

    public SaleFruit getSaleFruit() {
        return saleFruit;
    }

    public void setSaleFruit(SaleFruit saleFruit) {
        this.saleFruit = saleFruit;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getIsUp() {
        return isUp;
    }

    public void setIsUp(int isUp) {
        this.isUp = isUp;
    }

    public int getSizeId() {
        return sizeId;
    }

    public void setSizeId(int sizeId) {
        this.sizeId = sizeId;
    }

    public double getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(double oldPrice) {
        this.oldPrice = oldPrice;
    }

    public double getNewPrice() {
        return newPrice;
    }

    public void setNewPrice(double newPrice) {
        this.newPrice = newPrice;
    }

    public int getSpecialStock() {
        return specialStock;
    }

    public void setSpecialStock(int specialStock) {
        this.specialStock = specialStock;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Declared after the getters but written first in the parcel. It may be null, in which case
     * readParcelable restores null.
     */
    private GoodsBean goods;

    /**
     * Each element is written together with its nested size and period list, so the parcel grows
     * with the whole tree of sizes.
     */
    private List<GoodsSizeBean> goodsSize;

    /**
     * Defaults to false and is parceled as a byte, 1 or 0. On read, any non-zero byte gives true.
     */
    private boolean check = false;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public int getCartId() {
        return cartId;
    }

    public void setCartId(int cartId) {
        this.cartId = cartId;
    }

    public List<GoodsSizeBean> getGoodsSize() {
        return goodsSize;
    }

    public void setGoodsSize(List<GoodsSizeBean> goodsSize) {
        this.goodsSize = goodsSize;
    }

    /**
     * Leaves references null, numbers 0 and check false.
     */
    public TreeBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fourteen values are written here, and the constructor reads them back in this same
        // order. Moving id to the front on one side only would make every later read land on the
        // wrong value.
        dest.writeParcelable(this.goods, flags);
        dest.writeParcelable(this.saleFruit, flags);
        dest.writeInt(this.goodsNum);
        dest.writeInt(this.cartId);
        dest.writeTypedList(this.goodsSize);
        dest.writeInt(this.type);
        dest.writeInt(this.sizeId);
        dest.writeDouble(this.oldPrice);
        dest.writeDouble(this.newPrice);
        dest.writeInt(this.specialStock);
        dest.writeInt(this.isUp);
        dest.writeInt(this.goodsId);
        dest.writeInt(this.id);
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
    }

    protected TreeBean(Parcel in) {
        this.goods = in.readParcelable(GoodsBean.class.getClassLoader());
        // The SaleFruit class loader lets readParcelable resolve the stored class name and reach
        // SaleFruit.CREATOR.
        this.saleFruit = in.readParcelable(SaleFruit.class.getClassLoader());
        this.goodsNum = in.readInt();
        this.cartId = in.readInt();
        this.goodsSize = in.createTypedArrayList(GoodsSizeBean.CREATOR);
        this.type = in.readInt();
        this.sizeId = in.readInt();
        this.oldPrice = in.readDouble();
        this.newPrice = in.readDouble();
        this.specialStock = in.readInt();
        this.isUp = in.readInt();
        this.goodsId = in.readInt();
        this.id = in.readInt();
        this.check = in.readByte() != 0;
    }

    /**
     * Android uses this to unparcel a TreeBean. newArray only allocates an array of nulls of the
     * given length.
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
