/*
 * Binds each home data bean to one first-aid row: an icon loaded from HttpConst.BASE_IMAGE_URL
 * plus its img path, and its title. The code matches the safety grid adapter and differs only in
 * layout and view ids.
 */
package com.md.yuhetong.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.md.yuhetong.R;
import com.md.yuhetong.base.HttpConst;
import com.md.yuhetong.common.bean.HomeDataBean;
import com.md.yuhetong.common.utils.GlideUtil;

import java.util.List;

/**
 * First-aid list item: icon and title.
 */
public class MainHomeSosItemAdapter extends BaseQuickAdapter<HomeDataBean.DataChild, BaseViewHolder> {

    public MainHomeSosItemAdapter(List<HomeDataBean.DataChild> dataList) {
        super(R.layout.adapter_item_home_sos_layout, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeDataBean.DataChild item) {
        GlideUtil.showGlidePic(mContext, HttpConst.BASE_IMAGE_URL + item.getImg(), helper.getView(R.id.itemSosHomeIconIv));
        helper.setText(R.id.itemSosHomeTitleTv, item.getTitle());
    }
}
