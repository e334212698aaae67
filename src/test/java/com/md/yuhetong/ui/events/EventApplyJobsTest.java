/*
 * Robolectric tests drive the events tab of the main screen and the event sign-up screen against
 * the shared TestServer. They cover the ongoing and ended lists, pull-to-refresh, event details
 * and articles, the identity and phone-verification popups, the bind-error report dialog, and the
 * on-duty button with location permission granted or denied. Roster rows that a test adds through
 * roster() are collected in `added`, and dropRoster removes them after each test, so later tests
 * see the server's own workers. Each test signs in with a different phone number, which keeps
 * sign-up state on the server apart between tests.
 */
package com.md.yuhetong.ui.events;

import static com.md.yuhetong.TestServer.rows;
import static com.md.yuhetong.TestServer.started;
import static com.md.yuhetong.TestServer.text;
import static com.md.yuhetong.TestServer.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.md.yuhetong.R;
import com.md.yuhetong.TestServer;
import com.md.yuhetong.common.utils.sp.SpUtil;
import com.md.yuhetong.ui.HtmlTextActivity;
import com.md.yuhetong.ui.MainActivity;
import com.md.yuhetong.ui.events.apply.AssessmentItemsActivity;
import com.md.yuhetong.ui.events.apply.EventApplyActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Runs on Robolectric, so activities, popup windows and dialogs are built and clicked on the JVM,
 * and their shadows report what was started or shown.
 */
@RunWith(RobolectricTestRunner.class)
public class EventApplyJobsTest {
    /**
     * Used to build intents and, through its shadow, to find the latest popup window and grant
     * permissions.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The events tab of the main screen, with the first ongoing list shown. */
    private MainActivity eventsTab() {
        // setup() takes the activity through create, start and resume. The click then switches the
        // main screen to its events tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mainEventLayout).performClick();
        return main;
    }

    /**
     * The event id goes in as the "eventId" string extra, which is the same extra the events list
     * puts on the intent it starts.
     */
    private EventApplyActivity apply(String mlsId) {
        Intent i = new Intent(app, EventApplyActivity.class).putExtra("eventId", mlsId);
        EventApplyActivity a = Robolectric.buildActivity(EventApplyActivity.class, i).setup().get();
        // Returns only after the title text view is non-empty, which shows that the event details
        // have arrived from the server.
        TestServer.until(() -> text(a.getWindow().getDecorView(), R.id.eventApplyTitleTv).length() > 0);
        return a;
    }

    /** A roster row of event 1 for this phone (bound when phone is set); removed after the test. */
    private JsonObject roster(String tmpPhone, int role, String boundPhone) {
        // The row comes from TestServer.rosterRow. Here it also gets a position so the sign-up
        // flow has a post to show.
        JsonObject w = TestServer.rosterRow(tmpPhone, role);
        w.addProperty("position", "测试岗");
        // With a null boundPhone the row has no "phone" property and stays unbound. The sign-up
        // test relies on this, because it later asserts that the server wrote the signed-in phone
        // into this same object.
        if (boundPhone != null) w.addProperty("phone", boundPhone);
        // The same object goes into the server's workers and into `added`, so dropRoster still
        // finds it after the app or the test has changed its properties.
        TestServer.get().workers.add(w);
        added.add(w);
        return w;
    }

    /**
     * JUnit 4 builds a new test instance for each test method, so this list starts empty in every
     * test.
     */
    private final List<JsonObject> added = new ArrayList<>();

    @After
    public void dropRoster() {
        // Runs after every test, including failed ones, so no roster row leaks into the next test.
        TestServer.get().workers.removeAll(added);
    }

    /**
     * Each step of the sign-up flow opens a new popup window. Calling this again after a click
     * therefore returns the current one, and it fails at once if that popup is not showing.
     */
    private View popup() {
        PopupWindow p = shadowOf(app).getLatestPopupWindow();
        assertTrue(p.isShowing());
        return p.getContentView();
    }

    @Test
    public void eventsTabListsOngoingAndEndedAndOpensAnEvent() {
        TestServer.signIn("13800001409");
        MainActivity main = eventsTab();
        RecyclerView ongoing = main.findViewById(R.id.mainEventOngoingList), ended = main.findViewById(R.id.mainEventEndedList);
        // The server holds two ongoing events. Waiting for both avoids reading the list while it
        // is still loading.
        TestServer.until(() -> ongoing.getAdapter().getItemCount() == 2);
        // rows is run on the list before any child is read through getChildAt.
        rows(ongoing);
        assertEquals("2030北京马拉松·全程马拉松", text(ongoing.getChildAt(0), R.id.itemEventTitleTv));

        // Switching to the ended tab loads that list. It also swaps which refresh layout is
        // visible, as the next two assertions check.
        main.findViewById(R.id.mainEventEndedTv).performClick();
        TestServer.until(() -> ended.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, main.findViewById(R.id.refreshEnded).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.refreshOngoing).getVisibility());
        rows(ended);
        assertEquals("2025北京奥森半程马拉松·半程马拉松", text(ended.getChildAt(0), R.id.itemEventTitleTv));

        // A tap on an ended event opens its sign-up page, with the event id passed as the string
        // "3".
        ended.getChildAt(0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(EventApplyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("eventId"));
    }

    @Test
    public void pullToRefreshReloadsEachList() {
        TestServer.signIn("13800001410");
        MainActivity main = eventsTab();
        RecyclerView ongoing = main.findViewById(R.id.mainEventOngoingList), ended = main.findViewById(R.id.mainEventEndedList);
        TestServer.until(() -> ongoing.getAdapter().getItemCount() == 2);
        // The copy gets a fresh mls_id (1401) so that it counts as a third ongoing event and not
        // as a repeat of the first.
        JsonObject e = TestServer.get().events.get(0).deepCopy();
        e.getAsJsonObject("marathon").addProperty("mls_id", 1401);
        // A copy of the ended event with mls_id 3 becomes a second ended event under mls_id 1402.
        JsonObject past = TestServer.get().events.stream().filter(x -> x.getAsJsonObject("marathon").get("mls_id").getAsInt() == 3)
                .findFirst().get().deepCopy();
        past.getAsJsonObject("marathon").addProperty("mls_id", 1402);
        // Only the ongoing copy is added at this point. The ended copy is added after the ended
        // list has loaded once, so its first load shows 1 row and only the refresh can show 2.
        TestServer.get().events.add(e);
        try {
            ((SmartRefreshLayout) main.findViewById(R.id.refreshOngoing)).autoRefresh();
            TestServer.later(() -> ongoing.getAdapter().getItemCount() == 3);
            main.findViewById(R.id.mainEventEndedTv).performClick();
            TestServer.until(() -> ended.getAdapter().getItemCount() == 1);
            TestServer.get().events.add(past);
            ((SmartRefreshLayout) main.findViewById(R.id.refreshEnded)).autoRefresh();
            TestServer.later(() -> ended.getAdapter().getItemCount() == 2);
        } finally {
            TestServer.get().events.remove(e);
            TestServer.get().events.remove(past);
        }
    }

    @Test
    public void eventPageShowsEventAndSignUpStateAndOpensArticles() {
        TestServer.signIn("13800001411");
        // This user has no roster row, so the page offers a plain sign-up.
        EventApplyActivity a = apply("1");
        View root = a.getWindow().getDecorView();
        assertEquals("北京·天安门广场", text(root, R.id.eventApplyAddressTv));
        assertEquals("2030-04-20 07:30:00", text(root, R.id.eventApplyTimeTv));
        // Duration.toDays drops any part of a day, so the expected count is the whole number of
        // days from now to the event start, computed the same way at test time.
        long days = Duration.between(LocalDateTime.now(), LocalDateTime.of(2030, 4, 20, 7, 30)).toDays();
        assertEquals(String.valueOf(days), text(root, R.id.homeTopChildDaysTv));
        // text_eventsApply5 is the button text shown to a user who has not signed up.
        assertEquals(a.getString(R.string.text_eventsApply5), text(root, R.id.eventApplyInfoToTv));
        RecyclerView articles = a.findViewById(R.id.eventApplyInfoList);
        // Event 1 has two article rows. The second one opens HtmlTextActivity with its title and a
        // lookup key as extras.
        assertEquals(2, rows(articles));
        articles.getChildAt(1).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(HtmlTextActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("物资领取", next.getStringExtra("title"));
        assertEquals("kit_info", next.getStringExtra("key"));
    }

    @Test
    public void signUpWithARosterPhoneOpensTheChecklist() {
        TestServer.signIn("13800001412");
        // This adds an unbound roster row whose temporary phone differs from the phone used to
        // sign in.
        JsonObject w = roster("13900001412", 108, null);
        EventApplyActivity a = apply("1");
        a.findViewById(R.id.eventApplyInfoToTv).performClick();
        // The second identity option opens the phone-verification popup.
        popup().findViewById(R.id.applySelectIdentityLayout2).performClick();
        EditText phone = popup().findViewById(R.id.popApplyVerifyPhoneEdit);
        // The phone field starts with the signed-in phone.
        assertEquals("13800001412", phone.getText().toString());
        // A phone of a single space is refused before any request, and the text_login2 toast is
        // shown.
        phone.setText(" ");
        popup().findViewById(R.id.popApplyVerifyConfirmTv).performClick();
        assertEquals(a.getString(R.string.text_login2), toast());

        // With the roster's temporary phone, verification succeeds and the popup turns into the
        // status view titled text_eventsApply17.
        phone.setText("13900001412");
        popup().findViewById(R.id.popApplyVerifyConfirmTv).performClick();
        TestServer.until(() -> text(popup(), R.id.popApplyStatusTitleTv).equals(a.getString(R.string.text_eventsApply17)));
        // The server has bound the roster row to the signed-in phone.
        assertEquals("13800001412", w.get("phone").getAsString());
        // Confirming the status opens the assessment checklist for the same event. After that the
        // sign-up button shows text_eventsApply13 and is disabled.
        popup().findViewById(R.id.popApplyStatusConfirmTv).performClick();
        Intent next = started(a, AssessmentItemsActivity.class);
        assertEquals("1", next.getStringExtra("eventId"));
        assertEquals(a.getString(R.string.text_eventsApply13), text(a.getWindow().getDecorView(), R.id.eventApplyInfoStatusTypeTv));
        assertFalse(a.findViewById(R.id.eventApplyInfoToTv).isEnabled());
    }

    @Test
    public void aRefusedSignUpLeadsToTheBindErrorReport() {
        TestServer.signIn("13800001413");
        EventApplyActivity a = apply("1");
        // A tap on the whole event layout opens the identity popup, just as the button does.
        a.findViewById(R.id.eventApplyLayout).performClick();
        popup().findViewById(R.id.applySelectIdentityLayout2).performClick();
        // The prefilled phone matches no roster row, so the server refuses the sign-up and the
        // status title becomes text_eventsApply16.
        popup().findViewById(R.id.popApplyVerifyConfirmTv).performClick();
        TestServer.until(() -> text(popup(), R.id.popApplyStatusTitleTv).equals(a.getString(R.string.text_eventsApply16)));
        // Confirming a refused sign-up opens the bind-error report dialog.
        popup().findViewById(R.id.popApplyStatusConfirmTv).performClick();

        Dialog report = ShadowDialog.getLatestDialog();
        ((EditText) report.findViewById(R.id.centerApplyBindErrorNameEdit)).setText("王五");
        // A report with only a name is refused with the text_eventsApply26 toast, and nothing is
        // sent.
        report.findViewById(R.id.centerApplyBindErrorSubmitTv).performClick();
        assertEquals(a.getString(R.string.text_eventsApply26), toast());
        ((EditText) report.findViewById(R.id.centerApplyBindErrorPhoneEdit)).setText("13800001413");
        ((EditText) report.findViewById(R.id.centerApplyBindErrorCodeEdit)).setText("JJ009");
        // Picks the second post and the first reason from their dictionaries.
        pick(report, R.id.centerApplyBindErrorWorkLayout, 1);
        pick(report, R.id.centerApplyBindErrorReasonLayout, 0);
        assertEquals("急救队员", text(report.getWindow().getDecorView(), R.id.centerApplyBindErrorWorkTv));
        report.findViewById(R.id.centerApplyBindErrorSubmitTv).performClick();
        // The dialog closes only after the report has been accepted.
        TestServer.until(() -> !report.isShowing());
        // The newest bind error on the server is the one this test sent.
        JsonObject sent = TestServer.get().bindErrors.get(TestServer.get().bindErrors.size() - 1);
        assertEquals("13800001413", sent.get("user_phone").getAsString());
        // Name, post name, post number and error message are joined with "/", so a single
        // assertion checks all four fields.
        assertEquals("王五/急救队员/JJ009/手机号不在名单中", sent.get("name").getAsString() + "/" + sent.get("post_name").getAsString()
                + "/" + sent.get("post_number").getAsString() + "/" + sent.get("error_message").getAsString());
        // After the report goes through, the status popup title changes to text_submitted3.
        assertEquals(a.getString(R.string.text_submitted3), text(popup(), R.id.popApplyStatusTitleTv));
    }

    /** Taps a picker row of the report: loads its dictionary, then picks the row at index. */
    private static void pick(Dialog report, int layout, int index) {
        // The click first loads the dictionary for that row. The wait holds until the bottom
        // picker dialog that lists it has appeared.
        report.findViewById(layout).performClick();
        TestServer.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialogBottomSingleContentList) != null);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.dialogBottomSingleContentList);
        rows(list);
        // Index 0 is the first row of the dictionary as the server returns it.
        list.getChildAt(index).performClick();
    }

    @Test
    public void dutyWithLocationPermissionOpensTheDutyScreen() {
        TestServer.signIn("13800001414");
        // A row already bound to the signed-in phone and marked with exam_state "1" turns the
        // button into text_eventsApply18, the duty entry.
        roster("13900001414", 108, "13800001414").addProperty("exam_state", "1");
        EventApplyActivity a = apply("1");
        assertEquals(a.getString(R.string.text_eventsApply18), text(a.getWindow().getDecorView(), R.id.eventApplyInfoToTv));
        // All three location permissions are granted before the tap, so the app asks for nothing
        // and goes straight to the duty screen.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        a.findViewById(R.id.eventApplyInfoToTv).performClick();
        // The duty screen gets the event id and the roster entry as JSON, and the test checks that
        // entry by its worker code.
        Intent next = started(a, EventDetailsActivity.class);
        assertEquals("1", next.getStringExtra("eventId"));
        assertTrue(next.getStringExtra("eventDetailsDataJson").contains("\"worker_code\":\"T1414\""));
    }

    @Test
    public void dutyWithLocationDeniedOnlyExplains() {
        TestServer.signIn("13800001415");
        roster("13900001415", 108, "13800001415").addProperty("exam_state", "1");
        EventApplyActivity a = apply("1");
        a.findViewById(R.id.eventApplyInfoToTv).performClick();
        // Without granted permissions, the tap makes the activity request them.
        TestServer.until(() -> shadowOf(a).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        // Every requested permission is answered with PERMISSION_DENIED.
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        // A denial stores the time of the refusal under location_permission_time. The duty map
        // test uses the same key to hold the hint back for a while.
        TestServer.until(() -> SpUtil.getInstance().getLong("location_permission_time") > 0);
        assertEquals(String.format(a.getString(R.string.text_notPermissionHint), a.getString(R.string.text_location_permission)), toast());
        // Drains every started intent and checks that none of them opened the duty screen.
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; )
            assertFalse(String.valueOf(i.getComponent()).contains("EventDetailsActivity"));
    }
}
