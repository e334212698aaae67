/*
 * Walks the AED form screens on a simulated phone: an inspector adding an AED, the order in which
 * the form checks its fields, correcting a seeded AED and reporting one as missing. phone() grants
 * the camera, registers a camera app and the Media content provider, and mounts external storage
 * in a temporary folder. takePhoto answers the app's capture intent by writing the shared PNG into
 * the URI the app passed, returning RESULT_OK and waiting for the upload. Each test ends by
 * reading the server's stored AED or report JSON through s(). The photo bytes are made once and
 * kept in a static field for every test.
 */
package com.md.yuhetong.ui.sos;

import static com.md.yuhetong.TestServer.dialog;
import static com.md.yuhetong.TestServer.find;
import static com.md.yuhetong.TestServer.next;
import static com.md.yuhetong.TestServer.text;
import static com.md.yuhetong.TestServer.toast;
import static com.md.yuhetong.ui.sos.AedMapJobsTest.openSosTab;
import static com.md.yuhetong.ui.sos.AedMapJobsTest.tapForSheet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.md.pickerwheelpicker.wheelpicker.DatePicker;
import com.md.pickerwheelpicker.wheelpicker.DatimePicker;
import com.md.pickerwheelpicker.wheelpicker.widget.DatimeWheelLayout;
import com.md.yuhetong.R;
import com.md.yuhetong.TestServer;
import com.md.yuhetong.common.utils.loading.BottomMultipleSelectedDialog;
import com.md.yuhetong.common.utils.loading.BottomSelectedAlbumOrCameraDialog;
import com.md.yuhetong.common.utils.loading.LoadingUtil;
import com.md.yuhetong.common.utils.sp.SpUtil;
import com.md.yuhetong.ui.MainActivity;
import com.md.yuhetong.ui.SelectAddressActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Add an AED, correct one, report one missing. Photos are taken with the phone's camera app. */
@RunWith(RobolectricTestRunner.class)
public class AedFormJobsTest {
    /**
     * Equal to seeded AED coordinates; aedAt finds the seed by the exact text of the latitude.
     */
    static final LatLng ZHONGGUANCUN = new LatLng(39.9841, 116.3075), LUJIAZUI = new LatLng(31.2397, 121.4998);
    /**
     * Shared PNG bytes, made on the first phone() call; the camera writes them and the correction
     * test also stores them as the server's seed photos.
     */
    static byte[] photo;

    @Test
    public void inspectorAddsAnAedFromTheSosTab() {
        phone();
        // The device is placed at 39.95, 116.35, while the wait is for a marker near 39.98,
        // 116.31.
        MainActivity main = openSosTab("13800000001", 39.9500, 116.3500, new LatLng(39.98, 116.31));
        // The add entry is used only after the app has stored the inspector flag.
        TestServer.until(() -> SpUtil.getInstance().getBoolean("is_inspector"));
        main.findViewById(R.id.sosAddAedTv).performClick();
        Activity form = next(main, AddEditAedActivity.class);
        TestServer.until(() -> text(form, R.id.aedInstallAddressTv).startsWith("北京中心"));   // the map centre, geocoded
        assertEquals(View.VISIBLE, form.findViewById(R.id.aedInfoLayout).getVisibility());

        form.findViewById(R.id.aedInstallAddressLayout).performClick();
        Activity places = next(form, SelectAddressActivity.class);
        RecyclerView list = places.findViewById(R.id.selectAddressList);
        TestServer.until(() -> list.getAdapter().getItemCount() > 0 && list.findViewHolderForAdapterPosition(0) != null);
        // The first suggestion is chosen, and the form shows its name as the install address.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("餐饮服务1号", text(form, R.id.aedInstallAddressTv));

        type(form, R.id.aedPlaceAddressEdit, "一层大厅");
        // List positions 0 and 2 are shown as "周一、周三" and sent to the server as "1,3", each
        // position plus one.
        pickDays(form, 0, 2);
        assertEquals("周一、周三", text(form, R.id.aedOpenTimeDayTv));
        form.findViewById(R.id.aedOpenTimeStartLayout).performClick();
        pickTime(8, 0);
        form.findViewById(R.id.aedOpenTimeEndLayout).performClick();
        pickTime(18, 30);
        // The "no" choice for one question and "yes" for the other arrive as is_rack "0" and
        // is_packet "1".
        form.findViewById(R.id.aedJiGuiNoCb).performClick();
        form.findViewById(R.id.aedJiJiuYesCb).performClick();
        type(form, R.id.aedRemarkTv, "门口右侧");
        type(form, R.id.aedInfoNameEdit, "王强");
        type(form, R.id.aedInfoPhoneEdit, "13900000000");
        type(form, R.id.aedInfoBrandEdit, "飞利浦");
        type(form, R.id.aedInfoSerialNumberEdit, "SN-1");
        form.findViewById(R.id.aedInfoBatteryTimeLayout).performClick();
        // The battery date is accepted at the picker's default with OK, so the value is read back
        // rather than hard-coded.
        find(dialog(DatePicker.class).getWindow().getDecorView(), form.getString(android.R.string.ok)).performClick();
        String battery = text(form, R.id.aedInfoBatteryTimeEdit);

        submit(form);   // no photos yet
        assertEquals("请上传AED整体照片", ShadowToast.getTextOfLatestToast());
        // One photo for each of the three cells; each call waits for its own upload.
        takePhoto(form, form.findViewById(R.id.aedImg1UnLayout));
        takePhoto(form, form.findViewById(R.id.aedImg2UnLayout));
        takePhoto(form, form.findViewById(R.id.aedImg3UnLayout));
        submit(form);
        // A successful submit closes the form.
        TestServer.until(form::isFinishing);
        assertEquals(form.getString(R.string.text_submitted), ShadowToast.getTextOfLatestToast());

        // The new AED is found by its detail text because the seeded AEDs are in the same list;
        // get() fails the test if none matches.
        JsonObject aed = TestServer.get().aeds.stream().filter(a -> "一层大厅".equals(s(a, "address_detail"))).findFirst().get();
        assertEquals("餐饮服务1号", s(aed, "address"));
        assertEquals("1,3", s(aed, "open_week"));
        assertEquals("08:00", s(aed, "open_start_time"));
        assertEquals("18:30", s(aed, "open_end_time"));
        assertEquals("0", s(aed, "is_rack"));
        assertEquals("1", s(aed, "is_packet"));
        assertEquals("王强 13900000000 飞利浦 SN-1 " + battery, s(aed, "owner") + " " + s(aed, "owner_phone") + " "
                + s(aed, "aedBrand") + " " + s(aed, "aedSerialNumber") + " " + s(aed, "batteryExpiration"));
        // An addition is stored with reportType 1 and the inspector's phone; a correction below is
        // stored with 2.
        assertEquals("1 13800000001", s(aed, "reportType") + " " + s(aed, "inspector_phone"));
        String[] photos = s(aed, "aed_img").split(",");
        assertEquals(3, photos.length);
        // Each stored path must name a file the server actually received.
        for (String p : photos) assertTrue(TestServer.get().files.containsKey(p));
        // The stored latitude follows the device's position at 39.95, not the marker at 39.98 that
        // was waited for.
        assertTrue(Math.abs(Double.parseDouble(s(aed, "lat")) - 39.95) < 0.01);
    }

    @Test
    public void eachMissingFieldGivesItsToastAndAnEndBeforeTheStartIsRefused() {   // the first photo's: in the test above
        phone();
        MainActivity main = openSosTab(AedMapJobsTest.USER, 39.9500, 116.3500, new LatLng(39.98, 116.31));
        main.findViewById(R.id.sosAddAedTv).performClick();
        Activity form = next(main, AddEditAedActivity.class);
        // Waiting for the prefilled address makes the place detail the first missing field.
        TestServer.until(() -> text(form, R.id.aedInstallAddressTv).length() > 0);
        // Each expectToast submits once, so this sequence fixes the order in which the form checks
        // its fields.
        expectToast(form, "请输入安装地点");
        type(form, R.id.aedPlaceAddressEdit, "大厅");
        expectToast(form, "请选择开放日");
        // One open day, position 6, is enough to pass that check.
        pickDays(form, 6);
        expectToast(form, "请选择开始时间");
        form.findViewById(R.id.aedOpenTimeEndLayout).performClick();   // the end before any start
        assertEquals("请选择开始时间", toast());
        form.findViewById(R.id.aedOpenTimeStartLayout).performClick();
        pickTime(8, 30);
        expectToast(form, "请选择结束时间");
        // Both 8:29 and 7:45 end before the 8:30 start; each is refused with the same toast and
        // leaves the end field empty.
        for (int[] end : new int[][]{{8, 29}, {7, 45}}) {
            form.findViewById(R.id.aedOpenTimeEndLayout).performClick();
            pickTime(end[0], end[1]);
            assertEquals(form.getString(R.string.text_addAed29), toast());
            assertEquals("", text(form, R.id.aedOpenTimeEndTv));
        }
        form.findViewById(R.id.aedOpenTimeEndLayout).performClick();
        // An end equal to the start is accepted.
        pickTime(8, 30);
        assertEquals("08:30", text(form, R.id.aedOpenTimeEndTv));
        expectToast(form, "请输入其它说明");
        type(form, R.id.aedRemarkTv, "无");
        takePhoto(form, form.findViewById(R.id.aedImg1UnLayout));
        expectToast(form, "请上传AED安装位置照片");
        takePhoto(form, form.findViewById(R.id.aedImg2UnLayout));
        expectToast(form, "请上传AED周边环境照片");
        // With the third photo still missing, the form stays open.
        assertFalse(form.isFinishing());
    }

    @Test
    public void correctionIsPrefilledFromTheDetailsAndSent() {
        phone();
        JsonObject zgc = aedAt(ZHONGGUANCUN);
        List<String> paths = new ArrayList<>();
        // Three photo files are stored on the server and set as the seed's aed_img, so the form
        // can show the existing photos and send them back unchanged.
        for (int i = 0; i < 3; i++) {
            paths.add("/upload/zgc" + i + ".png");
            TestServer.get().files.put(paths.get(i), photo);
        }
        zgc.addProperty("aed_img", String.join(",", paths));
        // The device is 0.001 degrees north of the AED, close enough for its marker and sheet.
        Activity form = openCorrection(39.9851, 116.3075, ZHONGGUANCUN);

        assertEquals(form.getString(R.string.text_sos11), text(form, R.id.baseTitleTextTv));
        assertEquals("北京市海淀区中关村地铁站", text(form, R.id.aedInstallAddressTv));
        assertEquals("站厅", text(form, R.id.aedPlaceAddressEdit));
        assertEquals("周一,周二,周三,周四,周五,周六,周日", text(form, R.id.aedOpenTimeDayTv));
        assertEquals("06:00 23:00 节假日正常开放", text(form, R.id.aedOpenTimeStartTv) + " " + text(form, R.id.aedOpenTimeEndTv)
                + " " + text(form, R.id.aedOtherTimeTv));
        assertTrue(((RadioButton) form.findViewById(R.id.aedJiJiuYesCb)).isChecked());
        // The third photo cell shows a picture because the photos were prefilled.
        assertEquals(View.VISIBLE, form.findViewById(R.id.aedImg3SeIv).getVisibility());

        type(form, R.id.aedPlaceAddressEdit, "站厅B口");
        expectToast(form, "请输入其它说明");   // the seed AED has no remark
        type(form, R.id.aedRemarkTv, "已移到B口");
        submit(form);
        TestServer.until(form::isFinishing);
        assertEquals(form.getString(R.string.text_submitted), ShadowToast.getTextOfLatestToast());
        // The seven prefilled days go back as "1,2,3,4,5,6,7", and a correction is stored with
        // reportType 2.
        assertEquals("站厅B口 已移到B口 2 1,2,3,4,5,6,7", s(zgc, "address_detail") + " " + s(zgc, "comment") + " "
                + s(zgc, "reportType") + " " + s(zgc, "open_week"));
        // The photo list is sent back as it was, with no new uploads.
        assertEquals(String.join(",", paths), s(zgc, "aed_img"));
    }

    @Test
    public void missingAedIsReportedWithAPhoto() {
        phone();
        JsonObject lujiazui = aedAt(LUJIAZUI);
        Activity form = openCorrection(31.2407, 121.4998, LUJIAZUI);
        // From the correction form, the title bar's right button opens the missing-AED report.
        form.findViewById(R.id.baseRightSaveTv).performClick();
        Activity report = next(form, AedNotExistActivity.class);
        RecyclerView grid = report.findViewById(R.id.aedNotImgRecycler);

        report.findViewById(R.id.aedNotSubmitTv).performClick();   // no photo yet
        assertEquals("请选择图片", toast());
        // The count before submitting tells which index the new report takes.
        int reports = TestServer.get().aedReports.size();
        // The first grid cell is the add cell; after the photo the grid holds two cells.
        takePhoto(report, grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemAddNotAddLayout));
        TestServer.until(() -> grid.getAdapter().getItemCount() == 2);
        report.findViewById(R.id.aedNotSubmitTv).performClick();
        TestServer.until(report::isFinishing);
        assertEquals(report.getString(R.string.text_submitted), ShadowToast.getTextOfLatestToast());

        // The report appended after the earlier count.
        JsonObject sent = TestServer.get().aedReports.get(reports);
        assertEquals(s(lujiazui, "id"), s(sent, "byAed"));
        assertTrue(TestServer.get().files.containsKey(s(sent, "aedImg")));
        // After the report the AED's state becomes "2".
        assertEquals("2", s(lujiazui, "state"));
    }

    // ------------------------------------------------------------------ helpers

    /** The phone: camera allowed, a camera app, the media store, and mounted external storage. */
    static void phone() {
        Application app = RuntimeEnvironment.getApplication();
        // The camera permission is granted up front, so no test has to answer a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Registers an activity for the capture action so the app's camera intent resolves to an
        // app.
        TestServer.appFor(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), "com.android.camera", "com.android.camera.Camera");
        // The app's media store inserts and the capture's output URI go through the Media provider
        // below.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        try {   // a phone keeps the app's external cache under Android/data/, where PictureSelector takes compressed copies from
            ShadowEnvironment.setExternalStorageDirectory(Files.createDirectories(RuntimeEnvironment.getTempDirectory().create("sdcard").resolve("Android/data")));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Made once and reused, since each picture is about 2 MB of random pixels.
        if (photo == null) photo = png();
    }

    /** The SOS tab near the AED, its detail sheet, then "correction": the edit form. */
    static Activity openCorrection(double lat, double lng, LatLng aed) {
        // The device position is close to the AED so its marker appears and can be tapped.
        MainActivity main = openSosTab(AedMapJobsTest.USER, lat, lng, aed);
        tapForSheet(main, aed).findViewById(R.id.bottomToAedCorrectionTv).performClick();
        return next(main, AddEditAedActivity.class);
    }

    /** Taps a photo cell, chooses the camera; the camera app saves a photo where asked; waits for the upload. */
    static void takePhoto(Activity a, View cell) {
        // The file count before the tap; the wait at the end needs it to grow.
        int uploads = TestServer.get().files.size();
        TestServer.forgetLastTap();
        cell.performClick();
        dialog(BottomSelectedAlbumOrCameraDialog.class).findViewById(R.id.dialogBottomCameraTv).performClick();
        // Polls until the app has started the capture activity; peek leaves the intent queued for
        // the next line to take.
        TestServer.until(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent camera = shadowOf(a).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Writes through the content resolver into the URI the app passed, which Media.openFile
        // maps to a file under DCIM, where the app then reads the photo.
        try (OutputStream out = a.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(photo);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // The result intent is empty: the app finds the photo by the output URI it chose, not by
        // result data.
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, new Intent());
        // Done only when the server holds one more file and the loading view is gone, so the
        // upload, compression included, has finished.
        TestServer.until(() -> TestServer.get().files.size() > uploads && !LoadingUtil.getInstance().isShowingLoading());
    }

    /**
     * Opens the open-days dialog, taps the rows at the given list positions and confirms.
     */
    static void pickDays(Activity form, int... days) {
        form.findViewById(R.id.aedOpenTimeDayLayout).performClick();
        Dialog d = dialog(BottomMultipleSelectedDialog.class);
        RecyclerView list = d.findViewById(R.id.dialogBottomMultipleContentList);
        // Running the main looper lets the list lay out its rows; before that
        // findViewHolderForAdapterPosition returns null.
        shadowOf(Looper.getMainLooper()).idle();
        for (int day : days) list.findViewHolderForAdapterPosition(day).itemView.performClick();
        d.findViewById(R.id.dialogBottomMultipleConfirmTv).performClick();
    }

    /** Turns the open time picker's wheels to a past day (so that every hour can be chosen) and to hour:minute, then OK. */
    static void pickTime(int hour, int minute) {
        // The wheels are found by position: child 0 takes the year, children 3 and 4 the hour and
        // minute.
        DatimePicker p = dialog(DatimePicker.class);
        DatimeWheelLayout w = p.getWheelLayout();
        TestServer.turn(w.getChildAt(0), w.getSelectedYear() - 1);
        TestServer.turn(w.getChildAt(3), hour);
        TestServer.turn(w.getChildAt(4), minute);
        // OK is found by the text of the platform's string, so it matches the button in any
        // locale.
        find(p.getWindow().getDecorView(), p.getContext().getString(android.R.string.ok)).performClick();
    }

    /**
     * Runs the main looper after the click so the form's checks and toasts happen before the
     * caller asserts.
     */
    static void submit(Activity form) {
        form.findViewById(R.id.aedSubmitTv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Works only when the submit is refused: the latest toast must then be the one for the
     * expected missing field.
     */
    static void expectToast(Activity form, String toast) {
        submit(form);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Sets the text directly instead of typing keys.
     */
    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * A missing key fails the test with a NullPointerException, since get returns null for it.
     */
    static String s(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    /**
     * Compares the stored text with String.valueOf, so 39.9841 matches only a seed stored as
     * "39.9841"; get() fails if none matches.
     */
    static JsonObject aedAt(LatLng p) {
        return TestServer.get().aeds.stream().filter(a -> s(a, "lat").equals(String.valueOf(p.latitude))).findFirst().get();
    }

    /** A noisy 800 x 800 PNG of about 2 MB, big enough that the app's upload compresses it first. */
    static byte[] png() {
        BufferedImage img = new BufferedImage(800, 800, BufferedImage.TYPE_INT_RGB);
        Random r = new Random(1);
        for (int x = 0; x < 800; x++) for (int y = 0; y < 800; y++) img.setRGB(x, y, r.nextInt());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** The phone's media store: an inserted photo gets a file under DCIM, with its path in _data. */
    public static class Media extends ContentProvider {
        /**
         * Inserted files in order: id n maps to index n - 1.
         */
        final List<File> files = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // DCIM lies under the external storage folder that phone() set.
            File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            dcim.mkdirs();
            // The id is the size after the add, so the first insert gets id 1 and the file
            // IMG_0.png.
            files.add(new File(dcim, "IMG_" + files.size() + ".png"));
            return ContentUris.withAppendedId(uri, files.size());
        }

        File file(Uri uri) {
            String id = uri.getLastPathSegment();
            // Only a numeric last segment maps to a file: ".../3" gives files.get(2); any other
            // uri gives null.
            return id.matches("\\d+") ? files.get(Integer.parseInt(id) - 1) : null;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // An unknown uri gets a null cursor.
            if (file(uri) == null) return null;
            // Only the _data column is returned, whatever projection is asked for.
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            c.addRow(new Object[]{file(uri).getPath()});
            return c;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // parseMode turns "w" into write, create and truncate, so the first write creates the
            // DCIM file.
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public String getType(Uri uri) {
            // Every uri reports the PNG type.
            return "image/png";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Deletes and updates change nothing and report zero rows.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
