/*
 * Application entry point that first stores itself in AppContext, which the static helpers below
 * read back. It then applies a 375×812 dp design size for screen adaptation, registers global
 * pull-to-refresh header and footer builders and copies the debug flag into LogUtils. Third-party
 * SDKs start only when the stored "is_popup_show" flag is true. Static helpers end a login
 * session, check for a stored token, read the package version and report whether device location
 * is on.
 */
package com.md.yuhetong;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.maps.MapsInitializer;
import com.md.yuhetong.common.notification.NotifyManagerUtils;
import com.md.yuhetong.common.utils.LogUtils;
import com.md.yuhetong.common.utils.sp.SpUtil;
import com.md.yuhetong.ui.login.LoginActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.tencent.bugly.crashreport.CrashReport;

import me.jessyan.autosize.AutoSizeConfig;

public class MyApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // This must come first, because initTripartiteSDK, loginValid and the refresh builders all
        // take their Context from AppContext and would get null before this call.
        AppContext.getInstance().init(this);
        initAutoSize();
        initRefreshView();
        LogUtils.isDebug = BuildConfig.DEBUG;
        // When the flag is false, notifications, maps, crash reporting and push stay uninitialized
        // until initTripartiteSDK is called.
        if (SpUtil.getInstance().getBoolean("is_popup_show")){
            initTripartiteSDK();
        }
    }

    /**
     * 初始化三方SDK
     */
    public static void initTripartiteSDK(){
        //消息通知管理、判断是否支持设置 Channel Groups
        NotifyManagerUtils.getInstance().init(AppContext.getInstance().getApplicationContext());
        // The notification group is created only when the channel-group check reports false.
        if (!NotifyManagerUtils.getInstance().isChannelGroupEnabled()) {
            NotifyManagerUtils.getInstance().createNotificationGroup();
        }
        //设置高德隐私政策是否弹窗展示
        MapsInitializer.updatePrivacyShow(AppContext.getInstance().getApplicationContext(), true, true);
        //设置是否同意高德隐私政策
        MapsInitializer.updatePrivacyAgree(AppContext.getInstance().getApplicationContext(), true);
        //异常bug信息提交
        CrashReport.initCrashReport(AppContext.getInstance().getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        //jpush
        JPushInterface.setDebugMode(BuildConfig.DEBUG);
        JPushInterface.init(AppContext.getInstance().getApplicationContext());
    }

    /**
     * Layout sizes are scaled against a design canvas of 375 dp width and 812 dp height.
     */
    private void initAutoSize() {
        //设计稿的宽高 单位dp 375 812
        AutoSizeConfig.getInstance().setDesignWidthInDp(375);
        AutoSizeConfig.getInstance().setDesignHeightInDp(812);
    }

    private void initRefreshView() {
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            // Runs for each SmartRefreshLayout that has no footer of its own. It sets a 0.7 drag
            // rate on that layout and returns a classic footer with a 15 dp title, size-15
            // drawable and a grey accent.
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                //设置拖动比率为0.7
                layout.setDragRate(0.7f);
                //指定为经典Footer
                ClassicsFooter classicsFooter = new ClassicsFooter(context);
                classicsFooter.setTextSizeTitle(TypedValue.COMPLEX_UNIT_DIP, 15);
                // The color comes from the stored application Context, not from the context passed
                // in.
                classicsFooter.setAccentColor(ContextCompat.getColor(AppContext.getInstance().getApplicationContext(), R.color.colorProject_Grey1));
                classicsFooter.setDrawableSize(15);
                return classicsFooter;
            }
        });
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                // Every layout that receives this default header also has auto load-more turned
                // off, as a side effect of building the header.
                layout.setEnableAutoLoadMore(false);
                ClassicsHeader header = new ClassicsHeader(context);
                header.setTextSizeTitle(TypedValue.COMPLEX_UNIT_DIP, 15);
                header.setAccentColor(ContextCompat.getColor(AppContext.getInstance().getApplicationContext(), R.color.colorProject_Grey1));
                header.setTextSizeTime(TypedValue.COMPLEX_UNIT_DIP, 10);
                header.setDrawableSize(15);
                return header;
            }
        });
    }

    /**
     * Deletes the token, account and userId entries and removes the push alias, then calls
     * loginValid with turnToLogin true, so the login screen opens if no token key is left.
     */
    public static void logOut(boolean isCloseOtherPage) {
        //退出清除登陆数据
        SpUtil.getInstance().deleteData("token");
        SpUtil.getInstance().deleteData("account");
        SpUtil.getInstance().deleteData("userId");
        //清除极光推送绑定
        JPushInterface.deleteAlias(AppContext.getInstance().getApplicationContext(), 0);
        MyApp.loginValid(true, isCloseOtherPage);
    }

    //未登陆跳转到登陆界面
    public static boolean loginValid(Boolean turnToLogin, boolean isCloseOtherPage) {
        // Only the presence of a "token" key is checked, so any stored value, even an empty one,
        // counts as logged in.
        if (SpUtil.getInstance().existKey("token")) {
            return true;
        }
        if (turnToLogin) {
            // The flag is passed to the login screen as the string "1" or "0".
            LoginActivity.enterThis(AppContext.getInstance().getApplicationContext(), isCloseOtherPage?"1":"0");
        }
        return false;
    }

    /**
     * Returns "" when the package reports a null or empty name, and also when getPackageInfo
     * throws, because versionName is still "" at that point.
     */
    public static String getAppVersionName() {
        String versionName = "";
        try {
            PackageInfo pi = AppContext.getInstance().getApplicationContext().getPackageManager().getPackageInfo(AppContext.getInstance().getApplicationContext().getPackageName(), 0);
            versionName = pi.versionName;
            int versionCode = pi.versionCode;
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            Log.e("MyApp_VersionInfo", "Exception", e);
        }
        return versionName;
    }

    /**
     * Returns 0 when the package reports -1 or when the lookup throws; any other code is returned
     * as is.
     */
    public static int getAppVersionCode() {
        int versionCode = 0;
        try {
            PackageInfo pi = AppContext.getInstance().getApplicationContext().getPackageManager().getPackageInfo(AppContext.getInstance().getApplicationContext().getPackageName(), 0);
            versionCode = pi.versionCode;
            if (versionCode == -1) {
                return 0;
            }
        } catch (Exception e) {
            Log.e("MyApp_VersionInfo", "Exception", e);
        }
        return versionCode;
    }

    /**
     * On API 28 and above the answer comes from LocationManager. Older versions read the secure
     * LOCATION_MODE setting, and a missing setting is treated as off.
     */
    public static boolean isLocationEnabled(Context context) {
        //判断定位开关是否开启
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            LocationManager locationManager = (LocationManager) context.getSystemService(LOCATION_SERVICE);
            return locationManager.isLocationEnabled();
        } else {
            int locationMode = Settings.Secure.LOCATION_MODE_OFF;
            try {
                locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;
        }
    }
}
