// Stand-in for AMap's PoiItem (AMap's servers can't be reached here), written from this app's callers.
// A place found by the stand-in search services.
package com.amap.api.services.core;

public class PoiItem {
    private final String title, snippet, cityName, adName;
    private final LatLonPoint point;

    public PoiItem(String title, String snippet, String cityName, String adName, LatLonPoint point) {
        this.title = title;
        this.snippet = snippet;
        this.cityName = cityName;
        this.adName = adName;
        this.point = point;
    }

    public String getTitle() {
        return title;
    }

    /** The address. */
    public String getSnippet() {
        return snippet;
    }

    public String getCityName() {
        return cityName;
    }

    /** The district; the city data has none finer than the city, so the city. */
    public String getAdName() {
        return adName;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }

    @Override
    public String toString() {
        return title;
    }
}
