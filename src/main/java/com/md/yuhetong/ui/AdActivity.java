/*
 * Full-screen ad screen with no data or click handling: enterThis starts it with a plain intent,
 * initLayoutView inflates ActivityAdBinding and returns its root to BaseActivity, and initView
 * calls isFullScreenChildLayout(true).
 */
package com.md.yuhetong.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.md.yuhetong.base.BaseActivity;
import com.md.yuhetong.databinding.ActivityAdBinding;

/**
 * 广告页：全屏显示广告布局。
 */
public class AdActivity extends BaseActivity {

    private ActivityAdBinding binding;

    public static void enterThis(Context context) {
        Intent intent = new Intent(context, AdActivity.class);
        context.startActivity(intent);
    }

    @Override
    public View initLayoutView() {
        binding = ActivityAdBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        isFullScreenChildLayout(true);
    }

    @Override
    protected void initClick() {

    }

    @Override
    protected void initData() {

    }
}
