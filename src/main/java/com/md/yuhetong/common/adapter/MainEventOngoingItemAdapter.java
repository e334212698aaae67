/*
 * Binds each ongoing-event bean to one row of the event item layout: cover image, address, title
 * joined with the type name, start and end times, a fixed status label and the joined mark.
 * BaseQuickAdapter calls convert once per bound row, passing the holder and the bean at that
 * position, and the last row also gets a bottom spacer.
 */
package com.md.yuhetong.common.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.md.yuhetong.R;
import com.md.yuhetong.base.HttpConst;
import com.md.yuhetong.common.bean.MainEventItemBean;
import com.md.yuhetong.common.utils.GlideUtil;

import java.util.List;

/**
 * List of ongoing events: the status is shown enabled, with the end time and, when the user has
 * joined, the applied mark.
 */
public class MainEventOngoingItemAdapter extends BaseQuickAdapter<MainEventItemBean.DataChild, BaseViewHolder> {

    public MainEventOngoingItemAdapter(List<MainEventItemBean.DataChild> dataList) {
        super(R.layout.adapter_item_event_layout, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainEventItemBean.DataChild item) {
        ImageView itemEventIconIv = helper.getView(R.id.itemEventIconIv);
        // The cover path is relative, so HttpConst.BASE_IMAGE_URL is put in front of it to form
        // the full image address.
        GlideUtil.showGlidePic(mContext, HttpConst.BASE_IMAGE_URL + item.getMls_cover_img(), itemEventIconIv);

        helper.setText(R.id.itemEventCityTv, item.getMls_address());
        // Example: name "Run" and type name "Relay" give "Run·Relay".
        helper.setText(R.id.itemEventTitleTv, item.getMls_name() + "·" + item.getMls_type_name());
        helper.setText(R.id.itemEventTimeTv, item.getMls_start_time());
        helper.setText(R.id.itemEventEndTimeTv, item.getMls_end_time());
        // setGone shows the view when the flag is true, so a null or empty end time hides the
        // end-time text.
        helper.setGone(R.id.itemEventEndTimeTv, !TextUtils.isEmpty(item.getMls_end_time()));
        // TextUtils.equals is null-safe, so a missing joinstate hides the mark, as any value other
        // than "1" does.
        helper.setGone(R.id.itemEventAppliedIv, TextUtils.equals(item.getJoinstate(), "1"));
        TextView itemEventStatusTv = helper.getView(R.id.itemEventStatusTv);
        // Text, alpha and enabled state are all set on every bind, so a recycled row never keeps
        // values from an earlier bind.
        itemEventStatusTv.setText(R.string.text_events1);
        itemEventStatusTv.setAlpha(1f);
        itemEventStatusTv.setEnabled(true);

        // The bottom spacer shows only on the last row.
        helper.setGone(R.id.itemEventBottomView, helper.getLayoutPosition() == getData().size() - 1);
    }
}
