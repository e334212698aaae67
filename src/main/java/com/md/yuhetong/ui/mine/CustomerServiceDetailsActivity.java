/*
 * Shows one customer service topic. The title and a content key come from the launch intent, the
 * key is posted to the HTML query endpoint, and the returned HTML is rendered into webHtmlView.
 * The call row offers the same confirm-then-dial dialog as the list screen. The request starts
 * from initData, so the page stays blank until a response arrives; on failure a toast shows the
 * error instead.
 */
package com.md.yuhetong.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.md.yuhetong.R;
import com.md.yuhetong.base.BaseActivity;
import com.md.yuhetong.base.HttpConst;
import com.md.yuhetong.common.bean.QueryHtmlDataBean;
import com.md.yuhetong.common.network.RetrofitCallback;
import com.md.yuhetong.common.network.RetrofitUtil;
import com.md.yuhetong.common.utils.CommonUtils;
import com.md.yuhetong.common.utils.JSONUtils;
import com.md.yuhetong.common.utils.ToastUtil;
import com.md.yuhetong.common.utils.loading.CenterCallPhoneDialog;
import com.md.yuhetong.databinding.ActivityCustomerServiceDetailsBinding;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerServiceDetailsActivity extends BaseActivity implements View.OnClickListener {

    private ActivityCustomerServiceDetailsBinding binding;

    /**
     * titleKey must hold at least two elements: index 0 becomes the screen title and index 1 is
     * the html_key sent to the server, as read in initData.
     */
    public static void enterThis(Context context, String[] titleKey) {
        Intent intent = new Intent(context, CustomerServiceDetailsActivity.class);
        intent.putExtra("titleKey", titleKey);
        context.startActivity(intent);
    }

    @Override
    public View initLayoutView() {
        binding = ActivityCustomerServiceDetailsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initList();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            String[] titleKey = intent.getStringArrayExtra("titleKey");
            setTitle(titleKey[0]);
            // The content request runs each time initData runs; the title is set first, so it
            // shows while the HTML loads.
            getHtmlContent(titleKey[1]);
        }
    }

    private void initList() {

    }

    @Override
    protected void initClick() {
        binding.customerServiceCallDetailsLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.customerServiceCallDetailsLayout) {
            // Same confirm-then-dial dialog as the list screen; only onConfirm places the call to
            // text_eventDetails7.
            new CenterCallPhoneDialog(CustomerServiceDetailsActivity.this,
                    getString(R.string.text_eventDetails7))
                    .setTitle(getString(R.string.text_eventDetails6))
                    .setOnCallPhoneDialogListener(new CenterCallPhoneDialog.CallPhoneDialogListener() {
                        @Override
                        public void onConfirm() {
                            CommonUtils.callPhone(mContext, getString(R.string.text_eventDetails7));
                        }

                        @Override
                        public void onDismiss() {

                        }
                    }).show();
        }
    }

    /**
     * 根据 htmlKey 请求内容信息
     */
    private void getHtmlContent(String htmlKey) {
        // The request body is a single field, so key "k" is sent as {"html_key":"k"}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("html_key", htmlKey);
        } catch (JSONException e) {
            // put with a String name and value is wrapped unchecked rather than sending an empty
            // body.
            throw new RuntimeException(e);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), String.valueOf(jsonObject));
        RetrofitUtil.post(mContext,
                HttpConst.HTTP_QUERY_HTML,
                body, mCompositeDisposable, new RetrofitCallback() {
                    @Override
                    public void onStart() {
                        showLoading("");
                    }

                    @Override
                    public void onHideLoading(String content) {
                        hideLoading();
                    }

                    @Override
                    public void onServerErrorMsg(int code, String errorInfo) {
                        super.onServerErrorMsg(code, errorInfo);
                        // Server-reported errors show their message as a toast and leave the page
                        // unchanged.
                        ToastUtil.getInstance().toastContent(errorInfo);
                    }

                    @Override
                    public void onSuccess(String content) {
                        // Only the nested data object's content string is used. When data is null
                        // the view keeps what it showed, so a key with no content leaves the page
                        // blank.
                        QueryHtmlDataBean queryHtmlDataBean = JSONUtils.toObjectClass(content, QueryHtmlDataBean.class);
                        QueryHtmlDataBean.DataChild dataChild = queryHtmlDataBean.getData();
                        if (dataChild != null) {
                            String str = dataChild.getContent();
                            binding.webHtmlView.setHtml(str);
                        }
                    }

                    @Override
                    public void onError(Throwable e, String errorCode, String errorInfo) {
                        // Transport or parsing failures also only toast the message; there is no
                        // retry.
                        ToastUtil.getInstance().toastContent(errorInfo);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}
