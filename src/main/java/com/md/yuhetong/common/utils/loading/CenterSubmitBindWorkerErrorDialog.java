/*
 * Runs a centered form dialog for reporting a worker binding error, where the user fills three
 * text fields, picks a post name and an error reason from server dictionary lists, and submits.
 * The first tap on a picker fetches its dictionary through getDataType, caches the list and then
 * opens the picker; later taps open openSelectedDialog straight from the cache. The picker writes
 * the chosen label back into selectWorkName or selectErrorReason. Submit checks every field, posts
 * the form as JSON, and on success dismisses and calls onConfirm. Both requests share one
 * CompositeDisposable, created on the first click and cleared in onDismiss, and both use the
 * LoadingUtil singleton for the loading overlay.
 */
package com.md.yuhetong.common.utils.loading;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.md.pickercommon.CenterDialog;
import com.md.yuhetong.R;
import com.md.yuhetong.base.HttpConst;
import com.md.yuhetong.common.bean.DictDataBean;
import com.md.yuhetong.common.network.RetrofitCallback;
import com.md.yuhetong.common.network.RetrofitUtil;
import com.md.yuhetong.common.utils.JSONUtils;
import com.md.yuhetong.common.utils.LogUtils;
import com.md.yuhetong.common.utils.StringUtil;
import com.md.yuhetong.common.utils.ToastUtil;
import com.md.yuhetong.databinding.DialogCenterApplySubmitBindErrorBinding;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 提交工号绑定异常界面
 * */
public class CenterSubmitBindWorkerErrorDialog extends CenterDialog implements View.OnClickListener {

    /**
     * Prefix for the log line written when showLoading fails.
     */
    private String TAG = CenterSubmitBindWorkerErrorDialog.class.getSimpleName();

    private DialogCenterApplySubmitBindErrorBinding binding;

    private Context mContext;

    /**
     * Optional; every call site checks it for null first.
     */
    private onClickDialogListener onClickDialogListener;

    /**
     * Null until the first click, and set back to null in onDismiss, so each showing of the dialog
     * gets a fresh container.
     */
    private CompositeDisposable mCompositeDisposable;

    /**
     * Null means "not fetched yet" and makes the next picker tap run a request; once set, the list
     * is reused for the life of this dialog object.
     */
    private List<DictDataBean.DataDTO> workNameBeans, errorReasonBeans;

    /**
     * These hold the dict_label text, not dict_value. The same text is used to find the
     * highlighted row and is the value submitted.
     */
    private String selectWorkName, selectErrorReason;

    private String mMlsId;

    /**
     * Passed through unchanged as the height limit of the bottom picker.
     */
    private int mSelectMaxHeight;//下拉弹框显示最大环境高度

    public interface onClickDialogListener {

        void onDismiss();

        void onConfirm();
    }

    public CenterSubmitBindWorkerErrorDialog setOnClickDialogListener(CenterSubmitBindWorkerErrorDialog.onClickDialogListener listener) {
        this.onClickDialogListener = listener;
        return this;
    }

    /**
     * mlsId is sent as "mls_id" when the form is submitted.
     */
    public CenterSubmitBindWorkerErrorDialog(Activity context, String mlsId, int maxSelectHeight) {
        super(context);
        this.mMlsId = mlsId;
        this.mSelectMaxHeight = maxSelectHeight;
    }

    /**
     * 内容视图
     */
    @Override
    protected View createContentView() {
        binding = DialogCenterApplySubmitBindErrorBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * 初始化视图
     */
    @Override
    protected void initView() {
        super.initView();
        // mContext is assigned here, so every method that uses it depends on initView having run
        // first.
        mContext = this.activity;
        // With both turned off, the dialog closes only through the cancel button or a successful
        // submit.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initClick();
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        super.initData();
    }

    private void initClick() {
        binding.centerApplyBindErrorWorkLayout.setOnClickListener(this);
        binding.centerApplyBindErrorReasonLayout.setOnClickListener(this);
        binding.centerApplyBindErrorCancelTv.setOnClickListener(this);
        binding.centerApplyBindErrorSubmitTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // The container is recreated here because onDismiss nulls it, so a dialog shown again
        // after a dismiss can still issue requests.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        if (viewId == R.id.centerApplyBindErrorWorkLayout) {
            // On a cache miss, the success callback of getDataType opens the picker itself once
            // the data arrives.
            if (workNameBeans == null) {
                //先获取 岗位名称 数据字典 dict_value dict_label 值
                getDataType("1");
            } else {
                openSelectedDialog("1");
            }
        } else if (viewId == R.id.centerApplyBindErrorReasonLayout) {
            if (errorReasonBeans == null) {
                //先获取 错误原因 数据字典 dict_value dict_label 值
                getDataType("2");
            } else {
                openSelectedDialog("2");
            }
        } else if (viewId == R.id.centerApplyBindErrorCancelTv) {
            // Dismissing first runs onDismiss, which hides loading and cancels pending requests
            // before the listener is told.
            dismiss();
            if (onClickDialogListener != null) {
                onClickDialogListener.onDismiss();
            }
        } else if (viewId == R.id.centerApplyBindErrorSubmitTv) {
            // The checks run in screen order, and the first failure shows its toast and stops. For
            // example, if the first field is filled and the phone is blank, only
            // text_eventsApply26 is shown.
            String workNumber = binding.centerApplyBindErrorNameEdit.getText().toString().trim();
            if (StringUtil.isBlank(workNumber)) {
                ToastUtil.getInstance().toastContent(R.string.text_eventsApply24);
                return;
            }
            String phoneNumber = binding.centerApplyBindErrorPhoneEdit.getText().toString().trim();
            if (StringUtil.isBlank(phoneNumber)) {
                ToastUtil.getInstance().toastContent(R.string.text_eventsApply26);
                return;
            }
            if (StringUtil.isBlank(selectWorkName)) {
                ToastUtil.getInstance().toastContent(mContext.getString(R.string.text_pleaseSelect) + mContext.getString(R.string.text_eventsApply27));
                return;
            }
            String workCode = binding.centerApplyBindErrorCodeEdit.getText().toString().trim();
            if (StringUtil.isBlank(workCode)) {
                ToastUtil.getInstance().toastContent(mContext.getString(R.string.text_pleaseEnter) + mContext.getString(R.string.text_eventsApply28));
                return;
            }
            if (StringUtil.isBlank(selectErrorReason)) {
                ToastUtil.getInstance().toastContent(mContext.getString(R.string.text_pleaseSelect) + mContext.getString(R.string.text_eventsApply29));
                return;
            }
            // The text in the first edit field is submitted under the "name" key; see
            // submitWorkerBindError.
            submitWorkerBindError(workNumber, phoneNumber, selectWorkName, workCode, selectErrorReason);
        }
    }

    /**
     * Type "1" selects the post-name list and type "2" the error-reason list; any other value
     * returns without showing anything.
     */
    private void openSelectedDialog(String type) {
        String title = "";
        String selectValue = "";
        List<DictDataBean.DataDTO> dictDataBeans = null;
        if (TextUtils.equals(type, "1")) {
            title = mContext.getString(R.string.text_eventsApply27);
            selectValue = selectWorkName;
            dictDataBeans = workNameBeans;
        } else if (TextUtils.equals(type, "2")) {
            title = mContext.getString(R.string.text_eventsApply30);
            selectValue = selectErrorReason;
            dictDataBeans = errorReasonBeans;
        } else {
            return;
        }
        // -1 means there is no prior selection. If labels repeat, the last match wins: for labels
        // [A, B, A] with A selected, index ends at 2.
        int index = -1;
        for (int i = 0; i < dictDataBeans.size(); i++) {
            if (TextUtils.equals(dictDataBeans.get(i).getDict_label(), selectValue)) {
                index = i;
            }
        }
        // dictDataBeans is assigned more than once, so it is not effectively final; this copy is
        // what the anonymous listener can capture.
        List<DictDataBean.DataDTO> dictLabelBeans = dictDataBeans;
        BottomSingleSelectedDialog bottomDialog = new BottomSingleSelectedDialog((Activity) mContext);
        bottomDialog.setContent(mContext.getString(R.string.text_select) + title, dictDataBeans, index, mSelectMaxHeight);
        bottomDialog.setOnSingSelectedIndexListener(new BottomSingleSelectedDialog.SingleSelectedIndexListener() {
            @Override
            public void onSingleSelectedIndex(int index) {
                // The picker returns a position in the same list it was given, so indexing
                // dictLabelBeans matches the row the user tapped.
                DictDataBean.DataDTO dataDTO = dictLabelBeans.get(index);
                if (TextUtils.equals(type, "1")) {
                    selectWorkName = dataDTO.getDict_label();
                    binding.centerApplyBindErrorWorkTv.setText(selectWorkName);
                } else if (TextUtils.equals(type, "2")) {
                    selectErrorReason = dataDTO.getDict_label();
                    binding.centerApplyBindErrorReasonTv.setText(selectErrorReason);
                }
            }

            @Override
            public void onDismiss() {

            }
        });
        // The mask dims this dialog while the bottom picker is open; the dismiss listener below
        // hides it again.
        binding.maskView.setVisibility(View.VISIBLE);
        bottomDialog.show();
        bottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                binding.maskView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * On close, this hides any loading overlay and clears the container, which disposes in-flight
     * requests so their callbacks no longer run against this dialog.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        LoadingUtil.getInstance().dismissLoading();
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
            mCompositeDisposable = null;
        }
    }

    /**
     * Maps type "1" or "2" to a dictionary key and posts it as "ziDianType"; any other type
     * returns before a request is built.
     */
    private void getDataType(String type) {
        //请求参数
        JSONObject jsonObj = new JSONObject();
        String typeValue = "";
        try {
            if (TextUtils.equals(type, "1")) {
                typeValue = "mls_worker_binding_error_role_list";
            } else if (TextUtils.equals(type, "2")) {
                typeValue = "mls_worker_binding_error_list";
            } else {
                return;
            }
            jsonObj.put("ziDianType", typeValue);//字典类型
        } catch (JSONException e) {
            // put with a String value is wrapped here so callers do not need to handle the checked
            // exception.
            throw new RuntimeException(e);
        }
        //创建RequestBody对象，并设置请求体的内容和媒体类型
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObj.toString());
        //发起请求
        RetrofitUtil.post(mContext, HttpConst.HTTP_DICT_DATA, body, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onHideLoading(String msg) {
                // Hiding is left to this callback, so each request's overlay is closed through the
                // shared singleton.
                LoadingUtil.getInstance().dismissLoading();
            }

            @Override
            public void onError(Throwable e, String errorCode, String msg) {
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onServerErrorMsg(int errorCode, String msg) {
                super.onServerErrorMsg(errorCode, msg);
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onSuccess(String result) {
                // The parsed list is cached before the picker opens, so the picker reads the newly
                // set field.
                DictDataBean dictDataBean = JSONUtils.toObjectClass(result, DictDataBean.class);
                if (TextUtils.equals(type, "1")) {
                    //获取 岗位 数据
                    workNameBeans = dictDataBean.getData();
                    openSelectedDialog(type);
                } else if (TextUtils.equals(type, "2")) {
                    //获取 异常原因 数据
                    errorReasonBeans = dictDataBean.getData();
                    openSelectedDialog(type);
                }
            }
        });
    }

    /**
     * Maps the form to JSON keys: workNumber to "name", phoneNumber to "phone", workName to
     * "post_name", workCode to "post_number", errorReason to "error_message", plus the id passed
     * in the constructor.
     */
    private void submitWorkerBindError(String workNumber, String phoneNumber, String workName, String workCode, String errorReason) {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("mls_id", mMlsId);
            jsonObj.put("name", workNumber);
            jsonObj.put("phone", phoneNumber);
            jsonObj.put("post_name", workName);
            jsonObj.put("post_number", workCode);
            jsonObj.put("error_message", errorReason);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        //创建RequestBody对象，并设置请求体的内容和媒体类型
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObj.toString());
        //发起请求
        RetrofitUtil.post(mContext, HttpConst.HTTP_SUBMIT_WORKER_BIND_ERROR, body, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onHideLoading(String msg) {
                LoadingUtil.getInstance().dismissLoading();
            }

            @Override
            public void onError(Throwable e, String errorCode, String msg) {
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onServerErrorMsg(int errorCode, String msg) {
                super.onServerErrorMsg(errorCode, msg);
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onSuccess(String result) {
                // Runs only when the request succeeds. A failed submit keeps the dialog open with
                // the user's input and shows a toast.
                dismiss();
                if (onClickDialogListener != null) {
                    onClickDialogListener.onConfirm();
                }
            }
        });
    }

    /**
     * A blank msg is replaced by the default loading text. If an overlay is already showing, no
     * second one is created. Failures are only logged.
     */
    public void showLoading(String msg) {
        if (StringUtil.isBlank(msg)) {
            msg = mContext.getString(R.string.text_loading);
        }
        if (!LoadingUtil.getInstance().isShowingLoading()) {
            try {
                LoadingUtil.getInstance().showLoading((Activity) mContext, msg, false);
            } catch (Exception e) {
                LogUtils.log(LogUtils.Type.D, TAG + "showLoading_Error->" + e.getLocalizedMessage());
            }
        }
    }
}
