/*
 * OkHttp interceptor that rewrites each outgoing request's User-Agent to the value given at
 * construction, which stays fixed for the interceptor's life.
 */
package com.evvaren.frulttree.manage.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 设置请求的 User-Agent, 为空时保持 OkHttp 默认值
 */
public class UserAgentInterceptor implements Interceptor {
    private static final String USER_AGENT_HEADER_NAME = "User-Agent";
    private final String userAgentHeaderValue;

    public UserAgentInterceptor(String userAgentHeaderValue) {
        this.userAgentHeaderValue = userAgentHeaderValue;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Null or empty means no override: the request is passed on untouched.
        if (userAgentHeaderValue == null || userAgentHeaderValue.length() == 0) {
            return chain.proceed(chain.request());
        }
        // Removing first leaves exactly one User-Agent header, replacing any set earlier;
        // addHeader alone would append a second one.
        Request request = chain.request().newBuilder()
                .removeHeader(USER_AGENT_HEADER_NAME)
                .addHeader(USER_AGENT_HEADER_NAME, userAgentHeaderValue)
                .build();
        return chain.proceed(request);
    }
}
