// Stand-in for JPush's JPushInterface (JPush's push service, a server commanding devices, can't run here), written from this app's callers.
// Init is recorded; the stopped state is kept in preferences. Alias operations are answered
// asynchronously through the app's JPushMessageReceiver: a broadcast of RECEIVER_MESSAGE to this package, extra
// "type" = "alias" and extra "msg" = the JPushMessage (error 6002 for an invalid alias).
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

public class JPushInterface {
    public static final String ACTION_RECEIVER_MESSAGE = "cn.jpush.android.intent.RECEIVER_MESSAGE";
    public static boolean initialized;
    private static String alias;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
        initialized = true;
    }

    /** Up to 40 letters, digits, Chinese characters or _-@#. */
    public static void setAlias(Context context, int sequence, String newAlias) {
        boolean valid = newAlias != null && newAlias.matches("[\\w@#\\-\\u4e00-\\u9fa5]{1,40}");
        if (valid) alias = newAlias;
        answer(context, new JPushMessage(newAlias, sequence, valid ? 0 : 6002));
    }

    public static void deleteAlias(Context context, int sequence) {
        answer(context, new JPushMessage(alias, sequence, 0));
        alias = null;
    }

    private static void answer(Context context, JPushMessage message) {
        context.sendBroadcast(new Intent(ACTION_RECEIVER_MESSAGE).setPackage(context.getPackageName())
                .putExtra("type", "alias").putExtra("msg", message));
    }

    public static void stopPush(Context context) {
        context.getSharedPreferences("jpush", Context.MODE_PRIVATE).edit().putBoolean("stopped", true).apply();
    }

    public static void resumePush(Context context) {
        context.getSharedPreferences("jpush", Context.MODE_PRIVATE).edit().putBoolean("stopped", false).apply();
    }

    public static boolean isPushStopped(Context context) {
        return context.getSharedPreferences("jpush", Context.MODE_PRIVATE).getBoolean("stopped", false);
    }
}
