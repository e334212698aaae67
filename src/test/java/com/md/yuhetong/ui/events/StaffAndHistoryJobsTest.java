/*
 * Robolectric tests cover the staff list that the duty map of event 1 opens, with its role tabs,
 * calling, map navigation and search, and also the past-rescue list that the duty map of event 3
 * opens. Each screen is started from the intent that the previous screen recorded as started, so
 * the extras it receives come from the app itself. Server data is changed in place by some tests,
 * and a DutyMapJobsTest.snapshot taken when each test instance is built is run after every test.
 */
package com.md.yuhetong.ui.events;

import static com.md.yuhetong.TestServer.dialog;
import static com.md.yuhetong.TestServer.toast;
import static com.md.yuhetong.ui.events.DutyMapJobsTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.md.yuhetong.R;
import com.md.yuhetong.TestServer;
import com.md.yuhetong.common.utils.loading.BottomSelectToMapDialog;
import com.md.yuhetong.common.utils.loading.CenterCallPhoneDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StaffAndHistoryJobsTest {
    /**
     * snapshot returns a Runnable, and restoreServer runs it after each test.
     */
    private final Runnable restore = DutyMapJobsTest.snapshot();

    @After
    public void restoreServer() {
        restore.run();
    }

    @Test
    public void staffByRoleCallAndNavigate() {
        JobInformationActivity s = staff();
        TabLayout tabs = s.findViewById(R.id.jobInformationTabLayout);
        RecyclerView list = s.findViewById(R.id.jobInformationRecycler);
        // Event 1 has six roles. The first tab lists one person, so the wait holds until both tabs
        // and rows are loaded.
        TestServer.until(() -> tabs.getTabCount() == 6 && list.getChildCount() == 1);
        assertEquals("急救跑者", tab(tabs, 0));
        assertEquals("王强", name(list, 0));
        // Selecting the second tab reloads the list with the two people in that role.
        tabs.getTabAt(1).select();
        TestServer.until(() -> list.getChildCount() == 2);
        assertEquals("急救队员:张伟,李娜", tab(tabs, 1) + ":" + name(list, 0) + "," + name(list, 1));

        list.getChildAt(0).findViewById(R.id.jobInformationItemPhoneIv).performClick();
        // The call needs the confirmation dialog's yes button before a tel: intent is started.
        dialog(CenterCallPhoneDialog.class).findViewById(R.id.dialogCallPhoneYesTv).performClick();
        assertEquals("tel:13800000001", shadowOf(s).getNextStartedActivity().getDataString());

        View toMap = list.getChildAt(0).findViewById(R.id.jobInformationItemToMapIv);
        // Before a map app is installed, the tap only shows the text_isMap toast.
        toMap.performClick();  // no map app on the phone
        assertEquals(s.getString(R.string.text_isMap), toast());
        DutyMapJobsTest.installAmap();
        toMap.performClick();
        // With a map app installed, the tap offers a chooser. The Gaode option builds a URI with
        // the URI-encoded name as dname and the person's position as destination.
        dialog(BottomSelectToMapDialog.class).findViewById(R.id.dialogBottomGaoDeTv).performClick();
        String uri = shadowOf(s).getNextStartedActivity().getDataString();
        assertTrue(uri, uri.contains("&dname=" + Uri.encode("张伟") + "&") && uri.contains("&destination=latlng:39.9073,116.338"));
    }

    @Test
    public void staffWithoutAKnownPlaceOffersNoRoute() {
        // An empty lat leaves this worker, the only person in the first tab, without a known
        // position.
        TestServer.get().workers.stream().filter(w -> "13800000003".equals(w.get("tmp_phone").getAsString())).forEach(w -> w.addProperty("lat", ""));
        JobInformationActivity s = staff();
        RecyclerView list = s.findViewById(R.id.jobInformationRecycler);
        TestServer.until(() -> list.getChildCount() == 1);
        DutyMapJobsTest.installAmap();
        list.getChildAt(0).findViewById(R.id.jobInformationItemToMapIv).performClick();  // 王强
        // Even with a map app installed, no chooser is shown for a person without a position.
        assertNull(dialog(BottomSelectToMapDialog.class));
    }

    @Test
    public void searchStaffByAnyPartOfTheirEntry() {
        JobInformationActivity s = staff();
        TabLayout tabs = s.findViewById(R.id.jobInformationTabLayout);
        RecyclerView list = s.findViewById(R.id.jobInformationRecycler);
        TestServer.until(() -> tabs.getTabCount() == 6);
        s.findViewById(R.id.jobInformationFindIv).performClick();
        EditText edit = s.findViewById(R.id.jobInformationSearchEdit);
        edit.setText("急救点");
        // The search runs on the IME search action, not on each change of the text.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search matches on more than the name, so the results narrow to one role tab with two
        // people.
        TestServer.until(() -> tabs.getTabCount() == 1 && list.getChildCount() == 2);
        assertEquals("急救队员", tab(tabs, 0));
        assertEquals(View.VISIBLE, tabs.getVisibility());
    }

    @Test
    public void pastRescuesNewestFirst() {
        EventDetailsActivity a = open("13800000001", "3", 40.0000, 116.3900);
        a.findViewById(R.id.eventDetailsHistoricalIv).performClick();
        // The past-rescue screen is built from the intent that the history button started.
        HistoricalRescueActivity h = Robolectric.buildActivity(HistoricalRescueActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        RecyclerView list = h.findViewById(R.id.historicalRescueRecycler);
        TestServer.until(() -> list.getChildCount() == 2);
        // The newest rescue comes first. A rescue with no responder shows "--" in the responder
        // column.
        assertEquals("刘洋 擦伤 -- 包扎 2025-11-02 10:05:00", row(list, 0));
        assertEquals("张伟 抽筋 刘洋 现场处置后离开 2025-11-02 09:40:00", row(list, 1));
    }

    @Test
    public void aRescueStillGoingShowsNoEnd() {
        JsonObject i = TestServer.get().injuries.get(0).deepCopy();
        // The larger id is what puts this copy at the top of the list.
        i.addProperty("id", 999999);  // the newest
        i.addProperty("injury_state", 1);
        // Without end_time and with injury_state 1, the copy counts as a rescue still in progress.
        i.remove("end_time");
        i.addProperty("caller_phone", "13800000004");
        TestServer.get().injuries.add(i);
        EventDetailsActivity a = open("13800000001", "3", 40.0000, 116.3900);
        a.findViewById(R.id.eventDetailsHistoricalIv).performClick();
        HistoricalRescueActivity h = Robolectric.buildActivity(HistoricalRescueActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        RecyclerView list = h.findViewById(R.id.historicalRescueRecycler);
        TestServer.until(() -> list.getChildCount() == 3);
        // The ongoing rescue at the top hides its end section, while the finished one below it
        // shows its own.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.itemHistoricalEndLayout).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.itemHistoricalEndLayout).getVisibility());
    }

    /** Opens the staff list from the duty map of event 1 as 李娜. */
    static JobInformationActivity staff() {
        // Opens the duty map of event 1 with the device at the given point.
        EventDetailsActivity a = open("13800000002", "1", 39.9430, 116.3105);
        // The job icon starts the staff list, which is built here from that recorded intent.
        a.findViewById(R.id.eventDetailsJobIv).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        return Robolectric.buildActivity(JobInformationActivity.class, i).setup().get();
    }

    static String tab(TabLayout tabs, int i) {
        // The tabs use custom views, so the label is read from their tabText view and not from the
        // tab's own text.
        return ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tabText)).getText().toString();
    }

    static String name(RecyclerView list, int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.jobInformationItemNameTv)).getText().toString();
    }

    static String row(RecyclerView list, int i) {
        View r = list.getChildAt(i);
        StringBuilder b = new StringBuilder();
        // The five columns are joined with single spaces and no leading space, which is the shape
        // of the strings in pastRescuesNewestFirst.
        for (int id : new int[]{R.id.itemHistoricalNameTv, R.id.itemHistoricalInjuryContentTv, R.id.itemHistoricalJoinWorkerTv,
                R.id.itemHistoricalDisposalTv, R.id.itemHistoricalEndTimeTv})
            b.append(b.length() > 0 ? " " : "").append(((TextView) r.findViewById(id)).getText());
        return b.toString();
    }
}
