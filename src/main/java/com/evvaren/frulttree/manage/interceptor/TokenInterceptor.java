/*
 * Copies each outgoing OkHttp request and, when AuthManager holds a token, attaches it with a
 * fixed client header before passing the request down the chain.
 */
package com.evvaren.frulttree.manage.interceptor;

import com.evvaren.frulttree.manage.AuthManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 添加头部tokent信息
 */
public class TokenInterceptor implements Interceptor {

    private static final String TOKEN_HEADER_NAME = "token";
    private static final String TOKEN_CLIENT_NAME = "client";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        String token = AuthManager.getToken();
        // With a null or empty token neither header is added, so the request goes out unchanged.
        if (token != null && token.length() != 0 && builder != null) {
            builder.addHeader(TOKEN_HEADER_NAME, token);
            builder.addHeader(TOKEN_CLIENT_NAME, "2");
        }
        return chain.proceed(builder.build());
    }
}
