/*
 * Binds AMap search PoiItem results to rows: the POI title on top, and below it the city name,
 * district name and snippet.
 */
package com.md.yuhetong.common.adapter;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.md.yuhetong.R;

import java.util.List;

/**
 * POI search result: name and address.
 */
public class SelectAddressItemAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    public SelectAddressItemAdapter(List<PoiItem> dataList) {
        super(R.layout.adapter_item_select_address_layout, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        helper.setText(R.id.itemSelectAddressTitleTv, item.getTitle());
        // The three parts are joined with no separator; city "A", district "B" and snippet "C"
        // give "ABC".
        helper.setText(R.id.itemSelectAddressContentTv, item.getCityName() + item.getAdName() + item.getSnippet());
    }
}
