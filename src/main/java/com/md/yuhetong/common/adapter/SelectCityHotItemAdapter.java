/*
 * Binds each Area of the hot-city list to one grid cell showing only its short name. This is the
 * same field the city picker's area rows display.
 */
package com.md.yuhetong.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.md.yuhetong.R;
import com.md.yuhetong.common.bean.SelectCityBean;

import java.util.List;

/**
 * Hot city cell in the header grid of the city picker.
 */
public class SelectCityHotItemAdapter extends BaseQuickAdapter<SelectCityBean.Area, BaseViewHolder> {

    public SelectCityHotItemAdapter(List<SelectCityBean.Area> dataList) {
        super(R.layout.adapter_item_select_hot_city_layout, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectCityBean.Area item) {
        helper.setText(R.id.hotCity, item.getShort_name());
    }
}
