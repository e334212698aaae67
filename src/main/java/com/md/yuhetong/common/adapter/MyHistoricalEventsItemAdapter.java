/*
 * Binds each past-event bean to a history row: image, address, name, start and end times, and one
 * fixed status label. It adds spacers so the list has a gap at both its top and its bottom. Unlike
 * the ongoing list, there is no joined mark and no check on an empty end time.
 */
package com.md.yuhetong.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.md.yuhetong.R;
import com.md.yuhetong.base.HttpConst;
import com.md.yuhetong.common.bean.MyHistoricalEventsItemBean;
import com.md.yuhetong.common.utils.GlideUtil;

import java.util.List;

/**
 * Past event the user took part in; spacers above the first and below the last row.
 */
public class MyHistoricalEventsItemAdapter extends BaseQuickAdapter<MyHistoricalEventsItemBean.DataChild, BaseViewHolder> {

    public MyHistoricalEventsItemAdapter(List<MyHistoricalEventsItemBean.DataChild> dataList) {
        super(R.layout.adapter_item_historical_events_layout, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyHistoricalEventsItemBean.DataChild item) {
        GlideUtil.showGlidePic(mContext, HttpConst.BASE_IMAGE_URL + item.getMls_img(), helper.getView(R.id.itemHistoricalEventsIconIv));
        helper.setText(R.id.itemHistoricalEventsCityTv, item.getMls_address());
        helper.setText(R.id.itemHistoricalEventsTitleTv, item.getMls_name());
        helper.setText(R.id.itemHistoricalEventsTimeTv, item.getMls_start_time());
        helper.setText(R.id.itemHistoricalEventsEndTimeTv, item.getMls_end_time());
        // The status is the same string resource for every row; nothing in the bean changes it.
        helper.setText(R.id.itemHistoricalEventsStatusTv, R.string.text_events2);

        // Read once and used for both spacers. Example with 3 items: position 0 shows the top
        // view, position 2 the bottom view, and position 1 neither. A single item shows both.
        int layoutPosition = helper.getLayoutPosition();
        helper.setGone(R.id.itemHistoricalEventsTopView, layoutPosition == 0);
        helper.setGone(R.id.itemHistoricalEventsBottomView, layoutPosition == getData().size() - 1);
    }
}
