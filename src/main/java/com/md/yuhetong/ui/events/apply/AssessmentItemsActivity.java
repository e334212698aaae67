/*
 * Runs an Android screen that lists the assessment rows for one event, with each row's visibility
 * and status label driven by three JSON POST requests. onResume starts getEventDetails. Its
 * success handler stores the role id, orcRes, ocrUrl and mlsName, then picks which rows to show
 * from the role id. It may start getUserData, and it starts getEventAssessmentConfig in every
 * branch that has a marathonUser. The config response overwrites the static keys in ParameterConst
 * and, unless told not to, sets the status labels and stores the grades. onClick later reads those
 * label texts back to choose which screen to open and which flag to pass, so the labels and fields
 * filled by the async callbacks are the state shared between responses and clicks.
 */
package com.md.yuhetong.ui.events.apply;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.md.yuhetong.R;
import com.md.yuhetong.base.BaseActivity;
import com.md.yuhetong.base.HttpConst;
import com.md.yuhetong.base.ParameterConst;
import com.md.yuhetong.common.bean.AssessmentConfigDataBean;
import com.md.yuhetong.common.bean.EventDetailsData;
import com.md.yuhetong.common.bean.UserInfoDataBean;
import com.md.yuhetong.common.network.RetrofitCallback;
import com.md.yuhetong.common.network.RetrofitUtil;
import com.md.yuhetong.common.utils.JSONUtils;
import com.md.yuhetong.common.utils.StringUtil;
import com.md.yuhetong.common.utils.ToastUtil;
import com.md.yuhetong.common.utils.sp.SpUtil;
import com.md.yuhetong.databinding.ActivityAssessmentItemsBinding;
import com.md.yuhetong.ui.mine.ApplyVolunteersActivity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description : 考核项目页
 */
public class AssessmentItemsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set only in initLayoutView; every view read or write in this class goes through it,
     * including those in the network callbacks.
     */
    private ActivityAssessmentItemsBinding binding;
    /**
     * Read from the "eventId" extra in initData. It is sent as mls_id in both event requests and
     * passed to the study, answer, offline and goods screens.
     */
    private String eventId;
    /**
     * Filled by getUserData's success handler, so it stays null until that response arrives and
     * stays null for roles whose branch never calls getUserData. It is handed to
     * ApplyVolunteersActivity on a ZhuCe click.
     */
    private UserInfoDataBean.DataChild userInfoDataBeanData;
    /**
     * Taken from the marathon part of the event details response; used as the screen title and
     * passed to the answer and score screens.
     */
    private String mlsName;
    /**
     * Filled in the config success handler from userMessage and read only in the three KaoHe click
     * branches.
     */
    private String matchIntroGrade;
    /**
     * Declared as Object, these accept whatever reference type the bean getters return; they are
     * read only through string concatenation in onClick.
     */
    private Object toolUsageGrade, aidGrade;
    /**
     * Taken from marathonUser. A value equal to "是" or "通过" counts as passed, both for the XianXia
     * label and for the flag given to OfflineAssessmentActivity.
     */
    private String orcRes;
    /**
     * Passed unchanged to OfflineAssessmentActivity together with orcRes.
     */
    private String ocrUrl;
    /**
     * Boxed, so it is null when the response has no role id. It selects the visibility branch in
     * getEventDetails and is checked again against 111 in the config handler.
     */
    private Integer currentRoleId;

    /**
     * Stores the event id under the same "eventId" key that initData reads, so the two must stay
     * in sync.
     */
    public static void enterThis(Context context, String eventId) {
        Intent intent = new Intent(context, AssessmentItemsActivity.class);
        intent.putExtra("eventId", eventId);
        context.startActivity(intent);
    }

    /**
     * Left empty; the layout comes from initLayoutView and the data loads on every onResume.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    /**
     * Inflates through view binding and keeps the binding in a field, so later code never needs
     * findViewById.
     */
    @Override
    public View initLayoutView() {
        // Must run before initClick or any callback touches binding, because those dereference the
        // field.
        binding = ActivityAssessmentItemsBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        return view;
    }

    /**
     * Registers this activity as the single listener for twelve row layouts; onClick tells them
     * apart by view id.
     */
    @Override
    protected void initClick() {
        binding.assessmentZhuCeStatusLayout.setOnClickListener(this);
        binding.assessmentGongJuXueXiStatusLayout.setOnClickListener(this);
        binding.assessmentGongJuKaoHeStatusLayout.setOnClickListener(this);
        binding.assessmentGongJuShowLayout.setOnClickListener(this);
        binding.assessmentSaiShiXueXiStatusLayout.setOnClickListener(this);
        binding.assessmentSaiShiKaoHeStatusLayout.setOnClickListener(this);
        binding.assessmentSaiShiShowLayout.setOnClickListener(this);
        binding.assessmentJiJiuXueXiStatusLayout.setOnClickListener(this);
        binding.assessmentJiJiuKaoHeStatusLayout.setOnClickListener(this);
        binding.assessmentJiJiuShowLayout.setOnClickListener(this);
        binding.assessmentXianXiaKaoHeStatusLayout.setOnClickListener(this);
        binding.assessmentWuZiPaiZhaoStatusLayout.setOnClickListener(this);
    }

    /**
     * Only reads the extra; no request starts here, because onResume does the loading.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // If the extra is missing this is null. Android's JSONObject.put with a null value
            // removes the key, so both event requests are then sent without mls_id.
            eventId = intent.getStringExtra("eventId");

        }

    }

    @Override
    public void onClick(View v) {
        // Each branch below matches exactly one of the twelve ids registered in initClick.
        int vId = v.getId();
        if (vId == R.id.assessmentZhuCeStatusLayout) {
            // Passes whatever getUserData has stored, which is null if that response has not
            // arrived yet.
            ApplyVolunteersActivity.enterThis(mContext, userInfoDataBeanData);
        } else if (vId == R.id.assessmentGongJuXueXiStatusLayout) {
            // The label text encodes the status: the config handler writes text_assessmentItems12
            // only when tool_usage_study is "1", so comparing against it recovers that flag
            // without a separate field.
            String input2 = binding.assessmentGongJuXueXiStatusTv.getText().toString();
            boolean equals = TextUtils.equals(input2, getString(R.string.text_assessmentItems12));
            // The key is read from ParameterConst at click time, so it reflects the most recent
            // config response rather than a value captured earlier.
            StudyActivity.enterThis(mContext, getString(R.string.text_assessmentItems3), eventId, ParameterConst.XUE_XI_KEY_GONG_JU, equals);
        } else if (vId == R.id.assessmentGongJuKaoHeStatusLayout) {
            // text_assessmentItems13 is the label the config handler sets when the exam state is
            // "1". Only then does the click show the score instead of opening the exam.
            String input2 = binding.assessmentGongJuKaoHeStatusTv.getText().toString();
            if (TextUtils.equals(input2, getString(R.string.text_assessmentItems13))) {
                // The grade is filled from the config response and is null until it arrives.
                ShowScoresActivity.enterThis(mContext, mlsName, "", "", "考核成功!得分:" + toolUsageGrade, true);
            } else {
                // Opens the exam with the GongJu exam key currently held in ParameterConst.
                AnswerActivity.enterThis(mContext, mlsName, eventId, ParameterConst.KAO_HE_KEY_GONG_JU);
            }
        } else if (vId == R.id.assessmentSaiShiXueXiStatusLayout) {
            // Same label-to-flag check as the GongJu study row, applied to the SaiShi label.
            String input2 = binding.assessmentSaiShiXueXiStatusTv.getText().toString();
            boolean equals = TextUtils.equals(input2, getString(R.string.text_assessmentItems12));
            StudyActivity.enterThis(mContext, getString(R.string.text_assessmentItems4), eventId, ParameterConst.XUE_XI_KEY_SAI_SHI, equals);
        } else if (vId == R.id.assessmentSaiShiKaoHeStatusLayout) {
            // For example, if match_intro_state was "1" and match_intro_grade was "90", the label
            // reads text_assessmentItems13 and the score screen gets "考核成功!得分:90".
            String input2 = binding.assessmentSaiShiKaoHeStatusTv.getText().toString();
            if (TextUtils.equals(input2, getString(R.string.text_assessmentItems13))) {
                ShowScoresActivity.enterThis(mContext, mlsName, "", "", "考核成功!得分:" + matchIntroGrade, true);
            } else {
                AnswerActivity.enterThis(mContext, mlsName, eventId, ParameterConst.KAO_HE_KEY_SAI_SHI);
            }
        } else if (vId == R.id.assessmentJiJiuXueXiStatusLayout) {
            // The JiJiu status rows are only filled for roles other than 111, so for role 111 this
            // label keeps its layout default.
            String input2 = binding.assessmentJiJiuXueXiStatusTv.getText().toString();
            boolean equals = TextUtils.equals(input2, getString(R.string.text_assessmentItems12));
            StudyActivity.enterThis(mContext, getString(R.string.text_assessmentItems5), eventId, ParameterConst.XUE_XI_KEY_JI_JIU, equals);
        } else if (vId == R.id.assessmentJiJiuKaoHeStatusLayout) {
            // Same label check as the other two exam rows; a score is shown only after the config
            // handler has written text_assessmentItems13 here.
            String input2 = binding.assessmentJiJiuKaoHeStatusTv.getText().toString();
            if (TextUtils.equals(input2, getString(R.string.text_assessmentItems13))) {
                ShowScoresActivity.enterThis(mContext, mlsName, "", "", "考核成功!得分:" + aidGrade, true);
            } else {
                AnswerActivity.enterThis(mContext, mlsName, eventId, ParameterConst.KAO_HE_KEY_JI_JIU);
            }
        } else if (vId == R.id.assessmentJiJiuShowLayout) {
            // Unlike the status row, the show row always opens the study page with the flag set to
            // true, whatever the labels say.
            StudyActivity.enterThis(mContext, getString(R.string.text_assessmentItems5), eventId, ParameterConst.XUE_XI_KEY_JI_JIU, true);
        } else if (vId == R.id.assessmentXianXiaKaoHeStatusLayout) {
            // Uses the field set from event details. It is the same two-value test as the XianXia
            // label in the config handler, which receives this same value as its parameter.
            boolean orc = TextUtils.equals(orcRes, "是") || TextUtils.equals(orcRes, "通过");
            OfflineAssessmentActivity.enterThis(mContext, eventId, orc, ocrUrl, orcRes);
        } else if (vId == R.id.assessmentWuZiPaiZhaoStatusLayout) {
            // The config handler writes text_assessmentItems19 only when goods are configured and
            // none of them returns "1" from isGoodsStatus, so the flag is true only in that case.
            String input2 = binding.assessmentWuZiPaiZhaoStatusTv.getText().toString();
            boolean equals = TextUtils.equals(input2, getString(R.string.text_assessmentItems19));
            GoodsActivity.enterThis(mContext, eventId, equals);
        } else if (vId == R.id.assessmentGongJuShowLayout) {
            // The show rows are made visible only in the last role branch, where the config call
            // also skips all label updates.
            StudyActivity.enterThis(mContext, getString(R.string.text_assessmentItems3), eventId, ParameterConst.XUE_XI_KEY_GONG_JU, true);
        } else if (vId == R.id.assessmentSaiShiShowLayout) {
            StudyActivity.enterThis(mContext, getString(R.string.text_assessmentItems4), eventId, ParameterConst.XUE_XI_KEY_SAI_SHI, true);
        }

    }

    /**
     * Every return to this screen reruns the whole request chain, so the labels and stored grades
     * reflect server state after any launched screen closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Uses the field set in initData; no request is made before the first resume.
        getEventDetails(eventId);
    }

    /*根据赛事id查询赛事详情与志愿者申请状态*/
    private void getEventDetails(String eventId) {
        // Builds the body {"mls_id": eventId}. The getEventAssessmentConfig request uses the same
        // shape.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mls_id", eventId);
        } catch (JSONException e) {
            // org.json throws here only for a null name or a non-finite number, and neither can
            // occur with a literal key and a String value.
            throw new RuntimeException(e);
        }
        // OkHttp 3 encodes the string as UTF-8 when the media type names no charset.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // The subscription joins mCompositeDisposable, which the other two requests in this class
        // also use.
        RetrofitUtil.post(mContext, HttpConst.HTTP_QUERY_MARATHON_MESSAGE, body, mCompositeDisposable, new RetrofitCallback() {

            @Override
            public void onStart() {
                // Loading stays on after this request ends because onHideLoading below is empty.
                // It is hidden by the config request's onHideLoading or directly in the branches
                // that start no further loading.
                showLoading("");
            }

            @Override
            public void onSuccess(String jsonResult) {
                // Only marathonUser is null-checked below; the response must carry data and
                // marathon, or these chained getters throw.
                EventDetailsData dataBean = JSONUtils.toObjectClass(jsonResult, EventDetailsData.class);
                EventDetailsData.DataChild data = dataBean.getData();
                EventDetailsData.DataChild.MarathonChild marathon = data.getMarathon();
                String mls_img = marathon.getMls_img();
                mlsName = marathon.getMls_name();
                String mls_start_time = marathon.getMls_start_time();
                String mls_address = marathon.getMls_address();
                // The title comes from the event name, not from a string resource.
                setTitle(mlsName);
                // The displayed name is read from SpUtil under "userName", not taken from this
                // response.
                binding.assessmentItemsNameTv.setText(SpUtil.getInstance().getString("userName"));
                EventDetailsData.DataChild.MarathonUserChild marathonUser = data.getMarathonUser();
                // With no marathonUser, nothing about the rows changes and no config request is
                // sent, so the ParameterConst keys keep their previous values.
                if (marathonUser != null) {
                    Integer roleId = marathonUser.getRole_id();
                    // String.valueOf on a null Integer stores the text "null" under
                    // caller_role_id.
                    SpUtil.getInstance().putString("caller_role_id", String.valueOf(roleId));
                    String roleName = marathonUser.getName();
                    SpUtil.getInstance().putString("caller_role_name", roleName);
                    String role_name = marathonUser.getRole_name();
                    // Holds the same value as roleId, but in a field so that onClick-time logic
                    // and the config handler can read it.
                    currentRoleId = marathonUser.getRole_id();
                    // Stored before the branch so that onClick can use it even when the config
                    // request fails.
                    orcRes = marathonUser.getOrc_res();
                    ocrUrl = marathonUser.getOcr_url();
                    binding.assessmentItemsRoleTv.setText(role_name);
                    // Role ids 108, 109 and 110 show every section except XianXia, including ZhuCe
                    // and WuZi, and fetch user data for the ZhuCe row. Role 100 differs only in
                    // hiding WuZi. Role 111 hides ZhuCe and skips user data. Any other id, or
                    // null, falls to the last branch.
                    if (currentRoleId != null && (currentRoleId == 109 || currentRoleId == 110 || currentRoleId == 108)) {
                        binding.assessmentZhuCeLayout.setVisibility(View.VISIBLE);
                        binding.assessmentGongJuLayout.setVisibility(View.VISIBLE);
                        binding.assessmentGongJuStatusLayout.setVisibility(View.VISIBLE);
                        binding.assessmentGongJuShowLayout.setVisibility(View.GONE);
                        binding.assessmentSaiShiLayout.setVisibility(View.VISIBLE);
                        binding.assessmentSaiShiStatusLayout.setVisibility(View.VISIBLE);
                        binding.assessmentSaiShiShowLayout.setVisibility(View.GONE);
                        binding.assessmentJiJiuLayout.setVisibility(View.VISIBLE);
                        binding.assessmentXianXiaLayout.setVisibility(View.GONE);
                        binding.assessmentWuZiLayout.setVisibility(View.VISIBLE);
                        // Runs alongside the config request; neither waits on the other, and they
                        // update separate rows.
                        getUserData();
                        //赛事对应的配置信息
                        getEventAssessmentConfig(orcRes, false);
                    } else if (currentRoleId != null && currentRoleId == 100) {
                        // Role 100 sees the same sections as the previous branch except that the
                        // WuZi section is hidden.
                        binding.assessmentZhuCeLayout.setVisibility(View.VISIBLE);
                        binding.assessmentGongJuLayout.setVisibility(View.VISIBLE);
                        binding.assessmentGongJuStatusLayout.setVisibility(View.VISIBLE);
                        binding.assessmentGongJuShowLayout.setVisibility(View.GONE);
                        binding.assessmentSaiShiLayout.setVisibility(View.VISIBLE);
                        binding.assessmentSaiShiStatusLayout.setVisibility(View.VISIBLE);
                        binding.assessmentSaiShiShowLayout.setVisibility(View.GONE);
                        binding.assessmentJiJiuLayout.setVisibility(View.VISIBLE);
                        binding.assessmentXianXiaLayout.setVisibility(View.GONE);
                        binding.assessmentWuZiLayout.setVisibility(View.GONE);
                        getUserData();
                        //赛事对应的配置信息
                        getEventAssessmentConfig(orcRes, false);
                    } else if (currentRoleId != null && currentRoleId == 111) {
                        // Role 111 gets the study and exam status rows plus the JiJiu show row.
                        // The config handler skips the JiJiu status rows for this role, so only
                        // the show row serves JiJiu.
                        binding.assessmentZhuCeLayout.setVisibility(View.GONE);
                        binding.assessmentGongJuLayout.setVisibility(View.VISIBLE);
                        binding.assessmentGongJuStatusLayout.setVisibility(View.VISIBLE);
                        binding.assessmentGongJuShowLayout.setVisibility(View.GONE);
                        binding.assessmentSaiShiLayout.setVisibility(View.VISIBLE);
                        binding.assessmentSaiShiStatusLayout.setVisibility(View.VISIBLE);
                        binding.assessmentSaiShiShowLayout.setVisibility(View.GONE);
                        binding.assessmentJiJiuLayout.setVisibility(View.VISIBLE);
                        binding.assessmentJiJiuShowLayout.setVisibility(View.VISIBLE);
                        binding.assessmentXianXiaLayout.setVisibility(View.GONE);
                        binding.assessmentWuZiLayout.setVisibility(View.GONE);
                        //赛事对应的配置信息
                        getEventAssessmentConfig(orcRes, false);
                    } else {
                        // Roles without assessment duties see only the GongJu and SaiShi show
                        // rows. The config call with true still refreshes the static keys those
                        // rows pass to StudyActivity.
                        binding.assessmentZhuCeLayout.setVisibility(View.GONE);
                        binding.assessmentGongJuLayout.setVisibility(View.VISIBLE);
                        binding.assessmentGongJuStatusLayout.setVisibility(View.GONE);
                        binding.assessmentGongJuShowLayout.setVisibility(View.VISIBLE);
                        binding.assessmentSaiShiLayout.setVisibility(View.VISIBLE);
                        binding.assessmentSaiShiStatusLayout.setVisibility(View.GONE);
                        binding.assessmentSaiShiShowLayout.setVisibility(View.VISIBLE);
                        binding.assessmentJiJiuLayout.setVisibility(View.GONE);
                        binding.assessmentXianXiaLayout.setVisibility(View.GONE);
                        binding.assessmentWuZiLayout.setVisibility(View.GONE);
                        //赛事对应的配置信息
                        getEventAssessmentConfig(orcRes, true);
                        // Hides loading right after the config request is issued rather than when
                        // it finishes.
                        hideLoading();
                    }
                } else {
                    // Ends the loading started in onStart, since no follow-up request will hide
                    // it.
                    hideLoading();
                }

            }

            @Override
            public void onServerErrorMsg(int errorCode, String errorMsg) {
                super.onServerErrorMsg(errorCode, errorMsg);
                // Shows the server's message as a toast after the base handling.
                ToastUtil.getInstance().toastContent(errorMsg);
            }

            @Override
            public void onHideLoading(String msg) {

            }

            @Override
            public void onError(Throwable errorThrowable, String errorCode, String errorMsg) {
                // Hides loading here because the chained config request never starts after a
                // failure.
                ToastUtil.getInstance().toastContent(errorMsg);
                hideLoading();
            }

            @Override
            public void onCompleted() {

            }
        });

    }

    /* 赛事考核配置信息 从  获取配置信息 */
    private void getEventAssessmentConfig(String orcRes, boolean isShowHtmlKey) {
        // The body uses the eventId field, not a parameter, so it always matches the event loaded
        // in initData.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mls_id", eventId);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // Its callbacks are independent of getEventDetails; the handler below relies only on the
        // two arguments and on fields already set.
        RetrofitUtil.post(mContext, HttpConst.HTTP_QUERY_MARATHON_EXAMINATION, body, mCompositeDisposable, new RetrofitCallback() {

            @Override
            public void onStart() {
                // Shows its own loading indicator, which this callback's onHideLoading then hides.
                showLoading("");
            }

            @Override
            public void onHideLoading(String msg) {
                hideLoading();
            }

            @Override
            public void onSuccess(String jsonResult) {
                // Assumes data is present; config, userMessage and workerConfig are each checked
                // separately below.
                AssessmentConfigDataBean dataBean = JSONUtils.toObjectClass(jsonResult, AssessmentConfigDataBean.class);
                AssessmentConfigDataBean.DataChild data = dataBean.getData();
                AssessmentConfigDataBean.DataChild.ConfigChild config = data.getConfig();
                // These six keys are static in ParameterConst, so they are shared process-wide.
                // When config is missing they keep whatever an earlier response set, possibly for
                // another event.
                if (config != null) {
                    //1、考核工具说明颁发
                    ParameterConst.XUE_XI_KEY_GONG_JU = config.getTool_usage_lkey();
                    ParameterConst.KAO_HE_KEY_GONG_JU = config.getTool_usage_ekey();
                    //2、马拉松知识学习颁发
                    ParameterConst.XUE_XI_KEY_SAI_SHI = config.getMatch_intro_lkey();
                    ParameterConst.KAO_HE_KEY_SAI_SHI = config.getMatch_intro_ekey();
                    //3、急救知识考核颁发
                    ParameterConst.XUE_XI_KEY_JI_JIU = config.getAid_lkey();
                    ParameterConst.KAO_HE_KEY_JI_JIU = config.getAid_ekey();
                }
                // With the flag set, only the keys are refreshed: no labels change and no grades
                // are stored, so the KaoHe score messages would use stale values. This flag is
                // true only in the getEventDetails branch that shows no status rows.
                if (isShowHtmlKey) {
                    return;
                }
                AssessmentConfigDataBean.DataChild.UserMessageChild userMessage = data.getUserMessage();
                // A missing userMessage leaves every label and stored grade as it was.
                if (userMessage != null) {
                    //1、考核工具学习
                    String tool_usage_study = userMessage.getTool_usage_study();
                    // Each status block follows the same pattern. "1" gives no background, Grey2
                    // text and the done label; any other value, including null, since
                    // TextUtils.equals is null-safe, gives the rounded background, Grey1 text and
                    // the to-do label.
                    if (TextUtils.equals(tool_usage_study, "1")) {
                        binding.assessmentGongJuXueXiStatusTv.setBackground(null);
                        binding.assessmentGongJuXueXiStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorProject_Grey2));
                        binding.assessmentGongJuXueXiStatusTv.setText(R.string.text_assessmentItems12);
                    } else {
                        binding.assessmentGongJuXueXiStatusTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_28));
                        binding.assessmentGongJuXueXiStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorProject_Grey1));
                        binding.assessmentGongJuXueXiStatusTv.setText(R.string.text_assessmentItems10);
                    }
                    // The row is shown only after its label is set, so it never appears with a
                    // stale label.
                    binding.assessmentGongJuXueXiStatusLayout.setVisibility(View.VISIBLE);
                    //2、考核工具考核
                    String tool_usage_state = userMessage.getTool_usage_state();
                    // The text_assessmentItems13 label set here is exactly what onClick compares
                    // against to choose the score screen.
                    if (TextUtils.equals(tool_usage_state, "1")) {
                        binding.assessmentGongJuKaoHeStatusTv.setBackground(null);
                        binding.assessmentGongJuKaoHeStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorProject_Grey2));
                        binding.assessmentGongJuKaoHeStatusTv.setText(R.string.text_assessmentItems13);
                    } else {
                        binding.assessmentGongJuKaoHeStatusTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_28));
                        binding.assessmentGongJuKaoHeStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorProject_Grey1));
                        binding.assessmentGongJuKaoHeStatusTv.setText(R.string.text_assessmentItems11);
                    }
                    binding.assessmentGongJuKaoHeStatusLayout.setVisibility(View.VISIBLE);
                    //3、马拉松知识学习
                    String match_intro_study = userMessage.getMatch_intro_study();
                    // Writes text_assessmentItems12 or text_assessmentItems10, which the SaiShi
                    // study click turns into its flag.
                    if (TextUtils.equals(match_intro_study, "1")) {
                        binding.assessmentSaiShiXueXiStatusTv.setBackground(null);
                        binding.assessmentSaiShiXueXiStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorProject_Grey2));
                        binding.assessmentSaiShiXueXiStatusTv.setText(R.string.text_assessmentItems12);
                    } else {
                        binding.assessmentSaiShiXueXiStatusTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_28));
                        binding.assessmentSaiShiXueXiStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorProject_Grey1));
                        binding.assessmentSaiShiXueXiStatusTv.setText(R.string.text_assessmentItems10);
                    }
                    binding.assessmentSaiShiXueXiStatusLayout.setVisibility(View.VISIBLE);
                    //4、马拉松知识考核
                    String match_intro_state = userMessage.getMatch_intro_state();
                    // Each exam's score page shows its own grade.
                    matchIntroGrade = userMessage.getMatch_intro_grade();
                    // Stored for the score screen; a later config call made with true does not
                    // refresh these.
                    toolUsageGrade = userMessage.getTool_usage_grade();
                    aidGrade = userMessage.getAid_grade();
                    // Same done/to-do pattern for the SaiShi exam row.
                    if (TextUtils.equals(match_intro_state, "1")) {
                        binding.assessmentSaiShiKaoHeStatusTv.setBackground(null);
                        binding.assessmentSaiShiKaoHeStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorProject_Grey2));
                        binding.assessmentSaiShiKaoHeStatusTv.setText(R.string.text_assessmentItems13);
                    } else {
                        binding.assessmentSaiShiKaoHeStatusTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_28));
                        binding.assessmentSaiShiKaoHeStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorProject_Grey1));
                        binding.assessmentSaiShiKaoHeStatusTv.setText(R.string.text_assessmentItems11);
                    }
                    binding.assessmentSaiShiKaoHeStatusLayout.setVisibility(View.VISIBLE);
                    // Auto-unboxing is safe here: this point is reached only when isShowHtmlKey is
                    // false, and getEventDetails passes false only from branches that already
                    // checked currentRoleId is not null.
                    if (currentRoleId != 111) {
                        //5、急救知识学习
                        String aid_study = userMessage.getAid_study();
                        // Same pattern for JiJiu study, skipped for role 111 so that its JiJiu
                        // rows keep their layout defaults.
                        if (TextUtils.equals(aid_study, "1")) {
                            binding.assessmentJiJiuXueXiStatusTv.setBackground(null);
                            binding.assessmentJiJiuXueXiStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorProject_Grey2));
                            binding.assessmentJiJiuXueXiStatusTv.setText(R.string.text_assessmentItems12);
                        } else {
                            binding.assessmentJiJiuXueXiStatusTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_28));
                            binding.assessmentJiJiuXueXiStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorProject_Grey1));
                            binding.assessmentJiJiuXueXiStatusTv.setText(R.string.text_assessmentItems10);
                        }
                        binding.assessmentJiJiuXueXiStatusLayout.setVisibility(View.VISIBLE);
                        //6、急救知识考核
                        String aid_state = userMessage.getAid_state();
                        // Same pattern for the JiJiu exam; its label drives the JiJiu KaoHe click.
                        if (TextUtils.equals(aid_state, "1")) {
                            binding.assessmentJiJiuKaoHeStatusTv.setBackground(null);
                            binding.assessmentJiJiuKaoHeStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorProject_Grey2));
                            binding.assessmentJiJiuKaoHeStatusTv.setText(R.string.text_assessmentItems13);
                        } else {
                            binding.assessmentJiJiuKaoHeStatusTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_28));
                            binding.assessmentJiJiuKaoHeStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorProject_Grey1));
                            binding.assessmentJiJiuKaoHeStatusTv.setText(R.string.text_assessmentItems11);
                        }
                        binding.assessmentJiJiuKaoHeStatusLayout.setVisibility(View.VISIBLE);
                    }
                    //7、线下考核
                    boolean xianXiaStatus = TextUtils.equals(orcRes, "是") || TextUtils.equals(orcRes, "通过");
                    // Passed shows text_assessmentItems13; otherwise text_assessmentItems14 with
                    // the to-do styling.
                    if (xianXiaStatus) {
                        binding.assessmentXianXiaKaoHeStatusTv.setBackground(null);
                        binding.assessmentXianXiaKaoHeStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorProject_Grey2));
                        binding.assessmentXianXiaKaoHeStatusTv.setText(R.string.text_assessmentItems13);
                    } else {
                        binding.assessmentXianXiaKaoHeStatusTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_28));
                        binding.assessmentXianXiaKaoHeStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorProject_Grey1));
                        binding.assessmentXianXiaKaoHeStatusTv.setText(R.string.text_assessmentItems14);
                    }
                    binding.assessmentXianXiaKaoHeStatusLayout.setVisibility(View.VISIBLE);
                    // workerConfig says which goods items the event asks for; when it is absent,
                    // the WuZi row is hidden.
                    AssessmentConfigDataBean.DataChild.WorkerConfigChild workerConfig = data.getWorkerConfig();
                    if (workerConfig != null) {
                        // Thirteen item statuses; each is paired below with the matching
                        // userMessage value in isGoodsStatus.
                        String goods_aed_status = workerConfig.getGoods_aed_status();
                        String goods_interphone_status = workerConfig.getGoods_interphone_status();
                        String goods_packet_status = workerConfig.getGoods_packet_status();
                        String goods_locator_status = workerConfig.getGoods_locator_status();//GPS定位器
                        String goods_camera_status = workerConfig.getGoods_camera_status();//   相机
                        String goods_waistcoat_status = workerConfig.getGoods_waistcoat_status();//  马甲
                        String goods_wbgt_status = workerConfig.getGoods_wbgt_status();//  WBGT手持仪
                        String goods_wbgtqz_status = workerConfig.getGoods_wbgtqz_status();//  WBGT签字笔
                        String goods_stretcher_status = workerConfig.getGoods_stretcher_status();//    担架
                        String goods_wheelchair_status = workerConfig.getGoods_wheelchair_status();//    轮椅
                        String goods_electricvehicle_status = workerConfig.getGoods_electricvehicle_status();//    电驴车
                        String goods_companyflag_status = workerConfig.getGoods_companyflag_status();//   公司前导旗
                        String goods_uav_status = workerConfig.getGoods_uav_status();//   无人机
                        // Blank for all thirteen means no goods are configured, so the row is
                        // hidden instead of showing a status.
                        if (StringUtil.isBlank(goods_aed_status)
                                && StringUtil.isBlank(goods_interphone_status)
                                && StringUtil.isBlank(goods_packet_status)
                                && StringUtil.isBlank(goods_locator_status)
                                && StringUtil.isBlank(goods_camera_status)
                                && StringUtil.isBlank(goods_waistcoat_status)
                                && StringUtil.isBlank(goods_wbgt_status)
                                && StringUtil.isBlank(goods_wbgtqz_status)
                                && StringUtil.isBlank(goods_stretcher_status)
                                && StringUtil.isBlank(goods_wheelchair_status)
                                && StringUtil.isBlank(goods_electricvehicle_status)
                                && StringUtil.isBlank(goods_companyflag_status)
                                && StringUtil.isBlank(goods_uav_status)) {
                            // Hiding the row also makes its click branch unreachable.
                            binding.assessmentWuZiPaiZhaoStatusLayout.setVisibility(View.GONE);
                        } else if (TextUtils.equals(isGoodsStatus(goods_aed_status, userMessage.getGoods_aed()), "1")
                                || TextUtils.equals(isGoodsStatus(goods_interphone_status, userMessage.getGoods_interphone()), "1")
                                || TextUtils.equals(isGoodsStatus(goods_packet_status, userMessage.getGoods_packet()), "1")
                                || TextUtils.equals(isGoodsStatus(goods_locator_status, userMessage.getGoods_locator()), "1")
                                || TextUtils.equals(isGoodsStatus(goods_camera_status, userMessage.getGoods_camera()), "1")
                                || TextUtils.equals(isGoodsStatus(goods_waistcoat_status, userMessage.getGoods_waistcoat()), "1")
                                || TextUtils.equals(isGoodsStatus(goods_wbgt_status, userMessage.getGoods_wbgt()), "1")
                                || TextUtils.equals(isGoodsStatus(goods_wbgtqz_status, userMessage.getGoods_wbgtqz()), "1")
                                || TextUtils.equals(isGoodsStatus(goods_stretcher_status, userMessage.getGoods_stretcher()), "1")
                                || TextUtils.equals(isGoodsStatus(goods_wheelchair_status, userMessage.getGoods_wheelchair()), "1")
                                || TextUtils.equals(isGoodsStatus(goods_electricvehicle_status, userMessage.getGoods_electricvehicle()), "1")
                                || TextUtils.equals(isGoodsStatus(goods_companyflag_status, userMessage.getGoods_companyflag()), "1")
                                || TextUtils.equals(isGoodsStatus(goods_uav_status, userMessage.getGoods_uav()), "1")) {
                            // Reached when at least one configured item has no uploaded image. For
                            // example, if aed is configured with client value "a.jpg" it yields
                            // "2", but if interphone is configured with a null client value it
                            // yields "1", so this pending label is shown.
                            binding.assessmentWuZiPaiZhaoStatusTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_28));
                            binding.assessmentWuZiPaiZhaoStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorProject_Grey1));
                            binding.assessmentWuZiPaiZhaoStatusTv.setText(R.string.text_assessmentItems15);
                            binding.assessmentWuZiPaiZhaoStatusLayout.setVisibility(View.VISIBLE);
                        } else {
                            // Every configured item returned "2", and unconfigured ones return "".
                            // The label text_assessmentItems19 is what onClick turns into a true
                            // flag for GoodsActivity.
                            binding.assessmentWuZiPaiZhaoStatusTv.setBackground(null);
                            binding.assessmentWuZiPaiZhaoStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorProject_Grey2));
                            binding.assessmentWuZiPaiZhaoStatusTv.setText(R.string.text_assessmentItems19);
                            binding.assessmentWuZiPaiZhaoStatusLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Same result as the all-blank case, reached when the whole workerConfig
                        // is missing.
                        binding.assessmentWuZiPaiZhaoStatusLayout.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onServerErrorMsg(int errorCode, String errorMsg) {
                super.onServerErrorMsg(errorCode, errorMsg);
                // Shows the error; loading is hidden through onHideLoading above, not here.
                ToastUtil.getInstance().toastContent(errorMsg);
            }

            @Override
            public void onError(Throwable errorThrowable, String errorCode, String errorMsg) {
                // Only a toast; the labels keep whatever a previous response set.
                ToastUtil.getInstance().toastContent(errorMsg);
            }

            @Override
            public void onCompleted() {

            }

        });
    }

    /*判断物资配置状态：未配置返回空，已上传图片返回"2"，否则返回"1"*/
    private String isGoodsStatus(String serviceStatus, String clientStatus) {
        // Result codes: "" means not configured, "1" means configured but not uploaded, and "2"
        // means uploaded.
        String goodsRet = "";
        // The server side decides whether the item counts at all; the client value is ignored when
        // serviceStatus is blank.
        if (!StringUtil.isBlank(serviceStatus)) {
            // The upload check is a case-sensitive suffix test. For example, ("1","p.png") gives
            // "2", while ("1","p.JPG") and ("1","") each give "1".
            if (!StringUtil.isBlank(clientStatus)
                    && (clientStatus.endsWith(".jpg") || clientStatus.endsWith(".png"))) {
                goodsRet = "2";
            } else {
                goodsRet = "1";
            }

        }
        return goodsRet;
    }


    /*查询用户基本信息*/
    private void getUserData() {
        // Sends an empty JSON object as the body; the request carries no event id.
        JSONObject jsonObject = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitUtil.post(mContext, HttpConst.HTTP_GET_USER_MESSAGE, body, mCompositeDisposable, new RetrofitCallback() {

            // Shows no loading of its own, since it runs alongside the config request, which does.
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String jsonResult) {
                UserInfoDataBean infoDataBean = JSONUtils.toObjectClass(jsonResult, UserInfoDataBean.class);
                // Kept even when the state handling below does not run, so that a ZhuCe click can
                // pass it on.
                userInfoDataBeanData = infoDataBean.getData();
                if (userInfoDataBeanData != null) {

                    //志愿者申请状态
                    int userState = userInfoDataBeanData.getUserMessage().getVolunteer_state();
                    // State 1 shows text_assessmentItems9 and disables the row. A disabled view
                    // does not deliver clicks, so onClick never opens the volunteer form in this
                    // state.
                    if (userState == 1) {
                        binding.assessmentZhuCeStatusTv.setBackground(null);
                        binding.assessmentZhuCeStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorProject_Grey2));
                        binding.assessmentZhuCeStatusTv.setText(R.string.text_assessmentItems9);
                        binding.assessmentZhuCeStatusLayout.setEnabled(false);
                    } else if (userState == 2) {
                        binding.assessmentZhuCeStatusTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_28));
                        binding.assessmentZhuCeStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorProject_Grey1));
                        binding.assessmentZhuCeStatusTv.setText(R.string.text_assessmentItems8);
                        binding.assessmentZhuCeStatusLayout.setEnabled(true);
                    } else {
                        binding.assessmentZhuCeStatusTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_28));
                        binding.assessmentZhuCeStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorProject_Grey1));
                        binding.assessmentZhuCeStatusTv.setText(R.string.text_mine9);
                        binding.assessmentZhuCeStatusLayout.setEnabled(true);
                    }
                    // Shown only after the state is applied.
                    binding.assessmentZhuCeStatusLayout.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onServerErrorMsg(int errorCode, String errorMsg) {
                super.onServerErrorMsg(errorCode, errorMsg);
                // Shows the server's message as a toast; the ZhuCe row stays as it was.
                ToastUtil.getInstance().toastContent(errorMsg);
            }

            @Override
            public void onHideLoading(String msg) {

            }

            @Override
            public void onError(Throwable errorThrowable, String errorCode, String errorMsg) {
                // Only a toast; userInfoDataBeanData keeps its earlier value, which may be null.
                ToastUtil.getInstance().toastContent(errorMsg);
            }

            @Override
            public void onCompleted() {

            }
        });

    }
}
