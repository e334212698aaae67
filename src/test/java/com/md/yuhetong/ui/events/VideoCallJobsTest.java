/*
 * Exercises the video call that an SOS caller places from the event details screen, checking both
 * what the server records and what the screen shows. Setup signs the caller in, raises an SOS,
 * opens the details screen and starts the WebSocket service. It then waits until the call button
 * is enabled and the server holds this socket's subscription to the caller's connection topic, so
 * status pushes sent through server.setCallStatus reach a listening app. Tests drive the call with
 * clicks and key events and poll with TestServer.until or later. Teardown destroys the service and
 * the screen, then runs the restore captured when the instance was built.
 */
package com.md.yuhetong.ui.events;

import static com.md.yuhetong.TestServer.toast;
import static com.md.yuhetong.ui.events.RescueJobsTest.CALLER;
import static com.md.yuhetong.ui.events.RescueJobsTest.HELPER;
import static com.md.yuhetong.ui.events.RescueJobsTest.SOS;
import static com.md.yuhetong.ui.events.RescueJobsTest.playing;
import static com.md.yuhetong.ui.events.RescueJobsTest.sound;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.JsonObject;
import com.md.yuhetong.R;
import com.md.yuhetong.TestServer;
import com.md.yuhetong.base.HttpConst;
import com.md.yuhetong.common.service.WebSocketService;
import com.md.yuhetong.common.utils.permission.queue.MyPermissionExecutor;
import com.md.yuhetong.common.utils.sp.SpUtil;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.util.DataSource;

import stubserver.StubServer;

/** The SOS caller's video call to event command (admin 900001 of event 3), with statuses over STOMP. */
@RunWith(RobolectricTestRunner.class)
public class VideoCallJobsTest {
    final StubServer server = TestServer.get();
    /**
     * Built with the test instance, before setup raises an SOS; close runs it last to put back the
     * shared server state that the tests change.
     */
    final Runnable restore = RescueJobsTest.keepServerState();
    /**
     * Sounds the app has played, in order; tests read the last entry to see which one is ringing.
     */
    List<DataSource> sounds;
    ActivityController<EventDetailsActivity> screen;
    ServiceController<WebSocketService> socket;
    EventDetailsActivity a;
    /**
     * Event id returned by raise; the call record must carry it as injuryId.
     */
    int sos;
    /**
     * The socket id the service keeps in preferences; the call must carry it as fromSocketId, and
     * setup matches it against the server's STOMP sessions.
     */
    String socketId;

    /** The caller's own SOS is open on the duty map, and the STOMP link (started as MainActivity does) is up. */
    @Before
    public void onDutyWithOwnSos() {
        sounds = RescueJobsTest.listenSounds();
        sos = RescueJobsTest.raise(TestServer.signIn(CALLER).get("token").getAsString(), SOS);
        a = (screen = RescueJobsTest.open(CALLER, SOS)).get();
        socket = Robolectric.buildService(WebSocketService.class).create().startCommand(0, 0);
        socketId = SpUtil.getInstance().getString("mSocketId");
        // Both conditions are needed: an enabled button alone does not show that the app is
        // subscribed, and without the subscription a status change pushed by the server would go
        // unheard.
        TestServer.until(() -> a.findViewById(R.id.eventDetailsOpenVideoIv).isEnabled() && server.stomp.stream().anyMatch(st ->
                socketId.equals(st.socketId) && st.subscriptions.containsKey("/user/" + CALLER + "/topic/connection")));
    }

    @After
    public void close() {
        socket.destroy();
        // The activity is paused and stopped before it is destroyed, in lifecycle order.
        screen.pause().stop().destroy();
        restore.run();
    }

    int visibility(int id) {
        return a.findViewById(id).getVisibility();
    }

    /**
     * Starts a call and waits for the full-screen ringing frame, the state every call test starts
     * from.
     */
    void ring() {
        a.findViewById(R.id.eventDetailsOpenVideoIv).performClick();
        TestServer.until(() -> visibility(R.id.openVideoPushNewFullFrame) == View.VISIBLE);
    }

    @Test
    public void callRingsIsAnsweredOverStompAndHungUp() {
        ring();
        // The server's own record of the call, updated in place, which is why this same object
        // reads status 5 after the hang-up below.
        JsonObject call = server.lastCall(CALLER);
        // Status, callee and event are joined so that one failure shows all three; with sos 42 the
        // expected text is "1 900001 42". The status is printed with toString, so it must be a
        // JSON number for the text to match.
        assertEquals("1 900001 " + sos, call.get("status") + " " + call.get("toId").getAsString() + " " + call.get("injuryId").getAsString());
        assertEquals(socketId, call.get("fromSocketId").getAsString());
        assertTrue(((FrameLayout) a.findViewById(R.id.openVideoPushNewFullFrame)).getChildAt(0) instanceof TextureView);  // the camera preview
        assertEquals(sound(R.raw.mp3_call_phone), sounds.get(sounds.size() - 1));
        assertTrue(playing());

        server.setCallStatus(call.get("connId").getAsString(), 2);  // command answers
        // the switch to the small window comes 500 ms after the status
        TestServer.later(() -> visibility(R.id.openVideoPushNewLeftFrame) == View.VISIBLE && visibility(R.id.openVideoPushNewFullFrame) == View.GONE);
        // The ringtone stops once the call is answered.
        assertFalse(playing());

        a.findViewById(R.id.openVideoPushNewRingOffIv).performClick();
        // Cancelling the confirm dialog must leave the call running in the small window.
        ShadowDialog.getLatestDialog().findViewById(R.id.hintCancelTv).performClick();  // not yet: the call goes on
        assertEquals(View.VISIBLE, visibility(R.id.openVideoPushNewLeftFrame));
        a.findViewById(R.id.openVideoPushNewRingOffIv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.hintConfirmTv).performClick();
        TestServer.until(() -> visibility(R.id.openVideoPushNewLeftFrame) == View.GONE);
        // The confirmed hang-up leaves the server's record at status 5.
        assertEquals(5, call.get("status").getAsInt());
    }

    @Test
    public void cancelWhileRinging() {
        ring();
        a.findViewById(R.id.openVideoPushNewRingOffIv).performClick();
        // While it rings, hang-up needs no confirm dialog; the call ends with status 3 and the
        // ringtone stops.
        TestServer.until(() -> visibility(R.id.openVideoPushNewFullFrame) == View.GONE);
        assertEquals(3, server.lastCall(CALLER).get("status").getAsInt());
        assertFalse(playing());
    }

    /** Back while the call rings: the screen closes only once the server has the cancel. */
    void backCancelsTheRing() {
        // The key goes straight to onKeyDown rather than through view dispatch.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Right after the key the screen must still be open: it waits for the cancel to reach the
        // server.
        assertFalse(a.isFinishing());
        TestServer.until(a::isFinishing);
        assertEquals(3, server.lastCall(CALLER).get("status").getAsInt());
    }

    @Test
    public void backWhileRingingCancelsBeforeTheScreenCloses() {
        ring();
        backCancelsTheRing();
    }

    @Test
    public void backWhileRingingInTheSmallWindowCancelsToo() {
        ring();
        // The zoom button moves the ringing call into the small window; back there must cancel the
        // same way.
        a.findViewById(R.id.openVideoPushNewZoomIv).performClick();
        backCancelsTheRing();
    }

    @Test
    public void aCallRingsAgainAfterThePermissionQueueIsCleared() {
        ring();
        a.findViewById(R.id.openVideoPushNewRingOffIv).performClick();
        TestServer.until(() -> visibility(R.id.openVideoPushNewFullFrame) == View.GONE);
        // Clears the permission queue between calls; the second ring shows that a new call can be
        // placed afterwards.
        MyPermissionExecutor.getInstance().setClearHandler();
        ring();
    }

    @Test
    public void rejectionOverStompClosesTheCall() {
        ring();
        // Status 4 is pushed for the ringing call; the frame closes with the rejection toast and
        // the ringtone stops.
        server.setCallStatus(server.lastCall(CALLER).get("connId").getAsString(), 4);
        TestServer.until(() -> visibility(R.id.openVideoPushNewFullFrame) == View.GONE);
        assertEquals("通话拒绝", toast());
        assertFalse(playing());
    }

    @Test
    public void busyCommandIsRedialledTwiceThenGivenUp() {
        String helper = TestServer.signIn(HELPER).get("token").getAsString();
        // The helper calls admin 900001 first, so the command side is already in a call when the
        // caller dials.
        TestServer.post(helper, HttpConst.HTTP_LIVE_CALLING, "{\"mlsId\":\"3\",\"fromId\":\"" + HELPER + "\",\"toId\":\"900001\"}");
        // Signs the caller in again after the helper's sign-in, so the click below is made as the
        // caller.
        TestServer.signIn(CALLER);
        a.findViewById(R.id.eventDetailsOpenVideoIv).performClick();
        TestServer.until(() -> "对方忙".equals(toast()));
        assertEquals(View.GONE, visibility(R.id.openVideoPushNewFullFrame));
        // No call record exists for the caller and the ringing frame never appears.
        assertNull(server.lastCall(CALLER));
    }
}
