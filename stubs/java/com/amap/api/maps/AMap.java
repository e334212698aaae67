// Stand-in for AMap's map controller (the map's native renderer can't run here), written from this app's callers.
// It keeps the markers, lines, camera, map type, UI settings and listeners. Camera changes are reported to the
// OnCameraChangeListener on the main thread; a drag on the MapView pans the camera, a tap on a marker's icon goes
// to the (single) OnMarkerClickListener and otherwise shows the marker's info window in the MapView.
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.autonavi.amap.mapcore.IPoint;
import com.autonavi.amap.mapcore.VirtualEarthProjection;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    public interface OnMapTouchListener {
        void onTouch(MotionEvent motionEvent);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);

        void onCameraChangeFinish(CameraPosition cameraPosition);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new CopyOnWriteArrayList<>();
    private final List<Polyline> polylines = new CopyOnWriteArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
    private int mapType = MAP_TYPE_NORMAL;
    private AMapLocationClient myLocationClient;
    private OnMapTouchListener touchListener;
    private InfoWindowAdapter infoWindowAdapter;
    private OnMyLocationChangeListener myLocationChangeListener;
    private OnCameraChangeListener cameraChangeListener;
    private OnMarkerClickListener markerClickListener;
    private Marker infoMarker;
    private View infoView;
    private float downX, downY, lastX, lastY;
    private boolean dragging;

    AMap(MapView view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(this, options);
        polylines.add(polyline);
        return polyline;
    }

    /** Called by Marker.remove/destroy and Polyline.remove. */
    public void removeOverlay(Object overlay) {
        markers.remove(overlay);
        polylines.remove(overlay);
        if (overlay == infoMarker) hideInfoWindow(infoMarker);
    }

    /** There are no cached tiles to drop. */
    public void removecache() {
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        setCamera(update.apply(camera, view.getWidth(), view.getHeight()), true);
    }

    public void animateCamera(CameraUpdate update) {
        // Applies the update at once, exactly as moveCamera does, unlike AMap, which animates the
        // camera to its new position.
        moveCamera(update);
    }

    private void setCamera(CameraPosition p, boolean finished) {
        CameraPosition c = camera = new CameraPosition(p.target, Math.max(3f, Math.min(20f, p.zoom)), p.tilt, p.bearing);
        main.post(() -> {
            OnCameraChangeListener l = cameraChangeListener;
            if (l == null) return;
            l.onCameraChange(c);
            if (finished) l.onCameraChangeFinish(c);
        });
    }

    /** Map-centre pixel coordinates at zoom level 20. */
    public void getP20MapCenter(IPoint point) {
        point.x = (int) (VirtualEarthProjection.x(camera.target.longitude) * (256L << 20));
        point.y = (int) (VirtualEarthProjection.y(camera.target.latitude) * (256L << 20));
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public int getMapType() {
        return mapType;
    }

    /** The markers on the map, in the order they were added. */
    public List<Marker> getMapScreenMarkers() {
        // Every marker is returned, including those outside the visible area, unlike AMap, which
        // returns only the markers within the current screen.
        return new ArrayList<>(markers);
    }

    /**
     * Nothing happens in this stub, unlike AMap, where enabling it shows the live traffic layer on
     * the map.
     */
    public void setTrafficEnabled(boolean enabled) {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
    }

    /** While enabled the map locates the device itself and reports good fixes to OnMyLocationChangeListener. */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled && myLocationClient == null) {
            myLocationClient = new AMapLocationClient(view.getContext());
            myLocationClient.setLocationListener(location -> {
                if (location.getErrorCode() == 0 && myLocationChangeListener != null) myLocationChangeListener.onMyLocationChange(location);
            });
            myLocationClient.startLocation();
        } else if (!enabled && myLocationClient != null) {
            myLocationClient.onDestroy();
            myLocationClient = null;
        }
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        touchListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** The adapter's window (or contents) for the marker, else its title and snippet, shown centred in the MapView. */
    public void showInfoWindow(Marker marker) {
        View v = null;
        if (infoWindowAdapter != null) {
            v = infoWindowAdapter.getInfoWindow(marker);
            if (v == null) v = infoWindowAdapter.getInfoContents(marker);
        } else if (marker.getTitle() != null) {
            TextView t = new TextView(view.getContext());
            t.setText(marker.getSnippet() == null ? marker.getTitle() : marker.getTitle() + "\n" + marker.getSnippet());
            t.setBackgroundColor(Color.WHITE);
            v = t;
        }
        hideInfoWindow(infoMarker);
        if (v == null) return;
        if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
        // The window sits in the middle of the MapView, unlike AMap, which draws it above the
        // marker's icon.
        view.addView(v, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        infoMarker = marker;
        infoView = v;
    }

    public void hideInfoWindow(Marker marker) {
        if (marker == null || marker != infoMarker) return;
        view.removeView(infoView);
        infoMarker = null;
        infoView = null;
    }

    void touch(MotionEvent e) {
        if (touchListener != null) touchListener.onTouch(e);
        float x = e.getX(), y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = lastY = y;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!uiSettings.gestures || (!dragging && Math.hypot(x - downX, y - downY) < 16)) break;
                dragging = true;
                double world = 256 * Math.pow(2, camera.zoom);
                LatLng t = new LatLng(VirtualEarthProjection.lat(VirtualEarthProjection.y(camera.target.latitude) - (y - lastY) / world),
                        VirtualEarthProjection.lng(VirtualEarthProjection.x(camera.target.longitude) - (x - lastX) / world));
                lastX = x;
                lastY = y;
                setCamera(new CameraPosition(t, camera.zoom, camera.tilt, camera.bearing), false);
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) setCamera(camera, true);
                else tap(x, y);
                break;
        }
    }

    private void tap(float x, float y) {
        double world = 256 * Math.pow(2, camera.zoom);
        double cx = VirtualEarthProjection.x(camera.target.longitude), cy = VirtualEarthProjection.y(camera.target.latitude);
        List<Marker> all = new ArrayList<>(markers);
        for (int i = all.size() - 1; i >= 0; i--) {
            Marker m = all.get(i);
            MarkerOptions o = m.getOptions();
            if (o.getPosition() == null) continue;
            Bitmap b = o.getIcon() == null ? null : o.getIcon().getBitmap();
            int w = b == null ? 48 : b.getWidth(), h = b == null ? 48 : b.getHeight();
            double left = view.getWidth() / 2.0 + (VirtualEarthProjection.x(o.getPosition().longitude) - cx) * world - o.getAnchorU() * w;
            double top = view.getHeight() / 2.0 + (VirtualEarthProjection.y(o.getPosition().latitude) - cy) * world - o.getAnchorV() * h;
            if (x >= left && x < left + w && y >= top && y < top + h) {
                if (markerClickListener == null || !markerClickListener.onMarkerClick(m)) m.showInfoWindow();
                return;
            }
        }
    }

    void destroy() {
        setMyLocationEnabled(false);
        hideInfoWindow(infoMarker);
        markers.clear();
        polylines.clear();
    }
}
