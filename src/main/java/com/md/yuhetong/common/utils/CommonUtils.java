/*
 * Small static helpers: unit conversion against the application's display metrics, opening the
 * dialer, and text truncation.
 */
package com.md.yuhetong.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.md.yuhetong.AppContext;

public class CommonUtils {

    public static int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds to nearest: 10dp at density 2.625 gives 26.25 +
        // 0.5 = 26.75, which casts to 26.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getDisplayMetrics()) + 0.5f);
    }

    public static int sp2px(float sp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getDisplayMetrics()) + 0.5f);
    }

    /**
     * 打开拨号界面，号码已填好
     */
    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // NEW_TASK lets a context that is not an Activity, such as the application, start the
        // dialer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 超过maxLength的文字截断并加"..."
     */
    public static String getTextLimitLength(String text, int maxLength) {
        if (text == null || text.length() <= maxLength) {
            return text;
        }
        // The ellipsis is added after maxLength characters, so the result is maxLength + 3 long;
        // for example, "abcdef" with 4 gives "abcd...".
        return text.substring(0, maxLength) + "...";
    }

    // 取应用的DisplayMetrics(已按AutoSize适配)
    private static DisplayMetrics getDisplayMetrics() {
        return AppContext.getInstance().getApplicationContext().getResources().getDisplayMetrics();
    }
}
