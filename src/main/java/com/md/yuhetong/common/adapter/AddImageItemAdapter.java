/*
 * Binds a list of image slots, where each bean is either an add placeholder or a picked image
 * shown with a close button. convert styles the placeholder by the styleType fixed at
 * construction, picks a remote or local source for each item and loads it with Glide. Taps on the
 * placeholder and on the close icon are registered as child clicks for the hosting screen to
 * handle.
 */
package com.md.yuhetong.common.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.md.yuhetong.R;
import com.md.yuhetong.base.HttpConst;
import com.md.yuhetong.common.bean.AddImageItemBean;

import java.util.List;

public class AddImageItemAdapter extends BaseQuickAdapter<AddImageItemBean, BaseViewHolder> {

    /**
     * Set once in the constructor; "1" and "2" choose one of two background and add-icon pairs,
     * and any other value keeps the layout's own defaults.
     */
    private String styleType;

    public AddImageItemAdapter(List<AddImageItemBean> dataList, String styleType) {
        super(R.layout.adapter_item_add_image_layout, dataList);
        this.styleType = styleType;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddImageItemBean item) {
        ImageView itemAddImageIv = helper.getView(R.id.itemAddImageIv);
        ImageView itemAddCloseIv = helper.getView(R.id.itemAddCloseIv);
        ImageView itemAddAddIv = helper.getView(R.id.itemAddAddIv);
        FrameLayout itemAddNotAddLayout = helper.getView(R.id.itemAddNotAddLayout);

        if (TextUtils.equals(styleType, "1")) {
            itemAddNotAddLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_14));
            itemAddAddIv.setImageResource(R.mipmap.ic_add3);
        } else if (TextUtils.equals(styleType, "2")) {
            itemAddNotAddLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_3));
            itemAddAddIv.setImageResource(R.mipmap.ic_add);
        }

        AddImageItemBean.Type type = item.getType();
        // Remote items use the server base URL plus the relative url; local items use the file
        // path as is.
        String path = item.isShowHttpUrl()?HttpConst.BASE_IMAGE_URL + item.getUrl():item.getFilePath();

        // Both branches set all three views' visibility, because recycled holders would otherwise
        // keep the previous item's state.
        if (type == AddImageItemBean.Type.ADD) {
            itemAddImageIv.setVisibility(View.GONE);
            itemAddCloseIv.setVisibility(View.GONE);
            itemAddNotAddLayout.setVisibility(View.VISIBLE);

        } else {
            itemAddCloseIv.setVisibility(View.VISIBLE);
            itemAddImageIv.setVisibility(View.VISIBLE);
            itemAddNotAddLayout.setVisibility(View.GONE);

            // RGB_565 decoding uses less memory than ARGB_8888 but drops alpha; error_ic serves as
            // both placeholder and error image.
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.error_ic)//异常时候显示的图片
                    .placeholder(R.drawable.error_ic)//加载成功前显示的图片
                    .centerCrop()
                    .format(DecodeFormat.PREFER_RGB_565);//渲染格式
            Glide.with(mContext)
                    .load(path)
                    .apply(options)
                    .into(itemAddImageIv);
        }

        // Both targets are registered on every bind, whichever of them is visible.
        helper.addOnClickListener(R.id.itemAddNotAddLayout);
        helper.addOnClickListener(R.id.itemAddCloseIv);
    }
}
