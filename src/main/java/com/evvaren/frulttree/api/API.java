/*
 * Every request goes through enqueue: the public overloads only build an OkHttp Request and pick
 * whether to show and later hide the loading dialog, which they signal by posting LoadException on
 * RxBus. The shared client from OKHttpManager runs the call asynchronously, and the wrapper posts
 * the hide event before passing the result on to the caller's callback.
 */
package com.evvaren.frulttree.api;

import com.evvaren.frulttree.manage.LoadException;
import com.evvaren.frulttree.manage.OKHttpManager;
import com.evvaren.frulttree.utils.RxBus;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 所有接口的基类: 发起请求, isShow 为 true 时通过 RxBus 的 LoadException 显示/隐藏加载框
 */
public class API {

    public static void get(Callback callback, String url) {
        get(callback, url, true);
    }

    public static void get(Callback callback, String url, boolean isShow) {
        getShow(callback, url, isShow, isShow);
    }

    /**
     * @param show 请求前显示加载框
     * @param hide 请求结束后隐藏加载框
     */
    public static void getShow(Callback callback, String url, boolean show, boolean hide) {
        // Passing show without hide leaves the dialog up after this call ends, until some later
        // LoadException(false) is posted.
        enqueue(new Request.Builder().url(url).get().build(), callback, show, hide);
    }

    public static void post(Callback callback, String url) {
        // An empty form still gives the POST a body, which OkHttp requires for that method.
        post(callback, url, new FormBody.Builder());
    }

    public static void post(Callback callback, String url, FormBody.Builder builder) {
        post(callback, url, builder, true);
    }

    public static void post(Callback callback, String url, FormBody.Builder builder, boolean isShow) {
        enqueue(new Request.Builder().url(url).post(builder.build()).build(), callback, isShow, isShow);
    }

    public static void delete(Callback callback, String url, FormBody.Builder builder) {
        enqueue(new Request.Builder().url(url).delete(builder.build()).build(), callback, true, true);
    }

    /**
     * 拼接 get 请求参数
     */
    public static String getUrl(String url, Map<String, String> map) {
        StringBuilder sb = new StringBuilder(url);
        // Uses & when the URL already has a query, e.g. "list?a=1" with {b="x y"} gives
        // "list?a=1&b=x+y"; keys are not encoded and HashMap order is not fixed.
        String separator = url.contains("?") ? "&" : "?";
        for (Map.Entry<String, String> entry : map.entrySet()) {
            sb.append(separator).append(entry.getKey()).append("=").append(encode(entry.getValue()));
            separator = "&";
        }
        return sb.toString();
    }

    private static String encode(String value) {
        try {
            // A null value becomes an empty parameter such as "id="; the catch exists only because
            // the checked exception must be handled.
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    private static void enqueue(Request request, final Callback callback, boolean show, final boolean hide) {
        if (show) {
            RxBus.getDefault().post(new LoadException(true));
        }
        OKHttpManager.getmOkHttpCLient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp runs both callbacks on its own background thread, so the caller's
                // callback must switch threads before touching views.
                if (hide) {
                    RxBus.getDefault().post(new LoadException(false));
                }
                callback.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (hide) {
                    RxBus.getDefault().post(new LoadException(false));
                }
                callback.onResponse(call, response);
            }
        });
    }
}
