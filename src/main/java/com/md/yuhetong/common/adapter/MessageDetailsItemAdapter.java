/*
 * Binds each notice bean to a message row showing its title, content and creation time. It toggles
 * the unread dot from read_state and shows a top spacer above the first row only.
 */
package com.md.yuhetong.common.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.md.yuhetong.R;
import com.md.yuhetong.common.bean.MessageDataBean;

import java.util.List;

/**
 * Notice row; the dot shows while read_state is "2" (unread).
 */
public class MessageDetailsItemAdapter extends BaseQuickAdapter<MessageDataBean.DataChild, BaseViewHolder> {

    public MessageDetailsItemAdapter(List<MessageDataBean.DataChild> dataList) {
        super(R.layout.adapter_item_message_layout, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageDataBean.DataChild item) {
        helper.setText(R.id.itemMessageTitleTv, item.getTitle());
        helper.setText(R.id.itemMessageContentTv, item.getContent());
        helper.setText(R.id.itemMessageTimeTv, item.getCreate_time());
        // TextUtils.equals is null-safe, so a null read_state hides the dot, as any value other
        // than "2" does.
        helper.setGone(R.id.itemMessageUnreadView, TextUtils.equals(item.getRead_state(), "2"));
        // Only position 0 shows the spacer and every later row hides it, so the gap appears once,
        // at the top of the list.
        helper.setGone(R.id.topEmptyView, helper.getLayoutPosition() == 0);
    }
}
