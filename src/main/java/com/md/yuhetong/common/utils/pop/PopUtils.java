/*
 * Extends PopupWindow with show options kept in fields (gravity, offsets, focus and dimming),
 * which showPop and showBottomPop apply when showing. showPop dims the host Activity's window to
 * alpha 0.4 and restores 1 on dismiss. backgroundAlpha casts the content view's context to
 * Activity, so a popup built from a non-Activity context fails there.
 */
package com.md.yuhetong.common.utils.pop;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.md.yuhetong.R;
import com.md.yuhetong.common.utils.LogUtils;

/**
 * Description：基本的popwindow
 */
public class PopUtils extends PopupWindow {
    /**
     * Taken from the content view; backgroundAlpha expects it to be an Activity.
     */
    private Context context;
    private int gravity = Gravity.CENTER;
    private int x = 0;
    private int y = 0;
    /**
     * Passed to setFocusable before each show; defaults to true.
     */
    private boolean isClick = true;
    private boolean isBackgroundAlpha=true;
    private OnMyDismissListener onMyDismissListener;

    /**
     * 创建类型为固定宽和高的PopupWindow(default)
     *
     * @param contentView 要包裹在popupWindow中的view
     * @param width       popupWindow的宽
     * @param height      popupWindow的高
     */
    public PopUtils(View contentView, int width, int height) {
        super(contentView, width, height);
        //获取当前上下文
        context = contentView.getContext();
        //弹窗外部不可触摸
        setOutsideTouchable(false);
    }

    @Override
    public void setAnimationStyle(int animationStyle) {
        if (animationStyle == 0) {
            // Zero selects R.style.PopupWindow_anim, so passing 0 here gives that style rather
            // than none.
            super.setAnimationStyle(R.style.PopupWindow_anim);
        } else {
            super.setAnimationStyle(animationStyle);
        }
    }




    /**
     * 设置重力
     */
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    /**
     * 设置位置
     */
    public void setYX(int x, int y) {
        // x comes first despite the method name; both are pixel offsets used by showAtLocation and
        // showAsDropDown.
        this.x = x;
        this.y = y;
    }

    /**
     * 是否能够点击
     */
    public void setClick(boolean click) {
        isClick = click;
    }

    /**
     * 是否背景透明
     */
    public boolean isBackgroundAlpha() {
        return isBackgroundAlpha;
    }

    /**
     * 是否背景透明
     */
    public void setBackgroundAlpha(boolean backgroundAlpha) {
        isBackgroundAlpha = backgroundAlpha;
    }

    public void showPop(View view) {
        try {
            // Focus is set before showing because PopupWindow reads it when the window is added.
            setFocusable(isClick);
            if (isBackgroundAlpha){
                // 0.4 dims the whole Activity window until the dismiss listener restores it to 1.
                backgroundAlpha(0.4f);
            }
            showAtLocation(view, gravity, x, y);
            // Installed on every show, replacing any listener set earlier, including the empty one
            // from showBottomPop. It restores alpha 1 even when isBackgroundAlpha is false.
            setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    //使用接口回调  可拓展一些事件的监听
                    if (onMyDismissListener != null) {
                        onMyDismissListener.onDismiss();
                    }
                    backgroundAlpha(1f);
                }
            });
        } catch (Exception e) {
            // Undoes the dim if showing failed after it was applied; the instanceof check keeps
            // the catch itself from throwing ClassCastException.
            if (isBackgroundAlpha && context instanceof Activity) {
                backgroundAlpha(1f);
            }
            LogUtils.log(LogUtils.Type.D, "Error-" + e.getLocalizedMessage());
        }
    }

    public void showBottomPop(View view) {
        setFocusable(isClick);
        // No dimming here, and the empty listener below replaces the one showPop installs.
        showAsDropDown(view, x, y, gravity);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }


    /**
     * 取消弹窗
     */
    public void dismissPopupWindow() {
        try {
            // The isShowing check lets this be called on a popup that is already closed.
            if (isShowing()) {
                dismiss();
            }
        } catch (Exception e) {
            LogUtils.log(LogUtils.Type.D, "Error-" + e.getLocalizedMessage());
        }
    }


    /**
     * 设置背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Throws ClassCastException when the context is not an Activity.
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = bgAlpha; //0.0-1.0
        window.setAttributes(params);
    }


    // dismiss监听接口
    public interface OnMyDismissListener {
        void onDismiss();
    }

    // 提供set监听的方法
    public void setOnMyDismissListener(OnMyDismissListener onMyDismissListener) {
        this.onMyDismissListener = onMyDismissListener;
    }

}
