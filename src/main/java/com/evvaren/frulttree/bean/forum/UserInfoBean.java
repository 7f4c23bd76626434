/*
 * Adds no fields to User and keeps the Parcelable contract by passing the parcel to User's
 * constructor.
 */
package com.evvaren.frulttree.bean.forum;

import android.os.Parcel;

import com.evvaren.frulttree.bean.user.User;

/**
 * The author of a wish post or reply (nickName, headImg); the same record as User.
 */
public class UserInfoBean extends User {

    public UserInfoBean() {
    }

    protected UserInfoBean(Parcel in) {
        super(in);
    }

    /**
     * Its own CREATOR makes a parcel read as UserInfoBean come back as that subtype rather than a
     * User.
     */
    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel source) {
            return new UserInfoBean(source);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };
}
