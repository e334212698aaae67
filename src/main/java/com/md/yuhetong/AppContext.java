/*
 * Keeps one process-wide Context in a lazily created holder singleton; init must run first, or
 * getApplicationContext returns null.
 */
package com.md.yuhetong;

import android.content.Context;

public class AppContext {
    private Context mContext;

    private AppContext() {
    }

    public static AppContext getInstance() {
        return AppContextHolder.instance;
    }

    public void init(Context context) {
        mContext = context;
    }

    public Context getApplicationContext() {
        return mContext;
    }

    private static class AppContextHolder {
        private static AppContext instance = new AppContext();
    }
}
