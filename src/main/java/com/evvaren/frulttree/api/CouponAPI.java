/*
 * Sends coupon requests as GET calls: claiming a coupon, paging the coupon list, and listing
 * coupons tied to the user or to an order amount.
 */
package com.evvaren.frulttree.api;

import com.evvaren.frulttree.base.BaseUrl;
import com.evvaren.frulttree.manage.AuthManager;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Callback;

public class CouponAPI extends API {
    /**
     * 获取代金卷
     * @param couponId
     * @param callback
     */
    public static void getCoupon(int couponId, Callback callback) {
        Map map = new HashMap();
        map.put("couponId", couponId + "");
        map.put("userId", AuthManager.getId() + "");
        get(callback, getUrl(BaseUrl.BASE_URL + "coupon/get", map));
    }

    /**
     * 获取代金券列表
     * @param current
     * @param callback
     */
    public static void getCouponList(int current, Callback callback) {
        Map map = new HashMap();
        map.put("current", current + "");
        // Page size is fixed at 15, only the page number varies, and no user id is sent for this
        // list.
        map.put("size", "15");
        get(callback, getUrl(BaseUrl.BASE_URL + "coupon/list", map));
    }

    public static void getCouponListByUserId(Callback callback){
        get(callback, String.format(BaseUrl.BASE_URL + "coupon/listByUserId?userId=%s",AuthManager.getId()));
    }

    public static void getUseCoupon(int type, double money, Callback callback) {
        Map map = new HashMap();
        map.put("userId", AuthManager.getId() + "");
        // money becomes text by double concatenation, so 20 is sent as 20.0.
        map.put("money", money + "");
        get(callback, getUrl(BaseUrl.BASE_URL + "coupon/listByOrder", map));
    }

}
