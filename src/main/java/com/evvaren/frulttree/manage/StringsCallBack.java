/*
 * Base OkHttp Callback that splits responses by HTTP status. 2xx bodies are read into a string and
 * passed to onResponseOk with the request URL, and other statuses go to onResponseFail with the
 * raw Response. onFailure does nothing here.
 */
package com.evvaren.frulttree.manage;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public abstract class StringsCallBack implements Callback {
    private static final String TAG = "StringsCallBack";

    @Override
    public void onFailure(Call call, IOException e) {

    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            // string() reads and consumes the whole body, so onResponseOk receives its only copy.
            onResponseOk(response.body().string(), call.request().url().toString());
        } else {
            onResponseFail(response);
        }
    }
    /**
     * 正常响应
     * @param response 响应数据
     */
    public abstract void onResponseOk(String response, String path);

    /**
     * 错误响应 404，500，400。。。
     */
    public abstract void onResponseFail(Response response);

    /**
     * 解析返回的json 的code不为SUCCESS情况
     */
    public abstract void onAPIException(ApiException apiException);

}
