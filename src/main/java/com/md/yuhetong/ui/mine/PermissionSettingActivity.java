/*
 * Shows on/off switches for the camera, storage, microphone and location permissions and for the
 * device location service, and lets the user change each one. permissionGranted reads every state
 * into the four boolean fields and the switch icons, and it runs on each onResume and after a
 * granted request. onClick reads those cached fields to decide what a tap does. A granted row
 * opens the app's system details page. A missing permission is requested through PermissionUtils,
 * and a denial ends on that same details page.
 */
package com.md.yuhetong.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.md.yuhetong.AppContext;
import com.md.yuhetong.MyApp;
import com.md.yuhetong.R;
import com.md.yuhetong.base.BaseActivity;
import com.md.yuhetong.common.utils.ToastUtil;
import com.md.yuhetong.common.utils.permission.PermissionConstant;
import com.md.yuhetong.common.utils.permission.PermissionShowDialog;
import com.md.yuhetong.common.utils.permission.PermissionUtils;
import com.md.yuhetong.databinding.ActivityPermissionSettingBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

public class PermissionSettingActivity extends BaseActivity implements View.OnClickListener {

    private ActivityPermissionSettingBinding binding;
    /**
     * Holds the results of the last permissionGranted pass, so they are only as fresh as the last
     * onResume or grant callback; onClick depends on them being current.
     */
    private boolean cameraPermission;
    private boolean storagePermission;
    private boolean microphonePermission;
    private boolean locationPermission;

    public static void enterThis(Context context) {
        Intent intent = new Intent(context, PermissionSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public View initLayoutView() {
        binding = ActivityPermissionSettingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.text_setting9);
    }

    @Override
    protected void initClick() {
        binding.permissionSettingCameraIv.setOnClickListener(this);
        binding.permissionSettingStorageIv.setOnClickListener(this);
        binding.permissionSettingMicrophoneIv.setOnClickListener(this);
        // The first location row reflects the app's runtime permission, and the second reflects
        // the device-wide location service.
        binding.permissionSettingLocation1Iv.setOnClickListener(this);
        binding.permissionSettingLocation2Iv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads everything on each resume because the user may return from the system pages
        // this screen opens with permissions or the location switch changed.
        permissionGranted();


    }

    private void permissionGranted() {
        //相机权限
        cameraPermission = XXPermissions.isGranted(mContext, Permission.CAMERA);
        binding.permissionSettingCameraIv.setImageResource(cameraPermission ? R.mipmap.ic_switch_se : R.mipmap.ic_switch_un);
        //存储权限
        List<String> permission = new ArrayList<>(Collections.singletonList(Permission.WRITE_EXTERNAL_STORAGE));
        // Compares the app's target SDK, not the device's OS level. With target 33 or higher the
        // list is WRITE_EXTERNAL_STORAGE plus READ_MEDIA_IMAGES; otherwise it is
        // WRITE_EXTERNAL_STORAGE plus READ_EXTERNAL_STORAGE.
        if (AppContext.getInstance().getApplicationContext().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 以+
            permission.add(Permission.READ_MEDIA_IMAGES);
        } else {
            permission.add(Permission.READ_EXTERNAL_STORAGE);
        }
        // Passing the whole list means the storage switch shows on only when every permission in
        // it is granted.
        storagePermission = XXPermissions.isGranted(mContext, permission);
        binding.permissionSettingStorageIv.setImageResource(storagePermission ? R.mipmap.ic_switch_se : R.mipmap.ic_switch_un);
        //麦克风权限
        microphonePermission = XXPermissions.isGranted(mContext, Permission.RECORD_AUDIO);
        binding.permissionSettingMicrophoneIv.setImageResource(microphonePermission ? R.mipmap.ic_switch_se : R.mipmap.ic_switch_un);
        //定位权限
        locationPermission = XXPermissions.isGranted(mContext,
                Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION);
        // Shows on only when both fine and coarse location were granted by the check above.
        binding.permissionSettingLocation1Iv.setImageResource(locationPermission ? R.mipmap.ic_switch_se : R.mipmap.ic_switch_un);
        //定位开关
        boolean locationEnabled = MyApp.isLocationEnabled(mContext);
        // Depends only on whether device location is turned on, not on the app's permission, so
        // the two location rows can differ.
        binding.permissionSettingLocation2Iv.setImageResource(locationEnabled ? R.mipmap.ic_switch_se : R.mipmap.ic_switch_un);
    }

    @Override
    public void onClick(View v) {
        // Each permission row uses its cached flag: granted sends the user to the system page
        // where it can be changed, and not granted starts a request. The second location row
        // instead always opens location settings, falls back to general settings, and shows a
        // toast when neither intent resolves to an activity.
        if (v.getId() == R.id.permissionSettingCameraIv) {//相机权限
            if (cameraPermission) {
                goToSettings();
            } else {
                applyPermission(PermissionConstant.getPermissionList(true, false, false, false));
            }
        } else if (v.getId() == R.id.permissionSettingStorageIv) {//存储权限
            if (storagePermission) {
                goToSettings();
            } else {
                applyPermission(PermissionConstant.getPermissionList(false, true, false, false));
            }
        } else if (v.getId() == R.id.permissionSettingMicrophoneIv) {//麦克风权限
            if (microphonePermission) {
                goToSettings();
            } else {
                // The microphone row sets the fourth flag of getPermissionList and the location
                // row sets the third, so the flag order does not follow the row order.
                applyPermission(PermissionConstant.getPermissionList(false, false, false, true));
            }
        } else if (v.getId() == R.id.permissionSettingLocation1Iv) {//定位权限
            if (locationPermission) {
                goToSettings();
            } else {
                applyPermission(PermissionConstant.getPermissionList(false, false, true, false));
            }
        } else if (v.getId() == R.id.permissionSettingLocation2Iv) {//定位开关


            // 创建一个 Intent 来启动定位设置页面
            Intent locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // 检查是否有应用能够处理这个 Intent
            if (locationIntent.resolveActivity(mContext.getPackageManager()) != null) {
                // 启动定位设置页面
                startActivity(locationIntent);
            } else {
                // 如果没有找到特定的定位设置页面,尝试打开通用的系统设置
                Intent generalSettingsIntent = new Intent(Settings.ACTION_SETTINGS);
                // 检查是否有应用能够处理通用的系统设置 Intent
                if (generalSettingsIntent.resolveActivity(mContext.getPackageManager()) != null) {
                    // 启动通用的系统设置页面
                    startActivity(generalSettingsIntent);
                } else {
                    // 如果无法打开任何设置页面,给用户一个提示
                    ToastUtil.getInstance().toastContent("无法打开系统设置，请手动在系统设置中开启定位服务");
                }
            }
        }
    }

    /**
     * 跳转到应用详情设置页
     */
    private void goToSettings() {
        // Opens this app's own details page through a URI of the form package:<this app's package
        // name>.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * 权限申请
     */
    private void applyPermission(LinkedHashMap<PermissionShowDialog.PermissionShowDialogType, ArrayList<String>> permissionList) {
        // Creates a new helper for each tap. A grant refreshes every switch, not only the one
        // requested, and a denial opens the app details page instead of updating the icons.
        PermissionUtils utils = new PermissionUtils(mContext);
        utils.setCallBack(new PermissionUtils.CallBack() {
            @Override
            public void onGrant() {
                permissionGranted();
            }

            @Override
            public void onDenied(List<String> denied) {
                goToSettings();
            }
        });
        utils.startPermission(permissionList);
    }
}
