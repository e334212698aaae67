/*
 * Process-wide singleton list of activities; the holder class creates it on the first getInstance
 * call. The finish methods loop over a copy, so a removeActivity call during the loop cannot cause
 * a ConcurrentModificationException.
 */
package com.md.yuhetong.common.utils;

import android.app.Activity;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开中的Activity栈，按打开顺序排列，最后一个在最上面
 */
public class ActivityCollector {
    private final List<Activity> activities = new ArrayList<>();

    private ActivityCollector() {
    }

    public static ActivityCollector getInstance() {
        return Holder.instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public List<Activity> getActivitieList() {
        // Returns the live list, not a copy, so changes made through it alter the collector's
        // state.
        return activities;
    }

    /**
     * 关闭所有Activity
     */
    public void finishActivityAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // finish only schedules destruction, so the list is emptied here at once rather than
        // waiting for each removal.
        activities.clear();
    }

    /**
     * 按类名(getSimpleName)关闭Activity
     */
    public void finishActivityName(String name) {
        for (Activity activity : new ArrayList<>(activities)) {
            // This matches simple names only, and the matching entries are left in the list.
            if (TextUtils.equals(activity.getClass().getSimpleName(), name)) {
                activity.finish();
            }
        }
    }

    private static class Holder {
        private static final ActivityCollector instance = new ActivityCollector();
    }
}
