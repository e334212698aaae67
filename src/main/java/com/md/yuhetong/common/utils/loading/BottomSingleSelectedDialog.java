/*
 * Bottom sheet that lists text options, highlights the current one and lets the user pick one.
 * createContentView inflates the layout and builds the RecyclerView, whose adapter wraps this
 * dialog's own bottomSingleItemBeans list, so setContent fills that list and then only needs
 * notifyDataSetChanged. A row tap moves the selected flag to that row, reports its position, then
 * reuses the cancel button's handler to report dismissal and close. setContent reads binding and
 * the adapter, so it must be called after the content view has been created.
 */
package com.md.yuhetong.common.utils.loading;

import android.app.Activity;
import android.content.Context;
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
import com.md.yuhetong.databinding.DialogBottomSingleLayoutBinding;

import java.util.ArrayList;
import java.util.List;

public class BottomSingleSelectedDialog extends BottomDialog implements View.OnClickListener {

    private DialogBottomSingleLayoutBinding binding;

    /**
     * Shared by reference with the adapter, so changes made here appear after a notify call.
     */
    private ArrayList<BottomSingleItemBean> bottomSingleItemBeans;

    private BottomSingleItemAdapter bottomSingleItemAdapter;

    private SingleSelectedIndexListener onSingleSelectedIndexListener;

    public void setOnSingSelectedIndexListener(SingleSelectedIndexListener onSingleSelectedIndexListener) {
        this.onSingleSelectedIndexListener = onSingleSelectedIndexListener;
    }

    public BottomSingleSelectedDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected View createContentView() {
        binding = DialogBottomSingleLayoutBinding.inflate(getLayoutInflater());
        initList();
        initClick();
        return binding.getRoot();
    }

    private void initClick() {
        binding.dialogBottomSingleCancelTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.dialogBottomSingleCancelTv) {
            if (onSingleSelectedIndexListener != null) {
                onSingleSelectedIndexListener.onDismiss();
            }
            dismiss();
        }
    }

    private void initList() {
        bottomSingleItemBeans = new ArrayList<>();
        binding.dialogBottomSingleContentList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.dialogBottomSingleContentList.addItemDecoration(new GridSpaceItemDecoration(1, CommonUtils.dp2px(8.0F), 0));
        binding.dialogBottomSingleContentList.setAdapter(bottomSingleItemAdapter = new BottomSingleItemAdapter(bottomSingleItemBeans));
        bottomSingleItemAdapter.setOnItemClickListener(
                (adapter, view, position) -> {
                    // Clearing every other flag keeps at most one row selected; for example,
                    // tapping row 2 of 4 leaves only index 2 set to true.
                    for (int i = 0; i < bottomSingleItemBeans.size(); i++) {
                        BottomSingleItemBean singleItemBean = bottomSingleItemBeans.get(i);
                        if (i == position) {
                            singleItemBean.setSelected(true);
                        } else {
                            singleItemBean.setSelected(false);
                        }
                    }
                    bottomSingleItemAdapter.notifyDataSetChanged();
                    // position is the adapter row, which counts only the items that setContent
                    // actually added.
                    if (onSingleSelectedIndexListener != null) {
                        onSingleSelectedIndexListener.onSingleSelectedIndex(position);
                    }
                    // Goes through the cancel branch so that onDismiss and dismiss() run exactly
                    // as they do for the cancel button.
                    onClick(binding.dialogBottomSingleCancelTv);
                }
        );
    }

    public void setContent(String title, List<?> contentList, int selectedIndex, int maxMaxHeight) {
        binding.dialogBottomSingleTitleTv.setText(title);
        // A null or empty list leaves the rows unchanged, and only the title is set.
        if (contentList != null && contentList.size() > 0) {
            // Above 10 entries the container height is pinned to maxMaxHeight so the list scrolls
            // inside it; for example, 12 entries get that height, while 10 keep the layout's own.
            if (contentList.size() > 10) {
                ViewGroup.LayoutParams layoutParams = binding.dialogBottomSingleLayout.getLayoutParams();
                layoutParams.height = maxMaxHeight;
                binding.dialogBottomSingleLayout.setLayoutParams(layoutParams);
            }
            // Only non-null TextProvider entries become rows, and selectedIndex is matched against
            // the index in contentList. Rows are appended, so a second call adds to the earlier
            // rows.
            for (int i = 0; i < contentList.size(); i++) {
                Object obj = contentList.get(i);
                if (obj != null) {
                    if (obj instanceof TextProvider) {
                        BottomSingleItemBean singleItemBean = new BottomSingleItemBean();
                        if (i == selectedIndex) {
                            singleItemBean.setSelected(true);
                        } else {
                            singleItemBean.setSelected(false);
                        }
                        singleItemBean.setText(((TextProvider) obj).provideText());
                        bottomSingleItemBeans.add(singleItemBean);
                    }
                }
            }
            bottomSingleItemAdapter.notifyDataSetChanged();
        }
    }


    public interface SingleSelectedIndexListener {
        void onSingleSelectedIndex(int position);

        void onDismiss();
    }

    /**
     * Binds each bean to a row: selected rows get the shape_corners_19 background and colorFFFFFF
     * text, and the others get shape_corners_18 and colorProject_Grey1.
     */
    private class BottomSingleItemAdapter extends BaseQuickAdapter<BottomSingleItemBean, BaseViewHolder> {

        public BottomSingleItemAdapter(List<BottomSingleItemBean> data) {
            super(R.layout.dialog_bottom_single_item_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, BottomSingleItemBean item) {
            holder.setText(R.id.dialogBottomSingleItemTv, item.getText());
            holder.setBackgroundRes(R.id.dialogBottomSingleItemLayout, item.isSelected() ? R.drawable.shape_corners_19 : R.drawable.shape_corners_18);
            holder.setTextColor(R.id.dialogBottomSingleItemTv, ContextCompat.getColor(mContext, item.isSelected() ? R.color.colorFFFFFF : R.color.colorProject_Grey1));
        }
    }

    /**
     * Per-row state: the display text and the selected flag that drives the row's background and
     * text color.
     */
    private class BottomSingleItemBean {
        private String text;
        private boolean isSelected;

        public BottomSingleItemBean() {
        }

        public BottomSingleItemBean(String text, boolean isSelected) {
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
}
