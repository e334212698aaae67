/*
 * Loads HTML study content by its key, shows it in a web view and, outside display mode, lets the
 * user confirm the study only after a 30-second countdown. initData reads the extras and calls
 * getHtmlContent; its success starts the countdown, which a Handler drives by posting message 0 to
 * itself once a second until the save button is enabled. Saving posts the event id and study key,
 * and the screen finishes only when the server accepts it. In display mode (isShow) the bottom bar
 * stays hidden and no countdown runs.
 */
package com.md.yuhetong.ui.events.apply;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.md.yuhetong.R;
import com.md.yuhetong.base.BaseActivity;
import com.md.yuhetong.base.HttpConst;
import com.md.yuhetong.common.bean.QueryHtmlDataBean;
import com.md.yuhetong.common.network.RetrofitCallback;
import com.md.yuhetong.common.network.RetrofitUtil;
import com.md.yuhetong.common.utils.JSONUtils;
import com.md.yuhetong.common.utils.ToastUtil;
import com.md.yuhetong.databinding.ActivityStudyBinding;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/** 学习 */
public class StudyActivity extends BaseActivity implements View.OnClickListener {
    private ActivityStudyBinding binding;
    private String eventId;
    private String title;
    private String studyKey;
    private boolean isShow;
    /**
     * Seconds left before saving is allowed; it is reset to 30 each time content loads.
     */
    private int countdownTime = 30;

    /**
     * 进入当前界面的入口
     * @param context
     */
    public static void enterThis(Context context, String title, String eventId, String studyKey, boolean isShow) {
        Intent intent = new Intent(context, StudyActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("eventId", eventId);
        intent.putExtra("studyKey", studyKey);
        intent.putExtra("isShow", isShow);
        context.startActivity(intent);
    }

    @Override
    public View initLayoutView() {
        binding = ActivityStudyBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initClick() {
        binding.studySaveTv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("title");
            eventId = intent.getStringExtra("eventId");
            studyKey = intent.getStringExtra("studyKey");
            isShow = intent.getBooleanExtra("isShow", false);
            setTitle(title);
            if (isShow) {
                // Display mode hides the save bar at once; getHtmlContent's success then skips
                // showing it.
                binding.bottomLayout.setVisibility(View.GONE);
            }
            getHtmlContent();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.studySaveTv) { //保存
            submitStudyComplete();
        }
    }

    /**
     * Each message 0 either shows the remaining seconds, decrements and re-posts itself 1 second
     * later, or, at zero, enables the button; from 30 the text shows 30 down to 1 over 30 ticks,
     * and the 31st tick, about 30 seconds after the start, enables it.
     */
    private final Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) { //发送的消息是0进入这里
                if (countdownTime == 0) { //显示
                    binding.studySaveTv.setText(R.string.text_assessmentItems18);
                    binding.studySaveTv.setEnabled(true); //设置文本控件可用
                    binding.studySaveTv.setAlpha(1.0f);
                } else { //倒计时
                    binding.studySaveTv.setText(String.format(getString(R.string.text_assessmentItems17), String.valueOf(countdownTime)));
                    // The count drops after it is shown, so the last number shown is 1.
                    countdownTime--;
                    sendEmptyMessageDelayed(0, 1000); //一秒钟执行一次
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //清除消息队列中所有消息
        timeHandler.removeCallbacksAndMessages(null);
    }

    private void getHtmlContent() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The body is {"html_key": studyKey}.
            jsonObject.put("html_key", studyKey);
        } catch (JSONException e) { throw new RuntimeException(e); }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitUtil.post(mContext, HttpConst.HTTP_QUERY_HTML, requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onHideLoading(String errorMsg) {
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int code, String errorMsg) {
                super.onServerErrorMsg(code, errorMsg);
                ToastUtil.getInstance().toastContent(errorMsg);
            }

            @Override
            public void onSuccess(String data) {
                QueryHtmlDataBean.DataChild child = JSONUtils.toObjectClass(data, QueryHtmlDataBean.class).getData();
                // With no data the web view stays empty, but the countdown below still starts.
                if (child != null) {
                    String content = child.getContent();
                    binding.studyWebView.setHtml(content);
                }
                if (!isShow) {
                    binding.bottomLayout.setVisibility(View.VISIBLE);
                    countdownTime = 30;
                    // The first tick runs at once, so the text shows 30 right away.
                    timeHandler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onError(Throwable e, String code, String errorMsg) {
                ToastUtil.getInstance().toastContent(errorMsg);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    private void submitStudyComplete() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mls_id", eventId);
            // studyKey is sent again here as questions_type, next to eventId as mls_id.
            jsonObject.put("questions_type", studyKey);
        } catch (JSONException e) { throw new RuntimeException(e); }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitUtil.post(mContext, HttpConst.HTTP_STUDY_MARATHON_EXAMINATION, requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onHideLoading(String errorMsg) {
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int code, String errorMsg) {
                super.onServerErrorMsg(code, errorMsg);
                ToastUtil.getInstance().toastContent(errorMsg);
            }

            @Override
            public void onSuccess(String data) {
                // Only success closes the screen; both error paths just toast, so the user can
                // press save again.
                finish();
            }

            @Override
            public void onError(Throwable e, String code, String errorMsg) {
                ToastUtil.getInstance().toastContent(errorMsg);
            }

            @Override
            public void onCompleted() {

            }
        });
    }
}
