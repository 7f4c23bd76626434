/*
 * Bundles one UserFruitAccount with a list of ExpressFruits and a list of SaleFruit, and marshals
 * all three through Parcel. The account is written as a self-describing Parcelable. Each list goes
 * through writeTypedList and is rebuilt element by element with its element type's own CREATOR.
 * Both sides must keep the order: account, then express list, then sale list.
 */
package com.evvaren.frulttree.bean.frulttree;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvaren.frulttree.bean.tree.SaleFruit;

import java.util.List;

public class FruitInfo implements Parcelable {
    private UserFruitAccount userFruitAccount;
    private List<ExpressFruits> expressFruits;
    private List<SaleFruit> saleFruits;

    public UserFruitAccount getUserFruitAccount() {
        return userFruitAccount;
    }

    public void setUserFruitAccount(UserFruitAccount userFruitAccount) {
        this.userFruitAccount = userFruitAccount;
    }

    public List<ExpressFruits> getExpressFruits() {
        return expressFruits;
    }

    public void setExpressFruits(List<ExpressFruits> expressFruits) {
        this.expressFruits = expressFruits;
    }

    public List<SaleFruit> getSaleFruits() {
        return saleFruits;
    }

    public void setSaleFruits(List<SaleFruit> saleFruits) {
        this.saleFruits = saleFruits;
    }

    public FruitInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.userFruitAccount, flags);
        // writeTypedList writes a count and each element's contents without class names, so the
        // reader must know the element type; a null list is written as count -1.
        dest.writeTypedList(this.expressFruits);
        dest.writeTypedList(this.saleFruits);
    }

    protected FruitInfo(Parcel in) {
        this.userFruitAccount = in.readParcelable(UserFruitAccount.class.getClassLoader());
        // createTypedArrayList returns null when the written count was -1, so a null list comes
        // back as null, while an empty list comes back as an empty ArrayList.
        this.expressFruits = in.createTypedArrayList(ExpressFruits.CREATOR);
        this.saleFruits = in.createTypedArrayList(SaleFruit.CREATOR);
    }

    public static final Parcelable.Creator<FruitInfo> CREATOR = new Parcelable.Creator<FruitInfo>() {
        @Override
        public FruitInfo createFromParcel(Parcel source) {
            return new FruitInfo(source);
        }

        @Override
        public FruitInfo[] newArray(int size) {
            return new FruitInfo[size];
        }
    };
}
