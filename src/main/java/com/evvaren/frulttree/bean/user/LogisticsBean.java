/*
 * Trace step as two strings. writeToParcel parcels them as time then context, and the protected
 * constructor that CREATOR calls rebuilds them in that order.
 */
package com.evvaren.frulttree.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One step of a parcel's trace (TradeBean.data): when it happened and what happened.
 */
public class LogisticsBean implements Parcelable {

    /**
     * Kept as text and never parsed here, so order and format are whatever the server sent.
     */
    private String time;
    private String context;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public LogisticsBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.time);
        dest.writeString(this.context);
    }

    protected LogisticsBean(Parcel in) {
        // Reads must follow the write order; swapping them would silently exchange time and
        // context, since both are strings.
        this.time = in.readString();
        this.context = in.readString();
    }

    public static final Creator<LogisticsBean> CREATOR = new Creator<LogisticsBean>() {
        @Override
        public LogisticsBean createFromParcel(Parcel source) {
            return new LogisticsBean(source);
        }

        @Override
        public LogisticsBean[] newArray(int size) {
            return new LogisticsBean[size];
        }
    };
}
