// Stand-in for AMap's GeoFenceClient (the location SDK can't run here), written from this app's callers.
// Circular fences watched with an AMapLocationClient (the same platform fixes the app gets). Crossing into or out
// of a fence (if that action is active) broadcasts the createPendingIntent action to this app with the GeoFence
// bundle keys.
package com.amap.api.fence;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.DPoint;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GeoFenceClient {
    public static final int GEOFENCE_IN = 1;
    public static final int GEOFENCE_OUT = 2;
    public static final int GEOFENCE_STAYED = 4;
    private static int count;

    private final Context context;
    private final List<GeoFence> fences = new ArrayList<>();
    private AMapLocationClient locationClient;
    private GeoFenceListener listener;
    private int activateAction = GEOFENCE_IN;
    private String action;

    public GeoFenceClient(Context context) {
        this.context = context;
    }

    public void setActivateAction(int action) {
        activateAction = action;
    }

    public void setGeoFenceListener(GeoFenceListener listener) {
        this.listener = listener;
    }

    /** Fence events are broadcast with this action. */
    public void createPendingIntent(String action) {
        this.action = action;
    }

    public void addGeoFence(DPoint center, float radius, String customId) {
        GeoFence fence = new GeoFence(String.valueOf(++count), customId, center.getLatitude(), center.getLongitude(), radius);
        fences.add(fence);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onGeoFenceCreateFinished(Collections.singletonList(fence), 0, customId);
        });
        if (locationClient == null) {
            locationClient = new AMapLocationClient(context);
            locationClient.setLocationListener(this::check);
            locationClient.startLocation();
        }
    }

    public void removeGeoFence() {
        fences.clear();
        if (locationClient != null) locationClient.onDestroy();
        locationClient = null;
    }

    private void check(AMapLocation location) {
        if (location.getErrorCode() != 0) return;
        for (GeoFence f : new ArrayList<>(fences)) {
            boolean in = AMapUtils.calculateLineDistance(new LatLng(f.latitude, f.longitude),
                    new LatLng(location.getLatitude(), location.getLongitude())) <= f.radius;
            int status = in ? GeoFence.STATUS_IN : f.status == GeoFence.STATUS_IN ? GeoFence.STATUS_OUT : f.status;
            if (status == f.status) continue;
            f.status = status;
            // Only the in and out bits of activateAction are checked, so setting GEOFENCE_STAYED
            // never produces a broadcast here. AMap's client also reports when the device stays
            // inside a fence.
            if (action == null || (activateAction & (in ? GEOFENCE_IN : GEOFENCE_OUT)) == 0) continue;
            context.sendBroadcast(new Intent(action).setPackage(context.getPackageName())
                    .putExtra(GeoFence.BUNDLE_KEY_FENCESTATUS, status)
                    .putExtra(GeoFence.BUNDLE_KEY_CUSTOMID, f.customId)
                    .putExtra(GeoFence.BUNDLE_KEY_FENCEID, f.fenceId)
                    .putExtra(GeoFence.BUNDLE_KEY_FENCE, f));
        }
    }
}
