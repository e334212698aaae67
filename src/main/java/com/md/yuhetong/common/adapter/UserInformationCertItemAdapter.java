/*
 * Binds each certificate to a row. The first image of its comma-separated img field is shown, with
 * its type, its validity range and a review-state label chosen from the numeric state. Every row
 * reads only the bean passed to convert.
 */
package com.md.yuhetong.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.md.yuhetong.R;
import com.md.yuhetong.base.HttpConst;
import com.md.yuhetong.common.bean.UserInfoDataBean;
import com.md.yuhetong.common.utils.GlideUtil;

import java.util.List;

/**
 * Certificate row: front image, type, validity and review state (1 passed, 2 not passed, 3
 * expired, otherwise submitted).
 */
public class UserInformationCertItemAdapter extends BaseQuickAdapter<UserInfoDataBean.DataChild.UserCertChild, BaseViewHolder> {

    public UserInformationCertItemAdapter(List<UserInfoDataBean.DataChild.UserCertChild> dataList) {
        super(R.layout.adapter_item_user_information_layout, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfoDataBean.DataChild.UserCertChild item) {
        // img is "front,back"; the front is shown.
        String img = item.getImg() == null ? "" : item.getImg().split(",")[0];
        // Example: img "a.jpg,b.jpg" loads BASE_IMAGE_URL + "a.jpg". A value without a comma is
        // used whole.
        GlideUtil.showGlidePic(mContext, HttpConst.BASE_IMAGE_URL + img, helper.getView(R.id.itemUserInformationIv));
        helper.setText(R.id.itemUserInformationTitleTv, item.getType());
        // Start and end validity are joined with "~" as given, with no formatting applied.
        helper.setText(R.id.itemUserInformationTimeTv, item.getCert_start_time() + "~" + item.getCert_end_time());
        int state = item.getState();
        // Nested choice: state 2 shows text_notPassed, while 0 or any value outside 1 to 3 falls
        // through to text_submitted3.
        helper.setText(R.id.itemUserInformationStatusTv, state == 1 ? R.string.text_passed
                : state == 2 ? R.string.text_notPassed : state == 3 ? R.string.text_expired : R.string.text_submitted3);
    }
}
