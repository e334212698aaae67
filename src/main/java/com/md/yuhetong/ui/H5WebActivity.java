/*
 * Opens a page the caller names: enterThis carries title and url as extras, initView prepares the
 * WebView, and initData sets the title and loads the url.
 */
package com.md.yuhetong.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebViewClient;

import com.md.yuhetong.base.BaseActivity;
import com.md.yuhetong.databinding.ActivityH5WebBinding;

/**
 * 网页：标题栏下用WebView打开url。
 */
public class H5WebActivity extends BaseActivity {

    private ActivityH5WebBinding binding;

    public static void enterThis(Context context, String title, String url) {
        Intent intent = new Intent(context, H5WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public View initLayoutView() {
        binding = ActivityH5WebBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Scripts on the loaded page depend on this, since a WebView has JavaScript off unless it
        // is enabled.
        binding.h5WebView.getSettings().setJavaScriptEnabled(true);
        // 页面内的链接留在本页打开
        binding.h5WebView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initClick() {

    }

    @Override
    protected void initData() {
        // Both values come straight from the extras without checks, so what the caller passed is
        // exactly what is shown and loaded.
        setTitle(getIntent().getStringExtra("title"));
        binding.h5WebView.loadUrl(getIntent().getStringExtra("url"));
    }
}
