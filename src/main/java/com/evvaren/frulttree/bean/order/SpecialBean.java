/*
 * Adds no fields of its own, so its parcel layout is exactly TreeBean's. The constructor hands the
 * Parcel to super, and CREATOR is redeclared so that unparceling gives back a SpecialBean rather
 * than a plain TreeBean.
 */
package com.evvaren.frulttree.bean.order;

import android.os.Parcel;

import com.evvaren.frulttree.bean.tree.TreeBean;

/**
 * The special-price (seckill) goods an order was bought from; callers read its newPrice. It is
 * the same record as TreeBean.
 */
public class SpecialBean extends TreeBean {

    public SpecialBean() {
    }

    protected SpecialBean(Parcel in) {
        super(in);
    }

    public static final Creator<SpecialBean> CREATOR = new Creator<SpecialBean>() {
        @Override
        public SpecialBean createFromParcel(Parcel source) {
            return new SpecialBean(source);
        }

        @Override
        public SpecialBean[] newArray(int size) {
            return new SpecialBean[size];
        }
    };
}
