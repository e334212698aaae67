/*
 * Builds a Retrofit instance on a new OkHttp client each time getInstance is called. The client
 * adds the saved token and optional extra headers through HttpCommonInterceptor, and logs through
 * HttpLoggingInterceptor. It uses a 100 MiB disk cache and 30-second timeouts. Responses come back
 * as raw String bodies wrapped in RxJava 2 observables.
 */
package com.md.yuhetong.common.network;

import com.md.yuhetong.AppContext;
import com.md.yuhetong.common.utils.StringUtil;
import com.md.yuhetong.common.utils.sp.SpUtil;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class NetworkEngine {
    /**
     * Holds only the most recently built engine; getInstance overwrites it and onDestroy clears
     * it.
     */
    private static volatile NetworkEngine apiEngine; // 单一实例
    // 短超时时间
    public static int DEFAULT_TIMEOUT = 30;
    private Retrofit mRetrofit;


    private NetworkEngine(HashMap<String, String> headerParamsMap, String BaseUrl, boolean isHeaderParams) {
        HttpCommonInterceptor.Builder mHttpHeaderBuilder = new HttpCommonInterceptor.Builder();
        // The token is read at construction, so a token saved later is sent only by engines built
        // after that.
        String token = SpUtil.getInstance().getString("token");
        if (!StringUtil.isBlank(token)) {
            mHttpHeaderBuilder.addHeaderParams("token", token);
        }
        // Extra headers are skipped when isHeaderParams is false or the map is null.
        if (isHeaderParams && headerParamsMap != null) {
            for (String key : headerParamsMap.keySet()) {
                mHttpHeaderBuilder.addHeaderParams(key, headerParamsMap.get(key));
            }
        }
        if (StringUtil.isBlank(BaseUrl)) {
            BaseUrl = "https://api.example/app/";
        }
        //添加header
        HttpCommonInterceptor mHttpCommonInterceptor = mHttpHeaderBuilder.build();
        File cacheFile = new File(AppContext.getInstance().getApplicationContext().getCacheDir(), "okHttpCache");
        // Every engine uses the same "okHttpCache" folder under the app cache directory, so all of
        // them share one cache.
        Cache cache = new Cache(cacheFile, 100 * 1024 * 1024);
        // DEFAULT_TIMEOUT is read at build time, so changing it affects only engines built later.
        // Application interceptors run in the order they are added, so the logger sees the request
        // after HttpCommonInterceptor.
        OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .addNetworkInterceptor(new NetWorkInterceptor())
                .addInterceptor(mHttpCommonInterceptor)
                .addInterceptor(new HttpLoggingInterceptor())//打印请求参数
                .build();

        // The scalars converter makes endpoint results plain Strings, which RetrofitUtil then
        // parses as JSON itself.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(BaseUrl)
                .client(mOkHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                //返回字符类型以及用流封装好的
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

    }

    /**
     * 每次调用都创建新实例
     *
     * @return apiEngine
     */
    public static NetworkEngine getInstance(HashMap<String, String> headerParamsMap, String BaseUrl, boolean isHeaderParams) {
        // Nothing is reused: each call builds a new client and Retrofit, so the current token and
        // header settings always apply.
        apiEngine = new NetworkEngine(headerParamsMap, BaseUrl, isHeaderParams);
        return apiEngine;
    }

    /**
     * 释放单例
     */
    public static void onDestroy() {
        if (apiEngine != null) {
            apiEngine = null;
        }
    }

    /**
     * 获取retrofit对象
     *
     * @return mRetrofit
     */
    public Retrofit getRetrofit() {
        return mRetrofit;
    }

    /**
     * Equivalent to getRetrofit().create(service).
     */
    public <T> T createInterface(final Class<T> service) {
        return mRetrofit.create(service);
    }

}
