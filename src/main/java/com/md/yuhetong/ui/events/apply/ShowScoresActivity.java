/*
 * Shows the result of an answering round and a button that either ends the flow or sends the user
 * back to answer again. In display mode (isShow) the httpJson extra is shown as plain text and
 * treated as passed. Otherwise httpJson is parsed as an HttpDataBean whose data is a pass flag and
 * whose msg is the text shown. The button reopens AnswerActivity with the same title, event id and
 * answer key only when the flag is false, then finishes this screen.
 */
package com.md.yuhetong.ui.events.apply;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.md.yuhetong.R;
import com.md.yuhetong.base.BaseActivity;
import com.md.yuhetong.common.bean.HttpDataBean;
import com.md.yuhetong.common.utils.JSONUtils;
import com.md.yuhetong.databinding.ActivityShowScoresBinding;

/** 显示分数信息 */
public class ShowScoresActivity extends BaseActivity {
    private ActivityShowScoresBinding binding;
    private String title;
    private String eventId;
    private String answerListKey;
    private boolean isPass = false;
    private String httpJson;
    private boolean isShow;

    /**
     * 进入当前界面的入口
     * @param context
     */
    public static void enterThis(Context context, String title, String eventId, String answerListKey, String httpJson, boolean isShow) {
        Intent intent = new Intent(context, ShowScoresActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("eventId", eventId);
        // The extra key is "answerKey", the same key initData reads back.
        intent.putExtra("answerKey", answerListKey);
        intent.putExtra("httpJson", httpJson);
        intent.putExtra("isShow", isShow);
        context.startActivity(intent);
    }

    @Override
    public View initLayoutView() {
        binding = ActivityShowScoresBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initClick() {
        binding.showScoresCompleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A failed round reopens answering with the same arguments before this screen
                // closes.
                if (!isPass) {
                    AnswerActivity.enterThis(mContext, title, eventId, answerListKey);
                }
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("title");
            eventId = intent.getStringExtra("eventId");
            answerListKey = intent.getStringExtra("answerKey");
            httpJson = intent.getStringExtra("httpJson");
            isShow = intent.getBooleanExtra("isShow", false);
            if (isShow) {
                // Display mode counts as passed, so the button only closes the screen.
                isPass = true;
                binding.showScoresTv.setText(httpJson);
            } else {
                HttpDataBean bean = JSONUtils.toObjectClass(httpJson, HttpDataBean.class);
                setTitle(title);
                // data is cast to Boolean; its value picks the button text and decides what the
                // button does.
                isPass = (Boolean) bean.getData();
                if (isPass) {
                    binding.showScoresCompleteTv.setText(R.string.text_complete);
                } else {
                    binding.showScoresCompleteTv.setText(R.string.text_answer14);
                }
                // In this mode the unit label is hidden, because the server message is shown
                // instead of a score.
                binding.showScoresUnitTv.setVisibility(View.GONE);
                binding.showScoresTv.setText(bean.getMsg());
            }
        }
    }
}
