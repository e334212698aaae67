package com.md.yuhetong;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.md.yuhetong.base.HttpConst;
import com.md.yuhetong.common.utils.sp.SpUtil;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.util.function.BooleanSupplier;

import android.os.Looper;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubserver.StubServer;

/** Starts the server stand-in once, on the loopback port that the yuhetong.server property names. */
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
        post(HttpConst.HTTP_VERIFICATION_CODE, "{\"phone\":\"" + phone + "\"}");
        JsonObject data = post(HttpConst.HTTP_LOGIN_BY_MOBILE,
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

    private static JsonObject post(String url, String json) {
        get();
        Request request = new Request.Builder().url(url)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Runs the main looper until the condition holds, while requests finish on other threads; fails after 10 s. */
    public static void until(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("condition not reached in 10 s");
    }
}
