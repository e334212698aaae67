/*
 * Builds the ordered map from permission group to Android permission strings that the request flow
 * consumes, and checks whether a map's permissions are already granted. getPermissionList adds one
 * entry for each enabled flag, in a fixed insertion order. isPermission then queries each entry's
 * list through XXPermissions.
 */
package com.md.yuhetong.common.utils.permission;

import android.content.Context;
import android.os.Build;

import com.hjq.permissions.XXPermissions;
import com.md.yuhetong.AppContext;
import com.md.yuhetong.common.utils.permission.PermissionShowDialog.PermissionShowDialogType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

/**
 * 配置权限常量
 */
public class PermissionConstant {

    //获取权限列表
    public static LinkedHashMap<PermissionShowDialogType, ArrayList<String>> getPermissionList(boolean isCameraPermission, boolean isStoragePermission, boolean isLocationPermission, boolean isRecordAudioPermission) {
        // LinkedHashMap keeps insertion order, so groups are later requested as camera, location,
        // storage, microphone whatever the argument order; e.g. camera and location on SDK 30 give
        // CAMERA→[CAMERA], LOCATION→[FINE, COARSE, BACKGROUND].
        LinkedHashMap<PermissionShowDialogType, ArrayList<String>> permissionMap = new LinkedHashMap<>();
        if (isCameraPermission) { //相机权限
            permissionMap.put(PermissionShowDialogType.CAMERA, new ArrayList<>(Arrays.asList("android.permission.CAMERA")));
        }
        if (isLocationPermission) { //定位权限
            ArrayList<String> permissionValue = new ArrayList<>(Arrays.asList("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"));
            //判断版本是否是等于/大于29(android10.0)
            if (Build.VERSION.SDK_INT >= 29) {
                permissionValue.add("android.permission.ACCESS_BACKGROUND_LOCATION");
            }
            permissionMap.put(PermissionShowDialogType.LOCATION, permissionValue);
        }
        if (isStoragePermission) { //存储权限
            ArrayList<String> permissionValue = new ArrayList<>(Arrays.asList("android.permission.WRITE_EXTERNAL_STORAGE"));

            //判断版本是否是等于/大于33
            if (AppContext.getInstance().getApplicationContext().getApplicationInfo().targetSdkVersion >= 33) {
                permissionValue.add("android.permission.READ_MEDIA_IMAGES");

            } else {
                permissionValue.add("android.permission.READ_EXTERNAL_STORAGE");
            }
            permissionMap.put(PermissionShowDialogType.STORAGE, permissionValue);
        }
        if (isRecordAudioPermission) { //麦克风权限
            permissionMap.put(PermissionShowDialogType.RECORD_AUDIO, new ArrayList<>(Arrays.asList("android.permission.RECORD_AUDIO")));
        }
        return permissionMap;
    }

    //判断所有权限都是已同意
    public static boolean isPermission(Context context, LinkedHashMap<PermissionShowDialogType, ArrayList<String>> permissionMap) {
        // Starts false, so an empty map reports not granted; otherwise the loop stops at the first
        // group with any ungranted permission, and the last checked result is returned.
        boolean isPermission = false;
        int size = permissionMap.size();
        if (size > 0) {
            for (PermissionShowDialogType key : permissionMap.keySet()) {
                isPermission = XXPermissions.isGranted(context, permissionMap.get(key));
                if (!isPermission) {
                    break;
                }
            }
        }
        return isPermission;
    }
}
