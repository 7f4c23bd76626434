/*
 * Pairs a boolean flag with an optional FruitCanTakeLog and carries both through a Parcel, the
 * flag as one byte and the log as a nested Parcelable.
 */
package com.evvaren.frulttree.bean.frulttree;

import android.os.Parcel;
import android.os.Parcelable;

public class TreeCanTake implements Parcelable {

    private boolean isCanTake;
    private FruitCanTakeLog fruitCanTakeLog;

    public boolean isCanTake() {
        return isCanTake;
    }

    public void setCanTake(boolean canTake) {
        isCanTake = canTake;
    }

    public FruitCanTakeLog getFruitCanTakeLog() {
        return fruitCanTakeLog;
    }

    public void setFruitCanTakeLog(FruitCanTakeLog fruitCanTakeLog) {
        this.fruitCanTakeLog = fruitCanTakeLog;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag goes out as byte 1 or 0 and is rebuilt as true for any nonzero byte, so both
        // sides must keep this one-byte form.
        dest.writeByte(this.isCanTake ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.fruitCanTakeLog, flags);
    }

    public TreeCanTake() {
    }

    protected TreeCanTake(Parcel in) {
        this.isCanTake = in.readByte() != 0;
        // writeParcelable stores the class name before the object, so a null log comes back as
        // null; the class loader lets the reader resolve FruitCanTakeLog.
        this.fruitCanTakeLog = in.readParcelable(FruitCanTakeLog.class.getClassLoader());
    }

    public static final Creator<TreeCanTake> CREATOR = new Creator<TreeCanTake>() {
        @Override
        public TreeCanTake createFromParcel(Parcel source) {
            return new TreeCanTake(source);
        }

        @Override
        public TreeCanTake[] newArray(int size) {
            return new TreeCanTake[size];
        }
    };
}
