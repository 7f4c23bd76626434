/*
 * Two static entry points hand a server-prepared payment to the installed Alipay or WeChat app and
 * report back through PayCallBack. Both check that the app is installed before doing anything
 * else, and both give up with fail() when it is missing.
 */
package com.evvaren.frulttree.pay;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * 支付：支付宝、微信
 */
public class PayUtils {

    /**
     * Pays the server-signed order string through the Alipay app, on a background thread;
     * resultStatus 9000 calls call() on the main thread, anything else fail(). Without the Alipay
     * app the SDK would turn to its web cashier on Alipay's servers, which this app does not
     * reach out to: fail() at once.
     */
    public static void doAliPay(final Activity activity, final String orderInfo, final PayCallBack callBack) {
        // getPackageInfo throws NameNotFoundException when the package is absent, which is the
        // only check used here.
        try {
            activity.getPackageManager().getPackageInfo("com.eg.android.AlipayGphone", 0);
        } catch (PackageManager.NameNotFoundException e) {
            callBack.fail();
            return;
        }
        // payV2 blocks until the payment ends, so it runs off the main thread.
        new Thread(() -> {
            PayTask payTask = new PayTask(activity);
            Map<String, String> result = payTask.payV2(orderInfo, true);
            activity.runOnUiThread(() -> {
                // A missing resultStatus gives null, which does not equal the string, so it counts
                // as a failure.
                if ("9000".equals(result.get("resultStatus"))) {
                    callBack.call();
                } else {
                    callBack.fail();
                }
            });
        }).start();
    }

    /**
     * Sends the server's WeChat pay parameters to the WeChat app; without the app, or when the
     * request cannot be sent, fail().
     */
    public static void doWXPay(Activity activity, String data, PayCallBack callBack) {
        // Keys are read as sent; an absent key leaves that PayReq field null.
        JSONObject json = JSONObject.parseObject(data);
        String appId = json.getString("appid");
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId);
        if (!api.isWXAppInstalled()) {
            callBack.fail();
            return;
        }
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = json.getString("partnerid");
        req.prepayId = json.getString("prepayid");
        req.packageValue = json.getString("package");
        req.nonceStr = json.getString("noncestr");
        req.timeStamp = json.getString("timestamp");
        req.sign = json.getString("sign");
        // call() is never invoked here. A true return only means the request was handed over, so
        // success is not reported through this callback.
        if (!api.sendReq(req)) {
            callBack.fail();
        }
    }
}
