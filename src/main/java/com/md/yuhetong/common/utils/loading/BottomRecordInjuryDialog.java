/*
 * Bottom sheet for recording an injury: a train code field typed through a SafeKeyboard, a
 * location field, and two multi-select label grids for injury types (2 columns) and disposal types
 * (3 columns). Callers fill the grids through the two label setters and the location through
 * setLocationKm. These setters rely on binding, mContext and safeKeyboard, which createContentView
 * and initView set up. Submit requires at least one label in each grid, joins the selected labels
 * with commas, strips KM/km from the location, passes the values to the listener and dismisses. A
 * downward drag on the top layout closes the sheet. The keyboard is hidden on label taps and back
 * presses and released on dismiss.
 */
package com.md.yuhetong.common.utils.loading;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.md.athletesafekeyboard.SafeKeyboard;
import com.md.athletesafekeyboard.SafeKeyboardConfig;
import com.md.pickercommon.BottomDialog;
import com.md.yuhetong.R;
import com.md.yuhetong.common.adapter.LabelTypeItemAdapter;
import com.md.yuhetong.common.bean.DictDataBean;
import com.md.yuhetong.common.bean.InjuryTypeBean;
import com.md.yuhetong.common.bean.LabelTypeBean;
import com.md.yuhetong.common.utils.CommonUtils;
import com.md.yuhetong.common.utils.StringUtil;
import com.md.yuhetong.common.utils.ToastUtil;
import com.md.yuhetong.common.utils.list.GridSpaceItemDecoration;
import com.md.yuhetong.databinding.DialogBottomRecordInjuryLayoutBinding;

import java.util.ArrayList;
import java.util.List;

public class BottomRecordInjuryDialog extends BottomDialog implements View.OnClickListener {

    private DialogBottomRecordInjuryLayoutBinding binding;
    private LabelTypeItemAdapter labelTypeItemAdapter;
    /**
     * Backing list shared with labelTypeItemAdapter. The setter refills this same instance, so the
     * adapter sees the new items after notifyDataSetChanged.
     */
    private ArrayList<LabelTypeBean> injuryTypeLabelBeans = new ArrayList<>();
    private LabelTypeItemAdapter disposaInjurylItemAdapter;
    private ArrayList<LabelTypeBean> disposalInjuryTypeLabelBeans = new ArrayList<>();
    private RecordInjuryListener onRecordInjuryListener;
    private Context mContext;
    private SafeKeyboard safeKeyboard;
    private String locationKm;

    public BottomRecordInjuryDialog(Activity activity) {
        super(activity);
    }

    public void setOnRecordInjuryListener(RecordInjuryListener onRecordInjuryListener) {
        this.onRecordInjuryListener = onRecordInjuryListener;
    }

    @Override
    protected View createContentView() {
        binding = DialogBottomRecordInjuryLayoutBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        super.initView();
        mContext = getContext();
        initClick();
        initTouchView();
        SafeKeyboardConfig defaultConfig = SafeKeyboardConfig.getDefaultConfig();
        // The keyboard is built from the bottomEmptyView container, the layout view and the code
        // field; onDismiss releases it and sets the field to null.
        safeKeyboard = new SafeKeyboard(mContext,
                (LinearLayout) findViewById(R.id.bottomEmptyView),
                findViewById(R.id.layout),
                findViewById(R.id.bottomRecordInjuryCodeEdit),
                defaultConfig);
        safeKeyboard.putEditText(binding.bottomRecordInjuryCodeEdit);
    }

    public interface RecordInjuryListener {
        void onRecordInjurySubmit(String trainCode, String locationKm, String injuryType, String disposalInjuryType);
        void onDismiss();
    }

    private void initClick() {
        binding.bottomRecordInjurySubmitTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.bottomRecordInjurySubmitTv) {
            String trainCode = binding.bottomRecordInjuryCodeEdit.getText().toString().trim();
            // Trimming happens before the unit is removed, so "12.5KM" becomes "12.5" but "12.5
            // km" becomes "12.5 " with a trailing space. Mixed case such as "Km" is left in place.
            String locatonKm = binding.bottomRecordInjuryLocationEdit.getText().toString().trim().replaceAll("KM", "").replaceAll("km", "");
            // Each selected label is followed by a comma. For example, A and B selected give
            // "A,B,", and the trailing comma is cut below to give "A,B".
            StringBuffer injurys = new StringBuffer();
            for (LabelTypeBean injuryTypeLabelBean : injuryTypeLabelBeans) {
                if (injuryTypeLabelBean.isSelected()) {
                    injurys.append(injuryTypeLabelBean.getContent()).append(",");
                }
            }
            String injuryType = injurys.toString();
            // With nothing selected the string is empty. A "please select" toast is shown and the
            // method returns without dismissing, so the user can correct the choice.
            if (StringUtil.isBlank(injuryType)) {
                ToastUtil.getInstance().toastContent(getContext().getString(R.string.text_pleaseSelect) +
                        getContext().getString(R.string.text_injury3));
                return;
            } else if (injuryType.endsWith(",")) {
                injuryType = injuryType.substring(0, injuryType.length() - 1);
            }

            StringBuffer disposalInjurys = new StringBuffer();
            for (LabelTypeBean disposalInjuryTypeLabelBean : disposalInjuryTypeLabelBeans) {
                if (disposalInjuryTypeLabelBean.isSelected()) {
                    disposalInjurys.append(disposalInjuryTypeLabelBean.getContent()).append(",");
                }
            }
            String disposalInjuryType = disposalInjurys.toString();
            // Same check for the disposal grid. It runs only after the injury grid passed, so just
            // one toast appears per tap.
            if (StringUtil.isBlank(disposalInjuryType)) {
                ToastUtil.getInstance().toastContent(getContext().getString(R.string.text_pleaseSelect) +
                        getContext().getString(R.string.text_injury4));
                return;
            } else if (disposalInjuryType.endsWith(",")) {
                disposalInjuryType = disposalInjuryType.substring(0, disposalInjuryType.length() - 1);
            }

            // The listener receives the cleaned values, and then the sheet closes.
            if (onRecordInjuryListener != null)
                onRecordInjuryListener.onRecordInjurySubmit(trainCode, locatonKm, injuryType, disposalInjuryType);
            dismiss();
        }
    }

    /**
     * injuryTypeList must be non-null, because the for-each loop dereferences it. Every label
     * starts deselected, so earlier selections are lost on refill.
     */
    public void setInjuryTypeLabelBeans(List<InjuryTypeBean.DataChild> injuryTypeList) {
        injuryTypeLabelBeans.clear();
        LabelTypeBean labelTypeBean;
        for (InjuryTypeBean.DataChild injuryTypeListItem : injuryTypeList) {
            labelTypeBean = new LabelTypeBean(injuryTypeListItem.getName(), false);
            injuryTypeLabelBeans.add(labelTypeBean);
        };
        // Only the first call creates the adapter, the grid layout, the spacing decoration and the
        // tap handler. Later calls just notify, which keeps the decoration from being added twice.
        if (labelTypeItemAdapter ==  null) {
            labelTypeItemAdapter = new LabelTypeItemAdapter(injuryTypeLabelBeans);
            binding.bottomRecordInjuryTypeList.setLayoutManager(new GridLayoutManager(mContext, 2));
            binding.bottomRecordInjuryTypeList.addItemDecoration(new GridSpaceItemDecoration(2,
                    CommonUtils.dp2px(8), CommonUtils.dp2px(8)));
            binding.bottomRecordInjuryTypeList.setAdapter(labelTypeItemAdapter);
            labelTypeItemAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Hides the secure keyboard before toggling when it reports that it still needs
                // handling, so it does not cover the grid.
                if (safeKeyboard.stillNeedOptManually(false))
                    safeKeyboard.hideKeyboard();
                LabelTypeBean _LabelTypeBean = injuryTypeLabelBeans.get(position);
                _LabelTypeBean.setSelected(!_LabelTypeBean.isSelected());
                labelTypeItemAdapter.notifyItemChanged(position);
            });
        } else {
            labelTypeItemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Works like setInjuryTypeLabelBeans for the disposal grid, labelling each item with
     * getDict_value and laying them out in 3 columns. The list must be non-null.
     */
    public void setDisposalInjuryTypeLabelBeans(List<DictDataBean.DataDTO> disposalInjuryType) {
        disposalInjuryTypeLabelBeans.clear();
        LabelTypeBean labelTypeBean;
        for (DictDataBean.DataDTO _disposalInjuryType : disposalInjuryType) {
            labelTypeBean = new LabelTypeBean(_disposalInjuryType.getDict_value(), false);
            disposalInjuryTypeLabelBeans.add(labelTypeBean);
        };
        if (disposaInjurylItemAdapter ==  null) {
            disposaInjurylItemAdapter = new LabelTypeItemAdapter(disposalInjuryTypeLabelBeans);
            binding.bottomRecordInjuryDisposalList.setLayoutManager(new GridLayoutManager(mContext, 3));
            binding.bottomRecordInjuryDisposalList.addItemDecoration(new GridSpaceItemDecoration(3,
                    CommonUtils.dp2px(8), CommonUtils.dp2px(8)));
            binding.bottomRecordInjuryDisposalList.setAdapter(disposaInjurylItemAdapter);
            disposaInjurylItemAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (safeKeyboard.stillNeedOptManually(false))
                    safeKeyboard.hideKeyboard();
                LabelTypeBean _LabelTypeBean = disposalInjuryTypeLabelBeans.get(position);
                _LabelTypeBean.setSelected(!_LabelTypeBean.isSelected());
                disposaInjurylItemAdapter.notifyItemChanged(position);
            });
        } else {
            disposaInjurylItemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * locationKm must be non-null, because toUpperCase is called on it. The unit check ignores
     * case: "35" is shown as "35km", while "35KM" and "35Km" are shown unchanged.
     */
    public void setLocationKm(String locationKm) {
        // 给了具体公里数不给公里数单位
        this.locationKm = locationKm;
        String _locationKm = locationKm;
        if (!locationKm.toUpperCase().contains("KM")) {
            _locationKm = _locationKm + "km";
        }
        binding.bottomRecordInjuryLocationEdit.setText(_locationKm);
    }

    /**
     * Latest vertical scroll offset of the scroll view, kept up to date by the listener below. 0
     * means the content is at the top.
     */
    private int scrollY = 0;
    /**
     * Drag distance of 100dp, converted to pixels, used by both touch handlers.
     */
    private int SCROLL_THRESHOLD = CommonUtils.dp2px(100);
    private void initTouchView() {
        // 只上滑不下滑，下滑触发拖拽
        binding.bottomToAedScrollView.setOnTouchListener(new View.OnTouchListener() {
            float downY = -1;
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Returning false on down lets the scroll view still receive the gesture
                        // and scroll normally.
                        downY = motionEvent.getY();
                        return false;
                    case MotionEvent.ACTION_MOVE:
                        // Covers moves that arrive before any down has been seen. downY is never
                        // reset afterwards.
                        if (downY == -1)
                            return false;
                        float diffY = motionEvent.getY() - downY;
                        // Consumes the move, so the view does not scroll, only when the finger has
                        // moved more than 100dp downward while the content is at the top. For
                        // example, a 120dp pull with scrollY 0 is consumed, but the same pull with
                        // scrollY 50 is not.
                        return Math.abs(diffY) > SCROLL_THRESHOLD && diffY > 0 && scrollY == 0;
                    default:
                        return false;
                }
            }
        });
        binding.bottomToAedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                // i1 is the new vertical scroll position.
                scrollY = i1;
            }
        });
        // 下滑关闭窗口
        binding.bottomToAedTopLayout.setOnTouchListener(new View.OnTouchListener() {
            // Makes closeView run at most once per gesture, even if more moves arrive after the
            // threshold is passed.
            boolean isTriggered = false;
            float downY;
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downY = motionEvent.getY();
                        isTriggered = true;
                        // Consuming the down event is needed for this view to receive the
                        // following move events.
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        if (isTriggered) {
                            float diffY = motionEvent.getY() - downY;
                            // Only downward travel counts: a 120dp pull down closes the sheet,
                            // while a 120dp push up does nothing.
                            if (Math.abs(diffY) > SCROLL_THRESHOLD && diffY > 0) {
                                isTriggered = false;
                                closeView();
                            }
                            return true;
                        }
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    private void closeView() {
        dismiss();
    }

    @Override
    public void onBackPressed() {
        // The first back press only hides the keyboard when it still needs handling; a later back
        // press falls through to the normal behaviour.
        if (safeKeyboard.stillNeedOptManually(false))
            safeKeyboard.hideKeyboard();
        else
            super.onBackPressed();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener hears this on every dismissal that reaches this override, including one
        // that follows a submit.
        if (onRecordInjuryListener != null)
            onRecordInjuryListener.onDismiss();
        // The null check and reset mean the keyboard is released only once, even if onDismiss runs
        // again.
        if (safeKeyboard != null) {
            safeKeyboard.release();
            safeKeyboard = null;
        }
    }
}
