/*
 * Declares the app's HTTP calls as a Retrofit service interface. Each method takes the full
 * request address through its @Url argument, so this one interface serves every endpoint. Each
 * method returns the response body as an Observable of String for the caller to subscribe to. The
 * GET and POST variants cover bare calls, query maps and form-encoded field maps. POST and PUT
 * also accept a prebuilt RequestBody, and the two multipart POSTs upload one file part, optionally
 * with extra named parts.
 */
package com.md.yuhetong.base;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Retrofit builds the implementation from these annotations, and a request is sent only when its
 * returned Observable is subscribed.
 */
public interface ApiService {
    /**
     * 普通的请求--获取请求
     */
    @GET
    Observable<String> getGetRequest(@Url String url);

    /**
     * 普通的请求--获取请求
     */
    @POST
    Observable<String> getPostRequest(@Url String url);

    /**
     * 普通的请求--获取请求--带参数-Get
     */
    @GET
    Observable<String> getGetParamRequest(@Url String url, @QueryMap Map<String, Object> map);

    /**
     * 普通的请求--获取请求--带参数-Post
     */
    @FormUrlEncoded
    @POST
    Observable<String> getPostParamRequest(@Url String url, @FieldMap Map<String, Object> map);

    /**
     * json的请求--获取请求--带Json-Post
     */
    @POST
    Observable<String> getPostBodyRequest(@Url String url, @Body RequestBody body);

    /**
     * json的请求--获取请求--带Json-Put
     */
    @PUT
    Observable<String> getPutRequest(@Url String url, @Body RequestBody body);


    /**
     * 文件上传
     */
    @Multipart
    @POST
    Observable<String> fileUploadMultipartBodyParts(@Url String url, @Part MultipartBody.Part file);

    /**
     * 文件上传-带参数
     */
    @Multipart
    @POST
    Observable<String> fileUploadMultipartBodyPartsAndParams(@Url String url,
                                                             @Part MultipartBody.Part file,
                                                             @PartMap Map<String, RequestBody> params);

}
