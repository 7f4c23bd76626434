/*
 * Carries a page's title and url between screens as a Parcelable, written and read as two strings.
 */
package com.evvaren.frulttree.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Title and address of a page shown by H5Activity / HtmlActivity, passed under the "" extra.
 */
public class H5 implements Parcelable {

    private String title;
    private String url;

    public H5() {
    }

    public H5(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeToParcel and the Parcel constructor must keep the same order, title then url, or
        // the values come back swapped.
        dest.writeString(this.title);
        dest.writeString(this.url);
    }

    protected H5(Parcel in) {
        this.title = in.readString();
        this.url = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild an H5 from a parcel, and newArray for arrays of
     * them.
     */
    public static final Creator<H5> CREATOR = new Creator<H5>() {
        @Override
        public H5 createFromParcel(Parcel source) {
            return new H5(source);
        }

        @Override
        public H5[] newArray(int size) {
            return new H5[size];
        }
    };
}
