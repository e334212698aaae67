/*
 * Shows a centered loading dialog with a spinner animation and an optional message. The static
 * setDialog builds, styles, shows and returns it. setMessage later updates the text on the same
 * instance.
 */
package com.md.yuhetong.common.utils.loading;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.md.yuhetong.R;
import com.md.yuhetong.common.utils.LogUtils;

/*
 * 等待-加载中
 * */
public class LoadingWaitDialog extends Dialog {

    public LoadingWaitDialog(Context context) {
        super(context);
    }

    public LoadingWaitDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * spinnerImageView's background must be an AnimationDrawable for this cast to hold. start is
     * called on every focus change, whether focus is gained or lost.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // 启动加载动画
        ImageView imageView = (ImageView) findViewById(R.id.spinnerImageView);
        AnimationDrawable spinner = (AnimationDrawable) imageView
                .getBackground();
        spinner.start();
    }

    /**
     * 设置提示文字
     */
    public void setMessage(CharSequence strMessage) {
        // A null or empty message changes nothing, so the previous text and visibility stay as
        // they are.
        if (null != strMessage && strMessage.length() > 0) {
            findViewById(R.id.message).setVisibility(View.VISIBLE);
            TextView tvMsg = (TextView) findViewById(R.id.message);
            tvMsg.setText(strMessage);
            tvMsg.invalidate();
        }
    }

    /**
     * Helper method to create Dialog
     *
     * @param context       Context
     * @param title         Message text
     * @param layoutBg      Background drawable resource, 0 for default
     * @param isCancellable Cancel listener
     * @return LoadingWaitDialog
     */
    public static LoadingWaitDialog setDialog(Context context, CharSequence title, int layoutBg, final DialogInterface.OnCancelListener isCancellable) {
        // Uses the progress theme and the custom progress layout; the views found below come from
        // that layout.
        LoadingWaitDialog dialog = new LoadingWaitDialog(context, R.style.Dialog_Loading_Progress);
        dialog.setTitle("");
        dialog.setContentView(R.layout.dialog_progress_custom);
        // 0 keeps the layout's own background.
        if (layoutBg != 0) {
            dialog.findViewById(R.id.layout).setBackground(ContextCompat.getDrawable(context, layoutBg));
        }
        // An empty title hides the message view; a later non-empty setMessage makes it visible
        // again.
        if (null == title || title.length() == 0) {
            dialog.findViewById(R.id.message).setVisibility(View.GONE);
        } else {
            ((TextView) dialog.findViewById(R.id.message)).setText(title);
        }
        // Cancelable defaults to true; LoadingUtil sets its own value afterwards.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(isCancellable);
        // Centers the window and dims what is behind it to 0.2.
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.dimAmount = 0.2f;//背景灰色透明度
        dialog.getWindow().setAttributes(lp);

        // If show throws, the error is logged and the dialog is still returned, unshown; callers
        // that check isShowing then skip it.
        try {
            dialog.show();
        } catch (Exception e) {
            LogUtils.log(LogUtils.Type.D, "Error-" + e.getLocalizedMessage());
        }
        return dialog;
    }
}
