// Stand-in for AMap's GeoFenceListener (the location SDK can't run here), written from this app's callers.
package com.amap.api.fence;

import java.util.List;

public interface GeoFenceListener {
    void onGeoFenceCreateFinished(List<GeoFence> geoFenceList, int errorCode, String customId);
}
