// Stand-in for AMap's MyLocationStyle (the map SDK can't run here), written from this app's callers.
// The stand-in map draws no location dot; AMap only reports its own locations to OnMyLocationChangeListener.
package com.amap.api.maps.model;

public class MyLocationStyle {
    private long interval = 1000;
    private int strokeColor, radiusFillColor, myLocationType;
    private boolean showMyLocation = true;
    private BitmapDescriptor myLocationIcon;

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        radiusFillColor = color;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        myLocationType = type;
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        showMyLocation = show;
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        myLocationIcon = icon;
        return this;
    }
}
