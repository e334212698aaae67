/*
 * Drives the settings screen: agreements, cache size and clearing, permission settings,
 * notification settings, the push toggle, account cancellation and logout. Taps that change state
 * open a confirmation dialog through showDialog with a string type code. The dialog's confirm
 * handler matches that same code to perform the action and then re-runs onResume so the cache size
 * and notification switch show the result. The push switch is read once in initData and afterwards
 * set directly by the confirm handler.
 */
package com.md.yuhetong.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.md.yuhetong.MyApp;
import com.md.yuhetong.R;
import com.md.yuhetong.base.BaseActivity;
import com.md.yuhetong.common.notification.NotifyManagerUtils;
import com.md.yuhetong.common.utils.ClearCache;
import com.md.yuhetong.common.utils.loading.CenterHintCenterDialog;
import com.md.yuhetong.databinding.ActivitySettingBinding;
import com.md.yuhetong.ui.AgreementActivity;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    private ActivitySettingBinding binding;

    public static void enterThis(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public View initLayoutView() {
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.text_mine6);
    }

    @Override
    protected void initClick() {
        binding.settingServiceAgreementLayout.setOnClickListener(this);
        binding.settingPrivacyAgreementLayout.setOnClickListener(this);
        binding.settingVersionUpdateLayout.setOnClickListener(this);
        binding.settingClearCacheLayout.setOnClickListener(this);
        binding.settingPermissionLayout.setOnClickListener(this);
        binding.settingMessageNotificationLayout.setOnClickListener(this);
        binding.settingPushSettingsLayout.setOnClickListener(this);
        binding.settingCancelAccountTv.setOnClickListener(this);
        binding.settingLogOutTv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The icon is inverted relative to the flag: stopped push shows the off image. This runs
        // once, and later changes come from the confirm handler setting the icon itself.
        boolean pushStatus = JPushInterface.isPushStopped(mContext);
        binding.settingPushSettingsIv.setImageResource(pushStatus ? R.mipmap.ic_switch_un : R.mipmap.ic_switch_se);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume because the notification setting can change in the system page
        // opened from this screen.
        boolean notificationEnabled = NotifyManagerUtils.getInstance().isNotificationEnabled();
        binding.settingMessageNotificationIv.setImageResource(notificationEnabled ? R.mipmap.ic_switch_se : R.mipmap.ic_switch_un);
        binding.settingClearCacheTv.setText(ClearCache.getTotalCacheSize(mContext));
        // A version name of 2.1.0, for example, is shown as V2.1.0.
        binding.settingVersionUpdateTv.setText("V" + MyApp.getAppVersionName());
    }

    @Override
    public void onClick(View v) {
        // Codes 1 and 2 choose which agreement AgreementActivity shows.
        if (v.getId() == R.id.settingServiceAgreementLayout) {//服务协议
            AgreementActivity.enterThis(mContext, "1");
        } else if (v.getId() == R.id.settingPrivacyAgreementLayout) {//隐私政策
            AgreementActivity.enterThis(mContext, "2");
        } else if (v.getId() == R.id.settingVersionUpdateLayout) {//版本更新

        } else if (v.getId() == R.id.settingClearCacheLayout) {//清除缓存
            // The type codes passed to showDialog must match the codes tested in its confirm
            // handler, or confirming does nothing.
            showDialog("2", getString(R.string.text_dialogHint1));
        } else if (v.getId() == R.id.settingPermissionLayout) {//权限设置
            PermissionSettingActivity.enterThis(mContext);
        } else if (v.getId() == R.id.settingMessageNotificationLayout) {//消息通知
            NotifyManagerUtils.getInstance().openNotificationSettingsForApp(mContext);
        } else if (v.getId() == R.id.settingPushSettingsLayout) {//推送设置
            // Reads the live push state so the prompt names the action that confirming will take:
            // 开启 (turn on) when push is stopped, 关闭 (turn off) otherwise.
            showDialog("4", JPushInterface.isPushStopped(mContext) ?
                    String.format(getString(R.string.text_dialogHint3), "开启") :
                    String.format(getString(R.string.text_dialogHint3), "关闭"));
        } else if (v.getId() == R.id.settingCancelAccountTv) {//注销账号
            showDialog("5", getString(R.string.text_dialogHint4));
        } else if (v.getId() == R.id.settingLogOutTv) {//退出登陆
            showDialog("6", getString(R.string.text_dialogHint5));
        }
    }

    /**
     * 提示弹出框
     *
     * @param type    确认后执行的操作类型
     * @param content 提示内容
     */
    private void showDialog(String type, String content) {
        // Builds a new dialog on each call, and its listener captures type and this activity's
        // binding.
        new CenterHintCenterDialog(this)
                .setHintContent(content)
                .setOnHintCenterDialogListener(new CenterHintCenterDialog.HintCenterDialogListener() {
                    @Override
                    public void onConfirm() {
                        if (TextUtils.equals(type, "1")) {
                        }
                        //清除缓存
                        else if (TextUtils.equals(type, "2")) {
                            ClearCache.clearAllCache(mContext);
                        }
                        //推送设置
                        else if (TextUtils.equals(type, "4")) {
                            // Checks the push state again at confirm time, so the toggle follows
                            // the real state even if it changed while the dialog was open.
                            if (JPushInterface.isPushStopped(mContext)) {
                                JPushInterface.resumePush(mContext);
                                binding.settingPushSettingsIv.setImageResource(R.mipmap.ic_switch_se);
                            } else {
                                JPushInterface.stopPush(mContext);
                                binding.settingPushSettingsIv.setImageResource(R.mipmap.ic_switch_un);
                            }
                        }
                        //注销账号
                        else if (TextUtils.equals(type, "5")) {
                            // Account cancellation and logout both call MyApp.logOut(false) on
                            // confirm.
                            MyApp.logOut(false);
                        }
                        //退出登陆
                        else if (TextUtils.equals(type, "6")) {
                            MyApp.logOut(false);
                        }
                        // Calls onResume directly after any confirm so the cache size,
                        // notification switch and version text are redrawn, for example showing
                        // the new size after clearAllCache.
                        onResume();
                    }

                    @Override
                    public void onDismiss() {
                    }
                }).show();
    }
}
