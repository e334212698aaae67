/*
 * Displays one home banner item with its background image, its title and, when a countdown value
 * is present, a live days, hours, minutes and seconds countdown. A tap on the banner is routed by
 * the item's jump type. newInstance stores the item in the arguments, and initFragmentData reads
 * it back, fills the views and starts a one-second CountDownTimer whose ticks call setTimeView.
 * onClick passes the same item to toDetailsType, and onDestroy cancels the timer.
 */
package com.md.yuhetong.ui.home.child;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.md.yuhetong.R;
import com.md.yuhetong.base.BaseFragment;
import com.md.yuhetong.base.HttpConst;
import com.md.yuhetong.common.bean.HomeDataBean;
import com.md.yuhetong.common.bean.event.RxBusBean;
import com.md.yuhetong.common.utils.DateUtils;
import com.md.yuhetong.common.utils.GlideUtil;
import com.md.yuhetong.common.utils.StringUtil;
import com.md.yuhetong.common.utils.ToastUtil;
import com.md.yuhetong.databinding.FragmentHomeTopBannerBinding;
import com.md.yuhetong.ui.H5WebActivity;
import com.md.yuhetong.ui.HtmlTextActivity;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeTopBannerFragment extends BaseFragment implements View.OnClickListener{

    private FragmentHomeTopBannerBinding binding;
    private HomeDataBean.DataChild homeBannerDataBean;
    private CountDownTimer countDownTimer;
    /**
     * The countdown target, parsed once in initFragmentData and read again by setTimeView on every
     * tick.
     */
    private Date date;

    public static HomeTopBannerFragment newInstance(HomeDataBean.DataChild homeBannerDataBean){
        HomeTopBannerFragment homeTopBannerFragment = new HomeTopBannerFragment();
        Bundle newBundle = new Bundle();
        newBundle.putParcelable("homeBannerDataBean", homeBannerDataBean);
        homeTopBannerFragment.setArguments(newBundle);
        return homeTopBannerFragment;

    }

    @Override
    protected View getLayoutView() {
        binding = FragmentHomeTopBannerBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initFragmentView(Bundle savedInstanceState) {
    }

    @Override
    protected void initFragmentClick() {
        binding.bannerLayout.setOnClickListener(this);
    }

    @Override
    protected void initFragmentData() {
        Bundle bundle = getArguments();
        if (bundle != null){
            homeBannerDataBean = bundle.getParcelable("homeBannerDataBean");
            // Without an item nothing is loaded and no timer is started, and onClick then ignores
            // taps because the field stays null.
            if (homeBannerDataBean == null){
                return;
            }
            String bgPic = homeBannerDataBean.getImg();
            GlideUtil.showGlidePic(mContext,HttpConst.BASE_IMAGE_URL + bgPic, binding.homeTopChildBgIv);
            String title = homeBannerDataBean.getTitle();
            if (!StringUtil.isBlank(title)){
                binding.homeTopChildTitleTv.setText(title);
            }
            String time = homeBannerDataBean.getCountdown();
            if (!StringUtil.isBlank(time)){
                // A value containing a space is parsed as a date with a time; any other value is
                // parsed as a date alone.
                if (time.contains(" ")){
                    date = DateUtils.simpleDateFormat("yyyy-MM-dd HH:mm:ss", time);
                }else {
                    date = DateUtils.simpleDateFormat("yyyy-MM-dd", time);
                }
                binding.homeTopBottomTimeLayout.setVisibility(View.VISIBLE);
                long countTime = date.getTime() - System.currentTimeMillis();
                // A target already in the past is clamped to zero, so the timer finishes right
                // away and the labels show all zeros.
                if (countTime < 0){
                    countTime = 0;
                }
                // setTimeView recomputes the remaining time from the wall clock instead of using
                // millisUntilFinished. onFinish redraws once more so that the last frame shows the
                // end state.
                countDownTimer = new CountDownTimer(countTime, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        setTimeView();
                    }

                    @Override
                    public void onFinish() {
                        setTimeView();
                    }
                }.start();
            }
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.bannerLayout){
            if (homeBannerDataBean != null){
                toDetailsType(homeBannerDataBean);
            }
        }
    }

    private void toDetailsType(HomeDataBean.DataChild itemBean) {
        String type = itemBean.getJump_type();
        // Types are compared as strings. A null type matches no branch, and neither does "4" or
        // any unknown value, so such banners do nothing on a tap.
        if (TextUtils.equals(type, "1")) {
            //文本公告进入查看
            String key = "";
            // jump_value is read as a JSON object. If parsing fails, the exception is swallowed
            // and key stays empty, which leads to the error toast below.
            try {
                JSONObject jsonObject = new JSONObject(itemBean.getJump_value());
                key = jsonObject.optString("html_key");
            } catch (JSONException e) {

            }
            if (StringUtil.isBlank(key)) {
                ToastUtil.getInstance().toastContent(R.string.text_error);
            } else {
                HtmlTextActivity.enterThis(mContext, itemBean.getTitle(), key);
            }
        } else if (TextUtils.equals(type, "2")) {
            //网页类型进入查看
            H5WebActivity.enterThis(mContext, itemBean.getTitle(), itemBean.getJump_value());
        } else if (TextUtils.equals(type, "3")) {
            //进入各个底部菜单面板
            RxBusBean needTypeRxBusBean = new RxBusBean();
            // These fields tag the event for RxBusBean subscribers on the default EventBus;
            // position is always 1 here.
            needTypeRxBusBean.setType("HomeTopBannerFragment");
            needTypeRxBusBean.setChildType("switchShowMainFragment");
            needTypeRxBusBean.setPosition(1);
            EventBus.getDefault().post(needTypeRxBusBean);
        } else if (TextUtils.equals(type, "4")) {
        }
    }

    private void setTimeView() {
        long countTime = date.getTime() - System.currentTimeMillis();
        if (countTime < 0){
            countTime = 0;
        }
        // Example: 90061000 ms gives 1 day, a remainder of 3661000 ms gives 1 hour, 90061000 %
        // 3600000 = 61000 gives 1 minute, and 61000 % 60000 = 1000 gives 1 second. The largest
        // constant, 86400000, still fits in an int.
        long days = countTime / (1000 * 3600 * 24);
        long hours = (countTime % (1000 * 3600 * 24)) / (1000*3600);
        long minutes = (countTime % (1000 * 3600)) / (1000*60);
        long seconds = (countTime % (1000*60)) / (1000);
        binding.homeTopChildDaysTv.setText(String.valueOf(days));
        binding.homeTopChildHoursTv.setText(String.valueOf(hours));
        binding.homeTopChildMinutesTv.setText(String.valueOf(minutes));
        binding.homeTopChildSecondsTv.setText(String.valueOf(seconds));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops later ticks from writing into the binding after the fragment is
        // destroyed. The null check covers banners that have no countdown.
        if (countDownTimer != null){
            countDownTimer.cancel();
        }
    }

}
