/*
 * Lets the user pick a base map type and toggle which lines are shown, then reports both on
 * confirm. The constructor copies the caller's list, and initData highlights the current type and
 * binds the list to a horizontal adapter. Item clicks flip each bean's selected flag in place. The
 * 2D and satellite buttons set mapType and redo the highlight, while confirm passes mapType and
 * the list to the listener and dismisses.
 */
package com.md.yuhetong.common.utils.loading;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.md.pickercommon.CenterDialog;
import com.md.yuhetong.R;
import com.md.yuhetong.common.adapter.EventLineSelectMapItemAdapter;
import com.md.yuhetong.common.bean.EventLineSelectMapItemBean;
import com.md.yuhetong.databinding.DialogCenterSelectMapTypeLayoutBinding;

import java.util.ArrayList;

//选择第一页展示的线路
public class CenterSelectMapDialog extends CenterDialog implements View.OnClickListener{

    private DialogCenterSelectMapTypeLayoutBinding binding;

    private SelectMapDialogListener onSelectMapDialogListener;
    public CenterSelectMapDialog setOnSelectMapListener(SelectMapDialogListener onSelectMapDialogListener) {
        this.onSelectMapDialogListener = onSelectMapDialogListener;
        return this;
    }

    /**
     * Holds the same bean objects as the caller's list, so selection toggles can also be seen
     * through the caller's references. The list itself is a separate ArrayList.
     */
    private ArrayList<EventLineSelectMapItemBean> mMapShowLineBeans = new ArrayList<>();
    private String mapType;
    /**
     * Set in initView. showChangeMapView needs it to load the drawable, so initView must run
     * before initData.
     */
    private Context mContext;

    //1:2D  2：卫星
    public CenterSelectMapDialog(Activity activity, String mapType, ArrayList<EventLineSelectMapItemBean> shows) {
        super(activity);
        this.mapType = mapType;
        // Because the beans are copied with addAll, later additions to or removals from the
        // caller's list do not change what this dialog shows.
        mMapShowLineBeans.clear();
        mMapShowLineBeans.addAll(shows);
    }

    @Override
    protected View createContentView() {
        binding = DialogCenterSelectMapTypeLayoutBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        super.initView();

        initClick();
        mContext = getContext();

    }

    @Override
    protected void initData() {
        super.initData();

        showChangeMapView();

        EventLineSelectMapItemAdapter eventLineSelectMapItemAdapter = new EventLineSelectMapItemAdapter(mMapShowLineBeans);
        binding.dialogSelectLineRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        binding.dialogSelectLineRecycler.setAdapter(eventLineSelectMapItemAdapter);

        eventLineSelectMapItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mMapShowLineBeans, which is also the adapter's data. Only the
                // tapped row is redrawn.
                EventLineSelectMapItemBean eventLineSelectMapItemBean = mMapShowLineBeans.get(position);
                eventLineSelectMapItemBean.setSelected(!eventLineSelectMapItemBean.isSelected());
                eventLineSelectMapItemAdapter.notifyItemChanged(position);
            }
        });
    }

    private void initClick(){
        binding.dialogSelectMap2DLayout.setOnClickListener(this);
        binding.dialogSelectMapWeiXingLayout.setOnClickListener(this);
        binding.dialogSelectMapConfirmLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.dialogSelectMap2DLayout){
            mapType = "1";
            showChangeMapView();
        }else if(view.getId() == R.id.dialogSelectMapWeiXingLayout){
            mapType = "2";
            showChangeMapView();
        }else if(view.getId() == R.id.dialogSelectMapConfirmLayout){
            if(onSelectMapDialogListener != null){
                // The list passed is this dialog's own list, carrying the toggled selections.
                // mapType is "1" or "2" once a type button has been tapped; otherwise it is the
                // constructor's value.
                onSelectMapDialogListener.onConfirm(mapType, mMapShowLineBeans);
            }
            dismiss();
        }
    }

    private void showChangeMapView(){
        // Any mapType other than "1" or "2" leaves both backgrounds as they were.
        if(TextUtils.equals(mapType, "1")){
            binding.dialogSelectMap2DLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_31));
            binding.dialogSelectMapWeiXingLayout.setBackground(null);
        }else if(TextUtils.equals(mapType, "2")){
            binding.dialogSelectMap2DLayout.setBackground(null);
            binding.dialogSelectMapWeiXingLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_31));
        }
    }

    public interface SelectMapDialogListener{
        void onConfirm(String type, ArrayList<EventLineSelectMapItemBean> shows);
        void onDismiss();
    }


}
