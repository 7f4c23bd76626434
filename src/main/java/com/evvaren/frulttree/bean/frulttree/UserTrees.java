/*
 * Bundles a TreeSize, a TreeBean, a UserTreesBean and a list of DynamicBean entries so they travel
 * through one Parcel together. Each single object is written as a nested Parcelable and rebuilt
 * with its class loader, while the list uses the typed-list calls that depend on
 * DynamicBean.CREATOR.
 */
package com.evvaren.frulttree.bean.frulttree;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UserTrees implements Parcelable {

    private TreeSize size;
    private TreeBean tree;
    private UserTreesBean userTrees;

    private List<DynamicBean> fruitTakeLogVos;

    public TreeSize getSize() {
        return size;
    }

    public void setSize(TreeSize size) {
        this.size = size;
    }

    public List<DynamicBean> getFruitTakeLogVos() {
        return fruitTakeLogVos;
    }

    public void setFruitTakeLogVos(List<DynamicBean> fruitTakeLogVos) {
        this.fruitTakeLogVos = fruitTakeLogVos;
    }

    public TreeBean getTree() {
        return tree;
    }

    public void setTree(TreeBean tree) {
        this.tree = tree;
    }

    public UserTreesBean getUserTrees() {
        return userTrees;
    }

    public void setUserTrees(UserTreesBean userTrees) {
        this.userTrees = userTrees;
    }

    public UserTrees() {
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Parcel order is size, list, tree, userTrees, which is not the field declaration order; the
     * constructor follows this parcel order, and only that pairing must stay in step.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.size, flags);
        // A null list is written as length -1 and createTypedArrayList returns null for it, so an
        // absent list stays null instead of turning empty.
        dest.writeTypedList(this.fruitTakeLogVos);
        dest.writeParcelable(this.tree, flags);
        dest.writeParcelable(this.userTrees, flags);
    }

    protected UserTrees(Parcel in) {
        this.size = in.readParcelable(TreeSize.class.getClassLoader());
        this.fruitTakeLogVos = in.createTypedArrayList(DynamicBean.CREATOR);
        this.tree = in.readParcelable(TreeBean.class.getClassLoader());
        this.userTrees = in.readParcelable(UserTreesBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<UserTrees> CREATOR = new Parcelable.Creator<UserTrees>() {
        @Override
        public UserTrees createFromParcel(Parcel source) {
            return new UserTrees(source);
        }

        @Override
        public UserTrees[] newArray(int size) {
            return new UserTrees[size];
        }
    };
}
