/*
 * Renders a rescue history timeline in which each entry shows creation time, caller name, injury
 * type, participating workers and disposal, plus an end section whose visibility follows
 * injury_state. The top and bottom edge views appear only on the first and last rows.
 */
package com.md.yuhetong.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.md.yuhetong.R;
import com.md.yuhetong.common.bean.HistoricalRescueItemBean;
import com.md.yuhetong.common.utils.StringUtil;

import java.util.List;

public class HistoricalRescueItemAdapter extends BaseQuickAdapter<HistoricalRescueItemBean.DataChild, BaseViewHolder> {

    public HistoricalRescueItemAdapter(List<HistoricalRescueItemBean.DataChild> dataList) {
        super(R.layout.adapter_item_historical_rescue_layout, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoricalRescueItemBean.DataChild item) {
        String create_time = item.getCreate_time();
        String end_time = item.getEnd_time();
        Integer injury_state = item.getInjury_state();
        item.getCaller_worker_code();
        String caller_name = item.getCaller_name();
        item.getRunner_num();
        item.getRunner_pos();
        String injury_type = item.getInjury_type();
        item.getEnd_injury_type();
        String end_handle_type = item.getEnd_handle_type();
        String join_worker = item.getJoin_worker();

        helper.setText(R.id.itemHistoricalTimeTv, create_time);
        helper.setText(R.id.itemHistoricalNameTv, caller_name);
        helper.setText(R.id.itemHistoricalInjuryContentTv, injury_type);
        // Blank worker and disposal values fall back to "--", so these two fields are not left
        // empty.
        if (StringUtil.isBlank(join_worker)) {
            helper.setText(R.id.itemHistoricalJoinWorkerTv, "--");
        } else {
            helper.setText(R.id.itemHistoricalJoinWorkerTv, join_worker);
        }

        if (StringUtil.isBlank(end_handle_type)) {
            helper.setText(R.id.itemHistoricalDisposalTv, "--");
        } else {
            helper.setText(R.id.itemHistoricalDisposalTv, end_handle_type);
        }
        helper.setText(R.id.itemHistoricalEndTimeTv, end_time);

        // injury_state is unboxed for the comparison, so a null value throws; 1 hides the end
        // layout and any other value shows it.
        if(injury_state==1){
            helper.setGone(R.id.itemHistoricalEndLayout, false);
        }else{
            helper.setGone(R.id.itemHistoricalEndLayout, true);
        }
        int layoutPosition = helper.getLayoutPosition();

        // setGone with true shows the view, so the top view appears only at position 0 and the
        // bottom view only at getItemCount()-1.
        helper.setGone(R.id.itemHistoricalRescueTopView,layoutPosition==0);
        helper.setGone(R.id.itemHistoricalRescueBottomView,layoutPosition==getItemCount()-1);
    }
}
