/*
 * Draws a walking route on an AMap and removes it again. addToMap builds one polyline from the
 * start point, through every step's points in order, to the end point. The line is six dp wide in
 * the main blue colour, with start and end markers on top. removeFromMap removes those three map
 * objects and clears their references. Call removeFromMap before adding again, because a second
 * addToMap overwrites the stored references.
 */
package com.md.yuhetong.common.utils.daohang;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;
import com.md.yuhetong.R;
import com.md.yuhetong.common.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 在地图上画一条步行路线：起点、终点marker和沿各步行段的折线
 */
public class WalkRouteOverlay {
    private final Context mContext;
    private final AMap aMap;
    /**
     * Public, and read each time addToMap runs, so replacing it before addToMap changes the route
     * that gets drawn.
     */
    public WalkPath walkPath;
    private final LatLonPoint startPoint;
    private final LatLonPoint endPoint;
    private Marker startMarker;
    private Marker endMarker;
    private Polyline polyline;

    public WalkRouteOverlay(Context context, AMap aMap, WalkPath walkPath, LatLonPoint start, LatLonPoint end) {
        this.mContext = context;
        this.aMap = aMap;
        this.walkPath = walkPath;
        this.startPoint = start;
        this.endPoint = end;
    }

    public void addToMap() {
        LatLng start = toLatLng(startPoint);
        LatLng end = toLatLng(endPoint);
        List<LatLng> points = new ArrayList<>();
        // The given start and end points bracket the step points, so the line joins both markers
        // to the walked path.
        points.add(start);
        // The points of all steps are concatenated in order, giving one continuous polyline rather
        // than one per step.
        for (WalkStep step : walkPath.getSteps()) {
            for (LatLonPoint point : step.getPolyline()) {
                points.add(toLatLng(point));
            }
        }
        points.add(end);
        polyline = aMap.addPolyline(new PolylineOptions().addAll(points)
                .width(CommonUtils.dp2px(6))
                .color(ContextCompat.getColor(mContext, R.color.colorProject_MainBlue)));
        startMarker = aMap.addMarker(new MarkerOptions().position(start)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.amap_start)));
        endMarker = aMap.addMarker(new MarkerOptions().position(end)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.amap_end)));
    }

    public void removeFromMap() {
        // Each object is removed only if present and then set to null, so calling this twice, or
        // before addToMap, does nothing.
        if (startMarker != null) {
            startMarker.remove();
            startMarker = null;
        }
        if (endMarker != null) {
            endMarker.remove();
            endMarker = null;
        }
        if (polyline != null) {
            polyline.remove();
            polyline = null;
        }
    }

    /**
     * Converts the search SDK's LatLonPoint into the map SDK's LatLng without changing latitude or
     * longitude.
     */
    private static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}
