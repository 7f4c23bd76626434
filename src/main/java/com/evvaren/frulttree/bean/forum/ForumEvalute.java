/*
 * Parcelable pairing one WishBean, oneLevel, with a list of WishBean items, twoLevel.
 * writeToParcel and the Parcel constructor handle the two fields in the same order, and CREATOR
 * rebuilds instances through that constructor.
 */
package com.evvaren.frulttree.bean.forum;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ForumEvalute implements Parcelable {

    private WishBean oneLevel;
    private List<WishBean> twoLevel;

    public WishBean getOneLevel() {
        return oneLevel;
    }

    public void setOneLevel(WishBean oneLevel) {
        this.oneLevel = oneLevel;
    }

    public List<WishBean> getTwoLevel() {
        return twoLevel;
    }

    public void setTwoLevel(List<WishBean> twoLevel) {
        this.twoLevel = twoLevel;
    }

    public ForumEvalute() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name before the contents, so readParcelable can rebuild
        // it with WishBean's class loader; null is written and read back as null.
        dest.writeParcelable(this.oneLevel, flags);
        // writeTypedList stores the size and each element without class names, which is why the
        // reader must use WishBean.CREATOR; a null list round-trips as null.
        dest.writeTypedList(this.twoLevel);
    }

    protected ForumEvalute(Parcel in) {
        this.oneLevel = in.readParcelable(WishBean.class.getClassLoader());
        this.twoLevel = in.createTypedArrayList(WishBean.CREATOR);
    }

    public static final Parcelable.Creator<ForumEvalute> CREATOR = new Parcelable.Creator<ForumEvalute>() {
        @Override
        public ForumEvalute createFromParcel(Parcel source) {
            return new ForumEvalute(source);
        }

        @Override
        public ForumEvalute[] newArray(int size) {
            return new ForumEvalute[size];
        }
    };
}
