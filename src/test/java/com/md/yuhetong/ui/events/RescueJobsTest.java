/*
 * Robolectric tests run the rescue flow on the duty map of event 3, with the app's own user on one
 * side and a second phone on the other. The second phone acts through direct HTTP posts to the
 * StubServer, using its sign-in token. open() signs in, grants the needed permissions, sets the
 * device fix through the location-manager shadow and waits for the event title. poll() moves the
 * main looper on by one 10 s rescue poll. Before each test, a media-info provider records every
 * sound source that is played. After each test, the screen is destroyed and keepServerState's
 * snapshot trims the server's rescues, responders and calls back. Route lines are read from the
 * map by reflection.
 */
package com.md.yuhetong.ui.events;

import static com.md.yuhetong.TestServer.find;
import static com.md.yuhetong.TestServer.fix;
import static com.md.yuhetong.TestServer.gps;
import static com.md.yuhetong.TestServer.map;
import static com.md.yuhetong.TestServer.post;
import static com.md.yuhetong.TestServer.text;
import static com.md.yuhetong.TestServer.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.md.yuhetong.R;
import com.md.yuhetong.TestServer;
import com.md.yuhetong.base.HttpConst;
import com.md.yuhetong.common.utils.Mp3MediaPlayerUtils;
import com.md.yuhetong.common.utils.loading.CenterSosInjuryDialog;
import com.md.yuhetong.common.utils.loading.CenterSosInjuryEndDialog;
import com.md.yuhetong.common.utils.sp.SpUtil;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import stubserver.StubServer;

/**
 * The duty map's rescue jobs (EventDetailsActivity) for event 3, whose two workers are bound: raise an SOS,
 * respond to a rescue, close it, and the prompts to turn on location and notifications.
 */
@RunWith(RobolectricTestRunner.class)
public class RescueJobsTest {
    /**
     * The two phones used as the rescue caller and the helper.
     */
    static final String CALLER = "13800000001", HELPER = "13800000004";
    /**
     * The helper's post lies 0.001° south and 0.002° east of the SOS. That is about 111 m and
     * 0.002 × 111 km × cos 40° ≈ 170 m, so √(111² + 170²) ≈ 203 m, which is the distance shown in
     * the responder row.
     */
    static final LatLng SOS = new LatLng(40.0, 116.39), HELPER_POST = new LatLng(39.999, 116.392);
    final StubServer server = TestServer.get();
    /**
     * This runs once per test instance, so the snapshot describes the server as it was just before
     * each test.
     */
    final Runnable restore = keepServerState();
    List<DataSource> sounds;
    ActivityController<EventDetailsActivity> screen;

    @Before
    public void sounds() {
        sounds = listenSounds();
    }

    @After
    public void close() {
        // screen stays null when a test fails before opening the map. It is torn down before the
        // server is restored, so its polling stops first.
        if (screen != null) screen.pause().stop().destroy();
        restore.run();
    }

    /** Records each sound the app plays (Robolectric's players need their media described). */
    static List<DataSource> listenSounds() {
        List<DataSource> sounds = new ArrayList<>();
        // Robolectric's MediaPlayer needs media info for each data source. Every lookup is
        // recorded, and each source is given a duration of 1000 ms with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            sounds.add(source);
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
        return sounds;
    }

    static DataSource sound(int raw) {
        return DataSource.toDataSource("android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + raw);
    }

    static boolean playing() {
        // Reads the player held by the Mp3MediaPlayerUtils singleton. A null player means nothing
        // has been played yet.
        MediaPlayer p = field(Mp3MediaPlayerUtils.getInstance(), "mediaPlayer");
        return p != null && p.isPlaying();
    }

    /** Puts the server's rescues, responders and calls back as they are now, for the tests that follow. */
    static Runnable keepServerState() {
        StubServer s = TestServer.get();
        // These copies hold the same object references as the server lists.
        List<JsonObject> injuries = new ArrayList<>(s.injuries), responders = new ArrayList<>(s.responders);
        Set<String> calls = new HashSet<>(s.calls.keySet());
        return () -> {
            // retainAll drops only the entries added after the snapshot. Objects that a test
            // changed in place stay changed.
            s.injuries.retainAll(injuries);
            s.responders.retainAll(responders);
            // Calls are tracked by key alone, so any call started during the test is removed.
            s.calls.keySet().retainAll(calls);
        };
    }

    /** The duty map of event 3 for a signed-in user whose device is at the given point. */
    static ActivityController<EventDetailsActivity> open(String phone, LatLng at) {
        TestServer.signIn(phone);
        // All permissions are granted before the activity starts, so no permission hint or request
        // comes up.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // The last known fix is set, not a live update, so the map finds `at` when it first asks
        // for a location.
        move(at, false);
        return start();
    }

    /** Starts the duty map of event 3 as the screens that open it do, and waits for its details. */
    static ActivityController<EventDetailsActivity> start() {
        // An empty eventDetailsDataJson makes the screen load the event itself, and the wait below
        // holds until that load has finished.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventDetailsActivity.class).putExtra("eventId", "3").putExtra("eventDetailsDataJson", "");
        ActivityController<EventDetailsActivity> screen = Robolectric.buildActivity(EventDetailsActivity.class, intent).setup();
        // The wait ends once the title shows the name of event 3.
        TestServer.until(() -> text(screen.get(), R.id.titleTv).equals("2025北京奥森半程马拉松"));
        return screen;
    }

    /** The device's last known fix, or (live) a new fix reported to listeners. */
    static void move(LatLng at, boolean live) {
        Location l = fix(at.latitude, at.longitude);
        // simulateLocation delivers the fix to registered listeners, which is how an arrival is
        // triggered while the map is running. setLastKnownLocation only changes what the next
        // query returns.
        if (live) gps().simulateLocation(l);
        else gps().setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
    }

    /** Another phone raises an SOS at the point; returns its id. */
    static int raise(String token, LatLng at) {
        // The body is built by string concatenation, so latitude and longitude appear in Java's
        // default double format.
        String json = "{\"mls_id\":\"3\",\"runner_pos\":\"1\",\"runner_num\":\"A7\",\"injury_type\":\"热射病\",\"lat\":" + at.latitude + ",\"lng\":" + at.longitude + "}";
        // The new rescue's id is read from data.id in the response.
        return post(token, HttpConst.HTTP_SUBMIT_INJURY, json).get("data").getAsJsonObject().get("id").getAsInt();
    }

    /** The next 10 s poll of the rescue. */
    static void poll() {
        // idleFor moves the looper clock forward 10 s and runs every task that falls due,
        // including the next poll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    @Test
    public void raiseSosShowsItWithRespondersAndTheirWalkingRoutes() {
        // The helper signs in first, only to get a token. The later sign-in inside open() makes
        // the caller the app's user.
        String helper = TestServer.signIn(HELPER).get("token").getAsString();
        EventDetailsActivity a = (screen = open(CALLER, SOS)).get();
        a.findViewById(R.id.eventDetailsToSosIv).performClick();
        TestServer.until(() -> ShadowDialog.getLatestDialog() instanceof CenterSosInjuryDialog);
        Dialog d = ShadowDialog.getLatestDialog();
        // The location field defaults to "1km".
        assertEquals("1km", text(d.findViewById(R.id.centerSosInjuryLocationEdit)));
        // This submit is refused before any request is made.
        d.findViewById(R.id.centerSosInjurySubmitTv).performClick();  // no runner number yet
        assertEquals(a.getString(R.string.text_pleaseEnter) + a.getString(R.string.text_injury1), toast());
        d.findViewById(R.id.centerSosInjuryCodeEdit).requestFocus();  // the SafeKeyboard opens
        // Each key is found by its label inside the on-screen keyboard, so the field reads "1024",
        // the runner number asserted below.
        for (String k : new String[]{"1", "0", "2", "4"}) find(d.findViewById(R.id.bottomEmptyView), k).performClick();
        ((RecyclerView) d.findViewById(R.id.centerSosInjuryTypeList)).getChildAt(0).performClick();
        d.findViewById(R.id.centerSosInjurySubmitTv).performClick();

        // The support panel appears once the server has accepted the SOS.
        TestServer.until(() -> a.findViewById(R.id.eventDetailsTopSupportLayout).getVisibility() == View.VISIBLE);
        JsonObject sos = server.injuries.get(server.injuries.size() - 1);
        // The new rescue starts in injury_state 1, with runner position 1 and the first injury
        // type in the list.
        assertEquals("1024/1/心脏骤停/1", sos.get("runner_num").getAsString() + "/" + sos.get("runner_pos").getAsString()
                + "/" + sos.get("injury_type").getAsString() + "/" + sos.get("injury_state").getAsInt());
        assertTrue(map(a).getMapScreenMarkers().stream().anyMatch(m -> near(m.getPosition(), SOS)));
        assertTrue(a.findViewById(R.id.eventDetailsOpenVideoIv).isEnabled());

        // The helper joins the rescue over HTTP. The caller's screen only learns of this on its
        // next poll.
        post(helper, HttpConst.HTTP_CLICK_JOIN, "{\"mls_id\":\"3\",\"id\":" + sos.get("id") + "}");
        poll();
        RecyclerView list = a.findViewById(R.id.eventDetailsTopSupportList);
        // The responder row and the walking route can arrive at different times, so the wait holds
        // until both are there.
        TestServer.until(() -> list.getChildCount() == 1 && !lines(a).isEmpty());
        View row = list.getChildAt(0);
        assertEquals("刘洋 203米 2分钟", text(row.findViewById(R.id.itemEventSupportNameTv)) + " "
                + text(row.findViewById(R.id.itemEventSupportDistanceTv)) + " " + text(row.findViewById(R.id.itemEventSupportTimeTv)));
        // A route runs from the helper's post to the SOS when its first point is the post and its
        // last point is the SOS.
        assertTrue(lines(a).stream().anyMatch(l -> near(l.get(0), HELPER_POST) && near(l.get(l.size() - 1), SOS)));
    }

    @Test
    public void respondToRescueShowsCallerRouteGoAndArrivalSound() {
        String caller = TestServer.signIn(CALLER).get("token").getAsString();
        // The rescue is raised over HTTP before any screen opens, so the helper's map finds it
        // already in progress.
        int id = raise(caller, SOS);
        String helper = TestServer.signIn(HELPER).get("token").getAsString();
        // The helper accepts the dispatch before opening the map, which makes the map show the
        // disposal panel and not the caller's view.
        post(helper, HttpConst.HTTP_JOIN_INJURY, "{\"mls_id\":\"3\",\"id\":" + id + "}");  // the dispatch accepted
        EventDetailsActivity a = (screen = open(HELPER, HELPER_POST)).get();
        TestServer.until(() -> a.findViewById(R.id.eventDetailsTopDisposalLayout).getVisibility() == View.VISIBLE && !lines(a).isEmpty());
        assertEquals("张伟 AS001 13800000001 A7 1 热射病", String.join(" ", text(a, R.id.eventDetailsTopDisposalSosNameTv),
                text(a, R.id.eventDetailsTopDisposalSosCodeTv), text(a, R.id.eventDetailsTopDisposalSosPhoneTv),
                text(a, R.id.eventDetailsTopDisposalUserCodeTv), text(a, R.id.eventDetailsTopDisposalUserKmTv), text(a, R.id.eventDetailsTopDisposalUserTypeTv)));
        assertTrue(lines(a).stream().anyMatch(l -> near(l.get(0), HELPER_POST) && near(l.get(l.size() - 1), SOS)));
        // Tapping the phone icon asks for confirmation first. Only the yes button starts the tel:
        // intent to the caller.
        a.findViewById(R.id.eventDetailsTopDisposalSosPhoneIv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogCallPhoneYesTv).performClick();
        assertEquals("tel:" + CALLER, shadowOf(a).getNextStartedActivity().getDataString());

        // Tapping Go hides the button and records this helper on the server as having joined, with
        // click_join "1".
        a.findViewById(R.id.eventDetailsTopDisposalSosGoTv).performClick();
        TestServer.until(() -> a.findViewById(R.id.eventDetailsTopDisposalSosGoTv).getVisibility() == View.GONE);
        assertTrue(server.responders.stream().anyMatch(r -> r.get("phone").getAsString().equals(HELPER)
                && r.get("injury_id").getAsInt() == id && r.get("click_join").getAsString().equals("1")));

        int before = sounds.size();
        // At latitude 40°, 0.0001° of latitude is about 11.1 m and 0.0001° of longitude about 8.5
        // m, giving √(11.1² + 8.5²) ≈ 14 m.
        move(new LatLng(40.0001, 116.3901), true);  // about 14 m from the SOS: inside the 30 m fence
        TestServer.until(() -> sounds.size() > before);
        // The newest recorded sound is the arrival sound, and the player is still playing it.
        assertEquals(sound(R.raw.event_arrive_xian_chang), sounds.get(sounds.size() - 1));
        assertTrue(playing());
    }

    @Test
    public void closeRescueSendsItsOutcome() {
        String caller = TestServer.signIn(CALLER).get("token").getAsString();
        // The caller raises the rescue over HTTP and then opens the map, which picks up the open
        // rescue.
        int id = raise(caller, SOS);
        EventDetailsActivity a = (screen = open(CALLER, SOS)).get();
        TestServer.until(() -> a.findViewById(R.id.eventDetailsTopSupportLayout).getVisibility() == View.VISIBLE);
        // The dialog showing now is kept, so the next assertion can confirm that the second SOS
        // tap opened nothing new.
        Dialog shown = ShadowDialog.getLatestDialog();
        a.findViewById(R.id.eventDetailsToSosIv).performClick();  // a second SOS while this one is open: refused, nothing loads
        assertSame(shown, ShadowDialog.getLatestDialog());
        // The rescue is ended on the server side, and the caller's screen learns of it on the next
        // poll.
        server.endInjury(id);  // the command closes the rescue
        poll();
        TestServer.until(() -> ShadowDialog.getLatestDialog() instanceof CenterSosInjuryEndDialog);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, a.findViewById(R.id.eventDetailsTopSupportLayout).getVisibility());
        // The injury type is already filled in, so the only thing missing is a disposal, which the
        // text_pleaseSelect toast reports.
        d.findViewById(R.id.centerSosInjuryEndSubmitTv).performClick();  // the injury type is preselected, no disposal yet
        assertEquals(a.getString(R.string.text_pleaseSelect) + a.getString(R.string.text_injury4), toast());
        ((RecyclerView) d.findViewById(R.id.centerSosInjuryEndDisposalList)).getChildAt(1).performClick();
        d.findViewById(R.id.centerSosInjuryEndSubmitTv).performClick();
        JsonObject i = server.injuries.stream().filter(x -> x.get("id").getAsInt() == id).findFirst().get();
        // The outcome reaches the server asynchronously, so the wait holds until end_handle_type
        // is present on the rescue.
        TestServer.until(() -> i.has("end_handle_type"));
        assertEquals("热射病/送医疗站", i.get("end_injury_type").getAsString() + "/" + i.get("end_handle_type").getAsString());
    }

    @Test
    public void promptToTurnOnLocationServices() {
        // With location services turned off, the map shows the text_permissionDialogHint2 hint,
        // whose confirm button opens the location settings.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).setLocationEnabled(false);
        TestServer.appFor(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), "com.android.settings", "LocationSettings");
        EventDetailsActivity a = (screen = open(CALLER, SOS)).get();
        hint(R.string.text_permissionDialogHint2).findViewById(R.id.hintConfirmTv).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
    }

    @Test
    public void promptForLocationPermissionThenLocate() {
        // This signs in and sets a fix but grants no permissions, unlike open(), so the map shows
        // the location-permission hint first.
        TestServer.signIn(CALLER);
        move(SOS, false);
        EventDetailsActivity a = (screen = start()).get();
        hint(R.string.text_permissionDialogHint1).findViewById(R.id.hintConfirmTv).performClick();
        TestServer.until(() -> shadowOf(a).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        // The permissions are granted in the shadow before the result is delivered, so any check
        // the app makes after the result also passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // A new int array is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every
        // permission is reported as granted.
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        TestServer.until(() -> near(map(a).getCameraPosition().target, SOS));  // located: the map centres on the user
    }

    @Test
    public void locationPermissionHintDeclinedStaysQuietForADay() {
        TestServer.signIn(CALLER);
        screen = start();
        // Cancelling the hint stores the time of the refusal.
        hint(R.string.text_permissionDialogHint1).findViewById(R.id.hintCancelTv).performClick();
        screen.pause().stop().destroy();
        screen = start();
        // A screen reopened right away shows no hint.
        assertNull(hint(R.string.text_permissionDialogHint1));
        screen.pause().stop().destroy();
        // Moving the stored time 25 h back, which is 90,000,000 ms, goes past a one-day quiet
        // period, so the next screen shows the hint again.
        SpUtil.getInstance().putLong("location_permission_time", System.currentTimeMillis() - 25 * 3600_000L);
        screen = start();
        assertNotNull(hint(R.string.text_permissionDialogHint1));
    }

    @Test
    public void promptsToTurnOnNotificationsAndTheirChannels() {
        NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Notifications are switched off before the map opens, so it shows the text_dialogHint8
        // hint.
        shadowOf(nm).setNotificationsEnabled(false);
        EventDetailsActivity a = (screen = open(CALLER, SOS)).get();
        hint(R.string.text_dialogHint8).findViewById(R.id.hintConfirmTv).performClick();
        Intent settings = shadowOf(a).getNextStartedActivity();
        // The settings intent has to carry both the app-notification action and this package as
        // EXTRA_APP_PACKAGE.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS + " " + a.getPackageName(), settings.getAction() + " " + settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        shadowOf(nm).setNotificationsEnabled(true);  // turned on there, but the injury channel is off
        // One channel is muted while notifications as a whole stay on. The re-check on pause and
        // resume then shows the channel hint text_dialogHint9.
        nm.getNotificationChannel("marathon_decs").setImportance(NotificationManager.IMPORTANCE_NONE);
        screen.pause().resume();
        assertNotNull(hint(R.string.text_dialogHint9));
    }

    /** The shown hint dialog with this text. */
    static Dialog hint(int text) {
        // Idling first lets any dialog that is waiting to show actually appear before the search.
        shadowOf(Looper.getMainLooper()).idle();
        String want = RuntimeEnvironment.getApplication().getString(text);
        // Returns the first shown dialog that is still showing and whose content text matches, or
        // null when there is none. Absence can therefore be asserted with assertNull.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View v = d.findViewById(R.id.hintContentTv);
            if (d.isShowing() && v != null && want.equals(text(v))) return d;
        }
        return null;
    }

    static boolean near(LatLng p, LatLng q) {
        // A tolerance of 1e-6° is about 0.1 m, so only points that are in fact the same compare
        // equal.
        return Math.abs(p.latitude - q.latitude) < 1e-6 && Math.abs(p.longitude - q.longitude) < 1e-6;
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object o, String name) {
        try {
            // getDeclaredField only looks at the object's own runtime class, not at its
            // superclasses.
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(o);
        } catch (ReflectiveOperationException e) {
            // Reflection failures become AssertionError, so the test fails and does not throw a
            // checked exception.
            throw new AssertionError(e);
        }
    }

    /** The points of each line on the map (the stand-in map keeps them and draws nothing). */
    static List<List<LatLng>> lines(Activity a) {
        List<List<LatLng>> out = new ArrayList<>();
        // Each entry of the map's polylines list holds an options object, and the points of the
        // line are read from there.
        for (Object p : (List<?>) field(map(a), "polylines"))
            out.add(field(field(p, "options"), "points"));
        return out;
    }
}
