/*
 * Launch screen that decides where the app goes first. It reads the "is_popup_show" flag; if set,
 * toActivity opens login or main depending on whether a token is stored, otherwise a Handler
 * message 500 ms later shows the agreement popup. Agreeing initializes the third-party SDKs and
 * continues through toActivity, which sets the flag, so the popup appears only until the user
 * first agrees. Refusing marks isExitApp and finishes, and onDestroy then ends the process.
 */
package com.md.yuhetong.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.md.yuhetong.MyApp;
import com.md.yuhetong.R;
import com.md.yuhetong.base.BaseActivity;
import com.md.yuhetong.common.utils.LogUtils;
import com.md.yuhetong.common.utils.SpannableStringUtils;
import com.md.yuhetong.common.utils.StringUtil;
import com.md.yuhetong.common.utils.pop.PopUtils;
import com.md.yuhetong.common.utils.sp.SpUtil;
import com.md.yuhetong.databinding.ActivitySplashBinding;
import com.md.yuhetong.ui.login.LoginActivity;

/*启动页，首次启动时展示使用协议弹框*/
public class SplashActivity extends BaseActivity {

    private ActivitySplashBinding binding;

    @Override
    public View initLayoutView() {
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        isFullScreenChildLayout(false);
    }

    /**
     * Created with no looper argument, so it runs on the thread that builds the activity; message
     * 0 is the only one handled, and onDestroy clears pending ones.
     */
    private Handler showDialogHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                showPopAgreement();
            }
        }
    };

    @Override
    protected void initData() {

        // 当前是否展示过协议弹框
        boolean isPopupShown = SpUtil.getInstance().getBoolean("is_popup_show");

        // Posting to the layout defers the choice until the view's queue runs it; the isFinishing
        // check skips it if the screen is already closing.
        binding.layout_2.post(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    if (isPopupShown) {
                        toActivity();
                    } else {
                        // The popup is shown through the handler 500 ms later rather than
                        // directly.
                        showDialogHandler.sendEmptyMessageDelayed(0, 500);
                    }
                }
            }
        });
    }

    private void toAdActivity() {
        AdActivity.enterThis(mContext);
    }

    @Override
    protected void initClick() {
    }

    /*跳转登录页或首页*/
    private void toActivity() {
        // Set on each route into toActivity, including the agree button, so later launches skip
        // the popup.
        SpUtil.getInstance().putBoolean("is_popup_show", true); // 存储是否展示过弹窗
        String token = SpUtil.getInstance().getString("token");
        // A blank token sends the user to login, any other token to the main screen.
        if (StringUtil.isBlank(token)) {
            toLogin();
        } else {
            toMain();
        }
    }

    private void toLogin() {
        // The token entry is removed before the login screen opens.
        SpUtil.getInstance().deleteData("token");
        LoginActivity.enterThis(mContext);
    }

    private void toMain() {
        MainActivity.enterThis(mContext);
    }

    /*使用协议*/
    public void showPopAgreement() {
        try {
            // Dims the screen behind the popup; the dismiss listener below hides this view again.
            binding.backgroundAlphaView.setVisibility(View.VISIBLE);
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_pop_user_agreement, null);
            PopUtils popupWindow = new PopUtils(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setClick(false);
            popupWindow.setBackgroundAlpha(false);
            // The popup is shown only while the activity is not finishing, but the text and
            // listeners below are set up either way.
            if (!isFinishing()) {
                popupWindow.showPop(view);
            }

            TextView tvAgreementTitle = view.findViewById(R.id.tvAgreementTitle);
            TextView tvAgreement = view.findViewById(R.id.tvAgreement);
            TextView tvAgree = view.findViewById(R.id.tvAgree);
            TextView tvRefuse = view.findViewById(R.id.tvRefuse);

            tvAgreementTitle.setText(R.string.text_startUsingTitle);//请您了解并仔细阅读使用协议

            tvAgreement.setHighlightColor(ContextCompat.getColor(mContext, R.color.colorTransparent));//去掉点击背景
            // The text joins five string resources in order: grey intro, blue clickable user
            // agreement, grey joiner, blue clickable privacy policy, grey closing sentence; the
            // two click spans open AgreementActivity with "1" or "2".
            tvAgreement.setText(SpannableStringUtils.getBuilder("")
                    .append(this.getString(R.string.text_startUsingContent1)).setForegroundColor(ContextCompat.getColor(mContext, R.color.colorProject_Grey2))//请您务必审慎阅读,充分理解

                    .append(this.getString(R.string.text_startUsingContent4)).setForegroundColor(ContextCompat.getColor(mContext, R.color.colorProject_MainBlue)).setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorTransparent)).setClickSpan(new SpannableStringUtils.Clickable(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AgreementActivity.enterThis(mContext, "1");//用户使用协议
                        }
                    }))//用户协议

                    .append(this.getString(R.string.text_startUsingContent3)).setForegroundColor(ContextCompat.getColor(mContext, R.color.colorProject_Grey2))//和
                    .append(this.getString(R.string.text_startUsingContent2)).setForegroundColor(ContextCompat.getColor(mContext, R.color.colorProject_MainBlue)).setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorTransparent)).setClickSpan(new SpannableStringUtils.Clickable(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AgreementActivity.enterThis(mContext, "2");//隐私政策
                        }
                    }))//隐私政策

                    .append(this.getString(R.string.text_startUsingContent5)).setForegroundColor(ContextCompat.getColor(this, R.color.colorProject_Grey2))//以了解我们如何保护您的个人信息, 如您同意，请点击“同意”开始接受我们的服务。
                    .create());
            // The movement method lets the click spans in the text receive taps.
            tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
            tvAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismissPopupWindow();
                    // Third-party SDKs start only after consent, and before moving on to login or
                    // main.
                    MyApp.initTripartiteSDK();//初始化第三方sdk
                    toActivity();
                }
            });
            tvRefuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismissPopupWindow();
                    // Read in onDestroy, which exits the process once finish has run.
                    isExitApp = true;//标记退出应用
                    finish();
                }
            });

            popupWindow.setOnMyDismissListener(new PopUtils.OnMyDismissListener() {
                @Override
                public void onDismiss() {
                    binding.backgroundAlphaView.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            // Any exception while building the popup is logged and not rethrown.
            LogUtils.log(LogUtils.Type.D, "Error-" + e.getLocalizedMessage());
        }
    }

    /**
     * Set only by the refuse button.
     */
    private boolean isExitApp = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending popup message so it cannot fire after the activity is destroyed.
        showDialogHandler.removeCallbacksAndMessages(null);
        if (isExitApp) {
            // Ends the whole process after a refusal, not only this screen.
            System.exit(0);
        }
    }
}
