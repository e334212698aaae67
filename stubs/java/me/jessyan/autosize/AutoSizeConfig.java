// Replacement for AndroidAutoSize's AutoSizeConfig, written from this app's callers: scales every Activity to a design width.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.md.yuhetong.AppContext;

public final class AutoSizeConfig implements Application.ActivityLifecycleCallbacks {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private int designWidthInDp;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    /**
     * From now on each created Activity gets density = screen width in px / widthInDp, so the
     * design's width in dp fills the screen. Call once per Application, after AppContext.init.
     */
    public AutoSizeConfig setDesignWidthInDp(int widthInDp) {
        designWidthInDp = widthInDp;
        ((Application) AppContext.getInstance().getApplicationContext()).registerActivityLifecycleCallbacks(this);
        return this;
    }

    /** Kept for the callers: scaling follows the design width only. */
    public AutoSizeConfig setDesignHeightInDp(int heightInDp) {
        return this;
    }

    private void scale(Resources resources) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float density = (float) metrics.widthPixels / designWidthInDp;
        metrics.scaledDensity = metrics.scaledDensity / metrics.density * density;
        metrics.density = density;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        scale(activity.getResources());
        scale(activity.getApplication().getResources());
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
