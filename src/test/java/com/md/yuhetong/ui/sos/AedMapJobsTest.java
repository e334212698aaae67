/*
 * Tests the SOS tab's AED map: which markers show and hide, what a marker tap opens, switching
 * cities, the nearest-AED button, and the AED detail sheet with its drag, navigation and
 * correction actions. openSosTab signs in, places the device, opens MainActivity's SOS tab and
 * waits for the given markers. tap turns a LatLng into screen pixels from the camera target and
 * zoom and sends a down and up pair to the MapView; tapForSheet waits for a new BottomToAedDialog.
 * The AED form tests use the same openSosTab, tapForSheet and USER.
 */
package com.md.yuhetong.ui.sos;

import static com.md.yuhetong.TestServer.dialog;
import static com.md.yuhetong.TestServer.text;
import static com.md.yuhetong.TestServer.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.autonavi.amap.mapcore.VirtualEarthProjection;
import com.md.yuhetong.R;
import com.md.yuhetong.TestServer;
import com.md.yuhetong.base.HttpConst;
import com.md.yuhetong.common.bean.SosAedDetailsDataBean;
import com.md.yuhetong.common.utils.loading.BottomSelectToMapDialog;
import com.md.yuhetong.common.utils.loading.BottomToAedDialog;
import com.md.yuhetong.common.utils.loading.CenterHintCenterDialog;
import com.md.yuhetong.common.utils.loading.LoadingUtil;
import com.md.yuhetong.common.utils.sp.SpUtil;
import com.md.yuhetong.ui.MainActivity;
import com.md.yuhetong.ui.SelectCityActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The SOS tab's AED map, change city, nearest AED and the AED detail sheet. */
@RunWith(RobolectricTestRunner.class)
public class AedMapJobsTest {
    /**
     * The map tests' user, also used by the AED form tests.
     */
    static final String USER = "13800000002";
    /**
     * These must equal the seeded coordinates exactly, because markerAt compares with ==.
     */
    static final LatLng TIANANMEN = new LatLng(39.9079, 116.4010), GUOMAO = new LatLng(39.9087, 116.4605),
            SANLITUN = new LatLng(39.9334, 116.4547), VOLUNTEER = new LatLng(39.93, 116.45);

    @Test
    public void mapShowsAedsAndVolunteersAndTogglesBothLayers() {
        LatLng volunteer = new LatLng(39.91, 116.40);
        MainActivity main = openSosTab(USER, 39.9090, 116.4010, TIANANMEN, volunteer);
        // The city comes from the device's position.
        assertEquals("北京市", text(main, R.id.mainSosCurrentCityTv));
        TextView address = tapForSheet(main, TIANANMEN).findViewById(R.id.bottomToAedAddressTv);
        assertEquals("北京市东城区天安门东地铁站A口站厅", address.getText().toString());
        dialog(BottomToAedDialog.class).dismiss();

        // Both layers are switched off, then only the AED layer back on: AEDs return, volunteers
        // stay hidden.
        main.findViewById(R.id.mainSosAedView).performClick();
        main.findViewById(R.id.mainSosUserView).performClick();
        assertNull(markerAt(main, TIANANMEN));
        assertNull(markerAt(main, volunteer));
        main.findViewById(R.id.mainSosAedView).performClick();
        assertTrue(markerAt(main, TIANANMEN) != null);
        assertNull(markerAt(main, volunteer));
    }

    @Test
    public void locationHintShowsOnceADayWithoutPermission() {
        // No placeAt here, so the tab opens without location and shows the permission hint.
        TestServer.signIn(USER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mainSosLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog hint = dialog(CenterHintCenterDialog.class);
        assertEquals(main.getString(R.string.text_permissionDialogHint1), text(hint, R.id.hintContentTv));
        hint.findViewById(R.id.hintCancelTv).performClick();
        main.findViewById(R.id.mainHomeLayout).performClick();
        // After the hint is cancelled, leaving the tab and coming back shows no second hint.
        main.findViewById(R.id.mainSosLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(dialog(CenterHintCenterDialog.class));
    }

    @Test
    public void markerTapAsksDetailsByItsOwnTypeAndVolunteersAskNothing() {
        // The device is 0.001 degrees north of the AED; this AED's sheet shows text_sos10, while
        // the one below shows text_sos5.
        MainActivity main = openSosTab(USER, GUOMAO.latitude + 0.001, GUOMAO.longitude, GUOMAO);
        assertEquals(main.getString(R.string.text_sos10), text(tapForSheet(main, GUOMAO), R.id.bottomToAedStatusTv));

        // A second MainActivity that waits for both the volunteer and the AED marker.
        main = openSosTab(USER, SANLITUN.latitude - 0.001, SANLITUN.longitude, VOLUNTEER, SANLITUN);
        tap(main, VOLUNTEER);
        assertFalse(LoadingUtil.getInstance().isShowingLoading());   // no request started
        assertEquals(main.getString(R.string.text_sos5), text(tapForSheet(main, SANLITUN), R.id.bottomToAedStatusTv));
        // The volunteer tap must not raise a toast either.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void changeCityRecentresAndReloadsBothLists() {
        MainActivity main = openSosTab(USER, 39.9090, 116.4010, TIANANMEN);
        // Hot city position 1 is Shanghai, position 2 below is Guangzhou.
        pickHotCity(main, 1);
        assertEquals("上海", text(main, R.id.mainSosCurrentCityTv));
        LatLng people = new LatLng(31.2317, 121.4752);
        // Waits for the two Shanghai markers, one from each reloaded list.
        TestServer.until(() -> markerAt(main, people) != null && markerAt(main, new LatLng(31.23, 121.475)) != null);
        // The camera is recentred on Shanghai's point, within 1e-6.
        assertEquals(31.230416, map(main).getMap().getCameraPosition().target.latitude, 1e-6);
        assertEquals("上海市黄浦区人民广场地铁站1号线站厅", text(tapForSheet(main, people), R.id.bottomToAedAddressTv));
        dialog(BottomToAedDialog.class).dismiss();

        // Guangzhou has no seeded AED: one added there is filed under it and shows once 广州 is picked.
        LatLng canton = new LatLng(23.1291, 113.2644);
        // Adds an AED in Guangzhou through the API with the app's token, so one exists to be found
        // there.
        TestServer.post(SpUtil.getInstance().getString("token"), HttpConst.HTTP_ADD_AED,
                "{\"lat\":\"23.1291\",\"lng\":\"113.2644\",\"address\":\"广州市越秀区\"}");
        pickHotCity(main, 2);
        assertEquals("广州", text(main, R.id.mainSosCurrentCityTv));
        TestServer.until(() -> markerAt(main, canton) != null);
    }

    /** Opens change city from the SOS tab and picks the hot city at this position. */
    static void pickHotCity(MainActivity main, int position) {
        main.findViewById(R.id.mainSosCurrentCityTv).performClick();
        // The city screen is built from the captured intent, since Robolectric only records
        // started activities.
        Intent pick = shadowOf(main).getNextStartedActivity();
        SelectCityActivity cities = Robolectric.buildActivity(SelectCityActivity.class, pick).setup().get();
        RecyclerView hot = cities.findViewById(R.id.cityHotRecycler);
        hot.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Choosing a hot city finishes the city screen.
        assertTrue(cities.isFinishing());
    }

    @Test
    public void nearestAedRecentresAndOpensItsDetails() {
        MainActivity main = openSosTab(USER, 39.9120, 116.4080, TIANANMEN);
        main.findViewById(R.id.mainSosRecentAedView).performClick();
        TestServer.until(() -> dialog(BottomToAedDialog.class) != null);
        Dialog sheet = dialog(BottomToAedDialog.class);
        assertEquals("北京市东城区王府井百货大楼一层服务台", text(sheet, R.id.bottomToAedAddressTv));
        // The sheet opens for the nearest AED without a marker tap, with its distance in the text.
        assertEquals(main.getString(R.string.text_sos4, "406"), text(sheet, R.id.bottomToAedDistanceTv));
        LatLng centre = map(main).getMap().getCameraPosition().target;
        // The camera is centred exactly on that AED.
        assertEquals(39.9149, centre.latitude, 1e-9);
        assertEquals(116.4109, centre.longitude, 1e-9);
    }

    @Test
    public void detailSheetShowsDragsNavigatesAndOpensCorrection() {
        MainActivity main = openSosTab(USER, 39.9090, 116.4010, TIANANMEN);
        Dialog sheet = tapForSheet(main, TIANANMEN);
        assertEquals(main.getString(R.string.text_sos5), text(sheet, R.id.bottomToAedStatusTv));
        // The device is 0.0011 degrees of latitude south of the AED, about 122 units at 111 km per
        // degree.
        assertEquals(main.getString(R.string.text_sos4, "122"), text(sheet, R.id.bottomToAedDistanceTv));
        assertEquals("1,2,3,4,5,6,7", text(sheet, R.id.bottomToAedOpenTimeTv));   // the days as the server keeps them
        assertEquals("节假日正常开放", text(sheet, R.id.bottomToAedOtherOpenTimeTv));
        assertEquals("张伟", text(sheet, R.id.bottomToAedUserTv));

        View top = sheet.findViewById(R.id.bottomToAedTopLayout), photo = sheet.findViewById(R.id.bottomToAedImg1Iv);
        // Dragging up 400 pixels opens the sheet and shows the photo; dragging down 400 hides it
        // again.
        drag(top, -400);
        assertEquals(View.VISIBLE, photo.getVisibility());
        drag(top, 400);
        assertEquals(View.GONE, photo.getVisibility());

        sheet.findViewById(R.id.bottomToAedToTv).performClick();   // no map app yet
        assertEquals(main.getString(R.string.text_isMap), toast());
        // Installing a package under that name makes the app offer it as a navigation app.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(main.getPackageManager()).installPackage(amap);
        sheet.findViewById(R.id.bottomToAedToTv).performClick();
        Dialog apps = dialog(BottomSelectToMapDialog.class);
        apps.findViewById(R.id.dialogBottomGaoDeTv).performClick();
        Intent nav = shadowOf(main).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", nav.getPackage());
        // The destination uses Double's text form, so 116.4010 appears as 116.401.
        assertTrue(nav.getDataString().contains("&destination=latlng:39.9079,116.401&"));
        // Navigation leaves the sheet open.
        assertTrue(sheet.isShowing());

        sheet.findViewById(R.id.bottomToAedCorrectionTv).performClick();
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(AddEditAedActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("edit", edit.getStringExtra("type"));
        SosAedDetailsDataBean.DataChild aed = edit.getParcelableExtra("dataChild");
        assertEquals("北京市东城区天安门东地铁站", aed.getAddress());
        // Correction opens the edit form with the AED parcel and closes the sheet.
        assertFalse(sheet.isShowing());
    }

    // ------------------------------------------------------------------ helpers

    /** Signs in as phone, puts the device at (lat, lng) with location allowed, opens the SOS tab and waits for the markers at `until`. */
    static MainActivity openSosTab(String phone, double lat, double lng, LatLng... until) {
        // Sign-in and position are set before the activity is built, so the tab has them when it
        // first loads.
        TestServer.signIn(phone);
        TestServer.placeAt(lat, lng);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mainSosLayout).performClick();
        for (LatLng p : until) TestServer.until(() -> markerAt(main, p) != null);
        return main;
    }

    static MapView map(Activity a) {
        return a.findViewById(R.id.mainSosMapView);
    }

    static Marker markerAt(Activity a, LatLng p) {
        // Exact double comparison: only a marker at the same values matches; returns the first
        // match or null.
        for (Marker m : map(a).getMap().getMapScreenMarkers())
            if (m.getPosition().latitude == p.latitude && m.getPosition().longitude == p.longitude) return m;
        return null;
    }

    /** A finger tap on the map at the point, or on the marker's icon there. */
    static void tap(Activity a, LatLng p) {
        MapView map = map(a);
        CameraPosition c = map.getMap().getCameraPosition();
        // World width in pixels at this zoom, 256 x 2^zoom; at zoom 15 that is 8,388,608 pixels,
        // and the projection's offset from the camera target times this gives pixels from the
        // map's centre.
        double world = 256 * Math.pow(2, c.zoom);
        float x = (float) (map.getWidth() / 2.0 + (VirtualEarthProjection.x(p.longitude) - VirtualEarthProjection.x(c.target.longitude)) * world);
        Marker m = markerAt(a, p);   // the middle of its icon, which stands on the point
        // Moves up by half the icon's height, or 1 pixel with no marker, so the tap lands on the
        // icon.
        float y = (float) (map.getHeight() / 2.0 + (VirtualEarthProjection.y(p.latitude) - VirtualEarthProjection.y(c.target.latitude)) * world)
                - (m == null ? 1 : m.getOptions().getIcon().getBitmap().getHeight() / 2f);
        // A point off the visible map fails here, before any touch is sent.
        assertTrue(x >= 0 && x < map.getWidth() && y >= 0 && y < map.getHeight());
        long t = SystemClock.uptimeMillis();
        // Down and up 50 ms apart at the same spot make a tap rather than a long press.
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Taps the AED marker at p and returns the detail sheet that opens. */
    static Dialog tapForSheet(Activity a, LatLng p) {
        // The earlier sheet is kept so the wait ends only when a different one appears, not on a
        // sheet left open.
        Dialog before = dialog(BottomToAedDialog.class);
        tap(a, p);
        TestServer.until(() -> dialog(BottomToAedDialog.class) != before);
        return dialog(BottomToAedDialog.class);
    }

    /** A vertical finger drag of dy pixels on the view, then the animation's time. */
    static void drag(View v, float dy) {
        long t = SystemClock.uptimeMillis();
        // Down at (10, 500), then the move and up dy away; the 300 ms idle lets the sheet's
        // animation finish.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 500, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 500 + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 500 + dy, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }
}
