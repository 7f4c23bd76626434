/*
 * Carries one UserFruitAccount and a list of UserTrees and marshals them through Parcel, account
 * first and then the list, reading them back in the same order through CREATOR.
 */
package com.evvaren.frulttree.bean.frulttree;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LobbyBean implements Parcelable {

    private UserFruitAccount userFruitAccount;
    private List<UserTrees> userTrees;

    public UserFruitAccount getUserFruitAccount() {
        return userFruitAccount;
    }

    public void setUserFruitAccount(UserFruitAccount userFruitAccount) {
        this.userFruitAccount = userFruitAccount;
    }

    public List<UserTrees> getUserTrees() {
        return userTrees;
    }

    public void setUserTrees(List<UserTrees> userTrees) {
        this.userTrees = userTrees;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.userFruitAccount, flags);
        // writeTypedList omits class names, so the reader rebuilds elements with
        // UserTrees.CREATOR; a null list is written as -1 and read back as null.
        dest.writeTypedList(this.userTrees);
    }

    public LobbyBean() {
    }

    protected LobbyBean(Parcel in) {
        // UserFruitAccount's class loader resolves the class name stored by writeParcelable; the
        // list read must come after it, matching the write order.
        this.userFruitAccount = in.readParcelable(UserFruitAccount.class.getClassLoader());
        this.userTrees = in.createTypedArrayList(UserTrees.CREATOR);
    }

    public static final Parcelable.Creator<LobbyBean> CREATOR = new Parcelable.Creator<LobbyBean>() {
        @Override
        public LobbyBean createFromParcel(Parcel source) {
            return new LobbyBean(source);
        }

        @Override
        public LobbyBean[] newArray(int size) {
            return new LobbyBean[size];
        }
    };
}
