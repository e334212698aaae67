/*
 * Lists helpers who respond to an event: avatar, name passed through a length limit of 5, worker
 * code, distance and walking time, plus tap targets for calling and for the row itself. Distance
 * and time arrive as numeric strings and are turned into display text, with "-" when blank.
 */
package com.md.yuhetong.common.adapter;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.md.yuhetong.R;
import com.md.yuhetong.base.HttpConst;
import com.md.yuhetong.common.bean.EventRealTimeBean;
import com.md.yuhetong.common.utils.CommonUtils;
import com.md.yuhetong.common.utils.GlideUtil;
import com.md.yuhetong.common.utils.StringUtil;

import java.util.List;

public class EventSupportItemAdapter extends BaseQuickAdapter<EventRealTimeBean.DataChild.ListChild, BaseViewHolder> {

    public EventSupportItemAdapter(List<EventRealTimeBean.DataChild.ListChild> dataList) {
        super(R.layout.adapter_item_event_support_layout, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, EventRealTimeBean.DataChild.ListChild item) {
        ImageView itemEventSupportAvatarIv = helper.getView(R.id.itemEventSupportAvatarIv);
        // The placeholder and error drawables are both ic_icon, so a missing or failed avatar
        // shows the same icon.
        GlideUtil.showHead(mContext, HttpConst.BASE_IMAGE_URL + item.getAvatar(), itemEventSupportAvatarIv,
                ContextCompat.getDrawable(mContext, R.drawable.ic_icon),
                ContextCompat.getDrawable(mContext, R.drawable.ic_icon));
        helper.setText(R.id.itemEventSupportNameTv, CommonUtils.getTextLimitLength(item.getCaller_name(), 5));
        helper.setText(R.id.itemEventSupportCodeTv, item.getWorker_code());
        String caller_name = "-";
        if (!StringUtil.isBlank(item.getHaversine())) {
            // The double is truncated toward zero. Values under 1000 show as 米, and larger ones as
            // whole km by integer division: "820.5" gives 820米, and "1534.7" gives 1534/1000 =
            // 1km. A non-numeric string throws NumberFormatException.
            int haversine = (int) Double.parseDouble(item.getHaversine());
            if (haversine < 1000) {
                caller_name = haversine + "米";
            } else {
                caller_name = haversine / 1000 + "km";
            }
        }
        helper.setText(R.id.itemEventSupportDistanceTv, caller_name);
        String walkingTime = "-";
        if (!StringUtil.isBlank(item.getWalkingTime())) {
            // Values under 60 show 即将到达; otherwise value/60 by integer division fills
            // text_sosInjury7, so "150" gives 2.
            int walking = (int) Double.parseDouble(item.getWalkingTime());
            if (walking < 60) {
                walkingTime = "即将到达";
            } else {
                walkingTime = String.format(mContext.getString(R.string.text_sosInjury7), String.valueOf(walking / 60));
            }
        }
        helper.setText(R.id.itemEventSupportTimeTv, walkingTime);
        helper.addOnClickListener(R.id.itemEventSupportPhoneIv);
        helper.addOnClickListener(R.id.layout);
    }
}
