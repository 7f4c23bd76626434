/*
 * Builds the order requests: three ways to create an order (goods list, seckill special and tree
 * claim) are POSTed as forms, while listing, cancelling and deleting go as GET queries. Most add
 * the user id from AuthManager, and every call shows and hides the loading dialog through API.
 */
package com.evvaren.frulttree.api;

import com.evvaren.frulttree.base.BaseUrl;
import com.evvaren.frulttree.manage.AuthManager;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.FormBody;

public class OrderAPI extends API {
    /**
     * 创建订单
     *
     * @param addressId
     * @param couponId
     * @param orderType
     * @param goodsList
     * @param callback
     */
    public static void create(int addressId, int couponId, int orderType, String goodsList,String orderDesc, Callback callback) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("addressId", addressId + "");
        // A couponId of 0 means no coupon, so the field is left out rather than sent as 0.
        if(couponId!=0){
            builder.add("couponId", couponId + "");
        }
        builder.add("orderType", orderType + "");
        // goodsList is sent as the caller built it; this method does not check its format.
        builder.add("goodsList", goodsList);
        builder.add("orderDesc", orderDesc);
        builder.add("userId", AuthManager.getId() + "");
        post(callback, BaseUrl.BASE_URL + "order/create", builder);
    }

    /**
     * 秒杀
     *
     * @param addressId
     * @param couponId
     * @param orderType
     * @param specialId
     * @param sizeId
     * @param goodsNum
     * @param callback
     */
    public static void createSeckill(int addressId, int couponId, int orderType, int specialId, int sizeId, int goodsNum,String orderDesc, Callback callback) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("addressId", addressId + "");
        if(couponId!=0){
            builder.add("couponId", couponId + "");
        }
        builder.add("orderType", orderType + "");
        builder.add("orderDesc",orderDesc);
        builder.add("userId", AuthManager.getId() + "");
        // Unlike create, the goods are named by specialId, sizeId and goodsNum instead of a
        // goodsList string.
        builder.add("specialId", specialId + "");
        builder.add("sizeId", sizeId + "");
        builder.add("goodsNum", goodsNum + "");
        post(callback, BaseUrl.BASE_URL + "order/createForSpecial", builder);
    }

    public static void createTree(String goodsList, String orderDesc, String claimName, String phone, Callback callback) {
        FormBody.Builder builder = new FormBody.Builder();
        // orderType is fixed to 4 for tree orders and no addressId is sent; the claimant is named
        // by claimName and phone.
        builder.add("orderType", "4");
        builder.add("goodsList",goodsList);
        builder.add("orderDesc",orderDesc);
        builder.add("claimName",claimName+"");
        builder.add("phone",phone);
        builder.add("userId", AuthManager.getId() + "");
        post(callback,BaseUrl.BASE_URL + "order/createTree",builder);
    }

    /**
     * orderId is put into the URL by String.format without the encoding getUrl would give.
     */
    public static void getOrderInfo(String orderId, Callback callback) {
        get(callback, String.format(BaseUrl.BASE_URL + "order/getOrderInfo?orderId=%s", orderId));
    }

    public static void getOrder(int current, int type, int orderStatus, Callback callback) {
        Map map = new HashMap();
        map.put("userId", AuthManager.getId() + "");
        map.put("current", current + "");
        // Pages are fixed at 15 rows.
        map.put("size", "15");
        map.put("type", type+"");
        // orderStatus picks the list: 0 allOrder, 1 pendingPayment, 2 pendingTack, 3 tradeing, 4
        // pendingEvaluation, 6 returnGoodsList; any other value, 5 included, sends no request, so
        // the callback is never called.
        if (orderStatus==0) {
            get(callback, getUrl(BaseUrl.BASE_URL + "order/user/allOrder", map));
        }else if (orderStatus==1) {
            get(callback, getUrl(BaseUrl.BASE_URL + "order/user/pendingPayment", map));
        }else if (orderStatus==2) {
            get(callback, getUrl(BaseUrl.BASE_URL + "order/user/pendingTack", map));
        } else if (orderStatus==3) {
            get(callback, getUrl(BaseUrl.BASE_URL + "order/user/tradeing", map));
        } else if (orderStatus==4) {
            get(callback, getUrl(BaseUrl.BASE_URL + "order/user/pendingEvaluation", map));
        } else if (orderStatus==6) {
            get(callback, getUrl(BaseUrl.BASE_URL + "order/user/returnGoodsList", map));
        }
    }

    public static void cancle(String orderId, Callback callback) {
        Map map = new HashMap();
        map.put("userId", AuthManager.getId() + "");
        map.put("orderId", orderId);
        get(callback, getUrl(BaseUrl.BASE_URL + "order/userCancle", map));
    }

    /**
     * Overloads rather than hides API.delete, whose parameters differ; this one sends a GET, not
     * an HTTP DELETE.
     */
    public static void delete(String orderId, Callback callback) {
        Map map = new HashMap();
        map.put("userId", AuthManager.getId() + "");
        map.put("orderId", orderId);
        get(callback, getUrl(BaseUrl.BASE_URL + "order/del", map));
    }

    public static void sure(String orderId, Callback callback) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", AuthManager.getId() + "");
        builder.add("orderId", orderId);
        post(callback, BaseUrl.BASE_URL + "order/userCheckOrder", builder);
    }

    /**
     * Only orderId is sent; no user id is added here.
     */
    public static void trade(String orderId, Callback callback) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("orderId", orderId);
        post(callback, BaseUrl.BASE_URL + "order/io/getTradeInfo", builder);
    }

    public static void applySale(int orderId, String returnDesc, String returnDescMore,String returnImg, Callback callback) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", AuthManager.getId()+"");
        builder.add("orderId", orderId+"");
        builder.add("returnDesc", returnDesc);
        builder.add("returnDescMore", returnDescMore);
        builder.add("returnImg", returnImg);

        post(callback,BaseUrl.BASE_URL + "order/userCheckOrder",builder);
    }
}
