/*
 * Covers MainActivity's home tab against TestServer data. mainController signs in, sets up
 * MainActivity and waits until the name and the SOS and safety lists have loaded. The tests then
 * lay out the window so RecyclerView rows exist, click rows or icons, and check the next started
 * screen or the server's records. Tests that add workers, injuries, responders or seed items to
 * the shared StubServer remove them in finally, so later tests see the seed unchanged. Each test
 * signs in a different phone.
 */
package com.md.yuhetong.ui;

import static com.md.yuhetong.TestServer.next;
import static com.md.yuhetong.TestServer.started;
import static com.md.yuhetong.TestServer.text;
import static com.md.yuhetong.TestServer.webText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.md.yuhetong.R;
import com.md.yuhetong.TestServer;
import com.md.yuhetong.ui.events.EventDetailsActivity;
import com.md.yuhetong.ui.home.child.HomeSafeListActivity;
import com.md.yuhetong.ui.home.child.HomeSosListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The home tab, and HtmlTextActivity and H5WebActivity opened from home feed items. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /** A later start signed in as this phone, with the home tab loaded. */
    static MainActivity main(String phone) {
        return mainController(phone).get();
    }

    static ActivityController<MainActivity> mainController(String phone) {
        TestServer.signIn(phone);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        // The name and both lists load after setup, so the controller is returned only once all
        // three are filled.
        TestServer.until(() -> text(main, R.id.mainHomeNameIv).length() > 0 && list(main, R.id.mainHomeSosList).getAdapter().getItemCount() > 0
                && list(main, R.id.mainHomeSafeList).getAdapter().getItemCount() > 0);
        return c;
    }

    static RecyclerView list(Activity a, int id) {
        return a.findViewById(id);
    }

    /** Lays the window out, so lists and pagers have their rows, as a drawn screen has. */
    static void layout(Activity a) {
        View d = a.getWindow().getDecorView();
        // Uses the display's size, so the window is measured as large as a real screen.
        int w = a.getResources().getDisplayMetrics().widthPixels, h = a.getResources().getDisplayMetrics().heightPixels;
        d.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, w, h);
        // Idles the main looper, so work posted during layout runs before rows are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static void clickRow(Activity a, int listId, int position) {
        layout(a);
        // Lays out first, because before layout findViewHolderForAdapterPosition returns null.
        list(a, listId).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The view with this id in the topmost shown dialog that has it. */
    static View dialogView(int id) {
        // Walks from the newest shown dialog backward and skips dismissed ones, so the latest
        // dialog that has the id wins.
        for (int k = ShadowDialog.getShownDialogs().size() - 1; k >= 0; k--) {
            Dialog d = ShadowDialog.getShownDialogs().get(k);
            if (d.isShowing() && d.findViewById(id) != null) return d.findViewById(id);
        }
        throw new AssertionError("no shown dialog has the view");
    }

    @Test
    public void homeShowsFeedsNameBadgeAndNoRescue() {
        MainActivity main = main("13900130001");
        assertEquals("13900130001", text(main, R.id.mainHomeNameIv));  // no nickname yet: the phone
        assertEquals(2, ((ViewPager2) main.findViewById(R.id.mainHomeTopViewPager)).getAdapter().getItemCount());
        assertEquals(2, list(main, R.id.mainHomeEventApplyList).getAdapter().getItemCount());
        assertEquals(2, list(main, R.id.mainHomeSafeList).getAdapter().getItemCount());  // 2 of the 3
        assertEquals(2, list(main, R.id.mainHomeSosList).getAdapter().getItemCount());
        // The unread badge fills in after the lists, so it is waited on separately before its
        // count of 3 is read.
        TestServer.until(() -> main.findViewById(R.id.mainHomeMessageReadTv).getVisibility() == View.VISIBLE);
        assertEquals("3", text(main, R.id.mainHomeMessageReadTv));
        // Nothing is dispatched to this phone, so the SOS status icon stays hidden.
        assertEquals(View.GONE, main.findViewById(R.id.homeInjurySosStatusIv).getVisibility());
    }

    @Test
    public void feedItemsOpenByJumpType() {
        MainActivity main = main("13900130002");
        clickRow(main, R.id.mainHomeSafeList, 0);  // jump type 1: the text page by its key
        HtmlTextActivity html = next(main, HtmlTextActivity.class);
        assertEquals("预防中暑", text(html, R.id.baseTitleTextTv));
        assertTrue(webText(html, R.id.webHtmlView).contains("及时补水"));

        clickRow(main, R.id.mainHomeSosList, 1);  // jump type 2: the web page
        H5WebActivity web = next(main, H5WebActivity.class);
        assertEquals("中国红十字会", text(web, R.id.baseTitleTextTv));
        assertEquals("https://www.redcross.org.cn/", shadowOf((android.webkit.WebView) web.findViewById(R.id.h5WebView)).getLastLoadedUrl());

        layout(main);  // jump type 3 (the first banner): the Events tab
        main.findViewById(R.id.bannerLayout).performClick();
        // Switching tabs may be posted, so the test waits for the Events fragment to be unhidden.
        TestServer.until(() -> !main.getSupportFragmentManager().findFragmentByTag("mainEvents").isHidden());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("mainHome").isHidden());
    }

    @Test
    public void moreOpensTheFullSafetyAndFirstAidLists() {
        MainActivity main = main("13900130003");
        main.findViewById(R.id.mainHomeSafeMoreTv).performClick();
        HomeSafeListActivity safe = next(main, HomeSafeListActivity.class);
        // The "more" screens list all three safety items and both first aid items, while the home
        // safety list shows only two.
        assertEquals(3, list(safe, R.id.homeMoreSafeList).getAdapter().getItemCount());
        main.findViewById(R.id.mainHomeSosMoreTv).performClick();
        HomeSosListActivity sos = next(main, HomeSosListActivity.class);
        assertEquals(2, list(sos, R.id.homeMoreSosList).getAdapter().getItemCount());
    }

    @Test
    public void dispatchedRescueIsJoinedFromTheSosIcon() {
        String me = "13900130004";
        StubServer s = TestServer.get();
        // Binds this phone as a worker of event 2, positioned near the injury added below.
        JsonObject worker = json("{mls_id:2,role_id:108,tmp_name:'何平',tmp_phone:'" + me + "',worker_code:'T1301',lat:'31.2317',lng:'121.4752',phone:'" + me + "'}");
        JsonObject injury = json("{id:913001,mls_id:2,runner_num:'C1',lat:'31.2320',lng:'121.4750',injury_type:'抽筋',caller_phone:'13800000008',injury_state:1,create_time:'2030-11-24 08:00:00',join_worker:''}");
        // A dispatched, not yet joined responder row for this phone; with it, the SOS icon is
        // expected to show.
        JsonObject dispatch = json("{injury_id:'913001',mls_id:'2',phone:'" + me + "',dispatch_state:3,click_join:'0'}");
        s.workers.add(worker);
        s.injuries.add(injury);
        s.responders.add(dispatch);
        // The finally block removes these rows so later tests do not see this rescue.
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
            MainActivity main = main(me);
            TestServer.until(() -> main.findViewById(R.id.homeInjurySosStatusIv).getVisibility() == View.VISIBLE);
            main.findViewById(R.id.homeInjurySosStatusIv).performClick();
            // Confirming starts EventDetailsActivity for event 2 and updates the same JsonObject
            // instances the server holds, so dispatch and injury are read directly.
            dialogView(R.id.hintConfirmTv).performClick();
            assertEquals("2", started(main, EventDetailsActivity.class).getStringExtra("eventId"));
            assertEquals(2, dispatch.get("dispatch_state").getAsInt());  // joined on the server
            assertEquals("何平", injury.get("join_worker").getAsString());
        } finally {
            s.responders.remove(dispatch);
            s.injuries.remove(injury);
            s.workers.remove(worker);
        }
    }

    @Test
    public void textItemWithoutKeyShowsAnError() {
        // jump_type 1 with an empty jump_value object has no key to open.
        JsonObject bad = json("{title:'急救包',img:'/static/kit.png',jump_type:'1',jump_value:'{}'}");
        // Appended to seed array "4", which feeds the SOS list, so it becomes row 2 there.
        TestServer.get().seed.getAsJsonObject("home").getAsJsonArray("4").add(bad);
        try {
            MainActivity main = main("13900130005");
            TestServer.until(() -> list(main, R.id.mainHomeSosList).getAdapter().getItemCount() == 3);
            clickRow(main, R.id.mainHomeSosList, 2);
            TestServer.until(() -> main.getString(R.string.text_error).equals(ShadowToast.getTextOfLatestToast()));
            // Only the text_error toast shows; no screen is started.
            assertNull(shadowOf(main).getNextStartedActivity());
        } finally {
            TestServer.get().seed.getAsJsonObject("home").getAsJsonArray("4").remove(bad);
        }
    }

    @Test
    public void ownActiveRescueOpensItsEventWithoutJoining() {
        String me = "13900130006";
        StubServer s = TestServer.get();
        JsonObject worker = json("{mls_id:2,role_id:108,tmp_name:'韩梅',tmp_phone:'" + me + "',worker_code:'T1306',phone:'" + me + "'}");
        // The injury's caller is this phone, so this is the user's own rescue.
        JsonObject injury = json("{id:913006,mls_id:2,runner_num:'C6',lat:'31.2320',lng:'121.4750',injury_type:'抽筋',caller_phone:'" + me + "',injury_state:1,join_worker:''}");
        s.workers.add(worker);
        s.injuries.add(injury);
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
            MainActivity main = main(me);
            TestServer.until(() -> main.findViewById(R.id.homeInjurySosStatusIv).getVisibility() == View.VISIBLE);
            main.findViewById(R.id.homeInjurySosStatusIv).performClick();  // no join dialog for the caller
            assertEquals("2", started(main, EventDetailsActivity.class).getStringExtra("eventId"));
            // No responder row exists for this phone, so the click did not join.
            assertTrue(s.responders.stream().noneMatch(r -> me.equals(r.get("phone").getAsString())));
        } finally {
            s.injuries.remove(injury);
            s.workers.remove(worker);
        }
    }

    static JsonObject json(String s) {
        // Gson parses leniently here, which lets test data use unquoted keys and single quotes.
        return JsonParser.parseString(s).getAsJsonObject();
    }
}
