// Stand-in for AMap's core VirtualEarthProjection (the map SDK can't run here), written from this app's callers.
// Web Mercator, with the world as the unit square (x east, y south) or as 256 * 2^level pixels.
package com.autonavi.amap.mapcore;

public class VirtualEarthProjection {
    public static DPoint pixelsToLatLong(long pixelX, long pixelY, int level) {
        double size = 256L << level;
        return new DPoint(lng(pixelX / size), lat(pixelY / size));
    }

    public static double x(double lng) {
        return (lng + 180) / 360;
    }

    public static double y(double lat) {
        double s = Math.sin(Math.toRadians(Math.max(-85.05113, Math.min(85.05113, lat))));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    public static double lng(double x) {
        return x * 360 - 180;
    }

    public static double lat(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }
}
