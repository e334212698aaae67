// Stand-in for AMap's RouteSearch (AMap's servers can't be reached here), written from this app's callers.
// A walk is planned here, on the main thread, as two straight legs (first along the start's latitude to the
// target's longitude, then along that meridian), with great-circle distances. Success is code 1000;
// walks longer than 100 km give 3003 and no result. Creating one needs the map privacy consent (MapsInitializer).
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RouteSearch {
    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        final LatLonPoint from, to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class WalkRouteQuery {
        final FromAndTo fromAndTo;

        public WalkRouteQuery(FromAndTo fromAndTo, int mode) {
            this.fromAndTo = fromAndTo;
        }
    }

    private OnRouteSearchListener listener;

    public RouteSearch(Context context) throws AMapException {
        if (!MapsInitializer.privacyAgreed) throw new AMapException("未同意隐私政策，无法使用搜索服务");
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateWalkRouteAsyn(WalkRouteQuery query) {
        LatLonPoint from = query.fromAndTo.from, to = query.fromAndTo.to;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            LatLonPoint corner = new LatLonPoint(from.getLatitude(), to.getLongitude());
            List<WalkStep> steps = new ArrayList<>();
            float distance = 0;
            for (LatLonPoint[] leg : new LatLonPoint[][]{{from, corner}, {corner, to}}) {
                distance += AMapUtils.calculateLineDistance(new LatLng(leg[0].getLatitude(), leg[0].getLongitude()),
                        new LatLng(leg[1].getLatitude(), leg[1].getLongitude()));
                steps.add(new WalkStep(Arrays.asList(leg)));
            }
            if (distance > 100_000) {
                listener.onWalkRouteSearched(null, 3003);
                return;
            }
            WalkPath path = new WalkPath(Arrays.asList(from, corner, to), steps);
            listener.onWalkRouteSearched(new WalkRouteResult(Collections.singletonList(path), from, to), 1000);
        });
    }
}
