/*
 * Shows one of two agreement pages in the binding's WebView, chosen by the type extra that
 * enterThis puts on the intent. initData reads that extra, sets the matching title and loads the
 * matching URL from ParameterConst.
 */
package com.md.yuhetong.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.md.yuhetong.R;
import com.md.yuhetong.base.BaseActivity;
import com.md.yuhetong.base.ParameterConst;
import com.md.yuhetong.databinding.ActivityAgreementBinding;

/**
 * 协议页：type "1" 用户协议，"2" 隐私政策。
 */
public class AgreementActivity extends BaseActivity {

    private ActivityAgreementBinding binding;

    public static void enterThis(Context context, String type) {
        Intent intent = new Intent(context, AgreementActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public View initLayoutView() {
        binding = ActivityAgreementBinding.inflate(getLayoutInflater());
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
        // TextUtils.equals tolerates null, so only exactly "2" picks the privacy agreement; "1",
        // any other value or a missing extra all fall to the service agreement.
        if (TextUtils.equals(getIntent().getStringExtra("type"), "2")) {
            setTitle(R.string.text_startUsingContent2);
            binding.webView.loadUrl(ParameterConst.PRIVACY_AGREEMENT_URL);
        } else {
            setTitle(R.string.text_startUsingContent4);
            binding.webView.loadUrl(ParameterConst.SERVICE_AGREEMENT_URL);
        }
    }
}
