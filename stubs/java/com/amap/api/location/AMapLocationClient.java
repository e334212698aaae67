// Stand-in for AMap's AMapLocationClient (the location SDK can't run here), written from this app's callers.
// The fixes come from Android's LocationManager (the newest last-known fix on start, then every update while
// started), on the main thread, with the nearest city of the app's city list. Without location permission it
// reports error 12, and with no fix yet error 4.
package com.amap.api.location;

import android.Manifest;
import android.app.Notification;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.autonavi.amap.mapcore.Cities;

public class AMapLocationClient {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final LocationListener platformListener = this::deliver;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /** Does nothing: the app's own service shows the foreground notification. */
    public void enableBackgroundLocation(int notificationId, Notification notification) {
    }

    public void startLocation() {
        if (started) return;
        started = true;
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            main.post(() -> deliver(new AMapLocation(12, "缺少定位权限")));
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location last = null;
        String[] providers = option.mode == AMapLocationClientOption.AMapLocationMode.Device_Sensors ? new String[]{"gps"}
                : option.mode == AMapLocationClientOption.AMapLocationMode.Battery_Saving ? new String[]{"network", "fused"}
                : new String[]{"gps", "network", "fused"};
        for (String provider : providers) {
            try {
                Location l = manager.getLastKnownLocation(provider);
                if (l != null && (last == null || l.getTime() > last.getTime())) last = l;
                manager.requestLocationUpdates(provider, 0, 0, platformListener, Looper.getMainLooper());
            } catch (RuntimeException ignored) {
                // this device has no such provider
            }
        }
        Location fix = last != null ? last : new AMapLocation(4, "定位失败，暂无可用的位置");
        main.post(() -> deliver(fix));
    }

    public void stopLocation() {
        if (!started) return;
        started = false;
        ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(platformListener);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliver(Location location) {
        if (!started || listener == null) return;
        AMapLocation a;
        if (location instanceof AMapLocation) {
            a = (AMapLocation) location;
        } else {
            a = new AMapLocation(location);
            Cities c = option.needAddress ? Cities.nearest(context, a.getLatitude(), a.getLongitude()) : null;
            if (c != null) {
                a.city = c.name;
                a.adCode = c.id;
            }
        }
        listener.onLocationChanged(a);
    }
}
