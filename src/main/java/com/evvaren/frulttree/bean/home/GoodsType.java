/*
 * Parcelable holder for a goods category, carrying an int rank and a text typeName between
 * screens.
 */
package com.evvaren.frulttree.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A goods category: its name, and rank, the value goods lists are queried by.
 */
public class GoodsType implements Parcelable {

    private int rank;
    private String typeName;

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public GoodsType() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is rank then typeName, and the Parcel constructor reads them the same way;
        // changing one without the other mixes the fields.
        dest.writeInt(this.rank);
        dest.writeString(this.typeName);
    }

    protected GoodsType(Parcel in) {
        this.rank = in.readInt();
        this.typeName = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild a GoodsType and newArray for arrays of it.
     */
    public static final Creator<GoodsType> CREATOR = new Creator<GoodsType>() {
        @Override
        public GoodsType createFromParcel(Parcel source) {
            return new GoodsType(source);
        }

        @Override
        public GoodsType[] newArray(int size) {
            return new GoodsType[size];
        }
    };
}
