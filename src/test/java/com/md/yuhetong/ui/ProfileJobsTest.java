/*
 * Robolectric tests that drive the profile screens against the shared stub server. Each test signs
 * in its own phone number through HomeJobsTest.mainController and seeds that user's JSON or
 * certificate records. It then opens the profile through profile() and acts only through views and
 * dialogs. Finally it asserts on what the server stored and what the screens show. The static
 * helpers stand in for what the device or a widget would supply: a location fix, list-dialog rows,
 * date wheels, a map address, a picked photo and the soft keyboard. Steps that depend on a server
 * reply wait through TestServer.until rather than asserting at once, and seeded certificates are
 * removed in finally blocks so later tests see the shared list unchanged.
 */
package com.md.yuhetong.ui;

import static com.md.yuhetong.TestServer.find;
import static com.md.yuhetong.TestServer.grantPhotos;
import static com.md.yuhetong.TestServer.next;
import static com.md.yuhetong.TestServer.text;
import static com.md.yuhetong.ui.HomeJobsTest.dialogView;
import static com.md.yuhetong.ui.HomeJobsTest.json;
import static com.md.yuhetong.ui.HomeJobsTest.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.md.pickerwheelpicker.wheelpicker.DatePicker;
import com.md.pickerwheelpicker.wheelpicker.widget.DateWheelLayout;
import com.md.yuhetong.R;
import com.md.yuhetong.TestServer;
import com.md.yuhetong.common.service.BackgroundLocationService;
import com.md.yuhetong.common.utils.sp.SpUtil;
import com.md.yuhetong.ui.mine.AddEditCertificateActivity;
import com.md.yuhetong.ui.mine.ApplyVolunteersActivity;
import com.md.yuhetong.ui.mine.AvatarActivity;
import com.md.yuhetong.ui.mine.UserInformationActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The profile, avatar, volunteer application and certificates. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    /**
     * Base64 text that pickPhoto decodes and writes into a cache file, which is handed to the app
     * as the picked image.
     */
    static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==";

    /** Main, then Mine, then the profile screen, with the profile loaded. */
    static UserInformationActivity profile(ActivityController<MainActivity> c) {
        MainActivity main = c.get();
        main.findViewById(R.id.mainMineLayout).performClick();
        // Waits for the Mine tab to show a nickname, so the profile entry is tapped only after
        // Mine has loaded the user.
        TestServer.until(() -> text(main, R.id.mineNickNameTv).length() > 0);
        main.findViewById(R.id.mineUserInformationLayout).performClick();
        UserInformationActivity info = next(main, UserInformationActivity.class);
        // Ready once the phone number is filled in and the latest dialog has closed, so callers
        // neither read half-loaded fields nor tap under a showing dialog.
        TestServer.until(() -> text(info, R.id.userInformationPhoneTv).length() > 0 && !ShadowDialog.getLatestDialog().isShowing());
        return info;
    }

    static JsonObject user(String phone) {
        // Returns the stub server's stored object for this phone, not a copy from the map, so
        // addProperty on it changes what the server answers and later reads see what the app
        // saved.
        return TestServer.get().users.get(phone);
    }

    /** The device reports this fix; the app's location service stores it. */
    static void locate(double lat, double lng) {
        TestServer.placeAt(lat, lng);
        // Creates the service and starts it with flags 0 and start id 1, which makes it read the
        // fix set just above.
        Robolectric.buildService(BackgroundLocationService.class).create().startCommand(0, 1);
        // Done once the stored latitude equals the text of lat, e.g. 39.9087 gives "39.9087".
        TestServer.until(() -> String.valueOf(lat).equals(SpUtil.getInstance().getString("latitude")));
    }

    /** Picks a row of the open list dialog. */
    static void pickRow(int position) {
        RecyclerView rv = (RecyclerView) dialogView(R.id.dialogBottomSingleContentList);
        // Measures the list 320 px wide and at most 2000 px high, then lays it out, so that view
        // holders exist for rows within that height. findViewHolderForAdapterPosition returns null
        // for any row that was not laid out.
        rv.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 320, rv.getMeasuredHeight());
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Turns the open date picker's wheels to this date and confirms. */
    static void pickDate(int y, int m, int d) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog must be the DatePicker opened by the caller's tap, or this cast fails.
        DateWheelLayout w = ((DatePicker) dialog).getWheelLayout();
        // The wheel layout's children 0, 1 and 2 are turned to year, month and day in that order.
        TestServer.turn(w.getChildAt(0), y);
        TestServer.turn(w.getChildAt(1), m);
        TestServer.turn(w.getChildAt(2), d);
        // Confirms through the view whose text is the platform's own OK string.
        find(dialog.getWindow().getDecorView(), dialog.getContext().getString(android.R.string.ok)).performClick();
    }

    /** Uses the map centre's address in the open location dialog and confirms; returns it as shown. */
    static String pickAddress() {
        // The "use" row appears only when it becomes visible, so the helper waits for it before
        // tapping.
        TestServer.until(() -> dialogView(R.id.dialogSelectLocationUseLayout).getVisibility() == View.VISIBLE);
        dialogView(R.id.dialogSelectLocationUseTv).performClick();
        String address = ((TextView) dialogView(R.id.dialogSelectLocationContentTv)).getText().toString();
        dialogView(R.id.dialogSelectLocationConfirmTv).performClick();
        // Dashes are removed because the tests compare the result with the saved and displayed
        // address, which they expect without them.
        return address.replace("-", "");
    }

    /**
     * Taps what opens the photo picker, a moment after its last tap (it ignores taps within 0.6 s;
     * the test clock restarts with each test, so its last tap is forgotten), and the picker returns
     * this image, compressed, as the album or the camera does.
     */
    static void pickPhoto(View opener, String name) throws IOException {
        // Each call writes the image under the given name, which lets tests recognise the upload
        // by its file name.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(Base64.getDecoder().decode(PNG));
        }
        // The config is captured before the tap, so the wait below can tell the picker this tap
        // opened from any earlier one.
        SelectorConfig before = SelectorProviders.getInstance().getSelectorConfig();
        TestServer.forgetLastTap();
        opener.performClick();
        // Waits until the opener has installed a new selector config that has a result listener,
        // which is where the result is delivered.
        TestServer.until(() -> SelectorProviders.getInstance().getSelectorConfig() != before
                && SelectorProviders.getInstance().getSelectorConfig().onResultCallListener != null);
        LocalMedia m = new LocalMedia();
        m.setPath(f.getAbsolutePath());
        // Path and compress path both point at the same file, as a compressed pick would report
        // them.
        m.setCompressPath(f.getAbsolutePath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(m);
        // Calls the listener directly with one item, as the picker does when the user confirms a
        // choice.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
    }

    /** The soft keyboard opens over the window, then closes, as the window's visible frame shows it. */
    static void typeWithKeyboard(Activity a, EditText edit, String s) {
        View d = a.getWindow().getDecorView();
        DisplayMetrics dm = a.getResources().getDisplayMetrics();
        // The text is set before the layout passes, so whatever the listener does on the frame
        // change sees the new value.
        edit.setText(s);
        // Laying the decor view out at twice the screen height and then at the screen height, with
        // a global-layout dispatch after each, gives the window's listener a frame change. The
        // profile screen saves the name on that change, as nicknameGenderAndBirthdayAreSaved
        // relies on.
        d.layout(0, 0, dm.widthPixels, dm.heightPixels * 2);
        d.getViewTreeObserver().dispatchOnGlobalLayout();
        d.layout(0, 0, dm.widthPixels, dm.heightPixels);
        d.getViewTreeObserver().dispatchOnGlobalLayout();
    }

    static String glideModel(Activity a, int id) {
        // Reads the tag Glide keeps on the ImageView and returns it as text, so tests can check
        // with contains that the request names the path. A view with no tag yields "null".
        return String.valueOf(((ImageView) a.findViewById(id)).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
    }

    @Test
    public void profileShowsDetailsAndCertificates() {
        String me = "13900130201";
        ActivityController<MainActivity> c = HomeJobsTest.mainController(me);
        // Seeds the stored user before profile() opens the screen, so the first load already
        // carries these values.
        user(me).addProperty("nick_name", "吴一");
        // A volunteer_state of 1 shows the address section, hides the apply row and lists
        // certificates.
        user(me).addProperty("volunteer_state", 1);
        user(me).addProperty("home_address", "北京市东城区");
        JsonObject cert = json("{id:913201,phone:'" + me + "',state:1,type:'AHA BLS',img:'/a.png,/b.png',cert_start_time:'2020-1-1',cert_end_time:'2030-1-1'}");
        TestServer.get().certs.add(cert);
        // The certificate is removed in finally so that a failed assertion does not leave it in
        // the shared server list.
        try {
            UserInformationActivity info = profile(c);
            assertEquals("吴一", ((EditText) info.findViewById(R.id.userInformationNamedEdit)).getText().toString());
            assertEquals(me, text(info, R.id.userInformationPhoneTv));
            assertEquals("北京市东城区", text(info, R.id.userInformationHomeAddressTv));
            assertEquals(View.VISIBLE, info.findViewById(R.id.userInformationAddressLayout).getVisibility());
            assertEquals(View.GONE, info.findViewById(R.id.userInformationApplyLayout).getVisibility());
            assertEquals(1, list(info, R.id.userInformationCertList).getAdapter().getItemCount());
        } finally {
            TestServer.get().certs.remove(cert);
        }
    }

    @Test
    public void nicknameGenderAndBirthdayAreSaved() {
        String me = "13900130202";
        UserInformationActivity info = profile(HomeJobsTest.mainController(me));
        EditText name = info.findViewById(R.id.userInformationNamedEdit);
        // A single space counts as blank and only brings up the name toast.
        typeWithKeyboard(info, name, " ");  // a blank name is refused
        TestServer.until(() -> "请输入姓名".equals(ShadowToast.getTextOfLatestToast()));
        typeWithKeyboard(info, name, "郑七");
        // Waits for the server, because the save goes out only after the keyboard-close frame
        // change.
        TestServer.until(() -> "郑七".equals(user(me).get("nick_name").getAsString()));

        info.findViewById(R.id.userInformationGenderLayout).performClick();
        // Row 1 of the gender list is saved as "女", both on the server and on screen.
        pickRow(1);
        TestServer.until(() -> "女".equals(user(me).get("gender").getAsString()) && text(info, R.id.userInformationGenderTv).equals("女"));
        info.findViewById(R.id.userInformationBirthDateLayout).performClick();  // after the gender's refresh, which could overtake the next
        pickDate(1990, 5, 3);
        // The birthday is stored without zero padding, so 1990, 5 and 3 give "1990-5-3".
        TestServer.until(() -> "1990-5-3".equals(user(me).get("birthday").getAsString()));
        TestServer.until(() -> text(info, R.id.userInformationBirthDateTv).equals("1990-5-3"));
        // Confirms that the later gender and birthday saves did not overwrite the name.
        assertEquals("郑七", user(me).get("nick_name").getAsString());
    }

    @Test
    public void homeAndWorkAddressesAreChosenAndSaved() {
        String me = "13900130203";
        ActivityController<MainActivity> c = HomeJobsTest.mainController(me);
        // The fix is set before the profile opens, so the location dialog has a centre to resolve
        // an address from.
        locate(39.9087, 116.3975);
        user(me).addProperty("volunteer_state", 1);
        UserInformationActivity info = profile(c);
        info.findViewById(R.id.userInformationHomeAddressLayout).performClick();
        dialogView(R.id.dialogSelectLocationConfirmTv).performClick();  // nothing chosen yet
        // The toast is checked by prefix because only the start of its text comes from
        // text_pleaseSelect.
        TestServer.until(() -> ShadowToast.getTextOfLatestToast().startsWith(info.getString(R.string.text_pleaseSelect)));
        String home = pickAddress();
        TestServer.until(() -> home.equals(user(me).get("home_address").getAsString()));
        info.findViewById(R.id.userInformationWorkAddressLayout).performClick();
        String work = pickAddress();
        // The work address is stored under the key "worke_address", spelled as the server stores
        // it.
        TestServer.until(() -> work.equals(user(me).get("worke_address").getAsString()));
        assertEquals(home, text(info, R.id.userInformationHomeAddressTv));
        assertEquals(work, text(info, R.id.userInformationWorkAddressTv));
    }

    @Test
    public void avatarIsUploadedSavedAndShown() throws IOException {
        String me = "13900130204";
        // Photo permissions are granted before anything opens the picker.
        grantPhotos();
        ActivityController<MainActivity> c = HomeJobsTest.mainController(me);
        UserInformationActivity info = profile(c);
        assertEquals(View.VISIBLE, info.findViewById(R.id.mineAvatarHintTv).getVisibility());  // no avatar yet
        info.findViewById(R.id.userInformationAvatarLayout).performClick();
        AvatarActivity avatar = next(info, AvatarActivity.class);
        StubServer s = TestServer.get();
        // The number of stored files is taken before the pick, so the wait below can detect the
        // upload as one more file.
        int files = s.files.size();
        pickPhoto(avatar.findViewById(R.id.avatarAlbumIv), "face.png");
        // Waits for both the upload and the loading dialog to close before saving.
        TestServer.until(() -> s.files.size() > files && !ShadowDialog.getLatestDialog().isShowing());
        avatar.findViewById(R.id.avatarSaveTv).performClick();
        TestServer.until(avatar::isFinishing);
        String path = user(me).get("avatar").getAsString();
        // The saved path keeps the picked file name after an upload prefix, e.g. it ends in
        // face.png.
        assertTrue(path.startsWith("/upload/") && path.endsWith("face.png"));
        assertEquals(View.VISIBLE, info.findViewById(R.id.mineAvatarIv).getVisibility());
        assertTrue(glideModel(info, R.id.mineAvatarIv).contains(path));
        // Back on the tabs, Mine reloads and Home gets the new profile from it.
        info.finish();
        // Pausing and resuming the main controller makes Mine reload, as the comment above says.
        c.pause().resume();
        TestServer.until(() -> glideModel(c.get(), R.id.mainHomeAvatarIv).contains(path) && glideModel(c.get(), R.id.mineAvatarIv).contains(path));
    }
    @Test
    public void volunteerApplicationIsCheckedAndSubmitted() throws IOException {
        String me = "13900130205";
        grantPhotos();
        ActivityController<MainActivity> c = HomeJobsTest.mainController(me);
        locate(39.9087, 116.3975);
        // A certificate in state 2 is enough for the application to show it in its list.
        JsonObject cert = json("{id:913205,phone:'" + me + "',state:2,type:'AHA BLS',img:'/a.png,/b.png',cert_start_time:'2020-1-1',cert_end_time:'2030-1-1'}");
        TestServer.get().certs.add(cert);
        try {
            UserInformationActivity info = profile(c);
            info.findViewById(R.id.userInformationApplyLayout).performClick();
            ApplyVolunteersActivity apply = next(info, ApplyVolunteersActivity.class);
            // Waits until the apply screen has loaded the seeded certificate, so that the
            // empty-form check below reaches the avatar rule first.
            TestServer.until(() -> list(apply, R.id.applyVolunteersCertList).getAdapter().getItemCount() == 1);
            apply.findViewById(R.id.addEditCertificateSaveTv).performClick();  // nothing filled in: the avatar comes first
            TestServer.until(() -> "请选择头像".equals(ShadowToast.getTextOfLatestToast()));

            apply.findViewById(R.id.applyVolunteersAvatarLayout).performClick();
            AvatarActivity avatar = next(apply, AvatarActivity.class);
            pickPhoto(avatar.findViewById(R.id.avatarAlbumIv), "me.png");
            TestServer.until(() -> !ShadowDialog.getLatestDialog().isShowing());
            avatar.findViewById(R.id.avatarSaveTv).performClick();
            // Checked right after the save tap, with no wait, because the apply screen shows the
            // chosen avatar itself.
            assertEquals(View.VISIBLE, apply.findViewById(R.id.applyVolunteersAvatarIv).getVisibility());
            ((EditText) apply.findViewById(R.id.applyVolunteersNamedEdit)).setText("冯八");
            apply.findViewById(R.id.applyVolunteersGenderLayout).performClick();
            // Row 0 of the gender list is "男", which is what the joined assertion below expects.
            pickRow(0);
            apply.findViewById(R.id.applyVolunteersBirthDateLayout).performClick();
            pickDate(1985, 10, 1);
            apply.findViewById(R.id.applyVolunteersHomeAddressLayout).performClick();
            String home = pickAddress();
            apply.findViewById(R.id.applyVolunteersWorkAddressLayout).performClick();
            String work = pickAddress();
            apply.findViewById(R.id.addEditCertificateSaveTv).performClick();
            TestServer.until(apply::isFinishing);
            assertEquals(apply.getString(R.string.text_submitted), ShadowToast.getTextOfLatestToast());
            JsonObject u = user(me);
            assertEquals(2, u.get("volunteer_state").getAsInt());  // under review
            assertTrue(u.get("avatar").getAsString().endsWith("me.png"));
            // The five fields are joined with slashes so that one assertEquals shows every
            // mismatch together.
            assertEquals("冯八/男/1985-10-1/" + home + "/" + work, u.get("nick_name").getAsString() + "/" + u.get("gender").getAsString()
                    + "/" + u.get("birthday").getAsString() + "/" + u.get("home_address").getAsString() + "/" + u.get("worke_address").getAsString());
        } finally {
            TestServer.get().certs.remove(cert);
        }
    }

    @Test
    public void certificateIsAddedWithTypeDatesAndPhotos() throws IOException {
        String me = "13900130206";
        grantPhotos();
        ActivityController<MainActivity> c = HomeJobsTest.mainController(me);
        user(me).addProperty("volunteer_state", 1);
        UserInformationActivity info = profile(c);
        // With volunteer_state 1 and no certificate, the add entry is visible.
        assertEquals(View.VISIBLE, info.findViewById(R.id.userInformationAddCertTv).getVisibility());  // approved, no certificate yet
        info.findViewById(R.id.userInformationAddCertTv).performClick();
        AddEditCertificateActivity add = next(info, AddEditCertificateActivity.class);
        add.findViewById(R.id.addEditCertificateSaveTv).performClick();  // no type yet
        TestServer.until(() -> "请选择证书类型".equals(ShadowToast.getTextOfLatestToast()));
        add.findViewById(R.id.certificateTypeLayout).performClick();
        // Row 1 of the type list gives the type name checked at the end.
        pickRow(1);
        add.findViewById(R.id.certificateStartTimeLayout).performClick();
        pickDate(2021, 3, 5);
        add.findViewById(R.id.certificateEndTimeLayout).performClick();
        pickDate(2031, 3, 4);
        add.findViewById(R.id.addEditCertificateNotImg1Layout).performClick();
        // Tapping the empty image slot opens a bottom dialog, and its album entry is what opens
        // the picker.
        pickPhoto(dialogView(R.id.dialogBottomAlbumTv), "front.png");
        TestServer.until(() -> add.findViewById(R.id.addEditCertificateImg1Iv).getVisibility() == View.VISIBLE);
        add.findViewById(R.id.addEditCertificateNotImg2Layout).performClick();
        pickPhoto(dialogView(R.id.dialogBottomAlbumTv), "back.png");
        TestServer.until(() -> add.findViewById(R.id.addEditCertificateImg2Iv).getVisibility() == View.VISIBLE);
        add.findViewById(R.id.addEditCertificateSaveTv).performClick();
        TestServer.until(add::isFinishing);
        // Finds the new certificate by phone; get() throws if the save stored none.
        JsonObject cert = TestServer.get().certs.stream().filter(x -> me.equals(x.get("phone").getAsString())).findFirst().get();
        try {
            assertEquals("红十字救护员证 2021-3-5 2031-3-4", cert.get("type").getAsString() + " " + cert.get("cert_start_time").getAsString()
                    + " " + cert.get("cert_end_time").getAsString());
            // Each image is an upload path made of digits, an underscore and the picked name, in
            // front,back order separated by a comma.
            assertTrue(cert.get("img").getAsString().matches("/upload/\\d+_front\\.png,/upload/\\d+_back\\.png"));
            UserInformationActivity again = profile(c);
            // The list is laid out so that position 0 has a view holder to read.
            HomeJobsTest.layout(again);
            assertEquals("已提交", text(list(again, R.id.userInformationCertList).findViewHolderForAdapterPosition(0).itemView,
                    R.id.itemUserInformationStatusTv));
        } finally {
            TestServer.get().certs.remove(cert);
        }
    }

    @Test
    public void certificateIsEditedThenDeleted() {
        String me = "13900130207";
        ActivityController<MainActivity> c = HomeJobsTest.mainController(me);
        user(me).addProperty("volunteer_state", 1);
        // State 2 leaves the certificate editable.
        JsonObject cert = json("{id:913207,phone:'" + me + "',state:2,type:'AHA BLS',img:'/a.png,/b.png',cert_start_time:'2020-1-1',cert_end_time:'2030-1-1'}");
        StubServer s = TestServer.get();
        s.certs.add(cert);
        try {
            UserInformationActivity info = profile(c);
            HomeJobsTest.clickRow(info, R.id.userInformationCertList, 0);
            AddEditCertificateActivity edit = next(info, AddEditCertificateActivity.class);
            assertEquals("AHA BLS", text(edit, R.id.certificateTypeTv));
            edit.findViewById(R.id.certificateTypeLayout).performClick();
            // Row 2 of the type list becomes "AHA ACLS".
            pickRow(2);
            edit.findViewById(R.id.addEditCertificateSaveTv).performClick();
            TestServer.until(edit::isFinishing);
            // The assertion reads the same object that was seeded, which shows the server updated
            // the stored record in place.
            assertEquals("AHA ACLS", cert.get("type").getAsString());

            HomeJobsTest.clickRow(info, R.id.userInformationCertList, 0);
            AddEditCertificateActivity again = next(info, AddEditCertificateActivity.class);
            again.findViewById(R.id.addEditCertificateDeleteTv).performClick();
            // Deletion goes through a confirmation dialog, and nothing is removed until it is
            // confirmed.
            dialogView(R.id.hintConfirmTv).performClick();
            TestServer.until(again::isFinishing);
            assertTrue(s.certs.stream().noneMatch(x -> me.equals(x.get("phone").getAsString())));
            assertEquals(again.getString(R.string.text_deleted), ShadowToast.getTextOfLatestToast());
        } finally {
            // Removing a certificate the app already deleted just returns false, so the cleanup is
            // harmless.
            s.certs.remove(cert);
        }
    }

    @Test
    public void reviewedCertificateIsLocked() {
        String me = "13900130208";
        ActivityController<MainActivity> c = HomeJobsTest.mainController(me);
        user(me).addProperty("volunteer_state", 1);
        // State 1 is the reviewed state that locks the form.
        JsonObject cert = json("{id:913208,phone:'" + me + "',state:1,type:'AHA BLS',img:'/a.png,/b.png',cert_start_time:'2020-1-1',cert_end_time:'2030-1-1'}");
        TestServer.get().certs.add(cert);
        try {
            UserInformationActivity info = profile(c);
            HomeJobsTest.clickRow(info, R.id.userInformationCertList, 0);
            AddEditCertificateActivity edit = next(info, AddEditCertificateActivity.class);
            assertEquals(View.GONE, edit.findViewById(R.id.addEditCertificateSaveTv).getVisibility());
            // Both the type and the start-date rows are disabled, so neither picker can open.
            assertTrue(!edit.findViewById(R.id.certificateTypeLayout).isEnabled() && !edit.findViewById(R.id.certificateStartTimeLayout).isEnabled());
            // Deleting is still offered on a locked certificate.
            assertEquals(View.VISIBLE, edit.findViewById(R.id.addEditCertificateDeleteTv).getVisibility());
        } finally {
            TestServer.get().certs.remove(cert);
        }
    }

    @Test
    public void applicationNeedsACertificate() {
        String me = "13900130209";
        ActivityController<MainActivity> c = HomeJobsTest.mainController(me);
        JsonObject u = user(me);
        // Fills every profile field the application checks except a certificate.
        for (String[] kv : new String[][]{{"avatar", "/upload/x.png"}, {"nick_name", "褚九"}, {"gender", "男"}, {"birthday", "1990-1-1"},
                {"home_address", "北京市东城区"}, {"worke_address", "北京市西城区"}}) u.addProperty(kv[0], kv[1]);
        UserInformationActivity info = profile(c);
        info.findViewById(R.id.userInformationApplyLayout).performClick();
        ApplyVolunteersActivity apply = next(info, ApplyVolunteersActivity.class);
        // Waits for the add-certificate row that the screen shows when the user has no
        // certificate.
        TestServer.until(() -> apply.findViewById(R.id.applyVolunteersAddCertLayout).getVisibility() == View.VISIBLE);
        apply.findViewById(R.id.addEditCertificateSaveTv).performClick();
        TestServer.until(() -> apply.getString(R.string.text_addCertificates10).equals(ShadowToast.getTextOfLatestToast()));
        // The refusal leaves volunteer_state at 0, so nothing was submitted.
        assertEquals(0, u.get("volunteer_state").getAsInt());
    }

    @Test
    public void avatarSaveWithoutANewPhotoOnlyCloses() {
        String me = "13900130210";
        UserInformationActivity info = profile(HomeJobsTest.mainController(me));
        info.findViewById(R.id.userInformationAvatarLayout).performClick();
        AvatarActivity avatar = next(info, AvatarActivity.class);
        // With no photo picked, saving finishes the screen at once, which is why the next line
        // asserts without waiting.
        avatar.findViewById(R.id.avatarSaveTv).performClick();
        assertTrue(avatar.isFinishing());
        // The stored avatar remains the empty string.
        assertEquals("", user(me).get("avatar").getAsString());
    }
}
