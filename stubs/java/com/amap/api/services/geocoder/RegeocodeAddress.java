// Stand-in for AMap's RegeocodeAddress (AMap's servers can't be reached here), written from this app's callers.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.List;

public class RegeocodeAddress {
    private final String formatAddress, province, city, district;
    private final List<PoiItem> pois;

    RegeocodeAddress(String formatAddress, String province, String city, String district, List<PoiItem> pois) {
        this.formatAddress = formatAddress;
        this.province = province;
        this.city = city;
        this.district = district;
        this.pois = pois;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    /** Empty: the city data has nothing finer than the city. */
    public String getDistrict() {
        return district;
    }

    public List<PoiItem> getPois() {
        return pois;
    }
}
