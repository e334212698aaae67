// Stand-in for AMap's AMapLocationListener (the location SDK can't run here), written from this app's callers.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
