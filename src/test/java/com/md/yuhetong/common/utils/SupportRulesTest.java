/*
 * Checks helpers other code relies on. SpUtil stores an AMapLocation as latitude and longitude
 * strings and removes them on null, and the isSpUtilsLatLngValid checks of two screens follow that
 * state. NetworkEngine requests use the token of the latest signIn. GPSUtil converts one GCJ-02
 * point to BD-09.
 */
package com.md.yuhetong.common.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import com.amap.api.location.AMapLocation;
import com.google.gson.JsonParser;
import com.md.yuhetong.TestServer;
import com.md.yuhetong.base.ApiService;
import com.md.yuhetong.base.HttpConst;
import com.md.yuhetong.common.network.NetworkEngine;
import com.md.yuhetong.common.utils.map.GPSUtil;
import com.md.yuhetong.common.utils.sp.SpUtil;
import com.md.yuhetong.ui.mine.AboutUsActivity;
import com.md.yuhetong.ui.mine.MainMineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The support rules that jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class SupportRulesTest {
    @Test
    public void storedLocationIsReadBackAndNullClearsIt() {
        SpUtil sp = SpUtil.getInstance();
        Location fix = new Location("gps");
        fix.setLatitude(30.274085);
        fix.setLongitude(120.15507);
        // AMapLocation wraps a plain Location, so putLocation gets these exact coordinates.
        sp.putLocation(new AMapLocation(fix));
        // the screens parse the stored strings back into the fix
        assertEquals(30.274085, Double.parseDouble(sp.getString("latitude")), 0);
        // A delta of 0 demands an exact round trip through the stored string.
        assertEquals(120.15507, Double.parseDouble(sp.getString("longitude")), 0);
        assertTrue(new AboutUsActivity().isSpUtilsLatLngValid());
        assertTrue(MainMineFragment.newInstance().isSpUtilsLatLngValid());

        sp.putLocation(null);
        // null removes both keys rather than storing empty values.
        assertFalse(sp.existKey("latitude") || sp.existKey("longitude"));
        assertFalse(new AboutUsActivity().isSpUtilsLatLngValid());
        assertFalse(MainMineFragment.newInstance().isSpUtilsLatLngValid());
    }

    /** NetworkEngine puts the stored token on each request as the header the server knows the user by. */
    @Test
    public void requestsCarryTheStoredTokenOfWhoeverSignedInLast() {
        TestServer.signIn("13800000401");
        assertEquals("13800000401", userMessagePhone());
        // A second sign-in replaces the stored token, and the reply's phone follows it.
        TestServer.signIn("13800000402");
        assertEquals("13800000402", userMessagePhone());
    }

    private static String userMessagePhone() {
        String json = NetworkEngine.getInstance(null, HttpConst.BASE_URL, true).createInterface(ApiService.class)
                .getPostRequest(HttpConst.HTTP_GET_USER_MESSAGE).blockingFirst();
        // Reads data.userMessage.phone from the reply; a missing object throws.
        return JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("data")
                .getAsJsonObject("userMessage").get("phone").getAsString();
    }

    @Test
    public void gcj02ToBd09MatchesKnownPoint() {
        // GCJ-02 (39.915, 116.404) is BD-09 (39.92133699351021, 116.41036949371029); result is {lat, lng}
        assertArrayEquals(new double[]{39.92133699351021, 116.41036949371029}, GPSUtil.gcj02_To_Bd09(39.915, 116.404), 1e-9);
    }
}
