// Stand-in for AMap's core IPoint (the map SDK can't run here), written from this app's callers: an integer pixel point.
package com.autonavi.amap.mapcore;

public class IPoint {
    public int x;
    public int y;
}
