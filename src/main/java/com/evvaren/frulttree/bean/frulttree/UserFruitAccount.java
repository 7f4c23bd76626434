/*
 * Adds nothing to FruitBean; the Parcel constructor hands the parcel to FruitBean's, so both read
 * the same fields in the same order.
 */
package com.evvaren.frulttree.bean.frulttree;

import android.os.Parcel;

/**
 * A user's fruit account for one kind of fruit (id, userId, treeId, fruitId, fruitNum in jin).
 * It is the same record as a FruitBean row, so it extends it.
 */
public class UserFruitAccount extends FruitBean {

    public UserFruitAccount() {
    }

    protected UserFruitAccount(Parcel in) {
        super(in);
    }

    /**
     * A separate CREATOR rebuilds this subtype, not a plain FruitBean.
     */
    public static final Creator<UserFruitAccount> CREATOR = new Creator<UserFruitAccount>() {
        @Override
        public UserFruitAccount createFromParcel(Parcel source) {
            return new UserFruitAccount(source);
        }

        @Override
        public UserFruitAccount[] newArray(int size) {
            return new UserFruitAccount[size];
        }
    };
}
