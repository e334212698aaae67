// Stand-in for AMap's GeocodeQuery (AMap's servers can't be reached here), written from this app's callers.
package com.amap.api.services.geocoder;

public class GeocodeQuery {
    final String locationName, city;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
        this.city = city;
    }
}
