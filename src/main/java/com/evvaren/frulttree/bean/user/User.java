/*
 * User profile carried between screens as a Parcelable. writeToParcel writes the id, three
 * strings, gender and the two amounts in a fixed order, and the protected constructor behind
 * CREATOR reads them back in that same order.
 */
package com.evvaren.frulttree.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user as the server sends it: profile, balance (account) and points (integralAccount).
 * Passed between screens as a Parcelable.
 */
public class User implements Parcelable {

    /**
     * Primitive, so an unset id reads as 0.
     */
    private int id;
    private String nickName;
    private String headImg;
    private String phone;
    /**
     * 0 is shown as female, anything else as male.
     */
    private int gender;
    /**
     * Both balances are doubles, including the points total, so points may carry fractions and are
     * subject to binary rounding.
     */
    private double account;
    private double integralAccount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public double getAccount() {
        return account;
    }

    public void setAccount(double account) {
        this.account = account;
    }

    public double getIntegralAccount() {
        return integralAccount;
    }

    public void setIntegralAccount(double integralAccount) {
        this.integralAccount = integralAccount;
    }

    public User() {
    }

    @Override
    public int describeContents() {
        // No file descriptors among the fields, hence 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout. EvaluteBean writes a User inside its own parcel, so a
        // change here affects every bean that nests one.
        dest.writeInt(this.id);
        dest.writeString(this.nickName);
        dest.writeString(this.headImg);
        dest.writeString(this.phone);
        dest.writeInt(this.gender);
        dest.writeDouble(this.account);
        dest.writeDouble(this.integralAccount);
    }

    protected User(Parcel in) {
        // Reads int, three strings, int, double, double, matching the writes one for one.
        this.id = in.readInt();
        this.nickName = in.readString();
        this.headImg = in.readString();
        this.phone = in.readString();
        this.gender = in.readInt();
        this.account = in.readDouble();
        this.integralAccount = in.readDouble();
    }

    /**
     * Required by Parcelable; readParcelable in other beans finds this field to rebuild a User.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
