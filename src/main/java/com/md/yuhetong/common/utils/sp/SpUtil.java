/*
 * Single access point for one private SharedPreferences file named yuhetong_sp, fetched from the
 * application context on every call. Writes use apply, so they reach memory at once and disk in
 * the background. Reads return fixed defaults for missing keys. Location data is stored as four
 * string keys that are written or removed together.
 */
package com.md.yuhetong.common.utils.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.amap.api.location.AMapLocation;
import com.md.yuhetong.AppContext;

/**
 * 本地存储，所有数据存在同一个SharedPreferences文件中
 */
public class SpUtil {
    private static final String SP_NAME = "yuhetong_sp";
    private SpUtil() {
    }

    /** The file of the current Application (Android caches it per name). */
    private SharedPreferences sp() {
        // Nothing is cached here, so SpUtil can be created before AppContext has an instance; only
        // the first read or write needs it.
        return AppContext.getInstance().getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static SpUtil getInstance() {
        return Holder.instance;
    }

    public void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    /**
     * 不存在时返回""
     */
    public String getString(String key) {
        return sp().getString(key, "");
    }

    public void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key) {
        // A missing key reads as false.
        return sp().getBoolean(key, false);
    }

    public void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    /**
     * 不存在时返回-1
     */
    public Long getLong(String key) {
        // Returns a boxed Long. A missing key gives -1, which cannot be told apart from a stored
        // -1, so use existKey when that difference matters.
        return sp().getLong(key, -1L);
    }

    public boolean existKey(String key) {
        // Returns true even when the stored value is an empty string or false.
        return sp().contains(key);
    }

    public void deleteData(String key) {
        sp().edit().remove(key).apply();
    }

    /**
     * 保存定位信息(经纬度存为字符串)，传null时清除
     */
    public void putLocation(AMapLocation location) {
        SharedPreferences.Editor editor = sp().edit();
        if (location == null) {
            // Null removes all four location keys in one edit.
            editor.remove("latitude").remove("longitude").remove("city").remove("adCode");
        } else {
            // Latitude and longitude are stored as their String.valueOf text, so readers must
            // parse them back. A null city or adCode passed to putString removes that key.
            editor.putString("latitude", String.valueOf(location.getLatitude()))
                    .putString("longitude", String.valueOf(location.getLongitude()))
                    .putString("city", location.getCity())
                    .putString("adCode", location.getAdCode());
        }
        editor.apply();
    }

    private static class Holder {
        private static final SpUtil instance = new SpUtil();
    }
}
