/*
 * Shows a static about screen: it inflates its layout through view binding and sets the title, and
 * it registers no click handlers and loads no data.
 */
package com.md.yuhetong.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.md.yuhetong.R;
import com.md.yuhetong.base.BaseActivity;
import com.md.yuhetong.databinding.ActivityAboutUsBinding;

public class AboutUsActivity extends BaseActivity {

    private ActivityAboutUsBinding binding;

    /**
     * Starts the screen from any Context with no extras, since nothing in the activity reads its
     * intent.
     */
    public static void enterThis(Context context) {
        Intent intent = new Intent(context, AboutUsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public View initLayoutView() {
        // The binding is kept in a field, but only its root is used here.
        binding = ActivityAboutUsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.text_mine7);
    }

    @Override
    protected void initClick() {

    }

    @Override
    protected void initData() {

    }
}
