/*
 * Tests of SelectAddressActivity and SelectCityActivity, both opened from the new-AED screen as a
 * user would. newAed builds the AED screen after signing in and storing a location, addressPicker
 * opens the place picker from it, and place reads a PoiItem from the picker's list. Choosing a
 * place finishes the picker and fills the AED's address. Choosing a city finishes the city picker,
 * fills the place picker's city field and makes it search there.
 */
package com.md.yuhetong.ui;

import static com.md.yuhetong.TestServer.next;
import static com.md.yuhetong.TestServer.text;
import static com.md.yuhetong.ui.HomeJobsTest.clickRow;
import static com.md.yuhetong.ui.HomeJobsTest.layout;
import static com.md.yuhetong.ui.HomeJobsTest.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.amap.api.services.core.PoiItem;
import com.md.yuhetong.R;
import com.md.yuhetong.TestServer;
import com.md.yuhetong.common.adapter.SelectAddressItemAdapter;
import com.md.yuhetong.common.bean.SelectCityBean;
import com.md.yuhetong.common.utils.sp.SpUtil;
import com.md.yuhetong.ui.sos.AddEditAedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The place and city pickers, opened from the screens that use them. */
@RunWith(RobolectricTestRunner.class)
public class PickerJobsTest {

    /** The new-AED screen, signed in, at the user's stored location; it opens the place picker. */
    static AddEditAedActivity newAed(String phone) {
        // Sign-in and the stored location are set before the activity is built, because setup()
        // runs create, start and resume right away.
        TestServer.signIn(phone);
        ProfileJobsTest.locate(39.9087, 116.3975);
        return Robolectric.buildActivity(AddEditAedActivity.class, new Intent().putExtra("type", "add")).setup().get();
    }

    static SelectAddressActivity addressPicker(AddEditAedActivity aed) {
        aed.findViewById(R.id.aedInstallAddressLayout).performClick();
        return next(aed, SelectAddressActivity.class);
    }

    /**
     * Casts the list's adapter to SelectAddressItemAdapter to read its PoiItems; index i must
     * already be loaded.
     */
    static PoiItem place(SelectAddressActivity p, int i) {
        return ((SelectAddressItemAdapter) list(p, R.id.selectAddressList).getAdapter()).getData().get(i);
    }

    @Test
    public void placeIsFoundNearbyOrByKeywordAndReachesItsCaller() {
        AddEditAedActivity aed = newAed("13900130301");
        SelectAddressActivity p = addressPicker(aed);
        // Before any keyword is typed, the list holds places near the stored location, 39.9087 N.
        TestServer.until(() -> list(p, R.id.selectAddressList).getAdapter().getItemCount() > 0);  // nearby
        assertTrue(place(p, 0).getLatLonPoint().getLatitude() > 39.89 && place(p, 0).getLatLonPoint().getLatitude() < 39.92);
        ((EditText) p.findViewById(R.id.searchEdit)).setText("医院");
        TestServer.until(() -> place(p, 0).getTitle().startsWith("医院"));
        assertEquals("北京市", text(p, R.id.selectAddressCityTv));  // the first place's city
        clickRow(p, R.id.selectAddressList, 0);
        assertTrue(p.isFinishing());
        // The chosen place's title must appear in the AED screen's address field.
        assertEquals(place(p, 0).getTitle(), text(aed, R.id.aedInstallAddressTv));
    }

    @Test
    public void cityIsPickedFromHotListLettersOrSearchAndReachesItsCaller() {
        SelectAddressActivity p = addressPicker(newAed("13900130302"));
        p.findViewById(R.id.selectAddressCityTv).performClick();
        SelectCityActivity city = next(p, SelectCityActivity.class);
        // The "current city" field shows the city stored under "city".
        assertEquals(SpUtil.getInstance().getString("city"), text(city, R.id.currCity));
        layout(city);
        assertEquals(10, list(city, R.id.cityHotRecycler).getAdapter().getItemCount());
        ExpandableListView groups = city.findViewById(R.id.listView);
        View bar = city.findViewById(R.id.letterBar);  // touch "H": the list goes to the H cities
        // The bar is split into 26 equal slots, so y = height × 7.5 / 26 is the middle of slot 7,
        // the eighth letter, H.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, bar.getHeight() * 7.5f / 26, 0));
        layout(city);
        // The first visible flat position is converted to a group index to find which letter group
        // sits at the top.
        int top = ExpandableListView.getPackedPositionGroup(groups.getExpandableListPosition(groups.getFirstVisiblePosition()));
        assertEquals("H", ((SelectCityBean.City) groups.getExpandableListAdapter().getGroup(top)).getName());

        EditText search = city.findViewById(R.id.searchEdit);
        // A search with no match leaves one group that has no children.
        search.setText("火星");  // no such city: one empty group
        assertEquals(1, groups.getExpandableListAdapter().getGroupCount());
        assertEquals(0, groups.getExpandableListAdapter().getChildrenCount(0));
        search.setText("杭州");
        layout(city);
        ((View) TestServer.find(groups, v -> v.getId() == R.id.areaName).getParent()).performClick();
        assertTrue(city.isFinishing());
        assertEquals("杭州", text(p, R.id.selectAddressCityTv));  // the place picker searches there now
        // The place list reloads for Hangzhou, latitude about 30.27.
        TestServer.until(() -> list(p, R.id.selectAddressList).getAdapter().getItemCount() > 0
                && Math.abs(place(p, 0).getLatLonPoint().getLatitude() - 30.27) < 0.05);
    }

    @Test
    public void currentCityNeedsALocatedCityAndHotCitiesPick() {
        SelectAddressActivity p = addressPicker(newAed("13900130303"));
        // The stored city is emptied before the city picker opens, so no located city exists yet.
        SpUtil.getInstance().putString("city", "");  // no city located yet
        p.findViewById(R.id.selectAddressCityTv).performClick();
        SelectCityActivity city = next(p, SelectCityActivity.class);
        // Clicking the current city with nothing located shows the location-error toast.
        city.findViewById(R.id.currCity).performClick();
        TestServer.until(() -> city.getString(R.string.text_locationError).equals(ShadowToast.getTextOfLatestToast()));
        // Hot city row 2 is 广州, and picking it fills the place picker's city field.
        clickRow(city, R.id.cityHotRecycler, 2);
        assertTrue(city.isFinishing());
        assertEquals("广州", text(p, R.id.selectAddressCityTv));
    }
}
