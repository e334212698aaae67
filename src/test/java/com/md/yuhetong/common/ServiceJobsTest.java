/*
 * Exercises the background services MainActivity starts once a user is signed in.
 * BackgroundLocationService stores fixes through SpUtil and reports them to the user record on
 * TestServer. WebSocketService keeps a STOMP session whose call status messages are relayed onto
 * EventBus. start clears screens, signs in PHONE, clears the stored fix and launches MainActivity;
 * stop unregisters and disconnects the shared WebSocketManager so the next test starts without a
 * session. Services are taken from the recorded started-service intents and built by hand with
 * Robolectric, and time is moved on with idle and the TestServer until and later helpers.
 */
package com.md.yuhetong.common;

import static android.Manifest.permission.ACCESS_BACKGROUND_LOCATION;
import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static com.md.yuhetong.TestServer.fix;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.md.yuhetong.R;
import com.md.yuhetong.TestServer;
import com.md.yuhetong.common.bean.event.RxBusBean;
import com.md.yuhetong.common.notification.NotifyManagerUtils;
import com.md.yuhetong.common.service.BackgroundLocationService;
import com.md.yuhetong.common.service.WebSocketService;
import com.md.yuhetong.common.utils.JSONUtils;
import com.md.yuhetong.common.utils.socket.WebSocketConnectionDataBean;
import com.md.yuhetong.common.utils.socket.WebSocketManager;
import com.md.yuhetong.common.utils.sp.SpUtil;
import com.md.yuhetong.ui.MainActivity;
import com.md.yuhetong.ui.mine.SettingActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import stubserver.StubServer;

/** The services MainActivity starts: background location reporting and the STOMP call-signalling link. */
@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest {
    static final String PHONE = "13800000004";
    final Application app = RuntimeEnvironment.getApplication();
    final StubServer server = TestServer.get();
    /**
     * Appended by onBus on the main thread and read inside until lambdas; copy-on-write, so
     * reading while it is appended to does not throw ConcurrentModificationException.
     */
    final List<String> relayed = new CopyOnWriteArrayList<>();
    MainActivity main;

    @Before
    public void start() {
        TestServer.clearScreens();  // screens of earlier tests in this process are gone
        TestServer.signIn(PHONE);
        // Clears any fix left by an earlier test, so a stored latitude appears only once this
        // test's service writes one.
        SpUtil.getInstance().putLocation(null);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stop() {
        // Registration happens only in startSignalling; disconnect drops the singleton's session
        // so the next test's connect starts fresh.
        EventBus.getDefault().unregister(this);
        WebSocketManager.getInstance().disconnect();
    }

    /** What WebSocketService posts for EventDetailsActivity. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBus(RxBusBean bean) {
        // Keeps only call data addressed to EventDetailsActivity; all other bus traffic is
        // ignored.
        if ("EventDetailsActivity".equals(bean.getType()) && "SocketCallJsonData".equals(bean.getChildType())) relayed.add(bean.getContent());
    }

    static void idle(long ms) {
        // Advances the main looper's clock by ms and runs the delayed tasks that fall due; the
        // services' timers rely on this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The intent of the service MainActivity started, or null. */
    Intent started(Class<?> cls) {
        // Drains started-service intents in order, discarding others, and returns the first for
        // cls. Intents drained here are gone, so a later call cannot find them.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; )
            if (i.getComponent().getClassName().equals(cls.getName())) return i;
        return null;
    }

    BackgroundLocationService startLocationService() {
        // Granting location permission and idling 5 s lets MainActivity start the service; without
        // the grant nothing starts, as the first test shows after idling 6 s.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        idle(5000);
        Intent intent = started(BackgroundLocationService.class);
        assertNotNull(intent);
        // create runs onCreate; startCommand(0, 1) runs onStartCommand with flags 0 and start id
        // 1.
        return Robolectric.buildService(BackgroundLocationService.class, intent).create().startCommand(0, 1).get();
    }

    String reported(String key) {
        JsonObject u = server.users.get(PHONE);
        // A missing key reads as "", so until conditions compare strings without null checks.
        return u.has(key) ? u.get(key).getAsString() : "";
    }

    @Test
    public void locationServiceStartsOnGrantKeepsTheFixAndReportsIt() {
        idle(6000);
        // No permission has been granted yet, so 6 s of idling starts no location service.
        assertNull(started(BackgroundLocationService.class));
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // A last known GPS fix is set before the service starts, so the first fix it stores is
        // 39.9087, 116.3975.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(39.9087, 116.3975));
        BackgroundLocationService service = startLocationService();
        TestServer.until(() -> SpUtil.getInstance().getString("latitude").equals("39.9087"));
        assertEquals("正在后台获取位置信息", shadowOf(shadowOf(service).getLastForegroundNotification()).getContentText());

        // After 5 more seconds, the server's user record is expected to hold the same lat and lng.
        idle(5000);
        TestServer.until(() -> reported("lat").equals("39.9087") && reported("lng").equals("116.3975"));
        shadowOf(lm).simulateLocation(fix(22.5431, 114.0579));
        TestServer.until(() -> SpUtil.getInstance().getString("latitude").equals("22.5431"));
        // The test idles a full minute before it expects the server to hold the second fix's
        // adcode.
        idle(60000);
        TestServer.until(() -> reported("adcode").equals("440300"));   // Shenzhen; the server stores it after the fix
        assertEquals("22.5431", reported("lat"));
    }

    @Test
    public void noStoredFixToastsAndAsksTheTopScreenForPermission() {
        // Removing location_time leaves the user with no stored fix on the server, the case that
        // toasts text_error3 and asks for background location.
        server.users.get(PHONE).remove("location_time");
        startLocationService();
        idle(5000);
        ShadowActivity shadow = shadowOf(main);
        TestServer.until(() -> shadow.getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        // answered first, so the app's permission queue goes on for later tests
        shadowOf(app).grantPermissions(ACCESS_BACKGROUND_LOCATION);
        // A zero-filled array means PERMISSION_GRANTED, which is 0, for every requested
        // permission.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        idle(300);
        assertTrue(Arrays.asList(request.requestedPermissions).contains(ACCESS_BACKGROUND_LOCATION));
        assertEquals(app.getString(R.string.text_error3), ShadowToast.getTextOfLatestToast());
        // No fix was reported, so location_time is still absent and reads as "".
        assertEquals("", reported("location_time"));
    }

    @Test
    public void notificationChannelsAreCreatedAndChecked() {
        NotifyManagerUtils n = NotifyManagerUtils.getInstance();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(nm.getNotificationChannelGroup(n.NOTIFICATION_GROUP_ID_1));
        // Before the location service runs, the location channel fails the check even at
        // IMPORTANCE_MIN.
        assertFalse(n.isChannelEnabled(n.NOTIFICATION_CHANNEL_ID_LOCATION_1, NotificationManager.IMPORTANCE_MIN));
        startLocationService();
        assertEquals(n.NOTIFICATION_GROUP_ID_1, nm.getNotificationChannel(n.NOTIFICATION_CHANNEL_ID_VIVO_1).getGroup());
        assertTrue(n.isChannelEnabled(n.NOTIFICATION_CHANNEL_ID_VIVO_1, NotificationManager.IMPORTANCE_DEFAULT));
        assertTrue(n.isChannelEnabled(n.NOTIFICATION_CHANNEL_ID_LOCATION_1, NotificationManager.IMPORTANCE_MIN));
        // The location channel counts as enabled for IMPORTANCE_MIN but not for
        // IMPORTANCE_DEFAULT.
        assertFalse(n.isChannelEnabled(n.NOTIFICATION_CHANNEL_ID_LOCATION_1, NotificationManager.IMPORTANCE_DEFAULT));
        // With the app's notifications off, SettingActivity draws its message switch from
        // ic_switch_un.
        shadowOf(nm).setNotificationsEnabled(false);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ImageView sw = setting.findViewById(R.id.settingMessageNotificationIv);
        assertEquals(R.mipmap.ic_switch_un, shadowOf(sw.getDrawable()).getCreatedFromResId());
    }

    /** Starts WebSocketService as MainActivity asked, and waits until it is subscribed on the server. */
    void startSignalling() {
        EventBus.getDefault().register(this);
        // Disconnecting first makes the service open a new session, whose socket id
        // awaitSubscribed then matches.
        WebSocketManager.getInstance().disconnect();
        // The intent comes from what MainActivity started; if none was recorded, the service
        // receives a null intent.
        Robolectric.buildService(WebSocketService.class, started(WebSocketService.class)).create().startCommand(0, 1);
        awaitSubscribed();
    }

    /** Lets time pass (reconnects wait 3 s, the service checks every 10 s) until the manager's session has the user's topic. */
    void awaitSubscribed() {
        // Subscribed means a server session for PHONE, carrying the manager's current socket id,
        // that subscribes to /user/PHONE/topic/connection. Matching the socket id leaves out stale
        // sessions.
        BooleanSupplier subscribed = () -> server.stomp.stream().anyMatch(s -> PHONE.equals(s.userId)
                && WebSocketManager.getInstance().getSocketId().equals(s.socketId)
                && s.subscriptions.containsKey("/user/" + PHONE + "/topic/connection"));
        TestServer.later(subscribed);
    }

    /** The command side changes the state of a call from this user; returns the status relayed on EventBus. */
    int relayStatus(int status) {
        JsonObject call = new JsonObject();
        call.addProperty("connId", "j17");
        call.addProperty("mlsId", "3");
        call.addProperty("fromId", PHONE);
        call.addProperty("toId", "13800000001");
        // Registers call j17 from PHONE in event 3, so the server knows who to tell about its
        // status.
        server.calls.put("j17", call);
        // Cleared first, so relayed.get(0) is the message for this status change.
        relayed.clear();
        server.setCallStatus("j17", status);
        TestServer.until(() -> !relayed.isEmpty());
        WebSocketConnectionDataBean bean = JSONUtils.toObjectClass(relayed.get(0), WebSocketConnectionDataBean.class);
        assertEquals("3", bean.getContent().getMlsId());
        // The relayed JSON parses into WebSocketConnectionDataBean; its content carries the event
        // id and the status the server set.
        return bean.getContent().getStatus();
    }

    @Test
    public void callStatusReachesTheListenerOverStomp() {
        startSignalling();
        assertEquals(2, relayStatus(2));
    }

    @Test
    public void signallingReconnectsAfterTheLinkDrops() {
        startSignalling();
        // The server refuses the next two STOMP connection attempts.
        server.refuseStomp.set(2);
        server.closeStomp();
        // the 10 s check reconnects; both tries are refused, and each refusal retries after 3 s
        TestServer.later(() -> server.refuseStomp.get() == 0);
        // Once the refusals are used up, waits for the new session to subscribe again before
        // relaying a status.
        awaitSubscribed();
        assertEquals(4, relayStatus(4));
    }
}
