/*
 * Holds one seckill slot as text times, its goods list and an on-screen check flag, all set
 * through setters. The nested GoodsListBean subclass types the slot's goods list while each entry
 * is still a package-level GoodsListBean.
 */
package com.evvaren.frulttree.bean.goods;

import android.os.Parcel;

import java.util.List;

/**
 * One seckill time slot with its goods; times are "yyyy-MM-dd HH:mm:ss" text, nowTime being the
 * server's clock. check marks the slot selected on screen.
 */
public class SeckillBean {

    private String startTime;
    private String endTime;
    private String nowTime;
    private List<GoodsListBean> goodsList;
    /**
     * Starts false for each new bean and changes only through setCheck.
     */
    private boolean check;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getNowTime() {
        return nowTime;
    }

    public void setNowTime(String nowTime) {
        this.nowTime = nowTime;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    /**
     * The slot's goods rows, of the package's GoodsListBean, so SeckillAdapter's cast holds.
     */
    public static class GoodsListBean extends com.evvaren.frulttree.bean.goods.GoodsListBean {

        public GoodsListBean() {
        }

        protected GoodsListBean(Parcel in) {
            super(in);
        }

        /**
         * Inside SeckillBean the simple name GoodsListBean means this nested class, so its
         * superclass is written fully qualified; this CREATOR rebuilds the nested type from a
         * parcel.
         */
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
}
