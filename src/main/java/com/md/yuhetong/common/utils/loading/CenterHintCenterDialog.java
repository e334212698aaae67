/*
 * Centered prompt with a title, body text, and cancel and confirm buttons whose texts and
 * visibility are set by chained setters. Cancel notifies onDismiss, while confirm notifies
 * onDismiss and then onConfirm. Both buttons then dismiss the dialog, even when no listener is
 * set.
 */
package com.md.yuhetong.common.utils.loading;

import android.app.Activity;
import android.view.View;

import com.md.pickercommon.CenterDialog;
import com.md.yuhetong.R;
import com.md.yuhetong.databinding.DialogCenterHintLayoutBinding;

//中间提示信息框
public class CenterHintCenterDialog extends CenterDialog implements View.OnClickListener{

    private DialogCenterHintLayoutBinding binding;
    private HintCenterDialogListener onHintCenterDialogListener;
    public CenterHintCenterDialog setOnHintCenterDialogListener(HintCenterDialogListener onHintCenterDialogListener) {
        this.onHintCenterDialogListener = onHintCenterDialogListener;
        return this;
    }

    public CenterHintCenterDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected View createContentView() {
        binding = DialogCenterHintLayoutBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        super.initView();

        initClick();
    }

    private void initClick(){
        binding.hintCancelTv.setOnClickListener(this);
        binding.hintConfirmTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.hintCancelTv){
            if(onHintCenterDialogListener != null){
                onHintCenterDialogListener.onDismiss();
            }
            dismiss();
        }else if(view.getId() == R.id.hintConfirmTv){
            // The order is fixed: onDismiss runs before onConfirm, so a listener's dismissal
            // handling happens before its confirm action.
            if(onHintCenterDialogListener != null){
                onHintCenterDialogListener.onDismiss();
                onHintCenterDialogListener.onConfirm();
            }
            dismiss();
        }
    }

    /**
     * Every setter writes to binding, so createContentView must already have inflated the layout
     * before any of them is called.
     */
    public CenterHintCenterDialog setHintTitle(String title){
        binding.hintTitleTv.setText(title);
        return this;
    }

    public CenterHintCenterDialog setHintTitleVisibility(int visibility){
        binding.hintTitleTv.setVisibility(visibility);
        return this;
    }

    public CenterHintCenterDialog setHintContent(String content){
        binding.hintContentTv.setText(content);
        return this;
    }

    public CenterHintCenterDialog setHintCancelContent(String content){
        binding.hintCancelTv.setText(content);
        return this;
    }

    /**
     * buttonLine is shared with setConfirmVisibility, so whichever of the two runs last decides
     * the divider. For example, setCancelVisibility(View.GONE) followed by
     * setConfirmVisibility(View.VISIBLE) shows the divider again.
     */
    public CenterHintCenterDialog setCancelVisibility(int visibility){
        binding.hintCancelTv.setVisibility(visibility);
        binding.buttonLine.setVisibility(visibility);
        return this;
    }

    public CenterHintCenterDialog setHintConfirmContent(String content){
        binding.hintConfirmTv.setText(content);
        return this;
    }

    /**
     * Also sets buttonLine, overriding any divider value from an earlier setCancelVisibility call.
     */
    public CenterHintCenterDialog setConfirmVisibility(int visibility){
        binding.hintConfirmTv.setVisibility(visibility);
        binding.buttonLine.setVisibility(visibility);
        return this;
    }

    /**
     * Only delegates to the base dialog's show.
     */
    @Override
    public void show() {
        super.show();
    }

    public interface HintCenterDialogListener{
        void onConfirm();
        void onDismiss();
    }
}
