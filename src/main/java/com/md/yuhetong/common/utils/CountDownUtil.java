/*
 * Runs one countdown at a time on a TextView through a shared instance. startTime cancels any
 * running timer, disables the view and ticks once a second until onFinish re-enables it with the
 * finish colour and text. clearTime stops the timer without restoring the view, so the view keeps
 * its counting state.
 */
package com.md.yuhetong.common.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码倒计时：计时中按钮不可点，显示"剩余秒数+countingText"，结束后恢复finishText
 */
public class CountDownUtil {
    private CountDownTimer timer;

    private CountDownUtil() {
    }

    public static CountDownUtil getInstance() {
        return Holder.instance;
    }

    public void startTime(TextView view, int seconds, int countingColor, String countingText, int finishColor, String finishText) {
        // Only one timer is held, so starting a new countdown cancels the previous one, even one
        // running on another view.
        clearTime();
        view.setEnabled(false);
        view.setTextColor(countingColor);
        // Ticks every 1000 ms. For seconds = 60 the first tick shows about 60, because the tick
        // text rounds the remaining milliseconds up.
        timer = new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 向上取整，首个tick显示完整秒数
                view.setText((millisUntilFinished + 999) / 1000 + countingText);
            }

            @Override
            public void onFinish() {
                // Clearing the reference here makes a later clearTime do nothing for a timer that
                // has already ended.
                timer = null;
                view.setEnabled(true);
                view.setTextColor(finishColor);
                view.setText(finishText);
            }
        };
        timer.start();
    }

    /**
     * 停止倒计时(不再更新TextView)
     */
    public void clearTime() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private static class Holder {
        private static final CountDownUtil instance = new CountDownUtil();
    }
}
