/*
 * Tests of the Mine tab and the screens it opens: profile, permissions, messages, help, past
 * events, about and feedback. They reuse HomeJobsTest's helpers and TestServer's StubServer. The
 * server's collections (users, notices, noticesRead, workers, injuries, feedback) act as fixtures
 * the tests edit and as a record of what the app sent. Each test signs in with its own phone
 * number, so per-user server state from one test does not reach another. Records added to shared
 * lists are removed in a finally block.
 */
package com.md.yuhetong.ui;

import static com.md.yuhetong.TestServer.icon;
import static com.md.yuhetong.TestServer.next;
import static com.md.yuhetong.TestServer.text;
import static com.md.yuhetong.TestServer.webText;
import static com.md.yuhetong.ui.HomeJobsTest.clickRow;
import static com.md.yuhetong.ui.HomeJobsTest.dialogView;
import static com.md.yuhetong.ui.HomeJobsTest.json;
import static com.md.yuhetong.ui.HomeJobsTest.list;
import static com.md.yuhetong.ui.HomeJobsTest.main;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.md.yuhetong.R;
import com.md.yuhetong.TestServer;
import com.md.yuhetong.ui.mine.AboutUsActivity;
import com.md.yuhetong.ui.mine.CustomerServiceActivity;
import com.md.yuhetong.ui.mine.CustomerServiceDetailsActivity;
import com.md.yuhetong.ui.mine.FeedbackActivity;
import com.md.yuhetong.ui.mine.MessageActivity;
import com.md.yuhetong.ui.mine.MyHistoricalEventsActivity;
import com.md.yuhetong.ui.mine.MyHistoricalEventsDetailsActivity;
import com.md.yuhetong.ui.mine.PermissionSettingActivity;
import com.md.yuhetong.ui.mine.SettingActivity;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The Mine tab, messages, help, past events and about. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    /**
     * Opens MainActivity for the phone and clicks the Mine tab without idling; callers wait with
     * TestServer.until when they need loaded data.
     */
    static MainActivity mine(String phone) {
        MainActivity main = main(phone);
        main.findViewById(R.id.mainMineLayout).performClick();
        return main;
    }

    @Test
    public void mineShowsProfileAndVolunteerStateAndUpdatesHome() {
        String me = "13900130101";
        ActivityController<MainActivity> c = HomeJobsTest.mainController(me);
        MainActivity main = c.get();
        // The stub's record for this user is changed before Mine reloads, so the reload returns
        // the new nickname and volunteer state 2.
        JsonObject user = TestServer.get().users.get(me);
        user.addProperty("nick_name", "林一");
        user.addProperty("volunteer_state", 2);
        main.findViewById(R.id.mainMineLayout).performClick();
        // The Home name appears only after this reload, so the wait proves the profile reached
        // Home.
        c.pause().resume();  // back from another screen: Mine reloads and passes the profile on to Home
        TestServer.until(() -> text(main, R.id.mainHomeNameIv).equals("林一"));
        assertEquals("林一", text(main, R.id.mineNickNameTv));
        assertEquals(main.getString(R.string.text_mine1), text(main, R.id.mineApplyTv));  // under review
        // No events are recorded for this user, so the count is "0".
        assertEquals("0", text(main, R.id.mineMlsCountTv));
    }

    @Test
    public void minePermissionRowOpensTheAppDetailsPage() {
        // The permission row on Mine opens the system's app details page for this package's URI.
        MainActivity main = mine("13900130102");
        main.findViewById(R.id.minePermissionLayout).performClick();
        Intent i = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, i.getAction());
        assertEquals("package:" + main.getPackageName(), i.getDataString());
    }

    @Test
    public void permissionSettingShowsEachStateAndAsks() {
        // The microphone is granted before any screen opens and the camera is not, so the two
        // switches start in opposite states.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivity main = mine("13900130103");
        main.findViewById(R.id.mineSettingLayout).performClick();
        SettingActivity setting = next(main, SettingActivity.class);
        setting.findViewById(R.id.settingPermissionLayout).performClick();
        PermissionSettingActivity p = next(setting, PermissionSettingActivity.class);
        assertEquals(R.mipmap.ic_switch_se, icon(p, R.id.permissionSettingMicrophoneIv));
        assertEquals(R.mipmap.ic_switch_un, icon(p, R.id.permissionSettingCameraIv));

        p.findViewById(R.id.permissionSettingCameraIv).performClick();  // asks; the user allows
        // A one-element array lets the polling lambda keep the request it finds.
        ShadowActivity.PermissionsRequest[] ask = {null};
        TestServer.until(() -> (ask[0] = shadowOf(p).getLastRequestedPermission()) != null);
        assertEquals(Manifest.permission.CAMERA, ask[0].requestedPermissions[0]);
        // Camera is granted in the shadow before the result is delivered, so any permission check
        // the activity makes afterwards sees it as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        p.onRequestPermissionsResult(ask[0].requestCode, ask[0].requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        TestServer.until(() -> icon(p, R.id.permissionSettingCameraIv) == R.mipmap.ic_switch_se);

        // For a permission already granted, the tap opens the app details page instead of asking.
        p.findViewById(R.id.permissionSettingMicrophoneIv).performClick();  // granted: the app details page
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(p).getNextStartedActivity().getAction());
    }

    @Test
    public void messagesAreListedAndMarkedRead() {
        String me = "13900130104";
        ActivityController<MainActivity> c = HomeJobsTest.mainController(me);
        MainActivity main = c.get();
        // The stub serves three unread notices, and the home badge shows "3".
        TestServer.until(() -> text(main, R.id.mainHomeMessageReadTv).equals("3"));
        main.findViewById(R.id.mainHomeMessageLayout).performClick();
        MessageActivity m = next(main, MessageActivity.class);
        TestServer.until(() -> list(m, R.id.messageRecycler).getAdapter().getItemCount() == 3);
        // layout() creates the view holders; findViewHolderForAdapterPosition returns null before
        // the list is laid out.
        HomeJobsTest.layout(m);
        View row = list(m, R.id.messageRecycler).findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.itemMessageUnreadView).getVisibility());  // unread as listed
        StubServer s = TestServer.get();
        // Waits until every stub notice is recorded as read under the key "phone/id".
        TestServer.until(() -> s.notices.stream().allMatch(n -> s.noticesRead.contains(me + "/" + n.get("id").getAsString())));
        // On resume, Home fetches the count again and hides the badge once nothing is unread.
        c.pause().resume();  // back on home: no unread badge
        TestServer.until(() -> main.findViewById(R.id.mainHomeMessageReadTv).getVisibility() == View.GONE);
    }

    @Test
    public void helpTopicsAreShownAndServiceIsDialled() {
        MainActivity main = mine("13900130105");
        main.findViewById(R.id.mineCustomerServiceLayout).performClick();
        CustomerServiceActivity help = next(main, CustomerServiceActivity.class);
        // Three help topics are listed; row 1 opens the volunteer-application topic.
        assertEquals(3, list(help, R.id.customerServiceRecycler).getAdapter().getItemCount());
        clickRow(help, R.id.customerServiceRecycler, 1);
        CustomerServiceDetailsActivity topic = next(help, CustomerServiceDetailsActivity.class);
        assertEquals("申请志愿者问题", text(topic, R.id.baseTitleTextTv));
        assertTrue(webText(topic, R.id.webHtmlView).contains("上传至少一张证书"));

        help.findViewById(R.id.customerServiceCallLayout).performClick();
        // The call dialog's yes button starts ACTION_DIAL with the service number from
        // text_eventDetails7.
        dialogView(R.id.dialogCallPhoneYesTv).performClick();
        Intent dial = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + help.getString(R.string.text_eventDetails7), dial.getDataString());
    }

    @Test
    public void pastEventsAreListedWithRouteAndRescues() {
        String me = "13900130106";
        StubServer s = TestServer.get();
        // Two worker records for this user, for events mls_id 3 and 1, make the Mine count "2",
        // though the history list shows only one of them.
        JsonObject worker = json("{mls_id:3,role_id:108,tmp_name:'钱进',tmp_phone:'" + me + "',worker_code:'AS013',phone:'" + me + "'}");
        JsonObject future = json("{mls_id:1,role_id:108,tmp_name:'钱进',tmp_phone:'" + me + "',worker_code:'AS014',phone:'" + me + "'}");
        s.workers.add(worker);
        s.workers.add(future);
        try {
            MainActivity main = mine(me);
            TestServer.until(() -> text(main, R.id.mineMlsCountTv).equals("2"));
            main.findViewById(R.id.mineMyHistoricalEventsLayout).performClick();
            MyHistoricalEventsActivity history = next(main, MyHistoricalEventsActivity.class);
            TestServer.until(() -> list(history, R.id.myHistoricalEventsList).getAdapter().getItemCount() > 0);
            assertEquals(1, list(history, R.id.myHistoricalEventsList).getAdapter().getItemCount());   // not the future event
            clickRow(history, R.id.myHistoricalEventsList, 0);
            MyHistoricalEventsDetailsActivity details = next(history, MyHistoricalEventsDetailsActivity.class);
            assertEquals("2025北京奥森半程马拉松", text(details, R.id.titleTv));
            // The expected row count is the number of stub injuries recorded for event 3.
            long rescues = s.injuries.stream().filter(i -> i.get("mls_id").getAsInt() == 3).count();
            TestServer.until(() -> list(details, R.id.historicalDetailsRecycler).getAdapter().getItemCount() == rescues);
            // The map is fitted to the route's start, end and km markers, all inside the route's box.
            LatLng c = ((MapView) details.findViewById(R.id.historicalDetailsMapView)).getMap().getCameraPosition().target;
            // The camera target must fall inside this latitude and longitude box.
            assertTrue(c.latitude > 39.993 && c.latitude < 40.008 && c.longitude > 116.390 && c.longitude < 116.396);
        } finally {
            // Removing the workers keeps them out of other tests that share the server.
            s.workers.remove(worker);
            s.workers.remove(future);
        }
    }

    @Test
    public void aboutPageShowsTheApp() {
        MainActivity main = mine("13900130107");
        main.findViewById(R.id.mineAboutUsLayout).performClick();
        AboutUsActivity about = next(main, AboutUsActivity.class);
        assertEquals("关于我们", text(about, R.id.baseTitleTextTv));
    }
    @Test
    public void feedbackNeedsTextAndIsSubmittedWithTypeAndPhoto() throws IOException {
        String me = "13900130108";
        TestServer.grantPhotos();
        MainActivity main = mine(me);
        main.findViewById(R.id.mineFeedbackLayout).performClick();
        FeedbackActivity f = next(main, FeedbackActivity.class);
        // The loading dialog closes once the feedback types have arrived.
        TestServer.until(() -> !ShadowDialog.getLatestDialog().isShowing());  // the types are loaded
        f.findViewById(R.id.feedbackTypeLayout).performClick();
        // Picking row 1 of the type list selects the type that is later sent as "体验建议".
        ProfileJobsTest.pickRow(1);
        f.findViewById(R.id.feedbackSubmitTv).performClick();  // no text yet
        // Submitting without text shows this toast and sends nothing.
        TestServer.until(() -> "请输入反馈内容".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) f.findViewById(R.id.feedbackContentEdit)).setText("地图加载慢");
        HomeJobsTest.layout(f);
        // Before any photo is picked, position 0 holds only the add tile.
        View add = list(f, R.id.feedbackImgRecycler).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemAddNotAddLayout);
        add.performClick();
        ProfileJobsTest.pickPhoto(dialogView(R.id.dialogBottomAlbumTv), "shot.png");
        TestServer.until(() -> list(f, R.id.feedbackImgRecycler).getAdapter().getItemCount() == 2);  // the photo, then the add tile
        f.findViewById(R.id.feedbackSubmitTv).performClick();
        TestServer.until(f::isFinishing);
        JsonObject sent = TestServer.get().feedback.stream().filter(x -> me.equals(x.get("user_phone").getAsString())).findFirst().get();
        // Type, content and phone are joined with slashes so one assertion checks all three; the
        // phone field was left empty, so the string ends in "/".
        assertEquals("体验建议/地图加载慢/", sent.get("type").getAsString() + "/" + sent.get("content").getAsString() + "/" + sent.get("phone").getAsString());
        // The uploaded image path must be "/upload/", digits, "_shot.png".
        assertTrue(sent.get("yjqk_img").getAsString().matches("/upload/\\d+_shot\\.png"));
        assertEquals(f.getString(R.string.text_submitted), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackNeedsAPhotoAndAWholePhoneNumber() throws IOException {
        TestServer.grantPhotos();
        MainActivity main = mine("13900130109");
        main.findViewById(R.id.mineFeedbackLayout).performClick();
        FeedbackActivity f = next(main, FeedbackActivity.class);
        ((EditText) f.findViewById(R.id.feedbackContentEdit)).setText("无法签到");
        f.findViewById(R.id.feedbackSubmitTv).performClick();
        // Text alone is not enough: a missing photo is reported first.
        TestServer.until(() -> "请选择图片".equals(ShadowToast.getTextOfLatestToast()));
        HomeJobsTest.layout(f);
        list(f, R.id.feedbackImgRecycler).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemAddNotAddLayout).performClick();
        ProfileJobsTest.pickPhoto(dialogView(R.id.dialogBottomAlbumTv), "bug.png");
        TestServer.until(() -> list(f, R.id.feedbackImgRecycler).getAdapter().getItemCount() == 2);
        ((EditText) f.findViewById(R.id.feedbackPhoneEdit)).setText("1390013");
        f.findViewById(R.id.feedbackSubmitTv).performClick();
        TestServer.until(() -> f.getString(R.string.text_phoneHint).equals(ShadowToast.getTextOfLatestToast()));
        // After the rejected submit, the screen stays open and the server holds no feedback with
        // this content.
        assertTrue(!f.isFinishing() && TestServer.get().feedback.stream().noneMatch(x -> "无法签到".equals(x.get("content").getAsString())));
    }
}
