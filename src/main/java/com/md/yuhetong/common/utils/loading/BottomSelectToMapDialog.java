/*
 * Shows a bottom sheet of external map apps for routing to a destination, offering only the apps
 * whose package MapUtil reports as installed. The constructor stores the destination, the current
 * position and the title. createContentView inflates the binding, initView wires the four buttons
 * and captures the context, and initData sets each option's visibility. initView reads binding and
 * initData reads mContext, so the three must run in that order. Tapping an option tells the
 * optional listener its type, hands the coordinates to MapUtil, reports the dismissal and then
 * closes the sheet.
 */
package com.md.yuhetong.common.utils.loading;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.md.pickercommon.BottomDialog;
import com.md.yuhetong.R;
import com.md.yuhetong.common.utils.map.MapUtil;
import com.md.yuhetong.databinding.DialogBottomMapLayoutBinding;

public class BottomSelectToMapDialog extends BottomDialog implements View.OnClickListener {

    private DialogBottomMapLayoutBinding binding;

    private Context mContext;

    /**
     * Optional: every callback is null-checked, so the dialog still works without a listener.
     */
    private SelectedMapListener onSelectMapListener;

    private LatLng toLatLng;
    private LatLng currentLatLng;
    private String title;

    public void setOnSelectMapListener(SelectedMapListener onSelectMapListener) {
        this.onSelectMapListener = onSelectMapListener;
    }

    public BottomSelectToMapDialog(Activity context, LatLng toLatLng, LatLng currentLatLng, String title) {
        super(context);
        this.toLatLng = toLatLng;
        this.currentLatLng = currentLatLng;
        this.title = title;
    }

    @Override
    protected View createContentView() {
        binding = DialogBottomMapLayoutBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        // initClick reads binding, so createContentView must already have run; mContext is set
        // here and is later read by initData and onClick.
        super.initView();
        initClick();
        mContext = getContext();
    }

    @Override
    protected void initData() {
        super.initData();
        // GONE rather than INVISIBLE, so a missing app leaves no blank row; the three checks are
        // independent, so with none installed only Cancel stays visible.
        if (MapUtil.checkMapAppsIsExist(mContext, "com.autonavi.minimap")) {
            binding.dialogBottomGaoDeTv.setVisibility(View.VISIBLE);
        } else {
            binding.dialogBottomGaoDeTv.setVisibility(View.GONE);
        }

        if (MapUtil.checkMapAppsIsExist(mContext, "com.baidu.BaiduMap")) {
            binding.dialogBottomBaiDuTv.setVisibility(View.VISIBLE);
        } else {
            binding.dialogBottomBaiDuTv.setVisibility(View.GONE);
        }

        if (MapUtil.checkMapAppsIsExist(mContext, "com.tencent.map")) {
            binding.dialogBottomTengXunTv.setVisibility(View.VISIBLE);
        } else {
            binding.dialogBottomTengXunTv.setVisibility(View.GONE);
        }
    }

    private void initClick() {
        binding.dialogBottomGaoDeTv.setOnClickListener(this);
        binding.dialogBottomBaiDuTv.setOnClickListener(this);
        binding.dialogBottomTengXunTv.setOnClickListener(this);
        binding.dialogBottomCancelTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Type codes are 1, 2 and 3 for the three map options in button order; the listener hears
        // onSelectType before the MapUtil launch, and each branch sends onDismiss before calling
        // dismiss().
        int i = v.getId();
        if (i == R.id.dialogBottomCancelTv) {
            if (onSelectMapListener != null) {
                onSelectMapListener.onDismiss();
            }
            dismiss();
        } else if (i == R.id.dialogBottomGaoDeTv) {
            if (onSelectMapListener != null) {
                onSelectMapListener.onSelectType(1);
            }
            MapUtil.openGaoDe(mContext, toLatLng, currentLatLng, title);
            if (onSelectMapListener != null) {
                onSelectMapListener.onDismiss();
            }
            dismiss();
        } else if (i == R.id.dialogBottomBaiDuTv) {
            if (onSelectMapListener != null) {
                onSelectMapListener.onSelectType(2);
            }
            MapUtil.openBaidu(mContext, toLatLng, currentLatLng, title);
            if (onSelectMapListener != null) {
                onSelectMapListener.onDismiss();
            }
            dismiss();
        } else if (i == R.id.dialogBottomTengXunTv) {
            if (onSelectMapListener != null) {
                onSelectMapListener.onSelectType(3);
            }
            // Unlike the other two launches, this one passes no current position, only the
            // destination and the title.
            MapUtil.openTenXun(mContext, toLatLng, title);
            if (onSelectMapListener != null) {
                onSelectMapListener.onDismiss();
            }
            dismiss();
        }
    }


    public interface SelectedMapListener {
        void onSelectType(int type);

        void onDismiss();
    }
}
