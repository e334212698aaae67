// Stand-in for AMap's location DPoint (the location SDK can't run here), written from this app's callers.
package com.amap.api.location;

public class DPoint {
    private double latitude, longitude;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
