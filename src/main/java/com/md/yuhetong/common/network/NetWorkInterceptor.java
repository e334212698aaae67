/*
 * Rewrites the caching headers of each response after it returns from the rest of the chain,
 * leaving its status and body as they were.
 */
package com.md.yuhetong.common.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 网络拦截器：响应改为 max-age=0，可进OkHttp缓存但每次都向服务器校验，不会读到过期数据
 */
public class NetWorkInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        return response.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", "public, max-age=0")
                .build();
    }
}
