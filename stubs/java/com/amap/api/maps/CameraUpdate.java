// Stand-in for AMap's CameraUpdate (the map SDK can't run here), written from this app's callers.
// A change that AMap applies to its camera.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.autonavi.amap.mapcore.VirtualEarthProjection;

public class CameraUpdate {
    private final CameraPosition position;
    private final float zoom;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(CameraPosition position, float zoom, LatLngBounds bounds, int padding) {
        this.position = position;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    /** The camera after this update, on a map of the given size in pixels (256 * 2^zoom pixels span the world). */
    CameraPosition apply(CameraPosition now, int width, int height) {
        if (position != null) return position;
        if (bounds == null) return new CameraPosition(now.target, zoom, now.tilt, now.bearing);
        double x1 = VirtualEarthProjection.x(bounds.southwest.longitude), x2 = VirtualEarthProjection.x(bounds.northeast.longitude);
        double y1 = VirtualEarthProjection.y(bounds.northeast.latitude), y2 = VirtualEarthProjection.y(bounds.southwest.latitude);
        LatLng center = new LatLng(VirtualEarthProjection.lat((y1 + y2) / 2), VirtualEarthProjection.lng((x1 + x2) / 2));
        float z = now.zoom;
        if (width > 2 * padding && height > 2 * padding) {
            double scale = Math.min((width - 2 * padding) / (x2 - x1), (height - 2 * padding) / (y2 - y1));
            z = (float) (Math.log(scale / 256) / Math.log(2));
        }
        return new CameraPosition(center, z, now.tilt, now.bearing);
    }
}
