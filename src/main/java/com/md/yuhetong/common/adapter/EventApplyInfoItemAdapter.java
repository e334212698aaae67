/*
 * Binds the detail entries of an event's application info, each with a remote icon, a title and a
 * subheading.
 */
package com.md.yuhetong.common.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.md.yuhetong.R;
import com.md.yuhetong.base.HttpConst;
import com.md.yuhetong.common.bean.EventDetailsData;
import com.md.yuhetong.common.utils.GlideUtil;

import java.util.List;

public class EventApplyInfoItemAdapter extends BaseQuickAdapter<EventDetailsData.DataChild.MarathonDetailsChild, BaseViewHolder> {

    public EventApplyInfoItemAdapter(List<EventDetailsData.DataChild.MarathonDetailsChild> dataList) {
        super(R.layout.adapter_item_event_apply_info_layout, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, EventDetailsData.DataChild.MarathonDetailsChild item) {
        String pic = item.getPic();
        String title = item.getTitle();
        String subheading = item.getSubheading();
        // pic is a relative path appended to the server base URL; a null pic becomes the text
        // "null" inside the URL through string concatenation.
        GlideUtil.showGlidePic(mContext, HttpConst.BASE_IMAGE_URL + pic,(ImageView) helper.getView(R.id.itemEventApplyInfoIconIv));
        // Title and subheading are set as given, with no fallback for blank values.
        helper.setText(R.id.itemEventApplyInfoTitleTv,title);
        helper.setText(R.id.itemEventApplyInfoContentTv,subheading);
    }
}
