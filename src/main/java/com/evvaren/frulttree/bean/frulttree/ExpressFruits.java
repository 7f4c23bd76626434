/*
 * Data holder of nine fields with paired getters and setters, which Android can flatten into a
 * Parcel and rebuild through CREATOR. writeToParcel writes the fields in declaration order and the
 * Parcel constructor reads them back in that same order, so the two lists of calls must change
 * together.
 */
package com.evvaren.frulttree.bean.frulttree;

import android.os.Parcel;
import android.os.Parcelable;

public class ExpressFruits implements Parcelable {

    private int id;
    private int userId;
    private int addressId;
    private int fruitAccountId;
    private int fruitId;
    /**
     * Kept as a String, so it goes through writeString and may be null, unlike the int and double
     * fields beside it.
     */
    private String takeNum;
    private int status;
    /**
     * The only double field, carried by writeDouble and readDouble; changing its type needs both
     * the write and the read changed.
     */
    private double fruitNum;
    private String publishTime;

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

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public int getFruitAccountId() {
        return fruitAccountId;
    }

    public void setFruitAccountId(int fruitAccountId) {
        this.fruitAccountId = fruitAccountId;
    }

    public int getFruitId() {
        return fruitId;
    }

    public void setFruitId(int fruitId) {
        this.fruitId = fruitId;
    }

    public String getTakeNum() {
        return takeNum;
    }

    public void setTakeNum(String takeNum) {
        this.takeNum = takeNum;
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

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public ExpressFruits() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Layout: five ints, the takeNum string, the status int, the fruitNum double, then the
     * publishTime string. A null String is encoded as a null marker and comes back as null rather
     * than an empty string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.userId);
        dest.writeInt(this.addressId);
        dest.writeInt(this.fruitAccountId);
        dest.writeInt(this.fruitId);
        dest.writeString(this.takeNum);
        dest.writeInt(this.status);
        dest.writeDouble(this.fruitNum);
        dest.writeString(this.publishTime);
    }

    /**
     * Must mirror writeToParcel call for call. Reading the double before status, for instance,
     * would misread that int slot and every field after it.
     */
    protected ExpressFruits(Parcel in) {
        this.id = in.readInt();
        this.userId = in.readInt();
        this.addressId = in.readInt();
        this.fruitAccountId = in.readInt();
        this.fruitId = in.readInt();
        this.takeNum = in.readString();
        this.status = in.readInt();
        this.fruitNum = in.readDouble();
        this.publishTime = in.readString();
    }

    /**
     * Looked up by name through reflection during unmarshalling, and also passed directly by
     * FruitInfo to createTypedArrayList to rebuild each list element.
     */
    public static final Parcelable.Creator<ExpressFruits> CREATOR = new Parcelable.Creator<ExpressFruits>() {
        @Override
        public ExpressFruits createFromParcel(Parcel source) {
            return new ExpressFruits(source);
        }

        @Override
        public ExpressFruits[] newArray(int size) {
            return new ExpressFruits[size];
        }
    };
}
