/*
 * Screen argument for the fruit list: a type code and a title. writeToParcel flattens them as int
 * then string, and the protected constructor reads them back through CREATOR in that same order.
 */
package com.evvaren.frulttree.bean.params;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What FrultListActivity lists: the list type (e.g. 4 new kind, 5 recommended, 6 sale fruit,
 * 10 poultry, 0 category mall, or a goods type's rank) and its title.
 */
public class HomeFrultParams implements Parcelable {

    /**
     * Plain int with no checks; any value, including one not listed, is stored and parceled as is.
     */
    private int type;
    private String name;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public HomeFrultParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.name);
    }

    /**
     * Order must match writeToParcel: type first, then name. A null name survives the round trip
     * as null.
     */
    protected HomeFrultParams(Parcel in) {
        this.type = in.readInt();
        this.name = in.readString();
    }

    public static final Creator<HomeFrultParams> CREATOR = new Creator<HomeFrultParams>() {
        @Override
        public HomeFrultParams createFromParcel(Parcel source) {
            return new HomeFrultParams(source);
        }

        @Override
        public HomeFrultParams[] newArray(int size) {
            return new HomeFrultParams[size];
        }
    };
}
