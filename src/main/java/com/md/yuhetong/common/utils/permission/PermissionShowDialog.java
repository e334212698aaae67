/*
 * Shows a borderless explanation banner pinned to the top of the screen for the permission group
 * being requested, picking its icon, title and text from the type stored by setType. setType has
 * to be called before show, because show reads the stored type. show calls super.show first, which
 * on the first call runs onCreate to inflate the layout and bind the views that the private
 * setters then fill.
 */
package com.md.yuhetong.common.utils.permission;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.md.yuhetong.R;

/**
 * 权限显示说明自定义弹窗
 */
public class PermissionShowDialog extends Dialog {
    private ImageView mIvIc;
    private TextView mTitle;
    private TextView mContent;
    //弹窗样式
    public enum PermissionShowDialogType {
        CAMERA,//相机权限
        LOCATION,//定位权限
        STORAGE,//存储权限
        BLUETOOTH,//蓝牙权限
        RECORD_AUDIO//麦克风权限
    }

    /**
     * Null until setType is called; a null or BLUETOOTH type matches no branch in show, so the
     * layout's own default content stays visible.
     */
    private PermissionShowDialogType permissionShowDialogType;

    //配置弹窗样式
    public void setType(PermissionShowDialogType permissionShowDialogType) {
        this.permissionShowDialogType = permissionShowDialogType;
    }

    public PermissionShowDialog(Context context) {
        super(context);
    }

    public PermissionShowDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Protected, so only subclasses or classes in this package can build a dialog with its own
     * cancel behaviour.
     */
    protected PermissionShowDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permission_details_show);
        Window window = this.getWindow();
        if (window != null) {
            // A color value of 0 is fully transparent, so only the layout's own background is
            // drawn.
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Full width, content height and pinned to the top, with dimAmount 0 so the rest of
            // the screen is not darkened behind the banner.
            layoutParams.gravity = Gravity.TOP;
            layoutParams.dimAmount = 0.0f;//设置黑暗度为0
            window.setAttributes(layoutParams);
        }
        initView();
    }

    //初始化控件
    private void initView() {
        mIvIc = findViewById(R.id.ivIc);
        mTitle = findViewById(R.id.title);
        mContent = findViewById(R.id.content);
    }

    @Override
    public void show() {
        // Must come first: the views are bound only in onCreate, which runs during the first
        // super.show(), so filling them earlier would hit the null guards and do nothing.
        super.show();
        if (permissionShowDialogType == PermissionShowDialogType.CAMERA) {
            showIc(R.drawable.f_camera);
            setTitleValue(getContext().getString(R.string.permissionCameraTitle));
            setContentValue(getContext().getString(R.string.permissionCameraContent));
        } else if (permissionShowDialogType == PermissionShowDialogType.LOCATION) {
            showIc(R.drawable.f_location);
            setTitleValue(getContext().getString(R.string.permissionLocationTitle));
            setContentValue(getContext().getString(R.string.permissionLocationContent));
        } else if (permissionShowDialogType == PermissionShowDialogType.STORAGE) {
            showIc(R.drawable.f_storage);
            setTitleValue(getContext().getString(R.string.permissionStorageTitle));
            setContentValue(getContext().getString(R.string.permissionStorageContent));
        } else if (permissionShowDialogType == PermissionShowDialogType.RECORD_AUDIO) {
            showIc(R.drawable.f_recording);
            setTitleValue(getContext().getString(R.string.permissionMicrophoneTitle));
            setContentValue(getContext().getString(R.string.permissionMicrophoneContent));
        }
    }

    /**
     * 设置图标
     */
    private void showIc(int icId) {
        // Null until onCreate has run; the guard makes each setter a no-op before the dialog is
        // first shown.
        if (mIvIc != null) {
            mIvIc.setImageResource(icId);
        }
    }

    /**
     * 设置标题
     */
    private void setTitleValue(String value) {
        if (mTitle != null) {
            mTitle.setText(value);
        }
    }


    /**
     * 设置内容
     */
    private void setContentValue(String value) {
        if (mContent != null) {
            mContent.setText(value);
        }
    }

}
