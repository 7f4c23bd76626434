/*
 * Starts payment for an existing order. Each static method builds a form body keyed by the order
 * id and posts it through the inherited post helper to a path under BaseUrl.BASE_URL. The response
 * goes to the caller's OkHttp callback.
 */
package com.evvaren.frulttree.api;

import com.evvaren.frulttree.base.BaseUrl;
import com.evvaren.frulttree.manage.AuthManager;

import okhttp3.FormBody;

public class PayAPI extends API{

    public static void balancePay(String orderId,okhttp3.Callback callback){
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("orderId",orderId);
        // Balance payment is the only call here that also sends the signed-in user's id, which it
        // reads from AuthManager at call time.
        builder.add("userId",""+AuthManager.getId());
        post(callback,BaseUrl.BASE_URL + "pay/payForAccount",builder);
    }

    public static void wechatPay(String orderId,okhttp3.Callback callback){
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("orderId",orderId);
        post(callback,BaseUrl.BASE_URL + "pay/wxPay",builder);
    }

    public static void alipayPay(String orderId,okhttp3.Callback callback){
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("orderId",orderId);
        post(callback,BaseUrl.BASE_URL + "pay/alipay",builder);
    }

    public static void wechatSign(String orderId,okhttp3.Callback callback){
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("orderId",orderId);
        // The two sign calls add a fixed type of 1 and post to user/ paths instead of pay/ paths.
        builder.add("type","1");
        post(callback,BaseUrl.BASE_URL + "user/wxPay",builder);
    }

    public static void alipaySign(String orderId,okhttp3.Callback callback){
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("orderId",orderId);
        builder.add("type","1");
        post(callback,BaseUrl.BASE_URL + "user/alipay",builder);
    }
}
