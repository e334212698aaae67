/*
 * Writes to Logcat only while isDebug is true. Messages are split into 3000-character chunks, and
 * each chunk goes to Log.e, Log.w or Log.d according to Type. printJson pretty-prints text that
 * starts with { or [ using four-space indentation, then sends it through the same chunked path.
 */
package com.md.yuhetong.common.utils;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 日志工具，只在 isDebug 为 true 时输出
 */
public class LogUtils {
    /**
     * Public and mutable. Logging stays off until something sets this to true.
     */
    public static boolean isDebug = false;
    private static final String TAG = "YuHeTong";
    // Logcat 单条上限约 4k，长内容分段输出
    private static final int MAX_LENGTH = 3000;

    public enum Type {
        D, E, W
    }

    public static void log(Type type, String msg) {
        log(type, TAG, msg);
    }

    public static void log(Type type, String tag, String msg) {
        if (!isDebug) {
            return;
        }
        if (msg == null) {
            msg = "null";
        }
        // A 7000-character message prints as chunks 0–2999, 3000–5999 and 6000–6999. An empty
        // message prints nothing.
        for (int i = 0; i < msg.length(); i += MAX_LENGTH) {
            print(type, tag, msg.substring(i, Math.min(msg.length(), i + MAX_LENGTH)));
        }
    }

    /**
     * 格式化json后输出，headString 打印在前面
     */
    public static void printJson(Type type, String tag, String json, String headString) {
        if (!isDebug) {
            return;
        }
        String message;
        try {
            String trimmed = json.trim();
            if (trimmed.startsWith("{")) {
                message = new JSONObject(trimmed).toString(4);
            } else if (trimmed.startsWith("[")) {
                message = new JSONArray(trimmed).toString(4);
            } else {
                message = json;
            }
        } catch (Exception e) {
            // Text that fails to parse is logged as given. A null json ends up printed as the word
            // null after the head string.
            message = json;
        }
        log(type, tag, headString + "\n" + message);
    }

    private static void print(Type type, String tag, String msg) {
        switch (type) {
            case E:
                Log.e(tag, msg);
                break;
            case W:
                Log.w(tag, msg);
                break;
            // D, and any other type, goes to the debug level.
            default:
                Log.d(tag, msg);
                break;
        }
    }
}
