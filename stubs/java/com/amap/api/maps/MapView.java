// Stand-in for AMap's MapView (the map's native renderer can't run here), written from this app's callers.
// A plain FrameLayout with a solid background that owns an AMap, passes touches to it and shows its info window.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class MapView extends FrameLayout {
    private static final String STATE = "amap_camera";
    private AMap map;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFF2EFE9);
    }

    public AMap getMap() {
        if (map == null) map = new AMap(this);
        return map;
    }

    /** Restores the camera saved by onSaveInstanceState. */
    public void onCreate(Bundle savedInstanceState) {
        double[] c = savedInstanceState == null ? null : savedInstanceState.getDoubleArray(STATE);
        if (c != null) getMap().moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(c[0], c[1]), (float) c[2], 0, 0)));
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
        if (map == null) return;
        CameraPosition p = map.getCameraPosition();
        outState.putDoubleArray(STATE, new double[]{p.target.latitude, p.target.longitude, p.zoom});
    }

    public void onDestroy() {
        if (map != null) map.destroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        getMap().touch(event);
        return true;
    }
}
