package com.md.pickercommon;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Dialog whose content view is built by the subclass. The constructor creates the content view and
 * runs initView, so the views can be used as soon as the dialog exists. initData runs on the first
 * show, after the subclass constructor has stored its own arguments. onDismiss is called on every
 * dismiss, even when a caller sets its own OnDismissListener.
 */
public abstract class BaseDialog extends Dialog implements DialogInterface.OnDismissListener {

    protected Activity activity;

    public BaseDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(createContentView());
        Window window = getWindow();
        // 透明背景，去掉系统弹框的边距
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(getGravity());
        initView();
    }

    /**
     * Gravity of the window on the screen.
     */
    protected abstract int getGravity();

    protected abstract View createContentView();

    protected void initView() {
    }

    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        onDismiss(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
