/*
 * Drives sign-in by phone number and SMS code. Two text watchers re-check both buttons on every
 * edit: send-code needs at least 11 phone characters, and login also needs at least 6 code
 * characters. A single onClick checks the agreement box before calling the code or login endpoint.
 * A successful code request starts a countdown kept in countDownUtil, which onDestroy clears. A
 * successful login saves the user fields in SpUtil, opens MainActivity, sets the JPush alias and
 * finishes. If the box is unchecked, login opens a popup whose agree button ticks the box and
 * replays the click.
 */
package com.md.yuhetong.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.jpush.android.api.JPushInterface;

import com.md.yuhetong.R;
import com.md.yuhetong.base.BaseActivity;
import com.md.yuhetong.base.HttpConst;
import com.md.yuhetong.common.bean.LoginDataBean;
import com.md.yuhetong.common.network.RetrofitCallback;
import com.md.yuhetong.common.network.RetrofitUtil;
import com.md.yuhetong.common.utils.ActivityCollector;
import com.md.yuhetong.common.utils.CountDownUtil;
import com.md.yuhetong.common.utils.JSONUtils;
import com.md.yuhetong.common.utils.LogUtils;
import com.md.yuhetong.common.utils.SpannableStringUtils;
import com.md.yuhetong.common.utils.StringUtil;
import com.md.yuhetong.common.utils.ToastUtil;
import com.md.yuhetong.common.utils.pop.PopUtils;
import com.md.yuhetong.common.utils.sp.SpUtil;
import com.md.yuhetong.databinding.ActivityLoginBinding;
import com.md.yuhetong.ui.AgreementActivity;
import com.md.yuhetong.ui.MainActivity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件描述 登录界面
 * @ConfigureBasic EditText 输入
 * @ConfigureBasic 发送验证码
 * @ConfigureBasic 协议勾选
 * @ConfigureBasic 登录接口
 * @ConfigInterface 1.Retrofit 发送验证码
 * @ConfigInterface 2.Retrofit 登录接口
 * @ConfigLocal 本地数据保存
 * @ConfigJPush 极光推送别名设置
 * @ConfigActivityCollector 管理器
 * @ConfigSpannableStringUtils 文案显示
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set in initLayoutView; every view access in this class goes through it, so code running
     * before that assignment would see null.
     */
    private ActivityLoginBinding binding;

    /**
     * 跳转入口-1
     *
     * @param mContext
     */
    public static void enterThis(final Context mContext) {
        Intent intent = new Intent(mContext, LoginActivity.class);
        // Without FLAG_ACTIVITY_NEW_TASK, Android rejects starting an activity from a non-Activity
        // Context, so this entry works from any Context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * 跳转入口-2//1.登录过期
     *
     * @param mContext
     * @param loginTimeOutValue2
     */
    public static void enterThis(final Context mContext, String loginTimeOutValue2) {
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // initData reads the "type" extra back: the value "1" toasts the login-expired message,
        // and any other value or no extra shows nothing.
        intent.putExtra("type", loginTimeOutValue2);
        mContext.startActivity(intent);
    }

    @Override
    public View initLayoutView() {
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        isFullScreenChildLayout(false);
        //EditText-输入监听
        initEditText();
    }

    private void initEditText() {
        binding.loginPhoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // When StringUtil.isBlank reports the text blank, the size is 15sp; otherwise it
                // is 20sp. For example, typing one character switches to 20sp and deleting it
                // returns to 15sp.
                String text = binding.loginPhoneEdit.getText().toString();
                if (StringUtil.isBlank(text)) {
                    binding.loginPhoneEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                } else {
                    //输入的文字转化为该控件的字体大小
                    binding.loginPhoneEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                }
                // Button state depends on both fields, so it is recomputed after each change to
                // either one.
                isLoginBtnEnable();
            }
        });
        binding.loginCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same size rule as the phone field: 15sp while blank, 20sp once text is present.
                String text = binding.loginCodeEdit.getText().toString();
                if (StringUtil.isBlank(text)) {
                    //设置提示文字的字体大小
                    binding.loginCodeEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                } else {
                    //输入的文字转化为该控件的字体大小
                    binding.loginCodeEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                }
                isLoginBtnEnable();
            }
        });
    }

    /**
     * 获取验证码按钮是否可用
     * 登录按钮是否可用
     */
    private void isLoginBtnEnable() {
        // Only lengths are checked, not digits. At 11 or more phone characters send-code is
        // enabled at full opacity; below that it is disabled at 0.3. Example: a 10-character phone
        // keeps both buttons off, one more character enables send-code, and a 6-character code
        // then also enables login.
        String phoneContent = binding.loginPhoneEdit.getText().toString();
        String codeContent = binding.loginCodeEdit.getText().toString();
        if (phoneContent.length() >= 11) {
            binding.loginSendCodeTv.setEnabled(true);
            binding.loginSendCodeTv.setAlpha(1.0f);
        } else {
            binding.loginSendCodeTv.setEnabled(false);
            binding.loginSendCodeTv.setAlpha(0.3f);
        }

        // Login needs both thresholds at once. Its disabled alpha is 0.5, not the 0.3 used for
        // send-code.
        if (phoneContent.length() >= 11 && codeContent.length() >= 6) {
            binding.loginNextTv.setAlpha(1.0f);
            binding.loginNextTv.setEnabled(true);
        } else {
            binding.loginNextTv.setEnabled(false);
            binding.loginNextTv.setAlpha(0.5f);
        }
    }

    @Override
    protected void initClick() {
        // Both views share this Activity as listener, and onClick tells them apart by view id.
        binding.loginNextTv.setOnClickListener(this);
        binding.loginSendCodeTv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        //判断是否是跳转的登录过期->退出重新登录
        Intent intent = getIntent();
        // TextUtils.equals accepts a null extra and just returns false, so a plain launch with no
        // "type" shows no toast.
        if (null != intent) {
            String type = intent.getStringExtra("type");
            //1.登录过期
            if (TextUtils.equals(type, "1")) {
                ToastUtil.getInstance().toastContent(R.string.text_loginExpiration);
            }
        }
        //协议
        setAgreementText();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.loginNextTv) {
            // Login always requires the checkbox. Without it the popup asks for consent, and
            // agreeing re-enters this branch with the box ticked.
            if (binding.loginAgreementCb.isChecked()) {
                //登录接口
                loginSubmit(binding.loginPhoneEdit.getText().toString(), binding.loginCodeEdit.getText().toString());
            } else {
                showPopAgreement();
            }
        } else if (v.getId() == R.id.loginSendCodeTv) {
            String phone = binding.loginPhoneEdit.getText().toString();
            // Only blankness is checked here; the 11-character rule is applied through the
            // button's enabled state.
            if (StringUtil.isBlank(phone)) {
                ToastUtil.getInstance().toastContent(R.string.text_login2);
            } else {
                if (binding.loginAgreementCb.isChecked()) {
                    //发送验证码接口
                    sendCode(phone);
                } else {
                    // The refusal toast joins the please-agree string with the same resource
                    // pieces that make up the agreement line.
                    String content = getString(R.string.text_pleaseAgree) +
                            getString(R.string.text_startUsingContent4) +
                            getString(R.string.text_startUsingContent3) +
                            getString(R.string.text_startUsingContent2);
                    ToastUtil.getInstance().toastContent(content);
                }

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // countDownUtil is set only after a successful code request, so it may still be null when
        // the screen is destroyed.
        if (countDownUtil != null) {
            countDownUtil.clearTime();
        }
    }

    private void setAgreementText() {
        // A transparent highlight stops LinkMovementMethod from drawing a colored block behind a
        // tapped span.
        binding.loginAgreementTv.setHighlightColor(ContextCompat.getColor(mContext, R.color.colorTransparent));
        // The text has four appended pieces: a grey lead-in, a blue link that opens
        // AgreementActivity with "1", a grey joiner, and a blue link that opens it with "2".
        binding.loginAgreementTv.setText(SpannableStringUtils.getBuilder("")
                .append(getString(R.string.text_login7))
                .setForegroundColor(ContextCompat.getColor(this, R.color.colorProject_Grey2))
                .append(getString(R.string.text_startUsingContent4))
                .setForegroundColor(ContextCompat.getColor(this, R.color.colorProject_MainBlue))
                .setBackgroundColor(ContextCompat.getColor(this, R.color.colorTransparent))
                .setClickSpan(new SpannableStringUtils.Clickable(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AgreementActivity.enterThis(mContext, "1");
                    }
                }))
                .append(getString(R.string.text_startUsingContent3))
                .setForegroundColor(ContextCompat.getColor(this, R.color.colorProject_Grey2))
                .append(getString(R.string.text_startUsingContent2))
                .setForegroundColor(ContextCompat.getColor(this, R.color.colorProject_MainBlue))
                .setBackgroundColor(ContextCompat.getColor(this, R.color.colorTransparent))
                .setClickSpan(new SpannableStringUtils.Clickable(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AgreementActivity.enterThis(mContext, "2");
                    }
                }))
                .create());
        // Without LinkMovementMethod the click spans would show but never receive taps.
        binding.loginAgreementTv.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * 展示协议
     */
    public void showPopAgreement() {
        // Any exception while inflating or wiring the popup is caught and only logged, so a
        // failure leaves no dialog instead of crashing.
        try {
            View menuView = LayoutInflater.from(mContext).inflate(R.layout.dialog_pop_user_agreement, null);
            PopUtils popUtils = new PopUtils(menuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The popup is shown first; its texts and listeners are then set on the same inflated
            // view.
            popUtils.showPop(menuView);

            TextView tvAgreementTitle = menuView.findViewById(R.id.tvAgreementTitle);
            TextView tvAgreement = menuView.findViewById(R.id.tvAgreement);
            TextView tvAgree = menuView.findViewById(R.id.tvAgree);
            TextView tvRefuse = menuView.findViewById(R.id.tvRefuse);

            tvAgreementTitle.setText(R.string.text_startUsingTitle);
            tvAgree.setText(R.string.text_login9);
            tvRefuse.setText(R.string.text_login10);

            //协议内容
            tvAgreement.setHighlightColor(ContextCompat.getColor(mContext, R.color.colorTransparent));
            // Same four-piece agreement text as setAgreementText, but with a different lead-in
            // string and colors resolved from mContext.
            tvAgreement.setText(SpannableStringUtils.getBuilder("")
                    .append(getString(R.string.text_login8))
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.colorProject_Grey2))
                    .append(getString(R.string.text_startUsingContent4))
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.colorProject_MainBlue))
                    .setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorTransparent))
                    .setClickSpan(new SpannableStringUtils.Clickable(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AgreementActivity.enterThis(mContext, "1");
                        }
                    }))
                    .append(getString(R.string.text_startUsingContent3))
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.colorProject_Grey2))
                    .append(getString(R.string.text_startUsingContent2))
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.colorProject_MainBlue))
                    .setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorTransparent))
                    .setClickSpan(new SpannableStringUtils.Clickable(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AgreementActivity.enterThis(mContext, "2");
                        }
                    }))
                    .create());
            tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());

            //同意协议
            tvAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The box is ticked first so the replayed onClick passes the isChecked test
                    // and goes straight to loginSubmit with the current field values.
                    binding.loginAgreementCb.setChecked(true);
                    LoginActivity.this.onClick(binding.loginNextTv);
                    popUtils.dismissPopupWindow();
                }
            });
            //不同意
            tvRefuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Refusing leaves the box unchecked, so the next login tap opens this popup
                    // again.
                    binding.loginAgreementCb.setChecked(false);
                    popUtils.dismissPopupWindow();
                }
            });
        } catch (Exception e) {
            LogUtils.log(LogUtils.Type.D, "Error-" + e.getLocalizedMessage());
        }
    }

    /**
     * Holds the countdown from the latest successful code request and stays null until one
     * succeeds.
     */
    private CountDownUtil countDownUtil;

    /**
     * 发送验证码
     */
    private void sendCode(String phone) {
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("phone", phone);
        } catch (JSONException e) {
            // JSONObject.put with a String key and String value cannot produce the checked cases,
            // so the exception is rethrown unchecked.
            throw new RuntimeException(e);
        }
        // The body is a JSON object with a single "phone" field, sent as application/json.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonParams.toString());
        RetrofitUtil.post(mContext, HttpConst.HTTP_VERIFICATION_CODE, body,
                mCompositeDisposable,
                new RetrofitCallback() {

                    @Override
                    public void onStart() {
                        showLoading("");
                    }

                    @Override
                    public void onHideLoading(String message) {
                        hideLoading();
                    }

                    @Override
                    public void onServerErrorMsg(int errorConfig, String message) {
                        super.onServerErrorMsg(errorConfig, message);
                        // Server error messages are toasted as received, after the base class has
                        // handled them.
                        ToastUtil.getInstance().toastContent(message);
                    }

                    @Override
                    public void onSuccess(String bean) {
                        // Only a successful response starts the countdown on loginSendCodeTv, with
                        // a count of 30, plus one color and text for while it runs and another for
                        // when it ends.
                        countDownUtil = CountDownUtil.getInstance();
                        countDownUtil.startTime(binding.loginSendCodeTv, 30,
                                ContextCompat.getColor(mContext, R.color.colorProject_Grey1),
                                getString(R.string.text_login5_2),
                                ContextCompat.getColor(mContext, R.color.colorProject_Grey2),
                                getString(R.string.text_login5));
                    }

                    @Override
                    public void onCompleted() {
                        //完成
                    }

                    @Override
                    public void onError(Throwable throwable, String errorType, String message) {
                        ToastUtil.getInstance().toastContent(message);
                    }
                });
    }

    /**
     * 登录接口
     */
    private void loginSubmit(String phone, String code) {
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("phone", phone);
            // The code typed by the user goes out under the key "smsCode" next to the phone.
            jsonParams.put("smsCode", code);
            jsonParams.put("registration_id", "");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonParams.toString());
        RetrofitUtil.post(mContext, HttpConst.HTTP_LOGIN_BY_MOBILE, body,
                mCompositeDisposable,
                new RetrofitCallback() {

                    @Override
                    public void onStart() {
                        showLoading("");
                    }

                    @Override
                    public void onHideLoading(String message) {
                        hideLoading();
                    }

                    @Override
                    public void onServerErrorMsg(int errorConfig, String message) {
                        super.onServerErrorMsg(errorConfig, message);
                        ToastUtil.getInstance().toastContent(message);
                    }

                    @Override
                    public void onSuccess(String bean) {
                        // The raw response string is parsed into LoginDataBean. If its data part
                        // is null, nothing follows: no save, no navigation, no message.
                        LoginDataBean.DataChild dataBean = JSONUtils.toObjectClass(bean, LoginDataBean.class).getData();
                        if (null != dataBean) {
                            String userId = dataBean.getUser_id();
                            String token = dataBean.getToken();
                            String userName = dataBean.getUser_name();
                            String phone = dataBean.getPhone();
                            // The values are saved under the keys userId, token, userName and
                            // userPhone; anything reading them back must use the same key strings.
                            SpUtil.getInstance().putString("userId", userId);
                            SpUtil.getInstance().putString("token", token);
                            SpUtil.getInstance().putString("userName", userName);
                            SpUtil.getInstance().putString("userPhone", phone);
                            MainActivity.enterThis(mContext);
                            // The alias is the phone returned by the server, not the typed text,
                            // and uses sequence number 0.
                            JPushInterface.setAlias(mContext, 0, phone);
                            // The screen is finished after MainActivity is launched, so it does
                            // not stay on the back stack.
                            LoginActivity.this.finish();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        //完成
                    }

                    @Override
                    public void onError(Throwable throwable, String errorType, String message) {
                        ToastUtil.getInstance().toastContent(message);
                    }
                });
    }

    /**
     * Starts at 0, so the first back press is always far outside the 2000 ms window.
     */
    private long mExitTime = 0;//点击退出时间

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Two back presses within 2000 ms exit. Example: a press at 10,000 ms records the time
            // and toasts. A second press at 11,500 ms finishes this and every collected activity,
            // while one at 12,500 ms just restarts the window.
            if ((System.currentTimeMillis() - mExitTime) <= 2000) {
                finish();
                ActivityCollector.getInstance().finishActivityAll();
            } else {
                LogUtils.log(LogUtils.Type.D, "Test->", "提示退出" + System.currentTimeMillis());
                mExitTime = System.currentTimeMillis();
                ToastUtil.getInstance().toastContent(R.string.text_againExit);
            }
            // Back is always consumed, so the default back handling never runs on this screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
