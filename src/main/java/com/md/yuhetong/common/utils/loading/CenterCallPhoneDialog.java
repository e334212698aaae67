/*
 * Shows a phone number in a centered dialog with confirm and cancel buttons. The number comes from
 * the constructor and is written into the view in initData. Confirming dials it through
 * CommonUtils.callPhone and then runs the cancel path, which notifies onDismiss and dismisses.
 */
package com.md.yuhetong.common.utils.loading;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.md.pickercommon.CenterDialog;
import com.md.yuhetong.R;
import com.md.yuhetong.common.utils.CommonUtils;
import com.md.yuhetong.databinding.DialogCenterCallPhoneLayoutBinding;

//打电话弹框
public class CenterCallPhoneDialog extends CenterDialog implements View.OnClickListener{

    private DialogCenterCallPhoneLayoutBinding binding;

    private CallPhoneDialogListener onCallPhoneDialogListener;
    public CenterCallPhoneDialog setOnCallPhoneDialogListener(CallPhoneDialogListener onCallPhoneDialogListener) {
        this.onCallPhoneDialogListener = onCallPhoneDialogListener;
        return this;
    }

    private String callPhone;
    /**
     * Captured in initView and used when dialing.
     */
    private Context mContext;

    /**
     * callPhone is shown exactly as given and passed unchanged to CommonUtils.callPhone.
     */
    public CenterCallPhoneDialog(Activity activity, String callPhone) {
        super(activity);
        this.callPhone = callPhone;
    }

    @Override
    protected View createContentView() {
        binding = DialogCenterCallPhoneLayoutBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        super.initView();

        initClick();
        mContext = getContext();
    }

    @Override
    protected void initData() {
        super.initData();
        binding.dialogCallPhoneTv.setText(callPhone);
    }

    private void initClick(){
        binding.dialogCallPhoneYesTv.setOnClickListener(this);
        binding.dialogCallPhoneNoTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.dialogCallPhoneNoTv){
            if(onCallPhoneDialogListener != null){
                onCallPhoneDialogListener.onDismiss();
            }
            dismiss();
        }else if(view.getId() == R.id.dialogCallPhoneYesTv){
            CommonUtils.callPhone(mContext, callPhone);
            // Reusing the cancel branch makes confirm and cancel end the same way: the listener's
            // onDismiss, then dismiss.
            onClick(binding.dialogCallPhoneNoTv);
        }
    }

    /**
     * Writes to binding, so it only works after createContentView has inflated the layout. It
     * returns this for chaining.
     */
    public CenterCallPhoneDialog setTitle(String value){
        binding.dialogCallPhoneTitleTv.setText(value);
        return this;
    }

    public interface CallPhoneDialogListener{
        void onConfirm();
        void onDismiss();
    }
}
