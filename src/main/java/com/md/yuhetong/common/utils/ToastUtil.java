/*
 * Shows toasts from any thread by posting each request to the main looper. There, show cancels the
 * toast on screen before displaying the new one, so only the latest stays visible. Plain text
 * toasts and a centred custom-layout toast both use the application context from AppContext. clear
 * cancels whatever is showing.
 */
package com.md.yuhetong.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.md.yuhetong.AppContext;
import com.md.yuhetong.databinding.ToastCustom1LayoutBinding;

/**
 * 全局单个Toast，新提示会替换当前提示。可在任意线程调用
 */
public class ToastUtil {
    /**
     * Every access to mToast happens in runnables posted to this handler, so the field is only
     * read and written on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Toast mToast;

    private ToastUtil() {
    }

    public static ToastUtil getInstance() {
        return Holder.instance;
    }

    public void toastContent(int resId) {
        toastContent(getContext().getString(resId));
    }

    public void toastContent(String content) {
        // 空内容不提示
        if (StringUtil.isBlank(content)) {
            return;
        }
        // The toast is built inside the posted runnable, so Toast.makeText runs on the main
        // thread. Blank text returns before anything is posted.
        mainHandler.post(() -> show(Toast.makeText(getContext(), content, Toast.LENGTH_SHORT)));
    }

    /**
     * 居中显示的自定义布局Toast(图标+文字)
     */
    public void toastCustomView1Content(int resId) {
        mainHandler.post(() -> {
            Context context = getContext();
            ToastCustom1LayoutBinding binding = ToastCustom1LayoutBinding.inflate(LayoutInflater.from(context));
            // The int overload of setText treats resId as a string resource id.
            binding.toastCustom1Tv.setText(resId);
            Toast toast = new Toast(context);
            toast.setView(binding.getRoot());
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            show(toast);
        });
    }

    /**
     * 取消当前显示的Toast
     */
    public void clear() {
        mainHandler.post(() -> {
            if (mToast != null) {
                mToast.cancel();
                mToast = null;
            }
        });
    }

    private void show(Toast toast) {
        // Cancelling the previous toast first makes the new one replace it rather than wait behind
        // it.
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = toast;
        mToast.show();
    }

    private Context getContext() {
        return AppContext.getInstance().getApplicationContext();
    }

    private static class Holder {
        private static final ToastUtil instance = new ToastUtil();
    }
}
