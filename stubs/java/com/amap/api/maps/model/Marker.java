// Stand-in for AMap's Marker (the map SDK can't run here), written from this app's callers: a marker kept by its AMap.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public class Marker {
    private static int count;
    private final AMap map;
    private final MarkerOptions options;
    private final String id;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
        synchronized (Marker.class) {
            id = "Marker" + ++count;
        }
    }

    public String getId() {
        return id;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public void setPosition(LatLng position) {
        options.position(position);
    }

    public String getTitle() {
        return options.getTitle();
    }

    public String getSnippet() {
        return options.getSnippet();
    }

    /**
     * The angle is ignored in this stub, unlike AMap, which rotates the marker's icon by it.
     */
    public void setRotateAngle(float angle) {
    }

    public void showInfoWindow() {
        map.showInfoWindow(this);
    }

    public void hideInfoWindow() {
        map.hideInfoWindow(this);
    }

    public void remove() {
        map.removeOverlay(this);
    }

    public void destroy() {
        remove();
    }
}
