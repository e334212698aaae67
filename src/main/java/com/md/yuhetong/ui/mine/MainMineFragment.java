/*
 * Shows the signed-in user's profile summary and routes taps on its menu rows to other screens or
 * to system settings. Each time the fragment resumes, it posts an empty JSON body to the user-info
 * endpoint. On success it caches the result in userInfoDataBeanData, broadcasts the raw JSON on
 * EventBus for the home screen, and renders it with setDataView, which also saves several profile
 * fields to SpUtil. An avatar-update event from EventBus patches the cached record and re-renders
 * it the same way.
 */
package com.md.yuhetong.ui.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.gyf.immersionbar.ImmersionBar;
import com.md.yuhetong.R;
import com.md.yuhetong.base.BaseFragment;
import com.md.yuhetong.base.HttpConst;
import com.md.yuhetong.common.bean.UserInfoDataBean;
import com.md.yuhetong.common.bean.event.RxBusBean;
import com.md.yuhetong.common.network.RetrofitCallback;
import com.md.yuhetong.common.network.RetrofitUtil;
import com.md.yuhetong.common.utils.GlideUtil;
import com.md.yuhetong.common.utils.JSONUtils;
import com.md.yuhetong.common.utils.StringUtil;
import com.md.yuhetong.common.utils.ToastUtil;
import com.md.yuhetong.common.utils.sp.SpUtil;
import com.md.yuhetong.databinding.FragmentMainMineBinding;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 我的
public class MainMineFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Creates the fragment with an empty arguments bundle; no parameters are passed.
     */
    public static MainMineFragment newInstance() {
        MainMineFragment fragment = new MainMineFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private MainMineFragment() {
    }

    private FragmentMainMineBinding binding;
    /**
     * Latest user record from getUserData. It is null until the first successful response, and it
     * is handed to the user-information screen on tap.
     */
    private UserInfoDataBean.DataChild userInfoDataBeanData;

    @Override
    protected View getLayoutView() {
        binding = FragmentMainMineBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initFragmentView(Bundle savedInstanceState) {
        // 设置状态栏高度
        ViewGroup.LayoutParams emptyViewParams = binding.mainMineTopEmptyView.getLayoutParams();
        // Sizes the top spacer view to the status bar height, so the header content starts below
        // the status bar.
        emptyViewParams.height = ImmersionBar.getStatusBarHeight(this);
        binding.mainMineTopEmptyView.setLayoutParams(emptyViewParams);
        initEventBus();
    }

    @Override
    protected void initFragmentClick() {
        binding.minePermissionLayout.setOnClickListener(this);
        binding.mineUserInformationLayout.setOnClickListener(this);
        binding.mineMyHistoricalEventsLayout.setOnClickListener(this);
        binding.mineMessageLayout.setOnClickListener(this);
        binding.mineCustomerServiceLayout.setOnClickListener(this);
        binding.mineFeedbackLayout.setOnClickListener(this);
        binding.mineSettingLayout.setOnClickListener(this);
        binding.mineAboutUsLayout.setOnClickListener(this);
    }

    @Override
    protected void initFragmentData() {
    }

    /**
     * Acts only on events of type "AvatarActivity" with child type "isUpdateAvatar", and runs on
     * the main thread because it touches views. It writes the new avatar path into the cached
     * record, so it relies on a record already loaded by getUserData. setDataView then redraws the
     * record and saves it again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBusEvent(RxBusBean rxBusBean) {
        String type = rxBusBean.getType();
        if (TextUtils.equals(type, "AvatarActivity")) {
            String childType = rxBusBean.getChildType();
            if (TextUtils.equals(childType, "isUpdateAvatar")) {
                String content = rxBusBean.getContent();
                userInfoDataBeanData.getUserMessage().setAvatar(content);
                setDataView();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getUserData();
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.minePermissionLayout) {
            // 权限设置
            openAppPermissionSettings();
        } else if (vid == R.id.mineUserInformationLayout) {
            // 用户信息
            UserInformationActivity.enterThis(mContext, userInfoDataBeanData);
        } else if (vid == R.id.mineMyHistoricalEventsLayout) {
            MyHistoricalEventsActivity.enterThis(mContext);
        } else if (vid == R.id.mineMessageLayout) {
            // 消息
            MessageActivity.enterThis(mContext);
        } else if (vid == R.id.mineCustomerServiceLayout) {
            // 客服
            CustomerServiceActivity.enterThis(mContext);
        } else if (vid == R.id.mineFeedbackLayout) {
            // 意见反馈
            FeedbackActivity.enterThis(mContext);
        } else if (vid == R.id.mineSettingLayout) {
            // 设置
            SettingActivity.enterThis(mContext);
        } else if (vid == R.id.mineAboutUsLayout) {
            // 关于我们
            AboutUsActivity.enterThis(mContext);
        }
    }

    private void getUserData() {
        // The request body is an empty JSON object. onStart shows no loader, so this refresh runs
        // without a loading indicator.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), "{}");
        RetrofitUtil.post(mContext, HttpConst.HTTP_GET_USER_MESSAGE, requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onHideLoading(String msg) {
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onSuccess(String json) {
                UserInfoDataBean userInfoDataBean = JSONUtils.toObjectClass(json, UserInfoDataBean.class);
                userInfoDataBeanData = userInfoDataBean.getData();
                // 通知主页更新数据
                RxBusBean rxBusBean = new RxBusBean();
                // The raw response is forwarded unchanged with type "MainHomeFragment" and child
                // type "isUpdateUser", so a subscriber can parse it itself. It is posted before
                // this fragment renders.
                rxBusBean.setContent(json);
                rxBusBean.setType("MainHomeFragment");
                rxBusBean.setChildType("isUpdateUser");
                EventBus.getDefault().post(rxBusBean);

                setDataView();
            }

            @Override
            public void onError(Throwable e, String code, String msg) {
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    private void setDataView() {
        // Does nothing until user data has loaded, so the views keep their layout defaults.
        if (userInfoDataBeanData != null) {
            String mlsCount = userInfoDataBeanData.getMlsCount();
            binding.mineMlsCountTv.setText(mlsCount);
            UserInfoDataBean.DataChild.UserMessageChild userMessage = userInfoDataBeanData.getUserMessage();
            if (userMessage != null) {
                Integer isInspector = userMessage.getIs_inspector();
                // Saves is_inspector as true only when the server value equals 1.
                SpUtil.getInstance().putBoolean("is_inspector", isInspector == 1);
                // When the nickname is blank the phone number is shown instead, but userName is
                // still saved as the raw nickname.
                String nickName = userMessage.getNick_name();
                String phone = userMessage.getPhone();
                SpUtil.getInstance().putString("userPhone", phone);
                // 没有昵称时显示手机号
                binding.mineNickNameTv.setText(!StringUtil.isBlank(nickName) ? nickName : phone);
                SpUtil.getInstance().putString("userName", nickName);
                String avatar = userMessage.getAvatar();
                SpUtil.getInstance().putString("avatar", avatar);
                // The avatar is saved as received and prefixed with BASE_IMAGE_URL only for
                // loading, so the stored value and the displayed URL differ.
                avatar = HttpConst.BASE_IMAGE_URL + avatar;
                GlideUtil.showHead(mContext, avatar, binding.mineAvatarIv);
                int volunteerState = userMessage.getVolunteer_state();
                String mineApplyTxt = "";
                // Volunteer states 1 and 2 each have their own label; every other value falls back
                // to text_mine9.
                if (volunteerState == 1) {
                    mineApplyTxt = getString(R.string.text_mine8);
                } else if (volunteerState == 2) {
                    mineApplyTxt = getString(R.string.text_mine1);
                } else {
                    mineApplyTxt = getString(R.string.text_mine9);
                }

                binding.mineApplyTv.setText(mineApplyTxt);
            }
        }
    }

    /**
     * Opens this app's system details page, addressed by a package URI built from the app's
     * package name. If starting it throws, the general settings screen is tried instead.
     */
    public void openAppPermissionSettings() {
        try {
            // 使用 ACTION_APPLICATION_DETAILS_SETTINGS 直接跳转到应用详情页
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // 设置数据为当前应用的包名，这样系统会自动跳转到对应应用的详情页
            intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            // 如果某些设备或系统不支持上述方式或抛出异常，则引导用户至系统设置界面
            e.printStackTrace(); // 打印异常便于调试
            openGeneralSettings();
        }
    }

    // 备选方案：打开通用设置页面（用作备用方案）
    private void openGeneralSettings() {
        try {
            // Last resort: a failure here is only printed, so the tap then opens nothing.
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace(); // 避免潜在的崩溃，打印错误信息
        }
    }
}
