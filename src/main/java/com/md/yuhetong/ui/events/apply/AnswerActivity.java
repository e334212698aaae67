/*
 * Runs one quiz for an event: it loads the question set for an event id and a question type, shows
 * one question at a time as tappable options, and lets the user page back and forth. Each tap is
 * judged against the question's answer at once and saved on that question as selectKey and
 * selectValue, so going back to a question redraws the same marks. On the last question the next
 * button checks that every question has a choice, asks for confirmation and posts all answers. It
 * then calls a second verification endpoint and opens ShowScoresActivity with the submit response
 * whatever that second call returns.
 */
package com.md.yuhetong.ui.events.apply;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.md.yuhetong.R;
import com.md.yuhetong.base.BaseActivity;
import com.md.yuhetong.base.HttpConst;
import com.md.yuhetong.common.adapter.AnswerItemAdapter;
import com.md.yuhetong.common.bean.AnswerItemBean;
import com.md.yuhetong.common.bean.QuestionsDataBean;
import com.md.yuhetong.common.network.RetrofitCallback;
import com.md.yuhetong.common.network.RetrofitUtil;
import com.md.yuhetong.common.utils.CommonUtils;
import com.md.yuhetong.common.utils.JSONUtils;
import com.md.yuhetong.common.utils.LogUtils;
import com.md.yuhetong.common.utils.StringUtil;
import com.md.yuhetong.common.utils.ToastUtil;
import com.md.yuhetong.common.utils.list.GridSpaceItemDecoration;
import com.md.yuhetong.common.utils.loading.CenterHintCenterDialog;
import com.md.yuhetong.databinding.ActivityAnswerBinding;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 答题的页面
 */
public class AnswerActivity extends BaseActivity implements View.OnClickListener {

    private ActivityAnswerBinding binding;

    /**
     * Set from the launching Intent in initData; eventId is sent as mls_id, and answerListKey as
     * questions_type, in both the fetch and the submit.
     */
    private String title;
    private String eventId;
    private String answerListKey;
    // 提交答题后返回的结果数据
    private String assessmentJson;

    /**
     * Starts the quiz with the extras "title", "eventId" and "answerKey"; initData reads the same
     * three keys back, so renaming one side means renaming the other.
     */
    public static void enterThis(Context context, String title, String id, String s) {
        Intent intent = new Intent(context, AnswerActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("eventId", id);
        intent.putExtra("answerKey", s);
        context.startActivity(intent);
    }

    @Override
    public View initLayoutView() {
        binding = ActivityAnswerBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // 进行初始化答题的相关，并且给选择答案去赋值
        initList();
    }

    /**
     * 0-based position of the question on screen within totalAnswerBeans; the number shown to the
     * user is showIndex + 1.
     */
    private int showIndex = 0;
    /**
     * All questions of the set; each DataChild also carries the user's choice, and that choice is
     * what submitQuestions sends.
     */
    private ArrayList<QuestionsDataBean.DataChild> totalAnswerBeans = new ArrayList<>();

    /**
     * Option rows for the current question only, rebuilt by showSwitchAnswerData on every page
     * change.
     */
    private ArrayList<AnswerItemBean> answerItemBeans = new ArrayList<>();
    private AnswerItemAdapter answerItemAdapter;

    private void initList() {
        answerItemBeans.clear();
        answerItemAdapter = new AnswerItemAdapter(answerItemBeans);
        binding.answerList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.answerList.addItemDecoration(new GridSpaceItemDecoration(1, CommonUtils.dp2px(12f), 0));
        binding.answerList.setAdapter(answerItemAdapter);
        answerItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 点击Item进行选中然后设置数据改变数据
                AnswerItemBean answerItemBean = answerItemBeans.get(position);
                String showType = answerItemBean.getShowType();
                answerItemBean.setSelected(true);
                // A question takes one judged choice: after selectSettingAnswerBean runs, every
                // option has a non-blank showType, so later taps on the same question still set
                // selected but skip judging and change no saved answer.
                if (StringUtil.isBlank(showType)) {
                    selectSettingAnswerBean(answerItemBean);
                }

            }
        });
    }

    /**
     * 处理答案的选择数据，进行赋值和提交归类
     */
    private void selectSettingAnswerBean(AnswerItemBean answerItemBean) {
        // 选中当前的答案是 RIGHT or ERROR
        if (TextUtils.equals(answerItemBean.getAnswer(), answerItemBean.getKey())) {
            // 根据现在的答案设置为正确的
            answerItemBean.setShowType("2");
        } else {
            // showType "2" marks an option whose key equals the question's answer, "1" a chosen
            // option that does not, and "3" any other option.
            answerItemBean.setShowType("1");
        }
        // 然后对应的合集中的其他答案进行现实隐藏
        for (AnswerItemBean answerItem : answerItemBeans) {
            // Every option is then marked: the correct one "2", and the others "3" unless already
            // "1". Example: answer "opt3", user taps opt2, giving opt2 "1", opt3 "2", opt1 and
            // opt4 "3".
            if (TextUtils.equals(answerItem.getAnswer(), answerItem.getKey())) {
                // 根据现在的答案设置为正确的
                answerItem.setShowType("2");
            } else {
                if (StringUtil.isBlank(answerItem.getShowType())) {
                    answerItem.setShowType("3");
                }
            }
        }
        answerItemAdapter.notifyDataSetChanged();
        // 进行动态的数据赋值和汇总，如果允许重新选中需要对实体bean赋值
        // 我对实体bean进行赋值数据
        for (QuestionsDataBean.DataChild child : totalAnswerBeans) {
            // The choice is copied onto the matching question by id, so it lasts across page
            // changes and is what the final check and the submit read.
            if (TextUtils.equals(answerItemBean.getId(), child.getId())) {
                child.setSelectKey(answerItemBean.getKey());
                child.setSelectValue(answerItemBean.getValue());
                break;
            }
        }
    }

    @Override
    protected void initClick() {
        binding.answerHintStartTv.setOnClickListener(this);
        binding.answerPreviousTv.setOnClickListener(this);
        binding.answerNextTv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Nothing is requested without an Intent; otherwise the title fills the page title and the
        // intro text before the question set is fetched.
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("title");
            eventId = intent.getStringExtra("eventId");
            answerListKey = intent.getStringExtra("answerKey");
            setTitle(title);
            binding.answerHintTitleTv.setText(String.format(getString(R.string.text_answer1), title));
            // 去获取题库数据
            getQuestionsList();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The start button only swaps the intro layout for the question layout; the first question
        // was already drawn when the fetch succeeded. Previous is hidden because the quiz starts
        // at index 0.
        if (id == R.id.answerHintStartTv) {
            // 开始答题
            binding.answerHintLayout.setVisibility(View.GONE);
            binding.answerLayout.setVisibility(View.VISIBLE);
            binding.answerPreviousTv.setVisibility(View.GONE);
        } else if (id == R.id.answerPreviousTv) {
            // 上一题
            showIndex--;
            // Clamped at 0, and reaching the first question hides Previous again. Stepping back
            // always leaves the last question, so the next button goes back to the text_answer12
            // label.
            if (showIndex < 0) {
                showIndex = 0;
            }
            binding.answerNextTv.setText(R.string.text_answer12);
            showSwitchAnswerData();
            if (showIndex == 0) {
                binding.answerPreviousTv.setVisibility(View.GONE);
            }
        } else if (id == R.id.answerNextTv) {
            // 下一题或提交
            // 就是针对现在的show角标是不是 总数-1 , 如果当前正好是最后一道题了，就是去提交，否则就是下一题
            if (showIndex == totalAnswerBeans.size() - 1) {
                for (QuestionsDataBean.DataChild child : totalAnswerBeans) {
                    if (StringUtil.isBlank(child.getSelectKey())) {
                        ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_answer16), child.getTitle()));
                        return;
                    }
                }
                // 进行提交操作
                showHintDialog();
            } else {
                // 进行下一题判切
                showIndex++;
                if (showIndex == totalAnswerBeans.size() - 1) {
                    binding.answerNextTv.setText(R.string.text_answer15);
                } else {
                    binding.answerNextTv.setText(R.string.text_answer12);
                }
                // 执行显示数据
                showSwitchAnswerData();
            }
            // Previous becomes visible as soon as the index leaves 0.
            if (showIndex != 0) {
                binding.answerPreviousTv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Submission happens only on confirm; dismissing leaves the quiz as it was.
     */
    private void showHintDialog() {
        new CenterHintCenterDialog(AnswerActivity.this)
                .setHintContent(getString(R.string.text_dialogHint7))
                .setOnHintCenterDialogListener(new CenterHintCenterDialog.HintCenterDialogListener() {
                    @Override
                    public void onConfirm() {
                        // 提交后结果进入到计分详情
                        submitQuestions();
                    }

                    @Override
                    public void onDismiss() {

                    }
                }).show();
    }

    /**
     * Builds {mls_id, questions_type, question:[...]}, where each entry repeats the question's
     * fields plus user_answer, the chosen option key such as "opt2".
     */
    private void submitQuestions() {
        JSONObject object = new JSONObject();
        try {
            object.put("mls_id", eventId);
            object.put("questions_type", answerListKey);
            // 作答
            JSONArray array = new JSONArray();
            for (QuestionsDataBean.DataChild child : totalAnswerBeans) {
                JSONObject item = new JSONObject();
                item.put("id", child.getId());
                item.put("title", child.getTitle());
                item.put("opt1", child.getOpt1());
                item.put("opt2", child.getOpt2());
                item.put("opt3", child.getOpt3());
                item.put("opt4", child.getOpt4());
                item.put("answer", child.getAnswer());
                item.put("analysis", child.getAnalysis());
                item.put("user_answer", child.getSelectKey());
                array.put(item);
            }
            object.put("question", array);
            LogUtils.log(LogUtils.Type.D,"Test->","当前提交的数据：" + object);
        } catch (Exception e) {

        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitUtil.post(mContext, HttpConst.HTTP_ANSWER_MARATHON_QUESTIONS,
                requestBody, mCompositeDisposable, new RetrofitCallback() {
                    @Override
                    public void onStart() {
                        showLoading("");
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onHideLoading(String title) {
                        hideLoading();
                    }

                    @Override
                    public void onServerErrorMsg(int code, String msg) {
                        super.onServerErrorMsg(code, msg);
                        ToastUtil.getInstance().toastContent(msg);
                    }


                    @Override
                    public void onSuccess(String json) {
                        // The submit response is kept because the scores page is opened with it
                        // after the verification call, not with that call's own response.
                        assessmentJson = json;
                        // 成功后需要再次去请求验证
                        httpVerify();
                    }

                    @Override
                    public void onError(Throwable e, String code, String msg) {
                        ToastUtil.getInstance().toastContent(msg);
                    }
                });
    }


    private void httpVerify() {
        JSONObject object = new JSONObject();
        try {
            object.put("mls_id", eventId);
        } catch (Exception e) {

        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
        // Every outcome of the verification call, whether server error, success or transport
        // error, opens the scores page with the same arguments and closes this page; only the
        // extra super call on a server error differs.
        RetrofitUtil.post(mContext, HttpConst.HTTP_VERIFICATION_PASSED_EXAMINATION,
                requestBody, mCompositeDisposable, new RetrofitCallback() {
                    @Override
                    public void onStart() {
                        showLoading("");
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onHideLoading(String title) {
                        hideLoading();
                    }

                    @Override
                    public void onServerErrorMsg(int code, String msg) {
                        super.onServerErrorMsg(code, msg);
                        // 进入到答题结算页面
                        ShowScoresActivity.enterThis(mContext, title, eventId, answerListKey, assessmentJson, false);
                        finish();
                    }

                    @Override
                    public void onSuccess(String json) {
                        // 进入到答题结算页面
                        ShowScoresActivity.enterThis(mContext, title, eventId, answerListKey, assessmentJson, false);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e, String code, String msg) {
                        // 进入到答题结算页面
                        ShowScoresActivity.enterThis(mContext, title, eventId, answerListKey, assessmentJson, false);
                        finish();
                    }
                });
    }

    /**
     * 去获取题库的数据
     */
    private void getQuestionsList() {
        // Requests the questions for this event and type; a JSONException from put is rethrown
        // unchecked.
        JSONObject object = new JSONObject();
        try {
            object.put("mls_id", eventId);
            object.put("questions_type", answerListKey);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitUtil.post(mContext, HttpConst.HTTP_QUERY_QUESTIONS,
                requestBody, mCompositeDisposable, new RetrofitCallback() {
                    @Override
                    public void onStart() {
                        showLoading("");
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onHideLoading(String title) {
                        hideLoading();
                    }

                    @Override
                    public void onServerErrorMsg(int code, String msg) {
                        super.onServerErrorMsg(code, msg);
                        ToastUtil.getInstance().toastContent(msg);
                    }

                    @Override
                    public void onSuccess(String json) {
                        QuestionsDataBean questionsDataBean = JSONUtils.toObjectClass(json, QuestionsDataBean.class);
                        // The index is reset and the list replaced before drawing, so a reload
                        // starts again at the first question.
                        showIndex = 0;
                        totalAnswerBeans.clear();// 进行重置
                        totalAnswerBeans.addAll(questionsDataBean.getData());
                        // 进行显示数据的UI操作
                        if (totalAnswerBeans != null) {
                            // The count shown on the intro screen; with zero questions no question
                            // is drawn.
                            binding.answerHintCountTv.setText(String.valueOf(totalAnswerBeans.size()));
                            if (!totalAnswerBeans.isEmpty()) {
                                showSwitchAnswerData();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e, String code, String msg) {
                        ToastUtil.getInstance().toastContent(msg);
                    }
                });
    }

    /**
     * 切换显示当前题目的数据
     * 进行筛选合成后的数据添加到Adapter然后去刷新notify
     */
    private void showSwitchAnswerData() {
        // Rebuilds the option rows for totalAnswerBeans[showIndex]; blank options are left out, so
        // a question with two filled options yields two rows.
        answerItemBeans.clear();
        QuestionsDataBean.DataChild dataChild = totalAnswerBeans.get(showIndex);
        // 设置文字
        binding.answerContentTv.setText(dataChild.getTitle());
        binding.answerCurrentIndexTv.setText(String.valueOf(showIndex + 1));
        binding.answerTotalTv.setText("/" + totalAnswerBeans.size());
        String opt1 = dataChild.getOpt1();
        if (!StringUtil.isBlank(opt1)) {
            // Each row gets the question id, the key "opt1" to "opt4", the option text, an
            // unselected flag, a blank showType and the question's answer.
            answerItemBeans.add(new AnswerItemBean(dataChild.getId(),"opt1", opt1, false, "",dataChild.getAnswer()));
        }
        String opt2 = dataChild.getOpt2();
        if (!StringUtil.isBlank(opt2)) {
            answerItemBeans.add(new AnswerItemBean(dataChild.getId(),"opt2", opt2, false, "",dataChild.getAnswer()));
        }
        String opt3 = dataChild.getOpt3();
        if (!StringUtil.isBlank(opt3)) {
            answerItemBeans.add(new AnswerItemBean(dataChild.getId(),"opt3", opt3, false, "",dataChild.getAnswer()));
        }
        String opt4 = dataChild.getOpt4();
        if (!StringUtil.isBlank(opt4)) {
            answerItemBeans.add(new AnswerItemBean(dataChild.getId(),"opt4", opt4, false, "",dataChild.getAnswer()));
        }
        // 然后进行是否需要对应的答案展示
        for (AnswerItemBean bean : answerItemBeans) {
            String key = bean.getAnswer();
            // A question with no saved selectKey keeps every showType blank, so its options stay
            // tappable. Otherwise the marks are rebuilt by the same rule as
            // selectSettingAnswerBean: the chosen option gets "2" or "1", the correct option "2",
            // and the rest "3".
            if(!StringUtil.isBlank(dataChild.getSelectKey())){
                if(TextUtils.equals(dataChild.getSelectKey(),bean.getKey())) {
                    if(TextUtils.equals(key,dataChild.getSelectKey())) {
                        bean.setShowType("2");
                    }else {
                        bean.setShowType("1");
                    }
                }else {
                    if(TextUtils.equals(dataChild.getAnswer(),bean.getKey())) {
                        bean.setShowType("2");
                    }else {
                        bean.setShowType("3");
                    }
                }

            }
        }
        answerItemAdapter.notifyDataSetChanged();
    }



}
