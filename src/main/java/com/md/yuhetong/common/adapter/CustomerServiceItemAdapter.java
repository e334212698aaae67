/*
 * Lists customer-service entries given as string arrays, showing element 0 as each row's title.
 */
package com.md.yuhetong.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.md.yuhetong.R;

import java.util.List;

public class CustomerServiceItemAdapter extends BaseQuickAdapter<String[], BaseViewHolder> {

    public CustomerServiceItemAdapter(List<String[]> dataList) {
        super(R.layout.adapter_item_customer_service_layout, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, String[] strings) {
        // Only element 0 is read; an empty array throws here.
        helper.setText(R.id.itemCustomerServiceTitleTv, strings[0]);
        // The divider shows on every row except the last.
        helper.setGone(R.id.itemCustomerServiceLineView, helper.getLayoutPosition() != getData().size() - 1);
    }
}
