/*
 * Robolectric tests drive MainActivity, SettingActivity and LoginIdentityActivity by clicking
 * their views, and check fragments, started intents, toasts, stored session keys and JPush state.
 * Before each test, signedIn signs in a fixed phone and turns location on. Then main() builds
 * MainActivity, settings() reaches SettingActivity through the Mine tab as a user would, and
 * answer() taps a row and then one button of the dialog it shows. The main looper is idled after
 * clicks so that posted work runs before anything is asserted.
 */
package com.md.yuhetong.ui;

import static com.md.yuhetong.TestServer.icon;
import static com.md.yuhetong.TestServer.start;
import static com.md.yuhetong.TestServer.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.text.format.Formatter;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import cn.jpush.android.api.JPushInterface;

import com.md.yuhetong.R;
import com.md.yuhetong.TestServer;
import com.md.yuhetong.base.ParameterConst;
import com.md.yuhetong.common.utils.ActivityCollector;
import com.md.yuhetong.common.utils.sp.SpUtil;
import com.md.yuhetong.ui.login.LoginActivity;
import com.md.yuhetong.ui.login.LoginIdentityActivity;
import com.md.yuhetong.ui.mine.SettingActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** MainActivity tabs, roles and double Back; SettingActivity; LoginIdentityActivity. */
@RunWith(RobolectricTestRunner.class)
public class MainSettingJobsTest {
    /**
     * The application context supplies system services, the cache directory and the package name,
     * and its shadow records activities started from it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds the session keys that cancel-account and log-out are expected to remove.
     */
    private final SpUtil sp = SpUtil.getInstance();

    /**
     * Runs before every test, so each one starts signed in and with location reported as enabled.
     */
    @Before
    public void signedIn() {
        TestServer.signIn("13900112010");
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
    }

    /**
     * Runs every task queued on the paused main looper, so posted fragment changes and callbacks
     * are applied before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds MainActivity with no intent and idles once, so tabs and fragments set up in posted
     * work exist on return.
     */
    private static MainActivity main() {
        MainActivity m = start(MainActivity.class, null);
        idle();
        return m;
    }

    /** Settings as the Mine tab opens it. */
    private static SettingActivity settings(MainActivity m) {
        // The Mine tab is selected and the looper idled before its settings row is clicked, so the
        // tab switch is applied first.
        m.findViewById(R.id.mainMineLayout).performClick();
        idle();
        m.findViewById(R.id.mineSettingLayout).performClick();
        // The click only records the intent; the intent is read from the shadow and handed to
        // start, which actually creates SettingActivity.
        return start(SettingActivity.class, shadowOf(m).getNextStartedActivity());
    }

    /** Taps a row that asks first, then the dialog's button. */
    private static void answer(Activity a, int row, int button) {
        a.findViewById(row).performClick();
        // getLatestDialog returns the dialog shown most recently, so the row click must have shown
        // the prompt; the button is hintConfirmTv or hintCancelTv.
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        idle();
    }

    @Test
    public void mainLoadsRolesAndSwitchesTabs() {
        // The role map is static, so it is emptied first; otherwise roles loaded by an earlier
        // test would satisfy the wait below.
        ParameterConst.EVENTS_ROLE_TYPES.clear();
        MainActivity m = main();
        TestServer.until(() -> ParameterConst.EVENTS_ROLE_TYPES.size() == 7);
        // Role id 108 must map to this label once loading finishes.
        assertEquals("急救队员", ParameterConst.EVENTS_ROLE_TYPES.get(108));
        FragmentManager fm = m.getSupportFragmentManager();
        String[] tags = {"mainHome", "mainEvents", "mainSos", "mainMine"};
        int[] tabs = {R.id.mainHomeLayout, R.id.mainEventLayout, R.id.mainSosLayout, R.id.mainMineLayout};
        // Tabs are clicked from Mine back to Home, and after each click exactly one fragment is
        // not hidden: the one whose tag shares the tab's index. For example, at i = 2 only
        // "mainSos" is visible.
        for (int i = tabs.length - 1; i >= 0; i--) {
            m.findViewById(tabs[i]).performClick();
            idle();
            for (int j = 0; j < tags.length; j++) assertEquals(i == j, !fm.findFragmentByTag(tags[j]).isHidden());
        }
    }

    @Test
    public void mainExitsOnSecondBackPress() {
        MainActivity m = main();
        // The first Back press only shows the "press again" toast and leaves the activity running.
        m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(m.getString(R.string.text_againExit), toast());
        assertFalse(m.isFinishing());
        // A second press right after the first finishes MainActivity.
        m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(m.isFinishing());
    }

    @Test
    public void settingsShowsVersionOpensAgreementsAndNotificationSettings() throws Exception {
        SettingActivity s = settings(main());
        assertEquals("V1.1.1", ((TextView) s.findViewById(R.id.settingVersionUpdateTv)).getText().toString());
        s.findViewById(R.id.settingServiceAgreementLayout).performClick();
        // StartLoginJobsTest.assertAgreement checks the started intent against the given string
        // resource, agreement URL and title.
        StartLoginJobsTest.assertAgreement(shadowOf(s).getNextStartedActivity(), R.string.text_startUsingContent4, ParameterConst.SERVICE_AGREEMENT_URL, "服务协议");
        s.findViewById(R.id.settingPrivacyAgreementLayout).performClick();
        StartLoginJobsTest.assertAgreement(shadowOf(s).getNextStartedActivity(), R.string.text_startUsingContent2, ParameterConst.PRIVACY_AGREEMENT_URL, "隐私政策");
        // The notification row opens the system's per-app notification settings, addressed by this
        // package name.
        s.findViewById(R.id.settingMessageNotificationLayout).performClick();
        Intent page = shadowOf(s).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, page.getAction());
        assertEquals(app.getPackageName(), page.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    @Test
    public void settingsShowsAndClearsTheCache() throws Exception {
        // 5000 zero bytes are written to the cache before Settings opens; the size assertion
        // expects this file to be the whole cache, so the label reads formatFileSize(5000).
        File cached = new File(app.getCacheDir(), "img.tmp");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[5000]);
        }
        SettingActivity s = settings(main());
        TextView size = s.findViewById(R.id.settingClearCacheTv);
        assertEquals(Formatter.formatFileSize(app, 5000), size.getText().toString());
        // Confirming the clear prompt deletes the file and updates the same label to the formatted
        // size of 0.
        answer(s, R.id.settingClearCacheLayout, R.id.hintConfirmTv);
        assertFalse(cached.exists());
        assertEquals(Formatter.formatFileSize(app, 0), size.getText().toString());
    }

    @Test
    public void pushTurnedOffStaysOffUntilTurnedOn() {
        MainActivity m = main();
        SettingActivity s = settings(m);
        // ic_switch_se is the "on" icon and ic_switch_un the "off" icon, as the assertions in this
        // test show.
        assertEquals(R.mipmap.ic_switch_se, icon(s, R.id.settingPushSettingsIv));
        answer(s, R.id.settingPushSettingsLayout, R.id.hintConfirmTv);
        assertTrue(JPushInterface.isPushStopped(app));
        // A fresh SettingActivity is opened, so the off icon has to come from JPush's stopped
        // state and not from the old screen.
        s.finish();
        s = settings(m); // opened again: the choice holds
        assertTrue(JPushInterface.isPushStopped(app));
        assertEquals(R.mipmap.ic_switch_un, icon(s, R.id.settingPushSettingsIv));
        // Confirming once more turns push back on, and the icon returns to ic_switch_se.
        answer(s, R.id.settingPushSettingsLayout, R.id.hintConfirmTv);
        assertFalse(JPushInterface.isPushStopped(app));
        assertEquals(R.mipmap.ic_switch_se, icon(s, R.id.settingPushSettingsIv));
    }

    @Test
    public void cancelAccountAndLogOutClearTheSessionAndOpenLoginAlone() {
        // Both rows are checked the same way; the session is signed in again on each pass because
        // the previous pass cleared it.
        for (int row : new int[]{R.id.settingCancelAccountTv, R.id.settingLogOutTv}) {
            TestServer.signIn("13900112010");
            MainActivity m = main();
            SettingActivity s = settings(m);
            // Cancelling the prompt must leave the token stored.
            answer(s, row, R.id.hintCancelTv); // changed their mind
            assertTrue(sp.existKey("token"));
            answer(s, row, R.id.hintConfirmTv);
            assertFalse(sp.existKey("token") || sp.existKey("userId"));
            // The login intent is read from the application's shadow because it is started from
            // the application context, not from SettingActivity.
            Intent i = shadowOf(app).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), i.getComponent().getClassName());
            LoginActivity login = start(LoginActivity.class, i);
            // Every activity the collector still tracks, other than the new LoginActivity, must be
            // finishing.
            assertTrue(ActivityCollector.getInstance().getActivitieList().stream().allMatch(a -> a == login || a.isFinishing()));
        }
    }

    @Test
    public void identityChoiceOpensMain() {
        // Tapping the first identity choice starts MainActivity.
        LoginIdentityActivity a = start(LoginIdentityActivity.class, null);
        a.findViewById(R.id.loginIdentityLayout1).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
