/*
 * Static entry points for HTTP calls against ApiService. Each get, post or put builds a fresh
 * ApiService through NetworkEngine, using the static header and base URL settings. The call runs
 * on the io scheduler, results arrive on the Android main thread, and the Observable goes to
 * sendRequest. sendRequest's observer registers its disposable with the caller's
 * CompositeDisposable and reads the "code" field of each JSON reply. Each reply becomes a success,
 * a forced logout or a server error, and each failure becomes onError followed by onCompleted. The
 * setters affect only requests started after they are called.
 */
package com.md.yuhetong.common.network;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.md.yuhetong.MyApp;
import com.md.yuhetong.R;
import com.md.yuhetong.base.ApiService;
import com.md.yuhetong.common.utils.LogUtils;
import com.md.yuhetong.common.utils.StringUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class RetrofitUtil {
    private final static String TAG = "RetrofitUtil-";
    public static Class<ApiService> apiServiceClass = ApiService.class;
    /**
     * These static settings are read on every getRequest call, so a change applies to all callers
     * at once.
     */
    private static boolean isHeaderParams = true;
    private static HashMap<String, String> headerParamsMap = null;
    private static String BaseUrl = "https://api.example/app/";
    private static Observable<String> observable;

    /**
     * The overloads differ only in which ApiService method builds the Observable; threading and
     * result handling are shared through sendRequest.
     */
    public static void post(final Context context, String url, Map<String, Object> params, final CompositeDisposable mCompositeDisposable, final RetrofitCallback callback) {
        Observable<String> observable = getRequest().getPostParamRequest(url, params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        sendRequest(context, observable, callback, mCompositeDisposable, url);
    }

    public static void post(final Context context, String url, final CompositeDisposable mCompositeDisposable, final RetrofitCallback callback) {
        Observable<String> observable = getRequest().getPostRequest(url)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        sendRequest(context, observable, callback, mCompositeDisposable, url);
    }

    /**
     * Uploads a single multipart part; the next overload also sends named text parts.
     */
    public static void post(final Context context, String url, MultipartBody.Part file, CompositeDisposable mCompositeDisposable, final RetrofitCallback callback) {
        Observable<String> observable = getRequest().fileUploadMultipartBodyParts(url, file)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        sendRequest(context, observable, callback, mCompositeDisposable, url);
    }

    public static void post(final Context context, String url, MultipartBody.Part file, Map<String, RequestBody> params, CompositeDisposable mCompositeDisposable, final RetrofitCallback callback) {
        Observable<String> observable = getRequest().fileUploadMultipartBodyPartsAndParams(url, file, params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        sendRequest(context, observable, callback, mCompositeDisposable, url);
    }

    public static void post(final Context context, String url, RequestBody requestBody, CompositeDisposable mCompositeDisposable, final RetrofitCallback callback) {
        Observable<String> observable = getRequest().getPostBodyRequest(url, requestBody)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        sendRequest(context, observable, callback, mCompositeDisposable, url);
    }

    public static void get(final Context context, String url, Map<String, Object> params, final CompositeDisposable mCompositeDisposable, final RetrofitCallback callback) {
        Observable<String> observable = getRequest().getGetParamRequest(url, params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        sendRequest(context, observable, callback, mCompositeDisposable, url);
    }

    /**
     * Unlike the other overloads, this one stores the Observable in the static field before
     * sending it.
     */
    public static void get(final Context context, String url, final CompositeDisposable mCompositeDisposable, final RetrofitCallback callback) {
        observable = getRequest().getGetRequest(url)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        sendRequest(context, observable, callback, mCompositeDisposable, url);
    }

    public static void put(final Context context, String url, RequestBody requestBody, CompositeDisposable mCompositeDisposable, final RetrofitCallback callback) {
        Observable<String> observable = getRequest().getPutRequest(url, requestBody)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        sendRequest(context, observable, callback, mCompositeDisposable, url);
    }

    /**
     * 发送请求
     *
     * @param observable         request
     * @param callback           回调
     * @param mCompositeDisposable 解除绑定
     */
    private static void sendRequest(final Context context, Observable<String> observable, final RetrofitCallback callback, final CompositeDisposable mCompositeDisposable, final String url) {
        //发送请求
        observable.subscribe(new Observer<String>() {
            /**注册成功**/
            private Disposable mDisposable;

            // Runs when the subscription is made, before any network work starts.
            @Override
            public void onSubscribe(Disposable d) {
                try {
                    mDisposable = d;
                    // Adding the disposable to the composite lets the owner cancel the call by
                    // clearing the composite.
                    if (mCompositeDisposable != null) {
                        mCompositeDisposable.add(mDisposable);
                    }
                    // onStart is skipped for a null context and for an Activity that is already
                    // finishing; any other context gets it.
                    if (callback != null && context != null) {
                        if (context instanceof Activity) {
                            if (!((Activity) context).isFinishing()) {
                                callback.onStart();
                            }
                        } else {
                            callback.onStart();
                        }
                    }
                } catch (Exception e) {
                    LogUtils.log(LogUtils.Type.D, TAG + "onSubscribe_Error-" + e.getLocalizedMessage());
                }
            }

            @Override
            public void onNext(String value) {
                try {
                    if (callback != null) {
                        // Loading is hidden before parsing, so it closes even when the body is not
                        // JSON. The tag "1" marks this success path and "2" the error path.
                        callback.onHideLoading("1");
                    }
                    // Status comes from the body's "code" field, not the HTTP status; a missing
                    // code reads as 0 and falls into the server-error branch.
                    JSONObject jsObj = new JSONObject(value);
                    int code = jsObj.optInt("code");
                    if (code == 200) {
                        callSuccessJson(value);
                    } else if (code == 201) {
                        // Code 201 logs the user out, and neither the success nor the error
                        // callback is called.
                        MyApp.logOut(true);
                    } else {
                        String msg = jsObj.optString("msg");
                        String message = jsObj.optString("message");
                        // Uses "msg", falling back to "message" when msg is blank; for example,
                        // {"code":500,"message":"busy"} reports 500 with "busy".
                        callServerErrorMsg(code, StringUtil.isBlank(msg) ? message : msg);
                    }
                } catch (JSONException e) {
                    // A body that is not JSON is reported as error type -1, with the string
                    // resource formatted using the request URL.
                    String message = context.getString(R.string.text_httpError);
                    callServerErrorMsg(-1, String.format(message, url));
                }

            }

            @Override
            public void onError(Throwable e) {
                //隐藏加载框
                if (callback != null) {
                    callback.onHideLoading("2");
                }
                // Starts as the throwable's message. For an HTTP error with a JSON body, it is
                // replaced by the body's "error" field when that field is present.
                String errorMsg = e.getMessage();
                e.getMessage();
                // Failures that are not HTTP errors keep the throwable's own message.
                if (e instanceof HttpException) {
                    HttpException httpException = (HttpException) e;
                    try {
                        httpException.code();
                        // The error body is read once here; if it is not JSON, the failure is only
                        // logged and errorMsg stays as it was.
                        String messageJSON = httpException.response().errorBody().string();
                        JSONObject j_Data = new JSONObject(messageJSON);
                        String status = j_Data.optString("status");
                        errorMsg = j_Data.optString("error", errorMsg);
                        j_Data.optString("path");
                        // Logout happens only when the body's status is "401" and the message also
                        // contains the token-expiry text.
                        if (TextUtils.equals(status, "401") && errorMsg.contains("Access token expired")) {
                            MyApp.logOut(true);
                        }
                    } catch (Exception ex) {
                        LogUtils.log(LogUtils.Type.E, "接口报错-数据解析失败");
                    }
                }

                // The collection-name argument is always empty on this path.
                callError(e, "", errorMsg);
                // RxJava sends no onComplete after onError, so it is called directly here so that
                // callbacks get onCompleted on failures too.
                onComplete();
            }

            @Override
            public void onComplete() {
                // The disposable is removed from the composite only once it reports disposed;
                // otherwise it stays registered.
                if (mDisposable.isDisposed()) {
                    if (mCompositeDisposable != null) {
                        mCompositeDisposable.remove(mDisposable);
                    }
                }
                if (callback != null) {
                    callback.onCompleted();
                }
            }

            /**过滤包含resourceCategory的服务器消息**/
            private String getReplaceMsg(String msg) {
                // Any server message mentioning resourceCategory is blanked, so it is never shown.
                boolean contains = msg.contains("resourceCategory");
                return contains ? "" : msg;
            }

            private void callServerErrorMsg(int errorType, String msg) {
                msg = getReplaceMsg(msg);
                // Blank messages are dropped, so onServerErrorMsg never receives an empty message.
                if (!StringUtil.isBlank(msg)) {
                    if (callback != null) {
                        callback.onServerErrorMsg(errorType, msg);
                    }
                }
            }

            private void callSuccessJson(String json) {
                if (callback != null) {
                    callback.onSuccess(json);
                }
            }


            // Like the other two helpers, this does nothing when no callback was given.
            private void callError(Throwable e, String errorMsg2, String errorMsg) {
                if (callback != null) {
                    callback.onError(e, errorMsg2, errorMsg);
                }
            }
        });
    }

    /**
     * Takes effect from the next request onward.
     */
    public static void setIsHeaderParams(boolean isHeaderParams2) {
        isHeaderParams = isHeaderParams2;
    }

    public static void setHeaderParamsMap(HashMap<String, String> headerParamsMap) {
        RetrofitUtil.headerParamsMap = headerParamsMap;
    }

    public static void setBaseUrl(String baseUrl) {
        BaseUrl = baseUrl;
    }

    //默认的生成Retrofit接口方法
    private static ApiService getRequest() {
        // Builds a new NetworkEngine, client and ApiService proxy for every request.
        return NetworkEngine.getInstance(headerParamsMap, BaseUrl, isHeaderParams).getRetrofit().create(apiServiceClass);
    }

}
