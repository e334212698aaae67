/*
 * Static helpers that hand a driving route to one of three navigation apps, and that check whether
 * a package is installed. Each open method builds a URI in that app's own scheme from AMap LatLng
 * values and starts an activity with it. Only the Baidu path converts the coordinates first, using
 * GPSUtil.gcj02_To_Bd09; the others pass them as they are. None of the open methods catches
 * exceptions, so a failure from startActivity reaches the caller; checkMapAppsIsExist with the
 * matching package constant can be called first.
 */
package com.md.yuhetong.common.utils.map;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.amap.api.maps.model.LatLng;
import com.md.yuhetong.R;

public class MapUtil {
    //  高德
    public static final String GAODE_PKG = "com.autonavi.minimap";
    //  百度
    public static final String BAIDU_PKG = "com.baidu.BaiduMap";
    //  腾讯
    public static final String TENXUN_PKG = "com.tencent.map";

    /**
     * 打开高德地图导航
     *
     * @param context
     * @param endMarkerLatLng
     */
    public static void openGaoDe(Context context, LatLng endMarkerLatLng, LatLng curLatLng, String endAddress) {

        double dlat = endMarkerLatLng.latitude;
        double dlon = endMarkerLatLng.longitude;
        // The origin is the current position and the destination is the end marker, which is also
        // repeated as dlat/dlon; the destination name is URL-encoded.
        Uri uri = Uri.parse("androidamap://route/plan?sourceApplication=" + context.getString(R.string.app_name) //APP名字
                + "&dname=" + Uri.encode(endAddress)  //终点名称
                + "&dev=0&t=0"
                + "&m=0"
                + "&origin=latlng:" + curLatLng.latitude + "," + curLatLng.longitude //起点坐标
                + "&destination=latlng:" + endMarkerLatLng.latitude + "," + endMarkerLatLng.longitude //终点坐标
                + "&dlat=" + endMarkerLatLng.latitude
                + "&dlon=" + endMarkerLatLng.longitude
                + "&dev=0&t=0");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Restricts resolution to the Amap app, so no chooser appears.
        intent.setPackage("com.autonavi.minimap");
        context.startActivity(intent);
    }


    /**
     * 打开百度地图导航
     *
     * @param context
     * @param endMarkerLatLng
     */
    public static void openBaidu(Context context, LatLng endMarkerLatLng, LatLng curLatLng, String endAddress) {
        Intent intent = new Intent();
        // The URI below writes element 0 and then element 1 of each converted pair.
        double[] end = GPSUtil.gcj02_To_Bd09(endMarkerLatLng.latitude, endMarkerLatLng.longitude);//转换终点坐标位置
        double[] start = GPSUtil.gcj02_To_Bd09(curLatLng.latitude, curLatLng.longitude);//转换当前位置坐标
        // No package or action is set, so the baidumap scheme in the data decides which app
        // handles it.
        intent.setData(Uri.parse("baidumap://map/direction?" +
                "origin=" + start[0] + "," + start[1] + "|name:我的位置" + "" +     // 起点
                "&destination=latlng:" + end[0] + "," + end[1] + "|name:" + Uri.encode(endAddress) + // 终点
                "&mode=driving"));
        context.startActivity(intent); // 打开百度地图导航客户端

    }

    /**
     * 打开腾讯地图导航
     *
     * @param context
     * @param endMarkerLatLng
     */
    public static void openTenXun(Context context, LatLng endMarkerLatLng, String endName) {
        // Only the destination is given; the origin is left to the Tencent app. The referer is the
        // app name, which is not encoded.
        Uri openLocation = Uri.parse("qqmap://map/routeplan?type=drive" +
                "&to=" + Uri.encode(endName) +
                "&tocoord=" + endMarkerLatLng.latitude + "," + endMarkerLatLng.longitude +
                "&referer=" + context.getString(R.string.app_name));
        Intent mapIntent = new Intent();
        mapIntent.setData(openLocation);
        context.startActivity(mapIntent);
    }

    /**
     * 检查地图应用是否安装
     *
     * @param context
     * @param pkg     地图包名
     * @return
     */
    public static boolean checkMapAppsIsExist(Context context, String pkg) {
        boolean isExist = false;
        // Below Android 11, a successful getPackageInfo counts as installed; a lookup that throws
        // leaves false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            PackageInfo packageInfo = null;

            try {
                packageInfo = context.getPackageManager().getPackageInfo(pkg, PackageManager.GET_ACTIVITIES);
                isExist = true;
            } catch (Exception e) {

            }
        } else {
            // From Android 11 on, the app must also be enabled to count as installed.
            try {
                ApplicationInfo packageInfo = context.getPackageManager().getApplicationInfo(pkg, 0);

                if (packageInfo.enabled) {
                    isExist = true;
                }
            } catch (Exception e) {
                isExist = false;
            }
        }
        return isExist;
    }
}
