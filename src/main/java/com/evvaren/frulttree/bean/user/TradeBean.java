/*
 * Holds seven string fields and a list of LogisticsBean entries, all kept exactly as set. It is
 * Parcelable so it can move between Android components. writeToParcel and the Parcel constructor
 * share one order, the seven strings and then the typed list, and CREATOR rebuilds instances from
 * that order.
 */
package com.evvaren.frulttree.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TradeBean implements Parcelable {

    private String com;
    private String ischeck;
    private String condition;
    private String nu;
    private String state;
    private String message;
    private String status;
    /**
     * LogisticsBean must itself be Parcelable, so that writeTypedList and createTypedArrayList can
     * handle this list.
     */
    private List<LogisticsBean> data;

    public String getCom() {
        return com;
    }

    public void setCom(String com) {
        this.com = com;
    }

    public String getIscheck() {
        return ischeck;
    }

    public void setIscheck(String ischeck) {
        this.ischeck = ischeck;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getNu() {
        return nu;
    }

    public void setNu(String nu) {
        this.nu = nu;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<LogisticsBean> getData() {
        return data;
    }

    public void setData(List<LogisticsBean> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.com);
        dest.writeString(this.ischeck);
        dest.writeString(this.condition);
        dest.writeString(this.nu);
        dest.writeString(this.state);
        dest.writeString(this.message);
        dest.writeString(this.status);
        // writeTypedList writes the size and then each element, and it records a null list so that
        // the reader gets null back.
        dest.writeTypedList(this.data);
    }

    public TradeBean() {
    }

    /**
     * Must read in the same order as writeToParcel: com, ischeck, condition, nu, state, message,
     * status, then data.
     */
    protected TradeBean(Parcel in) {
        this.com = in.readString();
        this.ischeck = in.readString();
        this.condition = in.readString();
        this.nu = in.readString();
        this.state = in.readString();
        this.message = in.readString();
        this.status = in.readString();
        // Uses LogisticsBean.CREATOR to rebuild each element into a new ArrayList.
        this.data = in.createTypedArrayList(LogisticsBean.CREATOR);
    }

    public static final Creator<TradeBean> CREATOR = new Creator<TradeBean>() {
        @Override
        public TradeBean createFromParcel(Parcel source) {
            return new TradeBean(source);
        }

        @Override
        public TradeBean[] newArray(int size) {
            // Only allocates the array, which the platform then fills with instances from
            // createFromParcel.
            return new TradeBean[size];
        }
    };
}
