/*
 * Holds one order's data and copies it between Android components through a Parcel. The data
 * covers prices, status codes, time fields kept as plain strings, a coupon, an address, a user and
 * a goods list. writeToParcel flattens every field into the Parcel in one fixed sequence. The
 * protected Parcel constructor, reached through CREATOR, reads them back in that same sequence, so
 * the two must stay in step field for field. Nested Coupon, SpecialBean, AddressBean and User
 * objects travel as Parcelables tagged with their class names, while the goods list travels as a
 * typed list rebuilt with GoodsListBean.CREATOR. Getters and setters hand out and store references
 * directly, with no copying or checks.
 */
package com.evvaren.frulttree.bean.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvaren.frulttree.bean.user.AddressBean;
import com.evvaren.frulttree.bean.user.Coupon;
import com.evvaren.frulttree.bean.user.User;

import java.util.List;

/**
 * A new instance has every number at 0 and every reference null, and nothing here fills defaults,
 * so a setter never called reads back as 0 or null.
 */
public class OrderListBean implements Parcelable {

    private int id;
    private String orderNum;
    /**
     * orderPrice, distributionFee and realPay are independent doubles: this class never computes
     * realPay from the other two, so each must be set on its own.
     */
    private double orderPrice;
    private double distributionFee;
    /**
     * The time fields are kept exactly as the strings given; nothing in this class parses, checks
     * or compares them.
     */
    private String createTime;
    private String payTime;
    private String payType;
    /**
     * status, isDel and orderType take any int with no range check, and a value read from a parcel
     * is kept as is.
     */
    private int status;
    private int isDel;
    private int addressId;
    private int userId;
    private String cancelTime;
    private String completeTime;
    private String sendTime;
    /**
     * couponId and userCouponId are separate from the coupon object below, and setting one never
     * updates the others.
     */
    private int couponId;
    private int userCouponId;
    private int orderType;
    private String tuanUserIds;
    private double realPay;
    private String orderDesc;
    private String takeNum;
    private String specialId;
    private String tuanId;
    private String version;
    private String isFreePost;
    private Coupon coupon;
    private String distance;
    /**
     * Here goodsSize is a single string, unlike the GoodsSizeBean list of the same name in
     * GoodsBean.
     */
    private String goodsSize;
    private String doType;
    private SpecialBean specialGoods;
    private String returnGoods;

    private AddressBean address;
    /**
     * May be null: writeTypedList marks a null list with a count of -1 and createTypedArrayList
     * turns that back into null, while an empty list comes back as an empty ArrayList.
     */
    private List<GoodsListBean> goodsList;
    private User user;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public double getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(double orderPrice) {
        this.orderPrice = orderPrice;
    }

    public double getDistributionFee() {
        return distributionFee;
    }

    public void setDistributionFee(double distributionFee) {
        this.distributionFee = distributionFee;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getPayType() {
        // null or "" for an unpaid order.
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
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

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public int getUserCouponId() {
        return userCouponId;
    }

    public void setUserCouponId(int userCouponId) {
        this.userCouponId = userCouponId;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getTuanUserIds() {
        return tuanUserIds;
    }

    public void setTuanUserIds(String tuanUserIds) {
        this.tuanUserIds = tuanUserIds;
    }

    public double getRealPay() {
        return realPay;
    }

    public void setRealPay(double realPay) {
        this.realPay = realPay;
    }

    public String getOrderDesc() {
        return orderDesc;
    }

    public void setOrderDesc(String orderDesc) {
        this.orderDesc = orderDesc;
    }

    public String getTakeNum() {
        return takeNum;
    }

    public void setTakeNum(String takeNum) {
        this.takeNum = takeNum;
    }

    public String getSpecialId() {
        return specialId;
    }

    public void setSpecialId(String specialId) {
        this.specialId = specialId;
    }

    public String getTuanId() {
        return tuanId;
    }

    public void setTuanId(String tuanId) {
        this.tuanId = tuanId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getIsFreePost() {
        return isFreePost;
    }

    public void setIsFreePost(String isFreePost) {
        this.isFreePost = isFreePost;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getGoodsSize() {
        return goodsSize;
    }

    public void setGoodsSize(String goodsSize) {
        this.goodsSize = goodsSize;
    }

    public String getDoType() {
        return doType;
    }

    public void setDoType(String doType) {
        this.doType = doType;
    }

    public SpecialBean getSpecialGoods() {
        return specialGoods;
    }

    public void setSpecialGoods(SpecialBean specialGoods) {
        this.specialGoods = specialGoods;
    }

    public String getReturnGoods() {
        return returnGoods;
    }

    public void setReturnGoods(String returnGoods) {
        this.returnGoods = returnGoods;
    }

    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes items changes this order's
     * goods and what the next writeToParcel writes.
     */
    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes the caller makes to
     * that list show up in this object.
     */
    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Leaves all fields at 0 or null for callers to fill through the setters; the Parcel
     * constructor below is the other way in.
     */
    public OrderListBean() {
    }

    @Override
    public int describeContents() {
        // 0 declares no special objects such as file descriptors in the flattened data.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel has no field names, only positions, so each write here needs a read of the same
        // type at the same position in OrderListBean(Parcel). Adding, removing or reordering one
        // write without the same change there shifts every later value. For example, an extra
        // writeInt before orderNum would make readString consume that int's bytes, and every field
        // after it would come back wrong.
        dest.writeInt(this.id);
        dest.writeString(this.orderNum);
        dest.writeDouble(this.orderPrice);
        dest.writeDouble(this.distributionFee);
        dest.writeString(this.createTime);
        dest.writeString(this.payTime);
        // A null payType survives the round trip.
        dest.writeString(this.payType);
        dest.writeInt(this.status);
        dest.writeInt(this.isDel);
        dest.writeInt(this.addressId);
        dest.writeInt(this.userId);
        dest.writeString(this.cancelTime);
        dest.writeString(this.completeTime);
        dest.writeString(this.sendTime);
        dest.writeInt(this.couponId);
        dest.writeInt(this.userCouponId);
        dest.writeInt(this.orderType);
        dest.writeString(this.tuanUserIds);
        dest.writeDouble(this.realPay);
        dest.writeString(this.orderDesc);
        dest.writeString(this.takeNum);
        dest.writeString(this.specialId);
        dest.writeString(this.tuanId);
        dest.writeString(this.version);
        dest.writeString(this.isFreePost);
        // writeParcelable writes the class name and then the object, or a null marker when coupon
        // is null, and passes flags on to the nested write.
        dest.writeParcelable(this.coupon, flags);
        dest.writeString(this.distance);
        dest.writeString(this.goodsSize);
        dest.writeString(this.doType);
        dest.writeParcelable(this.specialGoods, flags);
        dest.writeString(this.returnGoods);
        dest.writeParcelable(this.address, flags);
        // writeTypedList writes the element count and then each element without class names, so
        // the reading side must name the element type itself.
        dest.writeTypedList(this.goodsList);
        dest.writeParcelable(this.user, flags);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; Android reaches it through
     * CREATOR.createFromParcel.
     */
    protected OrderListBean(Parcel in) {
        this.id = in.readInt();
        this.orderNum = in.readString();
        this.orderPrice = in.readDouble();
        this.distributionFee = in.readDouble();
        this.createTime = in.readString();
        this.payTime = in.readString();
        this.payType = in.readString();
        this.status = in.readInt();
        this.isDel = in.readInt();
        this.addressId = in.readInt();
        this.userId = in.readInt();
        this.cancelTime = in.readString();
        this.completeTime = in.readString();
        this.sendTime = in.readString();
        this.couponId = in.readInt();
        this.userCouponId = in.readInt();
        this.orderType = in.readInt();
        this.tuanUserIds = in.readString();
        this.realPay = in.readDouble();
        this.orderDesc = in.readString();
        this.takeNum = in.readString();
        this.specialId = in.readString();
        this.tuanId = in.readString();
        this.version = in.readString();
        this.isFreePost = in.readString();
        // The nested class's own loader is passed so readParcelable can resolve the class name
        // written before the object; a null written by writeParcelable reads back as null.
        this.coupon = in.readParcelable(Coupon.class.getClassLoader());
        this.distance = in.readString();
        this.goodsSize = in.readString();
        this.doType = in.readString();
        this.specialGoods = in.readParcelable(SpecialBean.class.getClassLoader());
        this.returnGoods = in.readString();
        this.address = in.readParcelable(AddressBean.class.getClassLoader());
        // Uses GoodsListBean.CREATOR because the list was written without class names; the result
        // is an ArrayList, or null when a null list was written.
        this.goodsList = in.createTypedArrayList(GoodsListBean.CREATOR);
        this.user = in.readParcelable(User.class.getClassLoader());
    }

    /**
     * Android looks up this public static field, which must be named CREATOR, to rebuild
     * OrderListBean objects and arrays of them from a parcel.
     */
    public static final Creator<OrderListBean> CREATOR = new Creator<OrderListBean>() {
        @Override
        public OrderListBean createFromParcel(Parcel source) {
            return new OrderListBean(source);
        }

        @Override
        public OrderListBean[] newArray(int size) {
            // Returns an array of the requested size holding only nulls; the framework fills the
            // slots itself.
            return new OrderListBean[size];
        }
    };
}
