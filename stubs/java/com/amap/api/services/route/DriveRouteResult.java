// Stand-in for AMap's DriveRouteResult (AMap's servers can't be reached here): the app only names it in its route listener.
package com.amap.api.services.route;

public class DriveRouteResult {
}
