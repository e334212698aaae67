/*
 * Robolectric tests for start-up and login: the splash screen's privacy popup on first start,
 * routing on later starts, the agreement pages, SMS-code login against the stub server, and the
 * forced logout that follows server code 201. The @Before method removes the SpUtil keys these
 * tests read, so each test starts like a fresh install, while the stub server stays shared across
 * tests. Splash work is run by idling the main looper for one second, and server round trips are
 * awaited with TestServer.until.
 */
package com.md.yuhetong.ui;

import static com.md.yuhetong.TestServer.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

import com.amap.api.maps.MapsInitializer;
import com.md.yuhetong.R;
import com.md.yuhetong.TestServer;
import com.md.yuhetong.base.ParameterConst;
import com.md.yuhetong.common.utils.sp.SpUtil;
import com.md.yuhetong.ui.login.LoginActivity;

import java.time.Duration;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** First start, later starts, agreement pages, SMS login, session end (code 201). */
@RunWith(RobolectricTestRunner.class)
public class StartLoginJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SpUtil sp = SpUtil.getInstance();
    private StubServer server;

    @Before
    public void freshInstall() {
        // The same shared stub server instance is used by every test.
        server = TestServer.get();
        // SpUtil keeps one SharedPreferences for the whole run: forget what earlier tests stored.
        for (String k : new String[]{"is_popup_show", "token", "userId", "userName", "userPhone"}) sp.deleteData(k);
    }

    private SplashActivity splash() {
        SplashActivity s = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling the main looper for one second lets the splash screen's delayed work run, which
        // either shows the popup or starts the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return s;
    }

    private View inPopup(int id) {
        return shadowOf(app).getLatestPopupWindow().getContentView().findViewById(id);
    }

    private static String next(Activity a) {
        // getNextStartedActivity takes the intent off the shadow's queue, so a second call sees
        // the next start or null.
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    /** Opens the AgreementActivity intent and checks the title and the page the WebView loads, as the server serves it. */
    static void assertAgreement(Intent intent, int title, String url, String pageTitle) throws Exception {
        // setup() runs the activity through create, start and resume, so the WebView has been
        // given its URL by then.
        AgreementActivity a = Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
        assertEquals(a.getString(title), a.baseBinding.baseTitleTextTv.getText().toString());
        assertEquals(url, shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadedUrl());
        // The shadow WebView only records the URL, so the page is fetched over HTTP to check what
        // the server serves there.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertTrue(r.body().string().contains("<title>" + pageTitle + "</title>"));
        }
    }

    @Test
    public void firstStartAgreeStartsSdksStoresFlagAndRoutesToLogin() {
        // Both flags are reset first, so that the assertion below can only pass if this agree tap
        // set them.
        MapsInitializer.privacyAgreed = false;
        JPushInterface.initialized = false;
        SplashActivity s = splash();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        inPopup(R.id.tvAgree).performClick();
        assertFalse(popup.isShowing());
        assertTrue(MapsInitializer.privacyAgreed && JPushInterface.initialized);
        assertTrue(sp.getBoolean("is_popup_show"));
        assertEquals(LoginActivity.class.getName(), next(s));
    }

    @Test
    public void firstStartRefuseClosesTheApp() {
        SplashActivity s = splash();
        inPopup(R.id.tvRefuse).performClick();
        assertTrue(s.isFinishing());
        // Refusing starts no other screen and stores no flag.
        assertNull(next(s));
        assertFalse(sp.getBoolean("is_popup_show"));
    }

    @Test
    public void popupLinksOpenServiceAgreementAndPrivacyPolicy() throws Exception {
        SplashActivity s = splash();
        TextView text = (TextView) inPopup(R.id.tvAgreement);
        // The popup text carries two clickable spans: the first opens the service agreement and
        // the second the privacy policy.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        links[0].onClick(text);
        assertAgreement(shadowOf(s).getNextStartedActivity(), R.string.text_startUsingContent4, ParameterConst.SERVICE_AGREEMENT_URL, "服务协议");
        links[1].onClick(text);
        assertAgreement(shadowOf(s).getNextStartedActivity(), R.string.text_startUsingContent2, ParameterConst.PRIVACY_AGREEMENT_URL, "隐私政策");
    }

    @Test
    public void laterStartRoutesToLoginWithoutTokenAndToMainWithOne() {
        sp.putBoolean("is_popup_show", true);
        assertEquals(LoginActivity.class.getName(), next(splash()));
        // With the flag already stored, no popup is shown at all.
        assertNull(shadowOf(app).getLatestPopupWindow());
        // signIn stores a session, so the next splash routes to MainActivity instead.
        TestServer.signIn("13900112001");
        assertEquals(MainActivity.class.getName(), next(splash()));
    }

    @Test
    public void loginBySmsCodeRefusesWrongCodeAndStoresTheSession() {
        String phone = "13900112002";
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView phoneEdit = a.findViewById(R.id.loginPhoneEdit), codeEdit = a.findViewById(R.id.loginCodeEdit);
        TextView send = a.findViewById(R.id.loginSendCodeTv), login = a.findViewById(R.id.loginNextTv);
        // One digit short of the full number, the send button stays disabled.
        phoneEdit.setText(phone.substring(1));
        assertFalse(send.isEnabled());
        phoneEdit.setText(phone);
        send.performClick(); // agreement not ticked yet
        assertEquals(a.getString(R.string.text_pleaseAgree) + "用户协议和隐私政策", toast());
        // No code was sent while the box was unticked.
        assertNull(server.lastSmsCode(phone));

        ((CheckBox) a.findViewById(R.id.loginAgreementCb)).setChecked(true);
        send.performClick();
        // Waits until the button shows the countdown text, during which it stays disabled.
        TestServer.until(() -> send.getText().toString().endsWith(a.getString(R.string.text_login5_2)));
        assertFalse(send.isEnabled());
        String code = server.lastSmsCode(phone);
        // Picks a code that surely differs from the real one: "111111" if the real code is
        // "000000", otherwise "000000".
        codeEdit.setText(code.equals("000000") ? "111111" : "000000");
        login.performClick();
        TestServer.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(sp.existKey("token"));

        codeEdit.setText(code);
        login.performClick();
        TestServer.until(a::isFinishing);
        // The stored token is one the server maps to this phone.
        assertEquals(phone, server.tokens.get(sp.getString("token")));
        assertEquals(server.users.get(phone).get("user_id").getAsString(), sp.getString("userId"));
        assertEquals(phone, sp.getString("userPhone"));
        assertEquals(MainActivity.class.getName(), next(a));
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The last broadcast carries the push alias result, which must be the phone with error
        // code 0.
        JPushMessage alias = (JPushMessage) sent.get(sent.size() - 1).getSerializableExtra("msg");
        assertEquals(phone, alias.getAlias());
        assertEquals(0, alias.getErrorCode());
    }

    @Test
    public void sendCodeWhileTheLineDropsShowsTheNetworkError() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) a.findViewById(R.id.loginPhoneEdit)).setText("13900112005");
        ((CheckBox) a.findViewById(R.id.loginAgreementCb)).setChecked(true);
        // The server drops calls only inside try, and finally restores it so later tests get
        // normal replies.
        server.dropCalls = true;
        try {
            a.findViewById(R.id.loginSendCodeTv).performClick();
            TestServer.until(() -> ShadowToast.getTextOfLatestToast() != null);
        } finally {
            server.dropCalls = false;
        }
        // The toast text is passed as the assertion message so a mismatch prints it.
        assertTrue(toast(), toast().startsWith("unexpected end of stream on http://127.0.0.1"));
    }

    @Test
    public void loginWithAgreementUntickedAsksFirstAndLogsInOnAgree() {
        String phone = "13900112003";
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        CheckBox box = a.findViewById(R.id.loginAgreementCb);
        ((TextView) a.findViewById(R.id.loginPhoneEdit)).setText(phone);
        box.setChecked(true);
        a.findViewById(R.id.loginSendCodeTv).performClick();
        TestServer.until(() -> server.lastSmsCode(phone) != null);
        // The box is unticked after the code is sent, so the login tap below meets the popup
        // instead of logging in.
        box.setChecked(false);
        ((TextView) a.findViewById(R.id.loginCodeEdit)).setText(server.lastSmsCode(phone));

        a.findViewById(R.id.loginNextTv).performClick();
        // Refusing leaves the box unticked and closes the popup.
        inPopup(R.id.tvRefuse).performClick();
        assertFalse(box.isChecked() || shadowOf(app).getLatestPopupWindow().isShowing());
        a.findViewById(R.id.loginNextTv).performClick();
        inPopup(R.id.tvAgree).performClick();
        // Agreeing ticks the box and carries on with the login, which the wait below confirms
        // through the server's token.
        assertTrue(box.isChecked());
        TestServer.until(() -> phone.equals(server.tokens.get(sp.getString("token"))));
    }

    @Test
    public void serverCode201LogsOutToLoginWithExpiredToast() {
        TestServer.signIn("13900112004");
        sp.putString("token", "no-longer-known"); // the server ended this session
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the app has cleared the stored token in reaction to the refused session.
        TestServer.until(() -> !sp.existKey("token"));
        Intent toLogin = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        // The expiry toast is shown when LoginActivity starts from the intent that MainActivity
        // sent.
        Robolectric.buildActivity(LoginActivity.class, toLogin).setup();
        assertEquals(app.getString(R.string.text_loginExpiration), toast());
        assertTrue(main.isFinishing());
        assertFalse(sp.existKey("userId"));
    }
}
