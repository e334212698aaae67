// Stand-in for AMap's MyLocationStyle (the map SDK can't run here), written from this app's callers.
// The stand-in map draws no location dot; AMap only reports its own locations to OnMyLocationChangeListener.
package com.amap.api.maps.model;

public class MyLocationStyle {
    public MyLocationStyle interval(long interval) {
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        return this;
    }
}
