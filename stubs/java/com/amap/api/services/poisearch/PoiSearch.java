// Stand-in for AMap's PoiSearch (AMap's servers can't be reached here), written from this app's callers.
// The app's city list answers instead, on the main thread. A page of places named after the keyword (or type) is
// spread around the bound's centre (within its radius), or without a bound around the centre of the query's city
// (or of a city the keyword names), each with its address in the nearest city. Success is code 1000 (no city, no
// places); keyword and type both blank give 1901, except around a bound, where AMap's default types (food, living
// services, residences) are searched. Creating one needs the map privacy consent (MapsInitializer).
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.MapsInitializer;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.autonavi.amap.mapcore.Cities;

import java.util.ArrayList;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        final String keyword, type, city;
        int pageNum, pageSize = 20;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.type = type;
            this.city = city;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radius;

        public SearchBound(LatLonPoint center, int radius, boolean isDistanceSort) {
            this.center = center;
            this.radius = radius;
        }
    }

    private final Context context;
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        if (!MapsInitializer.privacyAgreed) throw new AMapException("未同意隐私政策，无法使用搜索服务");
        this.context = context;
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        SearchBound b = bound;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            String word = query.keyword == null || query.keyword.trim().isEmpty() ? query.type : query.keyword.trim();
            if ((word == null || word.trim().isEmpty()) && b != null) word = "餐饮服务|生活服务|商务住宅";
            if (word == null || word.trim().isEmpty()) {
                listener.onPoiSearched(null, 1901);
                return;
            }
            double lat, lng;
            if (b != null) {
                lat = b.center.getLatitude();
                lng = b.center.getLongitude();
            } else {
                Cities c = Cities.find(context, query.city);
                if (c == null) c = Cities.find(context, word);
                lat = c == null ? Double.NaN : c.lat;
                lng = c == null ? Double.NaN : c.lng;
            }
            ArrayList<PoiItem> items = new ArrayList<>();
            String[] names = word.split("\\|");
            int n = Math.max(1, query.pageSize), radius = b != null ? b.radius : 3000;
            for (int i = 0; i < n && !Double.isNaN(lat); i++) {
                int k = Math.max(0, query.pageNum) * n + i;
                double r = radius * (i + 1.0) / (n + 1), a = Math.toRadians(k * 137.5);
                double pLat = lat + r * Math.cos(a) / 111320, pLng = lng + r * Math.sin(a) / (111320 * Math.cos(Math.toRadians(lat)));
                Cities c = Cities.nearest(context, pLat, pLng);
                if (c == null) break;
                items.add(new PoiItem(names[k % names.length] + (k + 1) + "号", c.address(pLat, pLng), c.name, c.name, new LatLonPoint(pLat, pLng)));
            }
            listener.onPoiSearched(new PoiResult(query, items), 1000);
        });
    }
}
