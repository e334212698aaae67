// Stand-in for AMap's GeocodeSearch (AMap's servers can't be reached here), written from this app's callers.
// The app's city list answers instead, on the main thread. A point becomes an address in its nearest city; a name
// becomes the centre of the city it names, else of the query's city. Success is code 1000; a blank input gives 1901
// and no city data 1900. Creating one needs the map privacy consent (MapsInitializer).
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.MapsInitializer;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.autonavi.amap.mapcore.Cities;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String ALL = "all";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Context context;
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws AMapException {
        if (!MapsInitializer.privacyAgreed) throw new AMapException("未同意隐私政策，无法使用搜索服务");
        this.context = context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            LatLonPoint p = query.point;
            Cities c = p == null ? null : Cities.nearest(context, p.getLatitude(), p.getLongitude());
            if (c == null) {
                listener.onRegeocodeSearched(null, p == null ? 1901 : 1900);
                return;
            }
            String address = c.address(p.getLatitude(), p.getLongitude());
            List<PoiItem> pois = new ArrayList<>();
            if (ALL.equals(query.extensions)) pois.add(new PoiItem(c.describe(p.getLatitude(), p.getLongitude()), address, c.name, c.name, p));
            listener.onRegeocodeSearched(new RegeocodeResult(query, new RegeocodeAddress(address, c.province(), c.name, "", pois)), 1000);
        });
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            String name = query.locationName;
            if (name == null || name.trim().isEmpty()) {
                listener.onGeocodeSearched(null, 1901);
                return;
            }
            Cities c = Cities.find(context, name);
            if (c == null) c = Cities.find(context, query.city);
            List<GeocodeAddress> list = new ArrayList<>();
            if (c != null) list.add(new GeocodeAddress(new LatLonPoint(c.lat, c.lng)));
            listener.onGeocodeSearched(new GeocodeResult(query, list), 1000);
        });
    }
}
