/*
 * Lists finished events. Each row shows a remote cover image, the address, a title joining name
 * and type with a middle dot, and the start time, with the status label fixed to an ended,
 * disabled look.
 */
package com.md.yuhetong.common.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.md.yuhetong.R;
import com.md.yuhetong.base.HttpConst;
import com.md.yuhetong.common.bean.MainEventItemBean;
import com.md.yuhetong.common.utils.GlideUtil;

import java.util.List;

public class MainEventEndedItemAdapter extends BaseQuickAdapter<MainEventItemBean.DataChild, BaseViewHolder> {

    public MainEventEndedItemAdapter(List<MainEventItemBean.DataChild> dataList) {
        super(R.layout.adapter_item_event_layout, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainEventItemBean.DataChild item) {
        ImageView itemEventIconIv = helper.getView(R.id.itemEventIconIv);
        GlideUtil.showGlidePic(mContext,HttpConst.BASE_IMAGE_URL + item.getMls_cover_img(),itemEventIconIv);

        helper.setText(R.id.itemEventCityTv,item.getMls_address());
        // A name of A and a type name of B give the title "A·B".
        helper.setText(R.id.itemEventTitleTv,item.getMls_name()+"·"+item.getMls_type_name());
        helper.setText(R.id.itemEventTimeTv,item.getMls_start_time());
        // The end-time view is hidden for every row in this adapter.
        helper.setGone(R.id.itemEventEndTimeTv,false);
        TextView itemEventStatusTv = helper.getView(R.id.itemEventStatusTv);
        itemEventStatusTv.setText(R.string.text_events2);
        // Half alpha plus setEnabled(false) gives every row the same greyed status, whatever the
        // data.
        itemEventStatusTv.setAlpha(0.5f);
        itemEventStatusTv.setEnabled(false);

        int layoutPosition = helper.getLayoutPosition();
        int size = getData().size();
        // The bottom view shows only on the last data row.
        helper.setGone(R.id.itemEventBottomView,layoutPosition==size-1);
    }
}
