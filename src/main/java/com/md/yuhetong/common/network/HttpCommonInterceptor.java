/*
 * OkHttp interceptor that stamps a set of headers, collected by its Builder, on every request
 * before passing the request down the chain.
 */
package com.md.yuhetong.common.network;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 给每个请求加上公共header(如token)
 */
public class HttpCommonInterceptor implements Interceptor {
    private final Map<String, String> headerParams;

    private HttpCommonInterceptor(Map<String, String> headerParams) {
        this.headerParams = headerParams;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        for (Map.Entry<String, String> entry : headerParams.entrySet()) {
            // header replaces any value the request already had under that name, so these entries
            // override per-request headers with the same name.
            builder.header(entry.getKey(), entry.getValue());
        }
        return chain.proceed(builder.build());
    }

    public static class Builder {
        private final Map<String, String> headerParams = new HashMap<>();

        public Builder addHeaderParams(String key, String value) {
            headerParams.put(key, value);
            return this;
        }

        public HttpCommonInterceptor build() {
            // The Builder's map is passed as is, not copied, so calling addHeaderParams on the
            // same Builder after build also changes the headers of interceptors already built.
            return new HttpCommonInterceptor(headerParams);
        }
    }
}
