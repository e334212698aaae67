/*
 * Hooks a request reports to: start, loading hidden, success body, error and completion. The
 * server and request error hooks do nothing by default.
 */
package com.md.yuhetong.common.network;

public abstract class RetrofitCallback {

    public abstract void onStart();

    public abstract void onCompleted();
    public abstract void onHideLoading(String tag);

    public abstract void onError(Throwable e, String collectionName, String message);

    public abstract void onSuccess(String result);

    public void onServerErrorMsg(int errorType, String message) {

    }

    public void onRequestErrorMsg() {

    }
}
