/*
 * Makes a list of TreeBean items Parcelable: writeToParcel stores the single list, and CREATOR
 * rebuilds an instance through the protected Parcel constructor, which must read the list back the
 * same way.
 */
package com.evvaren.frulttree.bean.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvaren.frulttree.bean.tree.TreeBean;

import java.util.ArrayList;
import java.util.List;

public class CartListResponse implements Parcelable {

    private List<TreeBean> goodsSizeVoList;

    public List<TreeBean> getGoodsSizeVoList() {
        return goodsSizeVoList;
    }

    public void setGoodsSizeVoList(List<TreeBean> goodsSizeVoList) {
        this.goodsSizeVoList = goodsSizeVoList;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeList writes the size and then each element through writeValue; a null list
        // is written as size -1.
        dest.writeList(this.goodsSizeVoList);
    }

    public CartListResponse() {
    }

    protected CartListResponse(Parcel in) {
        // A fresh list is needed because readList appends into the list it is given; when the
        // written size was -1 nothing is appended, so a null list comes back empty rather than
        // null.
        this.goodsSizeVoList = new ArrayList<TreeBean>();
        in.readList(this.goodsSizeVoList, TreeBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<CartListResponse> CREATOR = new Parcelable.Creator<CartListResponse>() {
        @Override
        public CartListResponse createFromParcel(Parcel source) {
            return new CartListResponse(source);
        }

        @Override
        public CartListResponse[] newArray(int size) {
            return new CartListResponse[size];
        }
    };
}
