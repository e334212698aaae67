/*
 * Binds goods entries, each with a title and either an image loaded by Glide or an add placeholder
 * when there is no image source. The source prefers a local file path, then the server url.
 */
package com.md.yuhetong.common.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.md.yuhetong.R;
import com.md.yuhetong.base.HttpConst;
import com.md.yuhetong.common.bean.GoodsItemBean;
import com.md.yuhetong.common.utils.StringUtil;

import java.util.List;

public class GoodsItemAdapter extends BaseQuickAdapter<GoodsItemBean, BaseViewHolder> {

    public GoodsItemAdapter(List<GoodsItemBean> dataList) {
        super(R.layout.adapter_item_goods_layout, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsItemBean item) {
        ImageView itemGoodsImageIv = helper.getView(R.id.itemGoodsImageIv);
        FrameLayout itemGoodsNotAddLayout = helper.getView(R.id.itemGoodsNotAddLayout);


        // Precedence: a non-blank file path wins; otherwise a non-blank url is joined to the base
        // image URL; otherwise path becomes empty, which selects the placeholder below.
        String path = item.getFilePath();
        if(StringUtil.isBlank(path)){
            String url = item.getUrl();
            if(!StringUtil.isBlank(url)){
                path = HttpConst.BASE_IMAGE_URL + url;
            }else{
                path = "";
            }
        }

        // Both branches set both views' visibility, so recycled rows switch cleanly between image
        // and placeholder.
        if (StringUtil.isBlank(path)) {
            itemGoodsImageIv.setVisibility(View.GONE);
            itemGoodsNotAddLayout.setVisibility(View.VISIBLE);
        } else {
            itemGoodsImageIv.setVisibility(View.VISIBLE);
            itemGoodsNotAddLayout.setVisibility(View.GONE);

            // RGB_565 trades alpha for lower memory use; error_ic serves as both placeholder and
            // error image.
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.error_ic)//异常时候显示的图片
                    .placeholder(R.drawable.error_ic)//加载成功前显示的图片
                    .centerCrop()
                    .format(DecodeFormat.PREFER_RGB_565);//渲染格式
            Glide.with(mContext)
                    .load(path)
                    .apply(options)
                    .into(itemGoodsImageIv);
        }

        helper.setText(R.id.itemGoodsTitleTv, item.getTitle());
        // Only the placeholder is registered for child clicks; the image itself is not.
        helper.addOnClickListener(R.id.itemGoodsNotAddLayout);
    }
}
