/*
 * Manages this app's notification channels through one lazily created singleton that must receive
 * a Context via init before most methods run. The two create methods first make sure the shared
 * channel group exists, checked by isChannelGroupEnabled, and then register one channel into it.
 * The check methods read back whether app notifications are on and whether one channel's
 * importance is still high enough. The two open methods launch the system settings screens where
 * the user can switch these back on.
 */
package com.md.yuhetong.common.notification;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.List;

public class NotifyManagerUtils {

    private NotifyManagerUtils() {

    }

    /**
     * The holder class is initialised by the JVM only on the first call here, so the instance is
     * built lazily, exactly once, without explicit locking.
     */
    public static NotifyManagerUtils getInstance() {
        return NotifyManagerUtils.NotifyManagerUtilsHolder.instance;
    }

    private static class NotifyManagerUtilsHolder {
        private static NotifyManagerUtils instance = new NotifyManagerUtils();
    }

    /**
     * Set only by init and never cleared; every method except the two open methods dereferences
     * it, so calling them before init throws NullPointerException.
     */
    private Context mContext;

    /**
     * 通知渠道分组ID
     */
    public final String NOTIFICATION_GROUP_ID_1 = "marathon_group";
    /**
     * 通知渠道分组名称
     */
    public final String NOTIFICATION_GROUP_NAME_1 = "赛事服务";

    /**
    渠道ID：vivo赛事伤情渠道
     */
    public final String NOTIFICATION_CHANNEL_ID_VIVO_1 = "marathon_decs";

    /**
     渠道名：vivo赛事伤情渠道
     */
    public final String NOTIFICATION_CHANNEL_NAME_VIVO_1 = "赛事伤情通知";

    /**
    渠道ID：位置服务
     */
    public final String NOTIFICATION_CHANNEL_ID_LOCATION_1 = "marathon_location_service";

    /**
     渠道名：位置服务
     */
    public final String NOTIFICATION_CHANNEL_NAME_LOCATION_1 = "赛事定位服务";

    public void init(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 创建自定义的通知渠道分组
     */
    public void createNotificationGroup() {
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Registering a group whose ID is already registered updates it instead of adding a second
        // one, so repeated calls still leave a single group.
        NotificationChannelGroup notificationChannelGroup = new NotificationChannelGroup(NOTIFICATION_GROUP_ID_1, NOTIFICATION_GROUP_NAME_1);
        notificationManager.createNotificationChannelGroup(notificationChannelGroup);
    }

    /**
     * 创建一个不会冲突的通知渠道 用于vivo
     */
    public void createChannel_VIVO() {
        // The group is ensured first so that setGroup below points the channel at a registered
        // group.
        if (!isChannelGroupEnabled()) {
            createNotificationGroup();
        }
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // IMPORTANCE_DEFAULT (3) lets this channel alert with sound; if the ID already exists,
            // the system keeps the importance and behaviour the user chose and only updates its
            // name.
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID_VIVO_1, NOTIFICATION_CHANNEL_NAME_VIVO_1, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setGroup(NOTIFICATION_GROUP_ID_1);
            notificationChannel.enableLights(true);//是否开启指示灯
            notificationChannel.enableVibration(true);//是否支持震动
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * 创建一个不会冲突的通知渠道  用于位置服务
     */
    public void createChannel_LOCATION() {
        if (!isChannelGroupEnabled()) {
            createNotificationGroup();
        }
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // IMPORTANCE_MIN (1) keeps the location notification silent and out of the status bar;
            // BackgroundLocationService later checks this channel against that same level.
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID_LOCATION_1, NOTIFICATION_CHANNEL_NAME_LOCATION_1, NotificationManager.IMPORTANCE_MIN);
            notificationChannel.setGroup(NOTIFICATION_GROUP_ID_1);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * 查看指定渠道的通知重要性是否不低于给定值，渠道不存在时返回false
     *
     * @param channelId            渠道ID
     * @param notificationPriority 通知重要性，IMPORTANCE_DEFAULT值为3，IMPORTANCE_LOW值为2
     */
    public boolean isChannelEnabled(String channelId, int notificationPriority) {
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel notificationChannel = notificationManager.getNotificationChannel(channelId);
        // Example: a channel created at IMPORTANCE_MIN (1) passes a check against 1 until the user
        // blocks it, which sets it to IMPORTANCE_NONE (0) and makes this return false.
        return notificationChannel != null && notificationChannel.getImportance() >= notificationPriority;
    }

    /**
     * 判断我们自定义的渠道分组是否已存在
     */
    public boolean isChannelGroupEnabled() {
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Android 9 added a direct lookup by ID; older versions only return the full list, which
        // is scanned with a null-tolerant ID comparison.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            NotificationChannelGroup notificationChannelGroup = notificationManager.getNotificationChannelGroup(NOTIFICATION_GROUP_ID_1);
            return notificationChannelGroup != null;
        } else {
            List<NotificationChannelGroup> notificationChannelGroups = notificationManager.getNotificationChannelGroups();
            if (notificationChannelGroups == null)
                return false;
            for (NotificationChannelGroup channelGroup : notificationChannelGroups) {
                if (TextUtils.equals(channelGroup.getId(), NOTIFICATION_GROUP_ID_1)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断app通知权限是否已经开启
     */
    public boolean isNotificationEnabled() {
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Reflects only the app-wide switch; a single blocked channel has to be checked with
        // isChannelEnabled.
        return notificationManager.areNotificationsEnabled();
    }

    /**
     * 打开通知渠道设置页
     *
     * @param channelId 渠道ID
     */
    public void openChannelSettings(Context context, String channelId) {
        Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        intent.putExtra(Settings.EXTRA_CHANNEL_ID, channelId);
        context.startActivity(intent);
    }

    /**
     * 打开通知设置
     */
    public void openNotificationSettingsForApp(Context context) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        // Both the plain "app_package"/"app_uid" keys and Settings.EXTRA_APP_PACKAGE are set, so a
        // settings screen reading either form finds this package.
        intent.putExtra("app_package", context.getPackageName());
        intent.putExtra("app_uid", context.getApplicationInfo().uid);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        context.startActivity(intent);
    }

}
