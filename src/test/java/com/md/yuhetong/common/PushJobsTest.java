/*
 * Drives push handling from server to screen. sos signs in the caller and posts an injury to
 * TestServer. push broadcasts a NotificationMessage carrying that injury's id the way the push SDK
 * hands it to the app. dialog finds and confirms the resulting CenterHintCenterDialog. The tests
 * then read the server's responders list to see whether confirming joined the rescue, and query
 * the package manager for the declared push service and receiver. The worker signs in only after
 * sos, because the SOS is posted with the caller's token.
 */
package com.md.yuhetong.common;

import static android.Manifest.permission.ACCESS_BACKGROUND_LOCATION;
import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.md.yuhetong.R;
import com.md.yuhetong.TestServer;
import com.md.yuhetong.base.HttpConst;
import com.md.yuhetong.common.jiguang.MyJPushReceiver;
import com.md.yuhetong.common.jiguang.PushService;
import com.md.yuhetong.common.utils.loading.CenterHintCenterDialog;
import com.md.yuhetong.ui.MainActivity;
import com.md.yuhetong.ui.events.EventDetailsActivity;

import java.util.List;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import stubserver.StubServer;

/** Pushes through the JPush stand-in: the rescue dispatch dialog, tapped notifications, declarations. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {
    /**
     * CALLER raises the SOS; ME is the worker who gets the push and whose responder row is
     * checked.
     */
    static final String CALLER = "13800000001", ME = "13800000004";
    final Application app = RuntimeEnvironment.getApplication();
    final StubServer server = TestServer.get();

    @Before
    public void clearScreens() {  // screens of earlier tests in this process are gone
        TestServer.clearScreens();
    }

    /** The caller raises an SOS in event 3 (the server dispatches it to the other bound worker); returns its id. */
    String sos() {
        String token = TestServer.signIn(CALLER).get("token").getAsString();
        String body = "{\"mls_id\":\"3\",\"runner_num\":\"A1\",\"runner_pos\":\"2\",\"injury_type\":\"抽筋\",\"lat\":\"40.0001\",\"lng\":\"116.3901\"}";
        // The injury id is read from data.id of the server's reply and put into the push extras,
        // tying the notification to that server record.
        return TestServer.post(token, HttpConst.HTTP_SUBMIT_INJURY, body).getAsJsonObject("data").get("id").getAsString();
    }

    /** What the push service hands the app for a notification: "arrived", or "opened" by a tap. */
    void push(String how, String type, String injuryId) {
        NotificationMessage m = new NotificationMessage();
        m.notificationTitle = "伤情通知";
        m.notificationContent = "3号点附近有跑者抽筋";
        // Extras are a JSON string with a params object; its type value, passed in by each test,
        // picks how the app handles the notification.
        m.notificationExtras = "{\"params\":{\"injuryId\":\"" + injuryId + "\",\"mlsId\":\"3\",\"type\":\"" + type + "\"}}";
        // setPackage makes the broadcast explicit to this app, so the manifest receiver gets it;
        // how travels in the type extra and the message in msg.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_RECEIVER_MESSAGE).setPackage(app.getPackageName())
                .putExtra("type", how).putExtra("msg", m));
        // Runs the posted main-looper work, so the dialog or activity start the receiver causes is
        // in place when push returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Checks the push dialog on screen and confirms it. */
    static void dialog(String confirm) {
        // Takes the most recently shown CenterHintCenterDialog, since dialogs of other kinds and
        // earlier ones stay in ShadowDialog's list; get throws if none was shown.
        Dialog d = ShadowDialog.getShownDialogs().stream().filter(x -> x instanceof CenterHintCenterDialog).reduce((a, b) -> b).get();
        assertTrue(d.isShowing());
        assertEquals("3号点附近有跑者抽筋", ((TextView) d.findViewById(R.id.hintContentTv)).getText().toString());
        TextView ok = d.findViewById(R.id.hintConfirmTv);
        assertEquals(confirm, ok.getText().toString());
        // Clicking runs the dialog's confirm action; the tests check its effects on the server and
        // on started screens afterward.
        ok.performClick();
    }

    JsonObject responder(String injuryId) {
        // ME's responder row for this injury, or null; callers dereference it, so a missing row
        // fails with a NullPointerException.
        return server.responders.stream().filter(r -> r.get("injury_id").getAsString().equals(injuryId)
                && r.get("phone").getAsString().equals(ME)).findFirst().orElse(null);
    }

    @Test
    public void dispatchPushShowsDialogAndConfirmJoinsTheRescue() {
        String id = sos();
        TestServer.signIn(ME);
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, ACCESS_BACKGROUND_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        push("arrived", "伤情派遣", id);
        // An arrived dispatch push shows the dialog with the text_push3 button; confirming it
        // starts EventDetailsActivity and sets dispatch_state to "2" on the server.
        dialog(main.getString(R.string.text_push3));
        Intent details = TestServer.started(main, EventDetailsActivity.class);
        assertEquals("2", responder(id).get("dispatch_state").getAsString());
        // eventId is "3", the event given as mls_id in the SOS body and mlsId in the push extras.
        assertEquals("3", details.getStringExtra("eventId"));
    }

    @Test
    public void tappedNotificationOpensMainWhoseDialogOnlyInforms() {
        String id = sos();
        TestServer.signIn(ME);
        push("opened", "通知", id);
        // An opened push starts MainActivity rather than showing a dialog itself; that intent is
        // replayed into a new MainActivity, which shows the dialog.
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, open).setup().get();
        dialog(main.getString(R.string.text_push4));
        shadowOf(Looper.getMainLooper()).idle();
        // After confirming, dispatch_state is 3, not the 2 a join sets, and no screen starts: this
        // dialog only informs.
        assertEquals(3, responder(id).get("dispatch_state").getAsInt());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void pushComponentsAreDeclared() {
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(
                new Intent("cn.jiguang.user.service.action").setPackage(app.getPackageName()), 0);
        // Only the first match is checked; it must be PushService, running in the separate
        // ":pushcore" process.
        ServiceInfo push = services.get(0).serviceInfo;
        assertEquals(PushService.class.getName(), push.name);
        assertEquals(app.getPackageName() + ":pushcore", push.processName);
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(
                new Intent(JPushInterface.ACTION_RECEIVER_MESSAGE).addCategory(app.getPackageName()).setPackage(app.getPackageName()), 0);
        assertEquals(MyJPushReceiver.class.getName(), receivers.get(0).activityInfo.name);
    }
}
