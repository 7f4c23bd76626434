/*
 * Pairs a User with a boolean flag and makes the pair Parcelable, writing the user first and the
 * flag second, then reading them back in that order.
 */
package com.evvaren.frulttree.bean.frulttree;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvaren.frulttree.bean.user.User;

public class FriendBean implements Parcelable {

    private User user;
    private boolean canTake;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public boolean isCanTake() {
        return canTake;
    }

    public void setCanTake(boolean canTake) {
        this.canTake = canTake;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.user, flags);
        // The Parcel stores the boolean as one byte: 1 for true, 0 for false.
        dest.writeByte(this.canTake ? (byte) 1 : (byte) 0);
    }

    public FriendBean() {
    }

    protected FriendBean(Parcel in) {
        this.user = in.readParcelable(User.class.getClassLoader());
        // Any nonzero byte is read as true, so only 0 yields false.
        this.canTake = in.readByte() != 0;
    }

    public static final Parcelable.Creator<FriendBean> CREATOR = new Parcelable.Creator<FriendBean>() {
        @Override
        public FriendBean createFromParcel(Parcel source) {
            return new FriendBean(source);
        }

        @Override
        public FriendBean[] newArray(int size) {
            return new FriendBean[size];
        }
    };
}
