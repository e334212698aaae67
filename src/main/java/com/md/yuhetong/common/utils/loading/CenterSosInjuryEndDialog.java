/*
 * Modal form for closing out an injury report with two toggleable label grids. One grid holds
 * injury types in two columns, optionally pre-checked from a comma-separated string; the other
 * holds disposal options in three columns built from dictionary values. Each setter clears and
 * refills its own list in place, creating its adapter, grid and toggle listener on the first call
 * and only notifying the adapter afterwards. Both setters need initView to have set mContext.
 * Submit requires at least one selection in each grid, joins each with commas and passes both
 * strings to SosInjuryEndDialogListener before dismissing, while close only calls onDismiss.
 */
package com.md.yuhetong.common.utils.loading;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.md.pickercommon.CenterDialog;
import com.md.yuhetong.R;
import com.md.yuhetong.common.adapter.LabelTypeItemAdapter;
import com.md.yuhetong.common.bean.DictDataBean;
import com.md.yuhetong.common.bean.InjuryTypeBean;
import com.md.yuhetong.common.bean.LabelTypeBean;
import com.md.yuhetong.common.utils.CommonUtils;
import com.md.yuhetong.common.utils.StringUtil;
import com.md.yuhetong.common.utils.ToastUtil;
import com.md.yuhetong.common.utils.list.GridSpaceItemDecoration;
import com.md.yuhetong.databinding.DialogCenterSosInjuryEndLayoutBinding;

import java.util.ArrayList;
import java.util.List;

public class CenterSosInjuryEndDialog extends CenterDialog implements View.OnClickListener {

    private DialogCenterSosInjuryEndLayoutBinding binding;

    private SosInjuryEndDialogListener onSosInjuryDialogListener;
    /**
     * Injury-type labels, refilled by setInjuryTypeLabelBeans; submit reads their selected flags
     * as the first string.
     */
    private ArrayList<LabelTypeBean> injuryTypeLabelBeans = new ArrayList<>();
    /**
     * Disposal labels, refilled by setDisposalInjuryTypeLabelBeans; submit reads them as the
     * second string.
     */
    private ArrayList<LabelTypeBean> disposalInjuryTypeLabelBeans = new ArrayList<>();

    private LabelTypeItemAdapter labelTypeItemAdapter;
    private LabelTypeItemAdapter disposaInjurylItemAdapter;
    private Context mContext;

    public CenterSosInjuryEndDialog(Activity activity) {
        super(activity);
    }

    public void setOnSosInjuryDialogListener(SosInjuryEndDialogListener onSosInjuryDialogListener) {
        this.onSosInjuryDialogListener = onSosInjuryDialogListener;
    }

    @Override
    protected View createContentView() {
        binding = DialogCenterSosInjuryEndLayoutBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        super.initView();
        initClick();
        // Stored for the setters' GridLayoutManager; null until initView runs.
        mContext = getContext();
    }

    @Override
    protected void initData() {
        super.initData();

    }

    private void initClick() {
        binding.centerSosInjuryEndCloseIv.setOnClickListener(this);
        binding.centerSosInjuryEndSubmitTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Close path: the listener hears onDismiss before the dialog is dismissed, and nothing is
        // submitted.
        if (id == R.id.centerSosInjuryEndCloseIv) {
            if (null != onSosInjuryDialogListener) {
                onSosInjuryDialogListener.onDismiss();
            }
            dismiss();
        } else if (id == R.id.centerSosInjuryEndSubmitTv) {
            // Injury types are checked before disposal options; a missing selection in either
            // shows its own toast and returns, leaving the dialog open with its selections intact.
            StringBuffer injuryStringBuffer = new StringBuffer();
            for (LabelTypeBean injuryTypeLabelBean : injuryTypeLabelBeans) {
                if (injuryTypeLabelBean.isSelected()) {
                    injuryStringBuffer.append(injuryTypeLabelBean.getContent()).append(",");
                }
            }
            String injuryTypes = injuryStringBuffer.toString();
            if (StringUtil.isBlank(injuryTypes)) {
                ToastUtil.getInstance().toastContent(
                        getContext().getString(R.string.text_pleaseSelect) +
                                getContext().getString(R.string.text_injury3));
                return;
            }
            // Each appended label carries a trailing comma, so selections A and C build "A,C," and
            // this trims it to "A,C".
            if (injuryTypes.endsWith(",")) {
                injuryTypes = injuryTypes.substring(0, injuryTypes.length() - 1);
            }

            // Same join for disposal options: a single selection X gives "X," and then "X".
            StringBuffer disposalInjuryStringBuffer = new StringBuffer();
            for (LabelTypeBean injuryTypeLabelBean : disposalInjuryTypeLabelBeans) {
                if (injuryTypeLabelBean.isSelected()) {
                    disposalInjuryStringBuffer.append(injuryTypeLabelBean.getContent()).append(",");
                }
            }
            String disposalInjuryTypes = disposalInjuryStringBuffer.toString();
            if (StringUtil.isBlank(disposalInjuryTypes)) {
                ToastUtil.getInstance().toastContent(
                        getContext().getString(R.string.text_pleaseSelect) +
                                getContext().getString(R.string.text_injury4));
                return;
            }
            if (disposalInjuryTypes.endsWith(",")) {
                disposalInjuryTypes = disposalInjuryTypes.substring(0, disposalInjuryTypes.length() - 1);
            }

            // The listener is optional; the dialog dismisses after a valid submit either way.
            if (null != onSosInjuryDialogListener) {
                onSosInjuryDialogListener.onSubmit(injuryTypes, disposalInjuryTypes);
            }
            dismiss();
        }
    }

    /**
     * Builds one unselected label per name and selects it when the name exactly matches one of the
     * comma-separated entries in checkedData. For example, names A, B, C with checkedData "A,C"
     * leave A and C selected. Matching is exact, so " C" with a leading space does not match.
     * checkedData must not be null, since split is called on it.
     */
    public void setInjuryTypeLabelBeans(List<InjuryTypeBean.DataChild> injuryTypeBeans, String checkedData) {
        injuryTypeLabelBeans.clear();
        for (int i = 0; i < injuryTypeBeans.size(); i++) {
            String injuryType = injuryTypeBeans.get(i).getName();
            LabelTypeBean labelTypeBean = new LabelTypeBean(injuryType, false);
            String[] checkedArr = checkedData.split(",");
            for (String checked : checkedArr) {
                if (TextUtils.equals(injuryType, checked)) {
                    labelTypeBean.setSelected(true);
                }
            }
            injuryTypeLabelBeans.add(labelTypeBean);
        }

        // First call only: attach the adapter to this list with a two-column grid and 8dp spacing,
        // and toggle a label's flag on tap. Later calls reuse it and only notify, so the list must
        // stay the same object.
        if (null == labelTypeItemAdapter) {
            labelTypeItemAdapter = new LabelTypeItemAdapter(injuryTypeLabelBeans);
            binding.centerSosInjuryEndTypeList.setLayoutManager(new GridLayoutManager(mContext, 2));
            binding.centerSosInjuryEndTypeList.addItemDecoration(
                    new GridSpaceItemDecoration(2, CommonUtils.dp2px(8), CommonUtils.dp2px(8)));
            binding.centerSosInjuryEndTypeList.setAdapter(labelTypeItemAdapter);

            labelTypeItemAdapter.setOnItemClickListener((adapter, view, position) -> {
                LabelTypeBean labelTypeBean = injuryTypeLabelBeans.get(position);
                labelTypeBean.setSelected(!labelTypeBean.isSelected());
                labelTypeItemAdapter.notifyItemChanged(position);
            });
        } else {
            labelTypeItemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Disposal labels come from each entry's dict_value and start unselected, discarding previous
     * choices.
     */
    public void setDisposalInjuryTypeLabelBeans(List<DictDataBean.DataDTO> injuryTypeBeans) {
        disposalInjuryTypeLabelBeans.clear();
        for (DictDataBean.DataDTO injuryTypeBean : injuryTypeBeans) {
            disposalInjuryTypeLabelBeans.add(new LabelTypeBean(injuryTypeBean.getDict_value(), false));
        }

        // Same one-time setup as the injury grid but with three columns; repeat calls only
        // refresh.
        if (null == disposaInjurylItemAdapter) {
            disposaInjurylItemAdapter = new LabelTypeItemAdapter(disposalInjuryTypeLabelBeans);
            binding.centerSosInjuryEndDisposalList.setLayoutManager(new GridLayoutManager(mContext, 3));
            binding.centerSosInjuryEndDisposalList.addItemDecoration(
                    new GridSpaceItemDecoration(3, CommonUtils.dp2px(8), CommonUtils.dp2px(8)));
            binding.centerSosInjuryEndDisposalList.setAdapter(disposaInjurylItemAdapter);

            // A tap flips the tapped label's flag and redraws only that row; the selection is read
            // back at submit.
            disposaInjurylItemAdapter.setOnItemClickListener((adapter, view, position) -> {
                LabelTypeBean labelTypeBean = disposalInjuryTypeLabelBeans.get(position);
                labelTypeBean.setSelected(!labelTypeBean.isSelected());
                disposaInjurylItemAdapter.notifyItemChanged(position);
            });
        } else {
            disposaInjurylItemAdapter.notifyDataSetChanged();
        }
    }


    /**
     * onSubmit gets the comma-joined injury types and disposal options; onDismiss signals a close
     * without submitting.
     */
    public interface SosInjuryEndDialogListener {
        void onSubmit(String injuryTypes, String disposalInjuryTypes);

        void onDismiss();
    }
}
