/*
 * Parcelable pairing one WishBean with a list of strings; both Parcel methods handle wish first
 * and fabulousList second, and CREATOR rebuilds instances through the Parcel constructor.
 */
package com.evvaren.frulttree.bean.forum;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WishResponse implements Parcelable{

    private WishBean wish;
    private List<String> fabulousList;

    public WishBean getWish() {
        return wish;
    }

    public void setWish(WishBean wish) {
        this.wish = wish;
    }

    public List<String> getFabulousList() {
        return fabulousList;
    }

    public void setFabulousList(List<String> fabulousList) {
        this.fabulousList = fabulousList;
    }

    public WishResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.wish, flags);
        // writeStringList writes -1 for a null list and createStringArrayList then returns null,
        // so null survives the round trip; an empty list comes back empty.
        dest.writeStringList(this.fabulousList);
    }

    protected WishResponse(Parcel in) {
        // The class loader lets readParcelable find WishBean from the class name written by
        // writeParcelable; a null wish reads back as null.
        this.wish = in.readParcelable(WishBean.class.getClassLoader());
        this.fabulousList = in.createStringArrayList();
    }

    public static final Creator<WishResponse> CREATOR = new Creator<WishResponse>() {
        @Override
        public WishResponse createFromParcel(Parcel source) {
            return new WishResponse(source);
        }

        @Override
        public WishResponse[] newArray(int size) {
            return new WishResponse[size];
        }
    };
}
