/*
 * Shows a bottom sheet with a vertical list of text rows that can each be toggled, plus Cancel and
 * Confirm buttons. createContentView inflates the layout and wires up the list and buttons.
 * setContent uses the binding and adapter created there, so it works only after that has run.
 * setContent turns each TextProvider item into an internal row bean, pre-selecting the items found
 * in checkedArray. Tapping a row flips its flag. Confirm sends the positions of the selected rows
 * to the listener, Cancel sends onDismiss, and both then dismiss the sheet.
 */
package com.md.yuhetong.common.utils.loading;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.md.pickercommon.BottomDialog;
import com.md.pickerwheelview.wheelview.contract.TextProvider;
import com.md.yuhetong.R;
import com.md.yuhetong.common.utils.CommonUtils;
import com.md.yuhetong.common.utils.list.GridSpaceItemDecoration;
import com.md.yuhetong.databinding.DialogBottomMultipleLayoutBinding;

import java.util.ArrayList;
import java.util.List;

public class BottomMultipleSelectedDialog extends BottomDialog implements View.OnClickListener {

    private DialogBottomMultipleLayoutBinding binding;
    /**
     * Receives the confirmed positions or a cancel notice. It may stay null, and then both buttons
     * only dismiss the sheet.
     */
    private MultipleSelectedIndexListener onMultipleSelectedIndexListener;
    /**
     * Row models behind the adapter. This list instance is shared with bottomMultipleItemAdapter,
     * so changes to it appear after a notify call.
     */
    private ArrayList<BottomMultipleItemBean> bottomMultipleItemBeans;
    private BottomMultipleItemAdapter bottomMultipleItemAdapter;

    public void setOnMultipleSelectedIndexListener(MultipleSelectedIndexListener onMultipleSelectedIndexListener) {
        this.onMultipleSelectedIndexListener = onMultipleSelectedIndexListener;
    }

    public interface MultipleSelectedIndexListener {
        void onMultipleSelectedIndex(List<Integer> selectedIndexs);
        void onDismiss();
    }

    public BottomMultipleSelectedDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected View createContentView() {
        binding = DialogBottomMultipleLayoutBinding.inflate(getLayoutInflater());
        initList();
        initClick();
        return binding.getRoot();
    }

    private void initClick() {
        binding.dialogBottomMultipleCancelTv.setOnClickListener(this);
        binding.dialogBottomMultipleConfirmTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the Cancel button calls the listener's onDismiss in this class; Confirm does not.
        if (id == R.id.dialogBottomMultipleCancelTv) {
            if (onMultipleSelectedIndexListener != null)
                onMultipleSelectedIndexListener.onDismiss();
            dismiss();
        } else if (id == R.id.dialogBottomMultipleConfirmTv) {
            if (onMultipleSelectedIndexListener != null) {
                // Collects the positions of flagged rows in list order. For example, four rows
                // with rows 1 and 3 selected give [1, 3]. Positions count rows, not infoArray
                // entries, so they differ from infoArray indexes whenever setContent skipped an
                // item.
                ArrayList<Integer> selectedIndexs = new ArrayList<>();
                for (int i = 0; i < bottomMultipleItemBeans.size(); i++) {
                    if (bottomMultipleItemBeans.get(i).isSelected())
                        selectedIndexs.add(i);
                }
                onMultipleSelectedIndexListener.onMultipleSelectedIndex(selectedIndexs);
            }
            dismiss();
        }
    }

    private void initList() {
        bottomMultipleItemBeans = new ArrayList<>();
        binding.dialogBottomMultipleContentList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.dialogBottomMultipleContentList.addItemDecoration(new GridSpaceItemDecoration(1, CommonUtils.dp2px(8), 0));
        bottomMultipleItemAdapter = new BottomMultipleItemAdapter(bottomMultipleItemBeans);
        binding.dialogBottomMultipleContentList.setAdapter(bottomMultipleItemAdapter);
        // A tap flips that row's flag and redraws only that row. convert then picks its background
        // and text colour from the new flag.
        bottomMultipleItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            bottomMultipleItemBeans.get(position).setSelected(!bottomMultipleItemBeans.get(position).isSelected());
            bottomMultipleItemAdapter.notifyItemChanged(position);
        });
    }

    private class BottomMultipleItemAdapter extends BaseQuickAdapter<BottomMultipleItemBean, BaseViewHolder> {

        public BottomMultipleItemAdapter(List<BottomMultipleItemBean> data) {
            super(R.layout.dialog_bottom_multiple_item_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, BottomMultipleItemBean item) {
            baseViewHolder.setText(R.id.dialogBottomMultipleItemTv, item.getText());
            // Selected rows get shape_corners_19 with white text; unselected rows get
            // shape_corners_18 with grey text.
            baseViewHolder.setBackgroundRes(R.id.dialogBottomMultipleItemLayout, item.isSelected() ?
                    R.drawable.shape_corners_19 : R.drawable.shape_corners_18);
            baseViewHolder.setTextColor(R.id.dialogBottomMultipleItemTv, ContextCompat.getColor(mContext, item.isSelected() ?
                    R.color.colorFFFFFF : R.color.colorProject_Grey1));
        }
    }

    private class BottomMultipleItemBean {
        private String text;
        private boolean isSelected;
        public BottomMultipleItemBean() {
        }

        public BottomMultipleItemBean(String text, boolean isSelected) {
            this.text = text;
            this.isSelected = isSelected;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }

    public enum ViewStyle {
        VIEW_STYLE_1, VIEW_STYLE_2
    }

    /**
     * @param infoArray         数据源
     * @param checkedArray      选中的数据
     * @param availableMaxSpace 数据超过10条时该控件的高度
     */
    public void setContent(List<?> infoArray, List<?> checkedArray, int availableMaxSpace) {
        // Null or empty input returns before anything changes, so the existing rows and height
        // stay as they are.
        if (infoArray == null || infoArray.size() <= 0) {
            return;
        }
        // With more than 10 items the container is fixed at availableMaxSpace pixels. For example,
        // 11 items set the height to availableMaxSpace, while 10 items keep the layout's own
        // height.
        if (infoArray.size() > 10) {
            ViewGroup.LayoutParams layoutParams = binding.dialogBottomMultipleLayout.getLayoutParams();
            layoutParams.height = availableMaxSpace;
            binding.dialogBottomMultipleLayout.setLayoutParams(layoutParams);
        }
        BottomMultipleItemBean bottomUniversalItemBean;
        for (Object o : infoArray) {
            // Null entries and entries that are not TextProvider get no row, so later items move
            // up one position.
            if (o == null || !(o instanceof TextProvider)) {
                continue;
            }
            bottomUniversalItemBean = new BottomMultipleItemBean();
            // When checkedArray is null or empty, every bean keeps the default false from the
            // no-argument constructor.
            if (checkedArray != null && checkedArray.size() > 0) {
                // contains and remove go by equals. Removing the match from the caller's list
                // means an item that appears twice in infoArray but once in checkedArray is
                // selected only on its first row.
                if (checkedArray.contains(o)) {
                    bottomUniversalItemBean.setSelected(true);
                    // 对于重复的只设置一次
                    checkedArray.remove(o);
                } else {
                    bottomUniversalItemBean.setSelected(false);
                }
            }
            bottomUniversalItemBean.setText(((TextProvider) o).provideText());
            // New rows are appended after any rows already present; nothing in this method clears
            // the list.
            bottomMultipleItemBeans.add(bottomUniversalItemBean);
        }
        bottomMultipleItemAdapter.notifyDataSetChanged();
    }
}
