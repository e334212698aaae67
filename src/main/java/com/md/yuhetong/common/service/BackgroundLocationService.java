/*
 * Foreground service that keeps AMap location running in the background and uploads the latest
 * cached coordinates once a minute. onCreate builds the location client and queues the first
 * upload tick after five seconds. onStartCommand registers the notification channels, posts the
 * foreground notification and then starts the client in background mode with that notification.
 * Each error-free fix is cached through SpUtil, and the listener re-posts the foreground
 * notification whenever notifications or the location channel are switched back on. onDestroy
 * stops the timer, clears pending requests and destroys the client.
 */
package com.md.yuhetong.common.service;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import androidx.core.app.NotificationCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.hjq.permissions.XXPermissions;
import com.md.yuhetong.R;
import com.md.yuhetong.base.HttpConst;
import com.md.yuhetong.common.bean.event.BaseRxBugBean;
import com.md.yuhetong.common.network.RetrofitCallback;
import com.md.yuhetong.common.network.RetrofitUtil;
import com.md.yuhetong.common.notification.NotifyManagerUtils;
import com.md.yuhetong.common.utils.LogUtils;
import com.md.yuhetong.common.utils.StringUtil;
import com.md.yuhetong.common.utils.ToastUtil;
import com.md.yuhetong.common.utils.sp.SpUtil;

import io.reactivex.disposables.CompositeDisposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class BackgroundLocationService extends Service {

    private Notification notification;
    private AMapLocationClientOption mLocationOption;
    private AMapLocationClient mLocationClient;
    /**
     * Message 0 is the upload tick; when XXPermissions does not report location granted, the tick
     * is not re-queued, so uploads stop until onCreate runs again.
     */
    private Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (XXPermissions.isGranted(getApplicationContext(),
                            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        httpPutLngLat();
                        // Re-queued every 60 000 ms, so the same cached values are sent again when
                        // no newer fix has been stored in between.
                        sendEmptyMessageDelayed(0, 1000 * 60);
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Remembers whether notifications were last seen enabled, so createNotification runs once per
     * off-to-on change rather than on every fix.
     */
    private boolean isChannelLocationOpen = false;

    @Override
    public void onCreate() {
        super.onCreate();
        initLocation();
        mCompositeDisposable = new CompositeDisposable();
        // The first tick fires 5 000 ms after creation; after that the handler itself re-queues
        // the following ticks.
        timeHandler.sendEmptyMessageDelayed(0, 1000 * 5);
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        try {
            // The early return keeps a second call from replacing an existing client; any
            // exception from construction or setup is rethrown unchecked in the catch below, which
            // makes onCreate fail.
            if (mLocationClient != null) return;
            mLocationClient = new AMapLocationClient(this.getApplicationContext());
            //实例化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位间隔,单位毫秒
            mLocationOption.setInterval(10000);
            //设置是否开启缓存
            mLocationOption.setLocationCacheEnable(true);
            //设置是否返回地址信息
            mLocationOption.setNeedAddress(true);
            //设置是否强制刷新WIFI
            mLocationOption.setWifiScan(true);
            //设置是否使用传感器
            mLocationOption.setSensorEnable(false);
            //设置定位场景为出行
            mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport);
            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            //设置定位监听
            mLocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                    // Both coordinates must be above zero: a fix with 0.0 or any negative value
                    // returns before the error code is read, so it is neither cached nor logged
                    // and skips the notification check.
                    double latitude = location.getLatitude();
                    double longitude = location.getLongitude();
                    //经纬度无效时不处理
                    if (latitude <= 0 || longitude <= 0) return;
                    int errorCode = location.getErrorCode();
                    if (errorCode == 0) {
                        // Only fixes with error code 0 are cached; the upload tick reads whatever
                        // was last stored.
                        SpUtil.getInstance().putLocation(location);
                    } else {
                        String errorMessage = "BackgroundLocationService定位信息失败ErrorCode:" + errorCode + "-ErrorInfo:" + location.getErrorInfo();
                        LogUtils.log(LogUtils.Type.D, "Test->", errorMessage);
                    }
                    // Runs on every accepted fix: the app-wide switch must be on and the location
                    // channel must be at least IMPORTANCE_MIN, meaning not blocked.
                    if (NotifyManagerUtils.getInstance().isNotificationEnabled()
                            && NotifyManagerUtils.getInstance().isChannelEnabled(NotifyManagerUtils.getInstance().NOTIFICATION_CHANNEL_ID_LOCATION_1, NotificationManager.IMPORTANCE_MIN)) {
                        if (!isChannelLocationOpen) {
                            isChannelLocationOpen = true;
                            // Example: the user turns notifications off (flag becomes false), then
                            // back on; the next fix flips the flag to true and posts the
                            // notification once, and later fixes skip this.
                            createNotification();
                        }
                    } else {
                        // Reset so the next fix that finds notifications enabled posts the
                        // notification again.
                        isChannelLocationOpen = false;
                    }
                }
            });
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The notification is created first, as startLocation hands it to the location client.
        startForegroundService();
        startLocation();
        // START_STICKY asks the system to recreate the service after it is killed and call
        // onStartCommand again with a null intent, which this method never reads.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        // Uses the same Notification object and the same ID 1 as startForeground in
        // createNotification.
        mLocationClient.enableBackgroundLocation(1, notification);
        mLocationClient.startLocation();
    }

    /**
     * 创建通知
     */
    private void createNotification() {
        // Built on the location channel; PRIORITY_LOW applies only below Android 8, where the
        // channel's importance is not used.
        notification = new NotificationCompat.Builder(this, NotifyManagerUtils.getInstance().NOTIFICATION_CHANNEL_ID_LOCATION_1)
                .setContentTitle("示例公司")
                .setContentText("正在后台获取位置信息")
                .setSmallIcon(R.mipmap.ic_app_logo)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .build();
        // 添加对Android 14的适配
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            try {
                
                // From Android 14 the foreground service type is passed explicitly: LOCATION when
                // XXPermissions reports the location permissions granted, SPECIAL_USE otherwise.
                if ( XXPermissions.isGranted(getApplicationContext(),
                        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
                }else {
                    startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE);
                }
            } catch (Exception e) {
                // If the typed call throws, the error is logged and the untyped startForeground is
                // tried once; an exception from that call is not caught here.
                LogUtils.log(LogUtils.Type.E, "BackgroundLocationService", "startForeground error: " + e.getMessage());
                startForeground(1, notification);
            }
        } else {
            startForeground(1, notification);
        }
    }

    /**
     * 创建通知渠道组和通知渠道
     */
    private void startForegroundService() {
        // 创建通知渠道组
        NotifyManagerUtils.getInstance().createChannel_VIVO();
        NotifyManagerUtils.getInstance().createChannel_LOCATION();
        // 创建通知
        createNotification();

    }

    /**
     * 验证sp中存储的定位信息
     */
    public boolean isSpUtilsLatLngValid() {
        // Blank longitude or latitude counts as no fix: it posts a BaseRxBugBean typed
        // BaseActivity/applyLocationPermission to EventBus, shows text_error3 and returns false.
        String lng = SpUtil.getInstance().getString("longitude");
        String lat = SpUtil.getInstance().getString("latitude");
        if (StringUtil.isBlank(lng) || StringUtil.isBlank(lat)) {
            BaseRxBugBean baseRxBugBean = new BaseRxBugBean();
            baseRxBugBean.setType("BaseActivity");
            baseRxBugBean.setChildType("applyLocationPermission");
            EventBus.getDefault().post(baseRxBugBean);
            ToastUtil.getInstance().toastContent(R.string.text_error3);
            return false;
        }
        return true;
    }

    private CompositeDisposable mCompositeDisposable;
    /**
     * 上传后台经纬度信息接口请求
     */
    private void httpPutLngLat() {
        // An empty cache skips only this upload; the handler has already queued the next tick.
        boolean isAllow = isSpUtilsLatLngValid();
        if (!isAllow) return;
        String lng = SpUtil.getInstance().getString("longitude");
        String lat = SpUtil.getInstance().getString("latitude");
        JSONObject jsonObject = new JSONObject();
        try {
            // The values are stored strings, so the body looks like {"lng":"116.39","lat":"39.90"}
            // with quoted values, not JSON numbers.
            jsonObject.put("lng", lng);
            jsonObject.put("lat", lat);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        String json = jsonObject.toString();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        // mCompositeDisposable is handed to the request and cleared in onDestroy; server and
        // network errors are only shown as toasts, and success has no effect.
        RetrofitUtil.post(getApplicationContext(), HttpConst.HTTP_PUT_LNG_LAT, requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {

            }
            @Override
            public void onSuccess(String Bean) {

            }

            @Override
            public void onServerErrorMsg(int code, String message) {
                super.onServerErrorMsg(code, message);
                ToastUtil.getInstance().toastContent(message);
            }

            @Override
            public void onError(Throwable e, String message, String errMsg) {
                ToastUtil.getInstance().toastContent(errMsg);
            }

            @Override
            public void onHideLoading(String message) {

            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * 停止定位
     */
    private void stopLocation() {
        // 停止定位后，本地定位服务并不会被销毁
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    @Override
    public void onDestroy() {
        // Removing pending messages first ensures no further upload tick runs after the disposable
        // is cleared and set to null below.
        timeHandler.removeCallbacksAndMessages(null);
        stopLocation();
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
            mCompositeDisposable = null;
        }
        if (mLocationClient != null) {
            // 销毁定位客户端，同时销毁本地定位服务。
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }

}
