/*
 * Keeps one process-wide loading overlay, reached through getInstance, and holds weak references
 * to the last activity and its LoadingWaitDialog. Both showLoading variants dismiss any showing
 * dialog and build a new one. showUploadLoading instead only updates the text of a dialog that is
 * already showing. dismissLoading and isShowingLoading act on the weakly held dialog, and once it
 * has been collected they act as if none is shown.
 */
package com.md.yuhetong.common.utils.loading;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;

/*
* 背景加载管理类
* */
public class LoadingUtil {

    private WeakReference<Context> mThreadActivityRef;//加载

    private WeakReference<LoadingWaitDialog> waitDialog;

    /**
     * Holder idiom: the instance is created when getInstance first loads this class, which the JVM
     * makes thread-safe.
     */
    private static class LoadingUtilHolder {
        private static LoadingUtil instance = new LoadingUtil();
    }

    private LoadingUtil() {
    }

    public static LoadingUtil getInstance() {
        return LoadingUtilHolder.instance;
    }

    public void showLoading(Activity mActivity, String text, boolean isCanceLa) {
        // The old dialog is closed before a new one is built, since only the newest one stays
        // referenced and can be dismissed later.
        if (waitDialog != null) {
            if (waitDialog.get() != null) {
                if (waitDialog.get().isShowing()) {
                    waitDialog.get().dismiss();
                }
            }
        }
        if (mActivity != null) {
            if (!mActivity.isFinishing()) {
                mThreadActivityRef = new WeakReference<>(mActivity);
                waitDialog = new WeakReference<>(LoadingWaitDialog.setDialog(mThreadActivityRef.get(), text, 0, null));
                // setDialog has already called show, so these settings apply only when that show
                // worked. This also replaces the cancelable=true default that setDialog sets.
                if (waitDialog.get() != null && waitDialog.get().isShowing()) {
                    waitDialog.get().setCanceledOnTouchOutside(false);
                    waitDialog.get().setCancelable(isCanceLa);
                    waitDialog.get().show();
                }
            }
        }
    }

    //修改值
    public void setMessageContent(String text) {
        if (waitDialog != null) {
            if (waitDialog.get() != null) {
                if (waitDialog.get().isShowing()) {
                    waitDialog.get().setMessage(text);
                }
            }
        }
    }

    /**
     * Same as the variant above, except the layout background is set to the layoutBg resource and
     * the dialog is never cancelable.
     */
    public void showLoading(Activity mActivity, String text, int layoutBg) {
        if (waitDialog != null) {
            if (waitDialog.get() != null) {
                if (waitDialog.get().isShowing()) {
                    waitDialog.get().dismiss();
                }
            }
        }
        if (mActivity != null) {
            if (!mActivity.isFinishing()) {
                mThreadActivityRef = new WeakReference<>(mActivity);
                waitDialog = new WeakReference<>(LoadingWaitDialog.setDialog(mThreadActivityRef.get(), text, layoutBg, null));
                if (waitDialog.get() != null && waitDialog.get().isShowing()) {
                    waitDialog.get().setCanceledOnTouchOutside(false);
                    waitDialog.get().setCancelable(false);
                    waitDialog.get().show();
                }
            }
        }
    }

    /**
     * If a dialog is already showing, only its text changes, and it keeps its current cancelable
     * setting.
     */
    public void showUploadLoading(Activity mActivity, String text, boolean isCanceLa) {
        if (waitDialog != null) {
            if (waitDialog.get() != null) {
                if (waitDialog.get().isShowing()) {
                    waitDialog.get().setMessage(text);
                    return;
                }
            }
        }
        if (mActivity != null) {
            if (!mActivity.isFinishing()) {
                mThreadActivityRef = new WeakReference<>(mActivity);
                waitDialog = new WeakReference<>(LoadingWaitDialog.setDialog(mThreadActivityRef.get(), text, 0, null));
                if (waitDialog.get() != null && waitDialog.get().isShowing()) {
                    waitDialog.get().setCanceledOnTouchOutside(false);
                    waitDialog.get().setCancelable(isCanceLa);
                    waitDialog.get().show();
                }
            }
        }
    }


    //关闭加载
    public void dismissLoading() {
        if (waitDialog != null) {
            if (waitDialog.get() != null) {
                if (waitDialog.get().isShowing()) {
                    waitDialog.get().dismiss();
                }
            }
        }
    }

    /**
     * Returns false when nothing was ever shown or the dialog has been garbage collected.
     */
    public boolean isShowingLoading() {
        if (waitDialog != null) {
            if (waitDialog.get() != null) {
                return waitDialog.get().isShowing();
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
}
