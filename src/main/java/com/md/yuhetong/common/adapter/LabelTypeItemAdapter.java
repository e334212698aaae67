/*
 * Shows selectable label chips and swaps background and text color by the bean's selected flag.
 */
package com.md.yuhetong.common.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.md.yuhetong.R;
import com.md.yuhetong.common.bean.LabelTypeBean;

import java.util.List;

public class LabelTypeItemAdapter extends BaseQuickAdapter<LabelTypeBean, BaseViewHolder> {

    public LabelTypeItemAdapter(List<LabelTypeBean> dataList) {
        super(R.layout.adapter_item_label_type_layout, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, LabelTypeBean item) {
        TextView itemInjuryTypeTv = helper.getView(R.id.itemInjuryTypeTv);
        boolean selected = item.isSelected();
        // Each branch sets both background and text color, so a recycled chip never carries the
        // other state's styling: a selected item gets shape_corners_19 with white text, and an
        // unselected one gets shape_corners_18 with grey text.
        if (selected) {
            itemInjuryTypeTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_19));
            itemInjuryTypeTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorFFFFFF));
        } else {
            itemInjuryTypeTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_18));
            itemInjuryTypeTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorProject_Grey1));
        }

        // The text comes from getContent whatever the selection.
        helper.setText(R.id.itemInjuryTypeTv, item.getContent());
    }
}
