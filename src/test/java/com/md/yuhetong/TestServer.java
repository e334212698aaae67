package com.md.yuhetong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.utils.DoubleUtils;
import com.md.pickerwheelview.wheelview.widget.WheelView;
import com.md.yuhetong.base.HttpConst;
import com.md.yuhetong.common.utils.ActivityCollector;
import com.md.yuhetong.common.utils.sp.SpUtil;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import stubserver.StubServer;

/** Starts the server stand-in once, on the loopback port that the yuhetong.server property names; and the helpers the tests share. */
public final class TestServer {
    private static StubServer server;

    public static synchronized StubServer get() {
        if (server == null) {
            server = new StubServer();
            try {
                server.start(URI.create(System.getProperty("yuhetong.server")).getPort());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return server;
    }

    /**
     * A later start of a user who agreed and logged in before: logs the phone in on the server by
     * SMS code, stores what SplashActivity and LoginActivity store, and starts the SDKs as MyApp
     * does when the agreement is stored. Returns the login data.
     */
    public static JsonObject signIn(String phone) {
        post(null, HttpConst.HTTP_VERIFICATION_CODE, "{\"phone\":\"" + phone + "\"}");
        JsonObject data = post(null, HttpConst.HTTP_LOGIN_BY_MOBILE,
                "{\"phone\":\"" + phone + "\",\"smsCode\":\"" + get().lastSmsCode(phone) + "\"}").getAsJsonObject("data");
        SpUtil sp = SpUtil.getInstance();
        sp.putBoolean("is_popup_show", true);
        MyApp.initTripartiteSDK();
        sp.putString("userId", data.get("user_id").getAsString());
        sp.putString("token", data.get("token").getAsString());
        sp.putString("userName", data.get("user_name").getAsString());
        sp.putString("userPhone", phone);
        return data;
    }

    /** A request from another phone, signed in with this token (null: none); returns the reply. */
    public static JsonObject post(String token, String url, String json) {
        get();
        Request.Builder builder = new Request.Builder().url(url);
        if (token != null) builder.header("token", token);
        Request request = builder.post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Runs the main looper until the condition holds, while requests finish on other threads; fails after 30 s (slow machines load classes meanwhile). */
    public static void until(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("condition not reached in 30 s");
    }

    /** Like until, while time goes by (100 ms a step) for delayed work on the main looper. */
    public static void later(BooleanSupplier condition) {
        until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** The newest dialog of this class that is showing, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends Dialog> T dialog(Class<T> cls) {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (cls.isInstance(d) && d.isShowing()) found = d;
        return (T) found;
    }

    /** The text of the latest toast, once the main looper has run. */
    public static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** The text of a TextView. */
    public static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** The text of the activity's TextView with this id. */
    public static String text(Activity a, int id) {
        return text(a.findViewById(id));
    }

    /** The text of the dialog's TextView with this id. */
    public static String text(Dialog d, int id) {
        return text(d.findViewById(id));
    }

    /** The text of the TextView with this id under root, or "" while there is none (a popup or a row not shown yet). */
    public static String text(View root, int id) {
        TextView v = root.findViewById(id);
        return v == null ? "" : v.getText().toString();
    }

    /** The first view under v, v included, that matches (depth first). */
    public static View find(View v, Predicate<View> p) {
        if (p.test(v)) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), p);
            if (f != null) return f;
        }
        return null;
    }

    /** The first view under v that shows this text (a button, a SafeKeyboard key). */
    public static View find(View v, String text) {
        return find(v, x -> x instanceof TextView && text.contentEquals(((TextView) x).getText()));
    }

    /** Drags a number wheel of a shown picker, as a finger would, until it shows this value (a wheel shows 5 rows). */
    public static void turn(View wheel, int value) {
        shadowOf(Looper.getMainLooper()).idle();
        int dy = (value - ((WheelView) wheel).<Integer>getCurrentItem()) * wheel.getHeight() / 5;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 5000, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 10, 5000 - dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 10, 5000 - dy, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Creates, starts and resumes the activity for this intent. */
    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Waits for the next activity the screen starts and checks it is of this class; returns its intent. */
    public static Intent started(Activity from, Class<?> cls) {
        Intent[] i = {null};
        until(() -> (i[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(cls.getName(), i[0].getComponent().getClassName());
        return i[0];
    }

    /** The activity the screen started next, created as Android would. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        return start(cls, started(from, cls));
    }

    /** Lays a list out at 1080 px wide, so it has its rows; returns how many it shows. */
    public static int rows(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return list.getChildCount();
    }

    /** The resource id of the image an ImageView shows. */
    public static int icon(Activity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** The HTML a WebView of the screen is given, once it has it. */
    public static String webText(Activity a, int id) {
        WebView w = a.findViewById(id);
        until(() -> shadowOf(w).getLastLoadDataWithBaseURL() != null);
        return shadowOf(w).getLastLoadDataWithBaseURL().data;
    }

    /** The duty map screen's (EventDetailsActivity's) map. */
    public static AMap map(Activity a) {
        return ((MapView) a.findViewById(R.id.eventDetailsMapView)).getMap();
    }

    /** A GPS fix at this point, taken now. */
    public static Location fix(double lat, double lng) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(System.currentTimeMillis());
        return l;
    }

    /** The device's location manager, as the test drives it. */
    public static ShadowLocationManager gps() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class));
    }

    /** Location allowed, and the device's last known fix at this point. */
    public static void placeAt(double lat, double lng) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        gps().setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(lat, lng));
    }

    /** The device reports a new fix at this point to the listeners, and the main looper runs. */
    public static void moveTo(double lat, double lng) {
        gps().simulateLocation(fix(lat, lng));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An app on the phone, with this package and activity, that handles the intent. */
    public static void appFor(Intent intent, String pkg, String activity) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = activity;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    /** Photos and the camera allowed. */
    public static void grantPhotos() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
    }

    /** PictureSelector ignores a tap within 600 ms of its last one, maybe an earlier test's on that test's clock: forgets it, lets 1 s go by. */
    public static void forgetLastTap() {
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Forgets the screens earlier tests in this process left behind (the app's collector and EventBus outlive them). */
    public static void clearScreens() {
        for (Activity a : ActivityCollector.getInstance().getActivitieList()) EventBus.getDefault().unregister(a);
        ActivityCollector.getInstance().getActivitieList().clear();
    }

    /** A roster row of event 1 for this phone and role (id, name and code from its last digits), not yet on the server. */
    public static JsonObject rosterRow(String tmpPhone, int role) {
        JsonObject w = new JsonObject();
        w.addProperty("mls_id", 1);
        w.addProperty("id", Integer.parseInt("9" + tmpPhone.substring(7)));
        w.addProperty("role_id", role);
        w.addProperty("tmp_name", "测试" + tmpPhone.substring(7));
        w.addProperty("tmp_phone", tmpPhone);
        w.addProperty("worker_code", "T" + tmpPhone.substring(7));
        return w;
    }
}
