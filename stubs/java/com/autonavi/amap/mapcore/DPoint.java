// Stand-in for AMap's core DPoint (the map SDK can't run here), written from this app's callers: x is longitude, y latitude.
package com.autonavi.amap.mapcore;

public class DPoint {
    public double x;
    public double y;

    public DPoint(double x, double y) {
        this.x = x;
        this.y = y;
    }

    /** Nothing is pooled here, so there is nothing to give back. */
    public void recycle() {
    }
}
