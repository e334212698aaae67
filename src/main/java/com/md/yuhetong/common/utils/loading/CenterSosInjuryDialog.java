/*
 * Modal form for reporting an injury: a code typed through a SafeKeyboard, a kilometre location
 * prefilled by setLocationKm, and a two-column grid of toggleable injury-type labels filled by
 * setInjuryTypeBeans. The setters read binding and mContext, so they need the content view created
 * and initView run first. Submit checks the code, then checks that at least one type is selected.
 * It then strips the km suffix from the location, joins the selected labels with commas and hands
 * the three strings to SosInjuryDialogListener before dismissing. Close calls onDismiss instead.
 */
package com.md.yuhetong.common.utils.loading;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.donkingliang.labels.LabelsView;
import com.md.athletesafekeyboard.SafeKeyboard;
import com.md.athletesafekeyboard.SafeKeyboardConfig;
import com.md.pickercommon.CenterDialog;
import com.md.yuhetong.R;
import com.md.yuhetong.common.adapter.LabelTypeSosItemAdapter;
import com.md.yuhetong.common.bean.InjuryTypeBean;
import com.md.yuhetong.common.bean.LabelTypeBean;
import com.md.yuhetong.common.utils.CommonUtils;
import com.md.yuhetong.common.utils.StringUtil;
import com.md.yuhetong.common.utils.ToastUtil;
import com.md.yuhetong.common.utils.list.GridSpaceItemDecoration;
import com.md.yuhetong.databinding.DialogCenterSosInjuryLayoutBinding;

import java.util.ArrayList;
import java.util.List;

public class CenterSosInjuryDialog extends CenterDialog implements View.OnClickListener {

    private DialogCenterSosInjuryLayoutBinding binding;
    private SosInjuryDialogListener onSosInjuryDialogListener;
    /**
     * Backing list for the injury-type grid; setInjuryTypeBeans clears and refills it in place,
     * and submit reads its selected flags.
     */
    private ArrayList<LabelTypeBean> labelTypeBeans = new ArrayList<>();
    private LabelTypeSosItemAdapter labelTypeSosItemAdapter;
    private LabelsView.OnLabelSelectChangeListener onInjuryTypeLabelSelectChangeListener;
    /**
     * Created in initView and attached to the code field; released and set to null when the dialog
     * is dismissed.
     */
    private SafeKeyboard safeKeyboard;
    private Context mContext;
    private String locationKm;

    public CenterSosInjuryDialog(Activity activity) {
        super(activity);
    }

    public void setOnSosInjuryDialogListener(SosInjuryDialogListener onSosInjuryDialogListener) {
        this.onSosInjuryDialogListener = onSosInjuryDialogListener;
    }

    @Override
    protected View createContentView() {
        binding = DialogCenterSosInjuryLayoutBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        super.initView();
        initClick();
        // Stored for setInjuryTypeBeans, which builds its GridLayoutManager from it; it stays null
        // until this line runs.
        mContext = getContext();

        SafeKeyboardConfig config = SafeKeyboardConfig.getDefaultConfig();
        LinearLayout bottomEmptyView = findViewById(R.id.bottomEmptyView);
        View layout = findViewById(R.id.layout);
        View viewCenterPIN = findViewById(R.id.centerSosInjuryCodeEdit);
        // The keyboard is given the bottom empty container, the root layout and the code field
        // view, and putEditText then attaches it to the code field.
        safeKeyboard = new SafeKeyboard(mContext, bottomEmptyView, layout, viewCenterPIN, config);
        safeKeyboard.putEditText(binding.centerSosInjuryCodeEdit);
    }

    @Override
    protected void initData() {
        super.initData();

    }

    private void initClick() {
        binding.centerSosInjuryCloseIv.setOnClickListener(this);
        binding.centerSosInjurySubmitTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Close path: the listener hears onDismiss before the dialog is dismissed, and nothing is
        // submitted.
        if (id == R.id.centerSosInjuryCloseIv) {
            if (null != onSosInjuryDialogListener) {
                onSosInjuryDialogListener.onDismiss();
            }
            dismiss();
        } else if (id == R.id.centerSosInjurySubmitTv) {
            String code = binding.centerSosInjuryCodeEdit.getText().toString().trim();
            // Checks run in order, code first and then injury types; each failure shows a toast
            // built from two joined strings and returns with the dialog still open.
            if (StringUtil.isBlank(code)) {
                ToastUtil.getInstance().toastContent(
                        getContext().getString(R.string.text_pleaseEnter) +
                                getContext().getString(R.string.text_injury1));
                return;
            }

            // Removes each "KM" and "km" from the trimmed location text, so "12.5km" is passed on
            // as "12.5".
            String locationKm = binding.centerSosInjuryLocationEdit.getText().toString().trim().replaceAll("KM", "").replaceAll("km", "");

            StringBuffer injuryStringBuffer = new StringBuffer();
            // Each selected label is appended with a trailing comma, so selections A and C give
            // "A,C,". No selection leaves the buffer empty and trips the blank check.
            for (LabelTypeBean injuryTypeLabelBean : labelTypeBeans) {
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
            // Any non-empty buffer ends with a comma, so this drops the last one: "A,C," becomes
            // "A,C".
            if (injuryTypes.endsWith(",")){
                injuryTypes = injuryTypes.substring(0, injuryTypes.length() - 1);
            }

            if (null != onSosInjuryDialogListener) {
                onSosInjuryDialogListener.onSubmit(code, locationKm, injuryTypes);
            }
            dismiss();
        }
    }

    /**
     * Rebuilds every label as unselected from the names, so earlier selections are lost. The first
     * call sets up a two-column grid with 8dp spacing, the adapter and a toggle listener. Later
     * calls only call notifyDataSetChanged and rely on the adapter still using this same refilled
     * list.
     */
    public void setInjuryTypeBeans(List<InjuryTypeBean.DataChild> injuryTypeBeans) {
        labelTypeBeans.clear();
        for (InjuryTypeBean.DataChild injuryTypeBean : injuryTypeBeans) {
            labelTypeBeans.add(new LabelTypeBean(injuryTypeBean.getName(), false));
        }

        if (null == labelTypeSosItemAdapter) {
            binding.centerSosInjuryTypeList.setLayoutManager(new GridLayoutManager(mContext, 2));
            labelTypeSosItemAdapter = new LabelTypeSosItemAdapter(labelTypeBeans);
            binding.centerSosInjuryTypeList.addItemDecoration(
                    new GridSpaceItemDecoration(2, CommonUtils.dp2px(8), CommonUtils.dp2px(8)));
            binding.centerSosInjuryTypeList.setAdapter(labelTypeSosItemAdapter);

            labelTypeSosItemAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Tapping a label first hides the custom keyboard if it is showing, then flips
                // that label's selected flag and redraws only that row.
                if (safeKeyboard.stillNeedOptManually(false)) {//当前状态显示自定义键盘，则隐藏
                    safeKeyboard.hideKeyboard();
                }
                LabelTypeBean labelTypeBean = labelTypeBeans.get(position);
                labelTypeBean.setSelected(!labelTypeBean.isSelected());
                labelTypeSosItemAdapter.notifyItemChanged(position);
            });
        } else {
            labelTypeSosItemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Stores the raw value and shows it with a "km" suffix unless it already contains km in any
     * case, so "12.5" shows as "12.5km" and "3KM" stays "3KM". The argument must not be null.
     */
    public void setLocationKm(String locationKm) {
        this.locationKm = locationKm;
        if (!locationKm.toUpperCase().contains("KM")){
            locationKm+="km";
        }
        binding.centerSosInjuryLocationEdit.setText(locationKm);
    }

    /**
     * onSubmit receives the trimmed code, the location with its km suffix removed and the
     * comma-joined selected types.
     */
    public interface SosInjuryDialogListener {
        void onSubmit(String code, String locationKm, String injuryTypes);

        void onDismiss();
    }

    @Override
    public void onBackPressed() {
        // Back first closes the custom keyboard if it is showing and keeps the dialog open; only a
        // later back reaches the default handling.
        if (safeKeyboard.stillNeedOptManually(false)) {//当前状态显示自定义键盘，则隐藏
            safeKeyboard.hideKeyboard();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Releases the keyboard once; nulling it makes any later dismiss skip the release.
        if (null != safeKeyboard) {
            safeKeyboard.release();
            safeKeyboard = null;
        }
    }
}
