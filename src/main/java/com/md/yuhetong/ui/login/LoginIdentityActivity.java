/*
 * Shows an identity selection screen in full-screen child layout mode, where tapping the first
 * identity layout opens MainActivity.
 */
package com.md.yuhetong.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.md.yuhetong.R;
import com.md.yuhetong.base.BaseActivity;
import com.md.yuhetong.databinding.ActivityLoginIdentityBinding;
import com.md.yuhetong.ui.MainActivity;

/**
 * 文件描述：身份选择
 */
public class LoginIdentityActivity extends BaseActivity implements View.OnClickListener {

    private ActivityLoginIdentityBinding binding;

    /**
     * 跳转入口
     *
     * @param mContext
     */
    public static void enterThis(final Context mContext) {
        Intent intent = new Intent(mContext, LoginIdentityActivity.class);
        // Unlike LoginActivity.enterThis, no NEW_TASK flag is added, so callers need to pass an
        // Activity context.
        mContext.startActivity(intent);
    }

    @Override
    public View initLayoutView() {
        binding = ActivityLoginIdentityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        isFullScreenChildLayout(true);
    }

    @Override
    protected void initClick() {
        binding.loginIdentityLayout1.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.loginIdentityLayout1) {
            // Opens MainActivity without finishing this screen.
            MainActivity.enterThis(mContext);
        } else if (v.getId() == R.id.loginIdentityLayout2) {

        } else if (v.getId() == R.id.loginIdentityLayout3) {

        }
    }
}
