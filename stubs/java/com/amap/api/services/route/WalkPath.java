// Stand-in for AMap's WalkPath (AMap's servers can't be reached here), written from this app's callers.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class WalkPath {
    private final List<LatLonPoint> polyline;
    private final List<WalkStep> steps;

    WalkPath(List<LatLonPoint> polyline, List<WalkStep> steps) {
        this.polyline = polyline;
        this.steps = steps;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }

    public List<WalkStep> getSteps() {
        return steps;
    }
}
