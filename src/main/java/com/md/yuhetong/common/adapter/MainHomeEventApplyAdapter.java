/*
 * Fills each home event card with a single image. GlideUtil loads it from HttpConst.BASE_IMAGE_URL
 * joined with the bean's relative img path. No text or click handling is bound here.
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
 * Home event cards: one image each.
 */
public class MainHomeEventApplyAdapter extends BaseQuickAdapter<HomeDataBean.DataChild, BaseViewHolder> {

    public MainHomeEventApplyAdapter(List<HomeDataBean.DataChild> dataList) {
        super(R.layout.adapter_item_home_evnet_apply_layout, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeDataBean.DataChild item) {
        GlideUtil.showGlidePic(mContext, HttpConst.BASE_IMAGE_URL + item.getImg(), helper.getView(R.id.itemEventApplyHomeIv));
    }
}
