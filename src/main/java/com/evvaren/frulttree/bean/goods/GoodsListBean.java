/*
 * Adds no fields to TreeBean; it passes the parcel to TreeBean's constructor and has its own
 * CREATOR, so a parcel holding it comes back as GoodsListBean.
 */
package com.evvaren.frulttree.bean.goods;

import android.os.Parcel;

import com.evvaren.frulttree.bean.tree.TreeBean;

/**
 * A seckill (special price) goods row: id is the special id, with goodsId, sizeId, isUp (0 = not
 * started), newPrice and the goods. It is the same record as TreeBean, so it only names it for the
 * seckill screens; passed to GoodsActivity and SureOrderActivity under the "goods" extra.
 */
public class GoodsListBean extends TreeBean {

    public GoodsListBean() {
    }

    /**
     * Reads exactly what TreeBean wrote, in TreeBean's order.
     */
    protected GoodsListBean(Parcel in) {
        super(in);
    }

    public static final Creator<GoodsListBean> CREATOR = new Creator<GoodsListBean>() {
        @Override
        public GoodsListBean createFromParcel(Parcel source) {
            return new GoodsListBean(source);
        }

        @Override
        public GoodsListBean[] newArray(int size) {
            return new GoodsListBean[size];
        }
    };
}
