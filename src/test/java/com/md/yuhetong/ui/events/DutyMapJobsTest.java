/*
 * Exercises the duty map, EventDetailsActivity, one job per test under Robolectric against the
 * shared TestServer. Each test enters through enter: it signs a phone in, marks its roster row
 * bound and its checks passed, places the device at a GPS fix, and follows the event page's go
 * button to capture the intent that open builds the activity from. Assertions read map markers,
 * dialogs, toasts, started intents and the server's lists. Tests change those lists in place, so
 * snapshot copies them when the test instance is built and restoreServer puts them back after each
 * test.
 */
package com.md.yuhetong.ui.events;

import static com.md.yuhetong.TestServer.dialog;
import static com.md.yuhetong.TestServer.find;
import static com.md.yuhetong.TestServer.fix;
import static com.md.yuhetong.TestServer.gps;
import static com.md.yuhetong.TestServer.later;
import static com.md.yuhetong.TestServer.map;
import static com.md.yuhetong.TestServer.moveTo;
import static com.md.yuhetong.TestServer.text;
import static com.md.yuhetong.TestServer.toast;
import static com.md.yuhetong.TestServer.webText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.md.yuhetong.R;
import com.md.yuhetong.TestServer;
import com.md.yuhetong.common.utils.StringUtil;
import com.md.yuhetong.common.utils.loading.BottomRecordInjuryDialog;
import com.md.yuhetong.common.utils.loading.BottomSearchUserDialog;
import com.md.yuhetong.common.utils.loading.BottomSelectToMapDialog;
import com.md.yuhetong.common.utils.loading.CenterCallPhoneDialog;
import com.md.yuhetong.common.utils.loading.CenterSelectMapDialog;
import com.md.yuhetong.common.utils.map.MapUtil;
import com.md.yuhetong.common.utils.sp.SpUtil;
import com.md.yuhetong.ui.HtmlTextActivity;
import com.md.yuhetong.ui.events.apply.EventApplyActivity;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DutyMapJobsTest {
    /**
     * Taken when the test instance is built, before the test body runs, so it holds the lists as
     * the previous test's restore left them.
     */
    private final Runnable restore = snapshot();

    @After
    public void restoreServer() {
        restore.run();
    }

    /** Event 1's live points; the last shares its place with the medical command point of line 1. */
    static final double[][] LIVE = {{39.9060, 116.3950}, {39.9075, 116.3800}, {39.9073, 116.3500}, {39.9068, 116.3700}, {39.9072, 116.3600}};

    // ---- one test per job (1 header and post, 2 route, 3 live points, 4 sign-in, 5 calls and manual, 6 find a colleague, 7 record an injury)

    @Test
    public void headerShowsEventDutyAndPost() {
        // Phone, event id and the device's fix; the header fills in from the server after the
        // screen opens.
        EventDetailsActivity a = open("13800000002", "1", 39.9430, 116.3105);
        TextView name = a.findViewById(R.id.eventDetailsNameTv);
        TestServer.until(() -> name.getText().length() > 0);
        assertEquals("李娜", name.getText().toString());
        assertEquals("急救队员", text(a, R.id.eventDetailsIdentityTv));
        assertEquals("2030北京马拉松", text(a, R.id.titleTv));
        assertEquals("签到", text(a, R.id.eventDetailsSignInTv));
        a.findViewById(R.id.eventDetailsToBuGangIv).performClick();
        // Tapping the go-to-post icon opens the info window for the user's own post, with its code
        // and post name on two lines.
        assertEquals("编号：JJ002\n岗位：10km急救点", text(a, R.id.mapCustomInfoWindow2Tv));
    }

    @Test
    public void routeLinesPointsAndMapChoice() {
        EventDetailsActivity a = open("13800000001", "1", 39.9073, 116.3380);
        // The hospital marker is the first sign that the route has been drawn.
        TestServer.until(() -> hasMarker(a, 39.9380, 116.3540));  // line 1's hospital
        assertTrue(hasMarker(a, 39.9930, 116.3960));  // line 1's finish
        JsonArray line1 = TestServer.get().events.get(0).getAsJsonObject("path3").getAsJsonArray("1");
        later(() -> line1.asList().stream().map(JsonElement::getAsJsonObject).anyMatch(p -> p.get("position_type").getAsInt() == 2
                && hasMarker(a, p.get("lat").getAsDouble(), p.get("lng").getAsDouble())));  // km points, drawn 100 ms later
        assertTrue(map(a).getUiSettings().isCompassEnabled());
        View scale = a.findViewById(R.id.eventDetailsMapScaleView);
        scale.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The bar measures 52 px before the camera sizes it, so any wider width shows the sizing
        // ran.
        assertTrue(scale.getMeasuredWidth() > 52);  // the bar is sized from the camera (52 px before)

        a.findViewById(R.id.eventDetailsSwitchMapIv).performClick();
        Dialog d = dialog(CenterSelectMapDialog.class);
        RecyclerView lines = d.findViewById(R.id.dialogSelectLineRecycler);
        TestServer.until(() -> lines.getChildCount() == 3);
        // The dialog lists three lines; tapping toggles them, and the 2D choice is expected to set
        // MAP_TYPE_NORMAL once confirmed.
        lines.getChildAt(0).performClick();  // line 1 off
        lines.getChildAt(2).performClick();  // line 3 on
        d.findViewById(R.id.dialogSelectMap2DLayout).performClick();
        d.findViewById(R.id.dialogSelectMapConfirmLayout).performClick();
        TestServer.until(() -> hasMarker(a, 39.9065, 116.3850) && !hasMarker(a, 39.9380, 116.3540));  // line 3's water, not line 1
        assertEquals(AMap.MAP_TYPE_NORMAL, map(a).getMapType());
    }

    @Test
    public void livePointsMoveEveryTenSeconds() {
        EventDetailsActivity a = open("13800000004", "1", 39.9000, 116.3000);
        // p == LIVE[4] compares array identity, picking out the shared place where two markers are
        // expected.
        TestServer.until(() -> Stream.of(LIVE).allMatch(p -> markers(a, p[0], p[1]) == (p == LIVE[4] ? 2 : 1)));
        JsonArray ambulance = TestServer.get().events.get(0).getAsJsonArray("live").get(0).getAsJsonArray();
        // Moves the first live point's latitude on the server; the next 10-second poll should move
        // its marker rather than add a new one.
        ambulance.set(0, new JsonPrimitive(39.9062));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        TestServer.until(() -> hasMarker(a, 39.9062, 116.3950));
        assertFalse(hasMarker(a, 39.9060, 116.3950));  // moved, not added
    }

    @Test
    public void signInAtThePostOnlyWhenNearIt() {
        EventDetailsActivity a = open("13800000005", "1", 39.9078, 116.3950);  // 200 m from the post
        TextView signIn = a.findViewById(R.id.eventDetailsSignInTv);
        TestServer.until(() -> signIn.getVisibility() == View.VISIBLE && located(39.9078));
        signIn.performClick();
        // The refusal names a 50 m limit for this post; the second fix, 14 m away, is accepted and
        // the server records is_checkin "1".
        assertEquals("距离岗位超过50米，无法签到", toast());
        moveTo(39.9061, 116.3951);  // 14 m
        signIn.performClick();
        TestServer.until(() -> "已签到".contentEquals(signIn.getText()));
        assertEquals("1", worker("1", "13800000005").get("is_checkin").getAsString());
    }

    @Test
    public void callTheSosLineAndOpenTheManual() {
        EventDetailsActivity a = open("13800000002", "1", 39.9430, 116.3105);
        TestServer.until(() -> text(a, R.id.titleTv).length() > 0);
        a.findViewById(R.id.eventDetailsPhoneIv).performClick();
        Dialog d = dialog(CenterCallPhoneDialog.class);
        assertEquals("急救电话", ((TextView) d.findViewById(R.id.dialogCallPhoneTitleTv)).getText().toString());
        // The yes button starts an ACTION_DIAL intent with the event's number, which only opens
        // the dialer and places no call.
        d.findViewById(R.id.dialogCallPhoneYesTv).performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01012345678", dial.getDataString());

        a.findViewById(R.id.eventDetailsManualIv).performClick();
        // The manual intent is built into a real activity so that its WebView text and title can
        // be read.
        HtmlTextActivity manual = Robolectric.buildActivity(HtmlTextActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertTrue(webText(manual, R.id.webHtmlView).contains("发现伤情立即上报SOS"));
        assertEquals("医疗保障手册", text(manual, R.id.baseTitleTextTv));
    }

    @Test
    public void findAColleagueAndNavigateWithAMapApp() {
        EventDetailsActivity a = open("13800000002", "1", 39.9430, 116.3105);
        // Registers a package named MapUtil.GAODE_PKG with the shadow package manager before the
        // navigation dialog is used.
        installAmap();
        a.findViewById(R.id.eventDetailsSearchIv).performClick();
        Dialog d = dialog(BottomSearchUserDialog.class);
        RecyclerView list = d.findViewById(R.id.dialogSearchRecycler);
        // Seven colleagues are listed at first; typing a post code filters the list down to one.
        TestServer.until(() -> list.getChildCount() == 7);
        ((TextView) d.findViewById(R.id.dialogSearchEdit)).setText("JJ001");
        TestServer.until(() -> list.getChildCount() == 1);
        assertEquals("张伟", ((TextView) list.getChildAt(0).findViewById(R.id.dialogSearchItemNameTv)).getText().toString());
        // Choosing the colleague should put a marker at their post and open that post's info
        // window.
        list.getChildAt(0).performClick();
        assertTrue(hasMarker(a, 39.9073, 116.3380));
        assertEquals("张伟", text(a, R.id.mapCustomInfoWindow1Tv));
        assertEquals("急救队员 5km急救点", text(a, R.id.mapCustomInfoWindow2Tv));
        // The route's origin comes from the stored fix, so the test waits until it has been saved.
        TestServer.until(() -> located(39.943));
        a.findViewById(R.id.mapCustomInfoWindowToTv).performClick();
        dialog(BottomSelectToMapDialog.class).findViewById(R.id.dialogBottomGaoDeTv).performClick();
        String uri = shadowOf(a).getNextStartedActivity().getDataString();
        // As the expected string shows, coordinates appear without trailing zeros, so 116.3380
        // becomes 116.338.
        assertTrue(uri, uri.startsWith("androidamap://route/plan?") && uri.contains("&origin=latlng:39.943,116.3105&destination=latlng:39.9073,116.338"));
    }

    @Test
    public void recordAnInjuryWithItsTreatment() {
        EventDetailsActivity a = open("13800000001", "1", 39.9073, 116.3380);
        // Waits for both route and fix before opening the dialog, because the asserted location
        // field ("5km") is prefilled when it opens.
        TestServer.until(() -> hasMarker(a, 39.9380, 116.3540) && located(39.9073));
        a.findViewById(R.id.eventDetailsRecordInjuryLayout).performClick();
        TestServer.until(() -> dialog(BottomRecordInjuryDialog.class) != null);
        Dialog d = dialog(BottomRecordInjuryDialog.class);
        RecyclerView types = d.findViewById(R.id.bottomRecordInjuryTypeList), treatments = d.findViewById(R.id.bottomRecordInjuryDisposalList);
        TestServer.until(() -> types.getChildCount() == 6 && treatments.getChildCount() == 5);
        assertEquals("5km", ((TextView) d.findViewById(R.id.bottomRecordInjuryLocationEdit)).getText().toString());
        d.findViewById(R.id.bottomRecordInjuryCodeEdit).requestFocus();
        // The code is typed on the dialog's own keypad: each key is found by its label under
        // bottomEmptyView and tapped, giving 1024.
        for (String k : new String[]{"1", "0", "2", "4"}) find(d.findViewById(R.id.bottomEmptyView), k).performClick();
        types.getChildAt(0).performClick();  // 抽筋
        // A type without a treatment is refused with a toast and nothing is sent.
        d.findViewById(R.id.bottomRecordInjurySubmitTv).performClick();
        assertEquals("请选择处置方式", toast());
        treatments.getChildAt(0).performClick();  // 冰敷
        // The list size before submit is the index the new injury row will take.
        int before = TestServer.get().injuries.size();
        d.findViewById(R.id.bottomRecordInjurySubmitTv).performClick();
        // Also waits for the custom-view toast, since the success message is read from that view.
        TestServer.until(() -> TestServer.get().injuries.size() > before && ShadowToast.getLatestToast().getView() != null);
        JsonObject i = TestServer.get().injuries.get(before);
        // The five fields are joined so one assertion covers number, position, type, treatment and
        // operation type 2.
        assertEquals("1024/5/抽筋/冰敷/2", i.get("runner_num").getAsString() + "/" + i.get("runner_pos").getAsString() + "/"
                + i.get("injury_type").getAsString() + "/" + i.get("end_handle_type").getAsString() + "/" + i.get("operation_type").getAsString());
        assertEquals("上报成功", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toastCustom1Tv)).getText().toString());
    }

    // ---- rules and branches the jobs rest on

    @Test
    public void switchingMapBeforeTheRouteArrivesGivesToast() {
        Intent i = enter("13800000001", "1", 39.9073, 116.3380);
        // The activity is built and tapped while this thread holds the server's monitor, so the
        // tap comes before any route reply.
        synchronized (TestServer.get()) {  // holds the server: the route has not come back yet
            EventDetailsActivity a = Robolectric.buildActivity(EventDetailsActivity.class, i).setup().get();
            a.findViewById(R.id.eventDetailsSwitchMapIv).performClick();
            assertEquals("暂无线路数据", toast());
        }
    }

    @Test
    public void livePointsRebuiltWhenTheirNumberChanges() {
        EventDetailsActivity a = open("13800000004", "1", 39.9000, 116.3000);
        TestServer.until(() -> Stream.of(LIVE).allMatch(p -> markers(a, p[0], p[1]) == (p == LIVE[4] ? 2 : 1)));
        // Removing a point changes the count, so the markers should be rebuilt: the removed one
        // disappears, while the others, including the two at LIVE[4], remain.
        TestServer.get().events.get(0).getAsJsonArray("live").remove(1);  // the lead car leaves
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        later(() -> !hasMarker(a, LIVE[1][0], LIVE[1][1]) && hasMarker(a, LIVE[0][0], LIVE[0][1]) && markers(a, LIVE[4][0], LIVE[4][1]) == 2);
    }

    @Test
    public void firstAidRunnersMaySignInWithin1000m() {
        EventDetailsActivity a = open("13800000003", "1", 39.9190, 116.3976);  // 1500 m from the start
        TextView signIn = a.findViewById(R.id.eventDetailsSignInTv);
        TestServer.until(() -> signIn.getVisibility() == View.VISIBLE && located(39.9190));
        signIn.performClick();
        // The refusal names a 1000 m limit for this post; the second fix, 500 m away, is accepted
        // and recorded.
        assertEquals("距离岗位超过1000米，无法签到", toast());
        moveTo(39.9100, 116.3976);  // 500 m
        signIn.performClick();
        TestServer.until(() -> "已签到".contentEquals(signIn.getText()));
        assertEquals("1", worker("1", "13800000003").get("is_checkin").getAsString());
    }

    @Test
    public void signInWithoutAPostPositionAsksToRetry() {
        // Without the post's lat there is no distance to check, so sign-in must be refused and
        // is_checkin left unset.
        worker("1", "13800000006").remove("lat");
        EventDetailsActivity a = open("13800000006", "1", 39.9760, 116.3100);
        TextView signIn = a.findViewById(R.id.eventDetailsSignInTv);
        TestServer.until(() -> signIn.getVisibility() == View.VISIBLE && located(39.9760));
        signIn.performClick();
        assertEquals("未获取到岗位位置，请稍后重试", toast());
        assertFalse(worker("1", "13800000006").has("is_checkin"));
    }

    /** Saves the server's events, rosters and injuries; the returned task puts them back for the next tests. */
    static Runnable snapshot() {
        // These are the server's live lists; the returned task clears and refills these same
        // objects, so references held elsewhere stay valid.
        List<List<JsonObject>> lists = List.of(TestServer.get().events, TestServer.get().workers, TestServer.get().injuries);
        // Copies are deep because tests change rows in place with addProperty and remove, which
        // would otherwise alter the saved state too.
        List<List<JsonObject>> saved = lists.stream().map(l -> l.stream().map(JsonObject::deepCopy).collect(Collectors.toList()))
                .collect(Collectors.toList());
        return () -> {
            for (int i = 0; i < lists.size(); i++) {
                lists.get(i).clear();
                lists.get(i).addAll(saved.get(i));
            }
        };
    }

    /** Whether the app has stored the device's fix at this latitude. */
    static boolean located(double lat) {
        // The stored latitude is a string, and blank means no fix yet; the match allows 1e-6 for
        // parse rounding.
        String l = SpUtil.getInstance().getString("latitude");
        return !StringUtil.isBlank(l) && Math.abs(Double.parseDouble(l) - lat) < 1e-6;
    }

    static void installAmap() {
        PackageInfo p = new PackageInfo();
        p.packageName = MapUtil.GAODE_PKG;
        p.applicationInfo = new ApplicationInfo();
        p.applicationInfo.packageName = MapUtil.GAODE_PKG;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(p);
    }

    static JsonObject worker(String mls, String phone) {
        for (JsonObject w : TestServer.get().workers)
            if (w.get("mls_id").getAsString().equals(mls) && w.get("tmp_phone").getAsString().equals(phone)) return w;
        return null;
    }

    static boolean hasMarker(EventDetailsActivity a, double lat, double lng) {
        return markers(a, lat, lng) > 0;
    }

    static long markers(EventDetailsActivity a, double lat, double lng) {
        // Counts on-screen markers within 1e-6 degrees in both coordinates, so two markers at one
        // place count as 2.
        return map(a).getMapScreenMarkers().stream().filter(m -> Math.abs(m.getPosition().latitude - lat) < 1e-6
                && Math.abs(m.getPosition().longitude - lng) < 1e-6).count();
    }

    static EventDetailsActivity open(String phone, String mls, double lat, double lng) {
        return Robolectric.buildActivity(EventDetailsActivity.class, enter(phone, mls, lat, lng)).setup().get();
    }

    /**
     * Binds the phone to its post in the event with the checks passed, puts the device at (lat, lng), and
     * goes to duty from the event page as the app does; returns the intent that opens the duty map.
     */
    static Intent enter(String phone, String mls, double lat, double lng) {
        TestServer.signIn(phone);
        // Setting phone binds the row, and exam_state "1" marks the checks as passed for the event
        // page.
        worker(mls, phone).addProperty("phone", phone);
        worker(mls, phone).addProperty("exam_state", "1");
        Application app = RuntimeEnvironment.getApplication();
        // Location permissions are granted up front so that the app reads the fix without a
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        // This fix becomes the last known GPS location the app reads.
        gps().setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(lat, lng));
        EventApplyActivity apply = Robolectric.buildActivity(EventApplyActivity.class,
                new Intent(app, EventApplyActivity.class).putExtra("eventId", mls)).setup().get();
        TextView go = apply.findViewById(R.id.eventApplyInfoToTv);
        // The go button is pressed only once it shows text_eventsApply18, the label it carries
        // after the event page loads.
        TestServer.until(() -> apply.getString(R.string.text_eventsApply18).contentEquals(go.getText()));
        go.performClick();
        // A one-slot array lets the lambda store the intent it polls for.
        Intent[] i = new Intent[1];
        TestServer.until(() -> (i[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(EventDetailsActivity.class.getName(), i[0].getComponent().getClassName());
        return i[0];
    }
}
