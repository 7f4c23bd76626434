/*
 * Coupon record returned from a screen as a Parcelable. writeToParcel flattens the id, name, the
 * two amounts, the points cost and the end time in that order, and the protected constructor
 * behind CREATOR reads them back the same way.
 */
package com.evvaren.frulttree.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A coupon: discount off an order of at least fullPrice, exchangeable for integral points, valid
 * until endTime. Returned from CouponActivity as a Parcelable.
 */
public class Coupon implements Parcelable {

    private int id;
    private String couponName;
    /**
     * Money amounts are doubles, so sums or comparisons built on them are subject to binary
     * rounding; for example, 0.1 + 0.2 is not exactly 0.3.
     */
    private double discount;
    private double fullPrice;
    /**
     * Stored as an int here, while User keeps its points total as a double.
     */
    private int integral;
    /**
     * Kept as text; nothing in this class parses or checks the date.
     */
    private String endTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public double getFullPrice() {
        return fullPrice;
    }

    public void setFullPrice(double fullPrice) {
        this.fullPrice = fullPrice;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Coupon() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.couponName);
        // writeDouble keeps the full value, so amounts come back exactly as written.
        dest.writeDouble(this.discount);
        dest.writeDouble(this.fullPrice);
        dest.writeInt(this.integral);
        dest.writeString(this.endTime);
    }

    protected Coupon(Parcel in) {
        // Must read in writeToParcel's order: int, string, double, double, int, string.
        this.id = in.readInt();
        this.couponName = in.readString();
        this.discount = in.readDouble();
        this.fullPrice = in.readDouble();
        this.integral = in.readInt();
        this.endTime = in.readString();
    }

    public static final Creator<Coupon> CREATOR = new Creator<Coupon>() {
        @Override
        public Coupon createFromParcel(Parcel source) {
            return new Coupon(source);
        }

        @Override
        public Coupon[] newArray(int size) {
            return new Coupon[size];
        }
    };
}
