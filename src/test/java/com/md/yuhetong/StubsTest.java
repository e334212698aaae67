package com.md.yuhetong;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.fence.GeoFence;
import com.amap.api.fence.GeoFenceClient;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.DPoint;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.md.yuhetong.common.BeansAdaptersTest;
import com.md.yuhetong.common.adapter.AddImageItemAdapter;
import com.md.yuhetong.common.bean.AddImageItemBean;
import com.md.yuhetong.common.utils.sp.SpUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Issues 8 and 9: the replacements' and stand-ins' seams that jobs rest on. The STOMP client and the JPush
 * receiver seams are covered by common/ServiceJobsTest and common/PushJobsTest.
 */
@RunWith(RobolectricTestRunner.class)
public class StubsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void permissionRequestReportsWhatAndroidAnswers() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> granted = new ArrayList<>(), denied = new ArrayList<>();
        OnPermissionCallback callback = new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                granted.addAll(permissions);
                granted.add("all=" + all);
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                denied.addAll(permissions);
            }
        };
        String fine = Manifest.permission.ACCESS_FINE_LOCATION, coarse = Manifest.permission.ACCESS_COARSE_LOCATION;
        XXPermissions.with(activity).permission(Arrays.asList(fine, coarse)).request(callback);
        shadowOf(Looper.getMainLooper()).idle();
        int code = shadowOf(activity).getLastRequestedPermission().requestCode;
        activity.onRequestPermissionsResult(code, new String[]{fine, coarse},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals(Arrays.asList(fine, "all=false"), granted);
        assertEquals(Arrays.asList(coarse), denied);

        granted.clear();
        shadowOf(app).grantPermissions(coarse, fine); // granted on the platform: no question asked
        XXPermissions.with(activity).permission(Arrays.asList(fine, coarse)).request(callback);
        assertEquals(Arrays.asList(fine, coarse, "all=true"), granted);
    }

    @Test
    public void itemChildClickReachesListenerWithPosition() {
        AddImageItemAdapter adapter = new AddImageItemAdapter(new ArrayList<>(Arrays.asList(
                new AddImageItemBean(AddImageItemBean.Type.IMAGE, "/upload/1.png", "/a.png"),
                new AddImageItemBean(AddImageItemBean.Type.IMAGE, "/upload/2.png", "/b.png"),
                new AddImageItemBean(AddImageItemBean.Type.ADD))), "1");
        List<Object> got = new ArrayList<>();
        adapter.setOnItemChildClickListener((a, view, position) -> got.addAll(Arrays.asList(a, view.getId(), position)));
        RecyclerView rv = BeansAdaptersTest.show(adapter);
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.itemAddCloseIv).performClick();
        rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.itemAddNotAddLayout).performClick();
        assertEquals(Arrays.asList(adapter, R.id.itemAddCloseIv, 1, adapter, R.id.itemAddNotAddLayout, 2), got);
    }

    /** As the location service uses it: a platform fix is stored with the nearest city of the city list. */
    @Test
    public void platformLocationReachesStoredLocationThroughAMapLocationClient() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AMapLocationClient client = new AMapLocationClient(app);
        client.setLocationOption(new AMapLocationClientOption().setNeedAddress(true));
        client.setLocationListener(l -> {
            if (l.getErrorCode() == 0) SpUtil.getInstance().putLocation(l);
        });
        client.startLocation();
        TestServer.moveTo(30.28, 120.16);
        SpUtil sp = SpUtil.getInstance();
        assertEquals("30.28", sp.getString("latitude"));
        assertEquals("120.16", sp.getString("longitude"));
        assertEquals("杭州市", sp.getString("city"));
        assertEquals("330100", sp.getString("adCode"));
        client.onDestroy();
        sp.putLocation(null); // SpUtil outlives the test's application
    }

    /** As EventDetailsActivity uses it: a 30 m fence broadcasts entering (1) and leaving (2). */
    @Test
    public void geofenceBroadcastsEnteringAndLeavingItsCircle() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        List<String> events = new ArrayList<>();
        ContextCompat.registerReceiver(app, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                events.add(intent.getIntExtra(GeoFence.BUNDLE_KEY_FENCESTATUS, 0) + "/" + intent.getStringExtra(GeoFence.BUNDLE_KEY_CUSTOMID));
            }
        }, new IntentFilter("fence.test"), ContextCompat.RECEIVER_NOT_EXPORTED);
        GeoFenceClient fences = new GeoFenceClient(app);
        fences.setActivateAction(GeoFenceClient.GEOFENCE_IN | GeoFenceClient.GEOFENCE_OUT | GeoFenceClient.GEOFENCE_STAYED);
        DPoint center = new DPoint();
        center.setLatitude(39.9);
        center.setLongitude(116.4);
        fences.addGeoFence(center, 30f, "1001");
        fences.createPendingIntent("fence.test");
        TestServer.moveTo(39.9005, 116.4);  // about 55 m north: outside
        TestServer.moveTo(39.9002, 116.4);  // about 22 m: inside
        TestServer.moveTo(39.9001, 116.4);  // still inside
        TestServer.moveTo(39.9010, 116.4);  // outside again
        assertEquals(Arrays.asList("1/1001", "2/1001"), events);
        fences.removeGeoFence();
    }
}
