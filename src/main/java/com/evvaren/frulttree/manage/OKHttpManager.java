/*
 * Holds one shared OkHttpClient base with a 15-second connect timeout, a 30-second read timeout,
 * no retry on connection failure and a user-agent interceptor. getmOkHttpCLient derives a client
 * from this base that adds a persistent cookie jar and a token interceptor.
 */
package com.evvaren.frulttree.manage;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.evvaren.frulttree.App;
import com.evvaren.frulttree.manage.interceptor.TokenInterceptor;
import com.evvaren.frulttree.manage.interceptor.UserAgentInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 网络请求类！！！
 * <br><h1>注意：全局不要创建此对象</h1><br>
 * <br> 我们并不需要全局创建okhttpclient实例，因为所有的请求我们都在此处配置了
 * 而这些配置项又是一摸一样的，所以对于OKhttpcleint我们只需要100%的复用此对象中的httpClient即可。
 */
public class OKHttpManager {
    // 初始化okhttpClient全局实例
    private final static OkHttpClient mOkHttpCLient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .retryOnConnectionFailure(false)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(new UserAgentInterceptor(""))
            .build();

    /**
     * 获取OkhttpClient全局对象
     */
    public static OkHttpClient getmOkHttpCLient() {
        // newBuilder keeps the base client's settings and interceptors. Each call still builds a
        // new client with a new cookie jar and another TokenInterceptor added after
        // UserAgentInterceptor.
        OkHttpClient.Builder builder = mOkHttpCLient.newBuilder();
        builder.cookieJar(new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(App.getInstance())));
        builder.addInterceptor(new TokenInterceptor());
        return builder.build();
    }

}
