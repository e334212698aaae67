// Stand-in for AMap's AMapOptions (the map SDK can't run here), written from this app's callers.
package com.amap.api.maps;

public class AMapOptions {
    public static final int LOGO_POSITION_BOTTOM_LEFT = 0;
}
