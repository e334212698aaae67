/*
 * Shows a bottom sheet with one AED point's details, and lets the user expand or collapse it by
 * dragging. setData stores the status and the point, and initData then fills in the address,
 * status, distance, hours, inspector and up to three images. initTouchView records the collapsed
 * height and installs two touch listeners. Those listeners call openView or closeView, which
 * animate bottomToAedLayout's height between that collapsed height and layout_2's height and flip
 * isOpen. Both listeners share isAnimatorStop, so no drag can start while an animation runs.
 * Button clicks report to OnToAedClickListener and dismiss the sheet; the navigation button opens
 * a map picker, and this dialog shows again when the picker closes.
 */
package com.md.yuhetong.common.utils.loading;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.model.LatLng;
import com.md.pickercommon.BottomDialog;
import com.md.yuhetong.R;
import com.md.yuhetong.base.BaseActivity;
import com.md.yuhetong.base.HttpConst;
import com.md.yuhetong.common.bean.SosAedDetailsDataBean;
import com.md.yuhetong.common.utils.CommonUtils;
import com.md.yuhetong.common.utils.GlideUtil;
import com.md.yuhetong.common.utils.LogUtils;
import com.md.yuhetong.common.utils.StringUtil;
import com.md.yuhetong.common.utils.ToastUtil;
import com.md.yuhetong.common.utils.map.MapUtil;
import com.md.yuhetong.common.utils.sp.SpUtil;
import com.md.yuhetong.databinding.DialogBottomToAedLayoutBinding;

//附近SOS-AED点位详情
public class BottomToAedDialog extends BottomDialog implements View.OnClickListener{

    private DialogBottomToAedLayoutBinding binding;

    /**
     * Collapsed height of bottomToAedLayout, read after the first layout pass. It stays 0 until
     * the posted Runnable in initTouchView has run.
     */
    private int contentLayoutHeight = 0;
    /**
     * Mirrors the scroll view's vertical offset. A downward drag on the expanded sheet collapses
     * it only when the content is scrolled to the top.
     */
    private int scrollY = 0;
    /**
     * Becomes true when openView's animation finishes and false when closeView's finishes. Both
     * touch listeners branch on it.
     */
    private boolean isOpen = false;
    /**
     * Drag distance in pixels, converted from 100dp, that a vertical move must exceed before it
     * opens or closes the sheet.
     */
    private int SCROLL_THRESHOLD =  CommonUtils.dp2px(100);
    /**
     * False while a height animation runs. Both touch listeners then consume every event, so a
     * second animation cannot start partway through the first.
     */
    private boolean isAnimatorStop = true;

    private OnToAedClickListener onToAedClickListener;
    public void setOnToAedClickListener(OnToAedClickListener onToAedClickListener) {
        this.onToAedClickListener = onToAedClickListener;
    }

    private SosAedDetailsDataBean.DataChild dataChild;
    private String deviceStatus;

    //整数（1可用，2不可用，其他为空）
    public BottomToAedDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected View createContentView() {
        binding = DialogBottomToAedLayoutBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        super.initView();
        initClick();
        initTouchView();
    }

    @Override
    protected void initData() {
        super.initData();

        // dataChild must already be set through setData, because it is read here with no null
        // check.
        String address = dataChild.getAddress();
        String address_detail = dataChild.getAddress_detail();
        String open_week = dataChild.getOpen_week();
        String open_other_time = dataChild.getOpen_other_time();
        String inspector_nickname = dataChild.getInspector_nickname();
        String distance = dataChild.getDistance();
        String aed_img = dataChild.getAed_img();

        //地址
        binding.bottomToAedAddressTv.setText(address + address_detail);
        //AED可用状态
        String statusStr = "";
        // Statuses other than "1" and "2" leave the text empty and the resource id at 0. Both
        // known statuses use the same marker icon and differ only in their text.
        int resourceId = 0;
        if(TextUtils.equals(deviceStatus, "1")){
            statusStr = activity.getString(R.string.text_sos5);
            resourceId = R.mipmap.ic_map_mark_sos;
        }else if(TextUtils.equals(deviceStatus, "2")){
            statusStr = activity.getString(R.string.text_sos10);
            resourceId = R.mipmap.ic_map_mark_sos;
        }
        binding.bottomToAedStatusTv.setText(statusStr);
        binding.bottomToAedIconIv.setImageResource(resourceId);
        //AED距离
        if(!StringUtil.isBlank(distance)){
            // The distance string is parsed and then truncated toward zero, so "123.9" shows as
            // 123. A non-numeric string throws NumberFormatException.
            int v = (int)Double.parseDouble(distance);
            binding.bottomToAedDistanceTv.setText(String.format(getContext().getString(R.string.text_sos4), String.valueOf(v)));
        }

        //上班时间
        binding.bottomToAedOpenTimeTv.setText(open_week);
        binding.bottomToAedOtherOpenTimeTv.setText(open_other_time);
        //检查员
        binding.bottomToAedUserTv.setText(inspector_nickname);

        //示例图
        if(!StringUtil.isBlank(aed_img)){
            // aed_img is a comma-separated list of relative paths, and only the first three are
            // loaded, each prefixed with BASE_IMAGE_URL. For example, "a.jpg,b.jpg" fills the
            // first two image views and leaves the third untouched.
            String[] split = aed_img.split(",");
            if(split.length > 0){
                GlideUtil.showGlidePic(getContext(), HttpConst.BASE_IMAGE_URL + split[0], binding.bottomToAedImg1Iv);
            }
            if(split.length > 1){
                GlideUtil.showGlidePic(getContext(), HttpConst.BASE_IMAGE_URL + split[1], binding.bottomToAedImg2Iv);
            }
            if(split.length > 2){
                GlideUtil.showGlidePic(getContext(), HttpConst.BASE_IMAGE_URL + split[2], binding.bottomToAedImg3Iv);
            }
        }

    }

    private void initClick(){
        binding.bottomToAedCloseIv.setOnClickListener(this);
        binding.bottomToAedToTv.setOnClickListener(this);
        binding.bottomToAedCorrectionTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Close only notifies onDismiss, while correction notifies onCorrection before onDismiss;
        // both then dismiss.
        if(view.getId() == R.id.bottomToAedCloseIv){
            if(onToAedClickListener != null){
                onToAedClickListener.onDismiss();
            }
            dismiss();
        }else if(view.getId() == R.id.bottomToAedCorrectionTv){
            //纠错
            if(onToAedClickListener != null){
                onToAedClickListener.onCorrection();
            }
            if(onToAedClickListener != null){
                onToAedClickListener.onDismiss();
            }
            dismiss();
        }else if(view.getId() == R.id.bottomToAedToTv){
            // At least one of these three map app packages must be installed. Otherwise a toast is
            // shown and this dialog stays open.
            if(!MapUtil.checkMapAppsIsExist(getContext(), "com.autonavi.minimap") &&
                !MapUtil.checkMapAppsIsExist(getContext(), "com.baidu.BaiduMap") &&
                !MapUtil.checkMapAppsIsExist(getContext(), "com.tencent.map")){
                ToastUtil.getInstance().toastContent(R.string.text_isMap);
                return;
            }

            // The first LatLng is the AED point and the second comes from the saved
            // "latitude"/"longitude" strings. A blank saved location stops here; any other of
            // these four values that is not numeric makes Double.parseDouble throw before the
            // dialog opens.
            if (!((BaseActivity) activity).isSpUtilsLatLngValid()) return;
            // The destination label is the address text that initData set.
            BottomSelectToMapDialog bottomSelectToMapDialog = new BottomSelectToMapDialog(activity,
                    new LatLng(Double.parseDouble(dataChild.getLat()), Double.parseDouble(dataChild.getLng())),
                    new LatLng(Double.parseDouble(SpUtil.getInstance().getString("latitude")),
                            Double.parseDouble(SpUtil.getInstance().getString("longitude"))),
                    binding.bottomToAedAddressTv.getText().toString());
            bottomSelectToMapDialog.show();
            // When the picker reports onDismiss, this dialog is shown again, so the user returns
            // to the AED details.
            bottomSelectToMapDialog.setOnSelectMapListener(new BottomSelectToMapDialog.SelectedMapListener() {
                @Override
                public void onDismiss() {
                    BottomToAedDialog.this.show();
                }
                @Override
                public void onSelectType(int type) {}
            });

            if(onToAedClickListener != null){
                onToAedClickListener.onDismiss();
            }
            // This dialog is dismissed only after the picker has been shown; the listener above
            // restores it later.
            dismiss();
        }
    }

    /**
     * Must be called before initData runs, since initData reads both values directly.
     */
    public void setData(String deviceStatus, SosAedDetailsDataBean.DataChild dataChild){
        this.deviceStatus = deviceStatus;
        this.dataChild = dataChild;
    }

    private void initTouchView(){
        // Posting delays the read until after layout, when getHeight returns the measured height
        // instead of 0.
        binding.layout_2.post(new Runnable() {
            @Override
            public void run() {
                contentLayoutHeight = binding.bottomToAedLayout.getHeight();
            }
        });

        // While collapsed, the scroll view's listener consumes moves so the content does not
        // scroll, and it opens the sheet on an upward drag past the threshold. While expanded, it
        // lets the scroll view scroll and closes the sheet only on a downward drag past the
        // threshold with scrollY at 0.
        binding.bottomToAedScrollView.setOnTouchListener(new View.OnTouchListener() {
            private boolean isTriggered = false;
            private float downY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(!isAnimatorStop){
                    return true;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // ACTION_DOWN is not consumed (it falls through to return false), so the
                        // scroll view itself still receives the start of the gesture.
                        downY = event.getY();
                        isTriggered = true;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (isTriggered) {
                            float currentY = event.getY();
                            float deltaY = currentY - downY;
                            if(isOpen){
                                if (Math.abs(deltaY) > SCROLL_THRESHOLD && deltaY > 0) {
                                    //关闭
                                    if(scrollY == 0){
                                        // Disarming the flag until the next ACTION_DOWN means one
                                        // gesture triggers at most one animation.
                                        isTriggered = false;
                                        closeView();
                                        return true;
                                    }
                                }
                                // let the scroll view handle its own scrolling
                                return false;
                            }else{
                                if (Math.abs(deltaY) > SCROLL_THRESHOLD && deltaY < 0) {
                                    //打开
                                    if(!isOpen){
                                        isTriggered = false;
                                        openView();
                                    }
                                }
                            }
                        }
                        // This line is reached when the sheet is collapsed, or after this gesture
                        // has already fired. Consuming the move keeps the scroll view from
                        // scrolling.
                        return true;
                }
                return false;
            }
        });
        binding.bottomToAedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The callback's scrollY parameter shadows the field, hence the qualified
                // assignment.
                BottomToAedDialog.this.scrollY = scrollY;
            }
        });

        //顶部如图和标题部分滑动页面展开与收起
        binding.bottomToAedTopLayout.setOnTouchListener(new View.OnTouchListener() {

            // Per-gesture state for the header area. The header opens on upward drags and closes
            // on downward drags past the threshold, whatever the scroll position.
            private boolean isTriggered = false;
            private float downY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(!isAnimatorStop){
                    return true;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downY = event.getY();
                        isTriggered = true; // 启用触发
                        // Consuming ACTION_DOWN is what lets the header receive the ACTION_MOVE
                        // events that follow.
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        if (isTriggered) {
                            float currentY = event.getY();
                            float deltaY = currentY - downY;
                            // Direction is measured from the ACTION_DOWN position. For example, at
                            // 3 pixels per dp the threshold is 300px, so a finger moving from
                            // y=800 to y=450 gives deltaY -350 and opens the sheet.
                            if (Math.abs(deltaY) > SCROLL_THRESHOLD) {
                                if (deltaY > 0) {
                                    //下滑关闭页面
                                    isTriggered = false; // 禁用触发
                                    if(isOpen){
                                        closeView();
                                    }
                                } else if (deltaY < 0) {
                                    //上滑打开页面
                                    isTriggered = false; // 禁用触发
                                    if(!isOpen){
                                        openView();
                                    }
                                }
                            }
                        }
                        return true;
                }
                return false;
            }
        });
    }

    /**
     * 关闭bottom
     */
    private void closeView(){
        LogUtils.log(LogUtils.Type.D,"Test->", "closeView");
        isAnimatorStop = false;
        // For example, if layout_2 is 1200px tall and the collapsed height is 500px, heightCha is
        // 700. Halfway through (value 0.5) the layout is 1200 - 350 = 850px, and it ends at 500px.
        int heightCha = binding.layout_2.getHeight() - contentLayoutHeight;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = binding.bottomToAedLayout.getLayoutParams();
                // layout_2's height is read again on every frame rather than taken from
                // heightCha's snapshot.
                layoutParams.height = binding.layout_2.getHeight() - (int)(heightCha * value);
                binding.bottomToAedLayout.setLayoutParams(layoutParams);
                // State flips only on the final frame, so isOpen keeps its old value and touches
                // stay blocked for the whole 150 ms.
                if(value >= 1f){
                    isAnimatorStop = true;
                    isOpen = false;
                    // Collapsing hides the three sample images, and openView shows them again.
                    binding.bottomToAedImg1Iv.setVisibility(View.GONE);
                    binding.bottomToAedImg2Iv.setVisibility(View.GONE);
                    binding.bottomToAedImg3Iv.setVisibility(View.GONE);
                }
            }
        });
        animator.setDuration(150);
        animator.start();
    }

    /**
     * 打开bottom内容显示
     */
    private void openView(){
        LogUtils.log(LogUtils.Type.D,"Test->", "openView");
        isAnimatorStop = false;
        int heightCha = binding.layout_2.getHeight() - contentLayoutHeight;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = binding.bottomToAedLayout.getLayoutParams();
                // This mirrors closeView: with the same 500px and 700px figures, the height goes
                // from 500 to 850 halfway through to 1200.
                layoutParams.height = contentLayoutHeight + (int)(heightCha * value);
                binding.bottomToAedLayout.setLayoutParams(layoutParams);
                if(value >= 1f){
                    isAnimatorStop = true;
                    isOpen = true;
                    binding.bottomToAedImg1Iv.setVisibility(View.VISIBLE);
                    binding.bottomToAedImg2Iv.setVisibility(View.VISIBLE);
                    binding.bottomToAedImg3Iv.setVisibility(View.VISIBLE);
                }
            }
        });
        animator.setDuration(150);
        animator.start();
    }


    /**
     * Callbacks from the close and correction buttons and from starting navigation. On each of
     * those paths, onDismiss fires just before this dialog dismisses itself.
     */
    public interface OnToAedClickListener{
        void onDismiss();
        void onCorrection();
    }

}
