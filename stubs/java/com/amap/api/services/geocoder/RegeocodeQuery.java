// Stand-in for AMap's RegeocodeQuery (AMap's servers can't be reached here), written from this app's callers.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    final LatLonPoint point;
    String extensions = "base";

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    /** GeocodeSearch.ALL also asks for the places at the point. */
    public void setExtensions(String extensions) {
        this.extensions = extensions;
    }
}
