/*
 * Lists job assignments with name, position and worker code. Map and call shortcuts are shown only
 * when the data behind them is present, and both are registered as child clicks for the host.
 */
package com.md.yuhetong.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.md.yuhetong.R;
import com.md.yuhetong.common.bean.JobInformationItemBean;
import com.md.yuhetong.common.utils.StringUtil;

import java.util.List;

public class JobInformationItemAdapter extends BaseQuickAdapter<JobInformationItemBean.DataChild.DataChildDataChild, BaseViewHolder> {

    public JobInformationItemAdapter(List<JobInformationItemBean.DataChild.DataChildDataChild> dataList) {
        super(R.layout.adapter_item_job_information_layout, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, JobInformationItemBean.DataChild.DataChildDataChild item) {
        helper.setText(R.id.jobInformationItemNameTv,item.getTmp_name());
        helper.setText(R.id.jobInformationItemNameLocationTv,item.getPosition());
        helper.setText(R.id.jobInformationItemNameNumberTv,item.getWorker_code());

        String lat = item.getLat();
        String lng = item.getLng();
        // The map icon shows only when both lat and lng are non-blank, since setGone(id, true)
        // makes the view visible.
        if(StringUtil.isBlank(lat)||StringUtil.isBlank(lng)){
            helper.setGone(R.id.jobInformationItemToMapIv,false);
        }else{
            helper.setGone(R.id.jobInformationItemToMapIv,true);
        }

        String phone = item.getPhone();
        String member_phone = item.getPhone();
        // The phone icon shows only when neither phone value is blank.
        if(StringUtil.isBlank(phone)||StringUtil.isBlank(member_phone)){
            helper.setGone(R.id.jobInformationItemPhoneIv,false);
        }else{
            helper.setGone(R.id.jobInformationItemPhoneIv,true);
        }

        // Listeners are added even when the icons are gone; a gone view receives no taps.
        helper.addOnClickListener(R.id.jobInformationItemPhoneIv);
        helper.addOnClickListener(R.id.jobInformationItemToMapIv);
    }
}
