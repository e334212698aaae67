/*
 * Shows rich text held on the server: enterThis passes a title and a key as extras, and initData
 * sets the title and calls getHtmlContent with the key. That method posts the key as JSON to
 * HttpConst.HTTP_QUERY_HTML through RetrofitUtil and shows a loading indicator while the call
 * runs. On success it renders the returned content in webHtmlView; on error it toasts the message.
 */
package com.md.yuhetong.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.md.yuhetong.base.BaseActivity;
import com.md.yuhetong.base.HttpConst;
import com.md.yuhetong.common.bean.QueryHtmlDataBean;
import com.md.yuhetong.common.network.RetrofitCallback;
import com.md.yuhetong.common.network.RetrofitUtil;
import com.md.yuhetong.common.utils.JSONUtils;
import com.md.yuhetong.common.utils.ToastUtil;
import com.md.yuhetong.databinding.ActivityHtmlTextBinding;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 富文本页：按 html_key 请求内容并显示。
 */
public class HtmlTextActivity extends BaseActivity {

    private ActivityHtmlTextBinding binding;

    public static void enterThis(Context context, String title, String key) {
        Intent intent = new Intent(context, HtmlTextActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("key", key);
        context.startActivity(intent);
    }

    @Override
    public View initLayoutView() {
        binding = ActivityHtmlTextBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void initClick() {

    }

    @Override
    protected void initData() {
        setTitle(getIntent().getStringExtra("title"));
        getHtmlContent(getIntent().getStringExtra("key"));
    }

    private void getHtmlContent(String htmlKey) {
        JSONObject jsonObject = new JSONObject();
        try {
            // A missing key extra is null, and put with a null value removes the name, so the body
            // then becomes {}.
            jsonObject.put("html_key", htmlKey);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // String.valueOf calls toString, giving compact JSON such as {"html_key":"about"} as the
        // application/json body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), String.valueOf(jsonObject));
        RetrofitUtil.post(mContext, HttpConst.HTTP_QUERY_HTML, body, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onHideLoading(String content) {
                hideLoading();
            }

            @Override
            public void onSuccess(String content) {
                // content is the raw reply text; a reply whose data is null leaves the view
                // unchanged.
                QueryHtmlDataBean.DataChild dataChild = JSONUtils.toObjectClass(content, QueryHtmlDataBean.class).getData();
                if (dataChild != null) {
                    binding.webHtmlView.setHtml(dataChild.getContent());
                }
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorInfo) {
                ToastUtil.getInstance().toastContent(errorInfo);
            }

            @Override
            public void onCompleted() {

            }
        });
    }
}
