/*
 * Shows quiz answer options, each as a title, a check box that mirrors the bean's selected flag,
 * and a shadow frame whose stroke color marks the answer's result.
 */
package com.md.yuhetong.common.adapter;

import android.text.TextUtils;
import android.widget.CheckBox;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lihang.ShadowLayout;
import com.md.yuhetong.R;
import com.md.yuhetong.common.bean.AnswerItemBean;

import java.util.List;

public class AnswerItemAdapter extends BaseQuickAdapter<AnswerItemBean, BaseViewHolder> {

    public AnswerItemAdapter(List<AnswerItemBean> dataList) {
        super(R.layout.adapter_item_answer_layout, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerItemBean item) {
        String value = item.getValue();
        boolean isSelected = item.isSelected();

        helper.setText(R.id.itemAnswerTitleTv,value);
        CheckBox itemAnswerCb = helper.getView(R.id.itemAnswerCb);
        // The check box only reflects the bean; nothing here writes its state back.
        itemAnswerCb.setChecked(isSelected);

        String showType = item.getShowType();//1 错误 2正确
        ShadowLayout itemAnswerShadowLayout = helper.getView(R.id.itemAnswerShadowLayout);
        // The final branch sets a transparent stroke, so a recycled row that showed a result does
        // not keep its color when the next item has no showType or an unknown one.
        if(TextUtils.equals(showType,"1")){
            itemAnswerShadowLayout.setStrokeColor(ContextCompat.getColor(mContext,R.color.colorF43F5E_50));
        }else if(TextUtils.equals(showType,"2")){
            itemAnswerShadowLayout.setStrokeColor(ContextCompat.getColor(mContext,R.color.color24E096_50));
        }else{
            itemAnswerShadowLayout.setStrokeColor(ContextCompat.getColor(mContext,R.color.colorTransparent));
        }
    }
}
