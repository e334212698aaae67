/*
 * Shows selectable map choices, each as an icon from a local resource id and a name, with a
 * rounded highlight background on the selected entry.
 */
package com.md.yuhetong.common.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.md.yuhetong.R;
import com.md.yuhetong.common.bean.EventLineSelectMapItemBean;

import java.util.List;

public class EventLineSelectMapItemAdapter extends BaseQuickAdapter<EventLineSelectMapItemBean, BaseViewHolder> {

    public EventLineSelectMapItemAdapter(List<EventLineSelectMapItemBean> dataList) {
        super(R.layout.adapter_item_line_select_map_layout, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, EventLineSelectMapItemBean item) {
        RelativeLayout itemLineSelectMapLayout = helper.getView(R.id.itemLineSelectMapLayout);
        RoundedImageView itemLineSelectMapIconIv = helper.getView(R.id.itemLineSelectMapIconIv);
        TextView itemLineSelectMapNameTv = helper.getView(R.id.itemLineSelectMapNameTv);

        boolean selected = item.isSelected();
        // The unselected branch clears the background to null, so a recycled row that was
        // highlighted does not stay highlighted; the selection comes only from the bean flag.
        if (selected) {
            itemLineSelectMapLayout.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_corners_31));
        } else {
            itemLineSelectMapLayout.setBackground(null);
        }

        // getResourceId must be a valid drawable id, since it is set directly with no loader.
        itemLineSelectMapIconIv.setImageResource(item.getResourceId());
        itemLineSelectMapNameTv.setText(item.getName());
    }
}
