/*
 * Checks that a first run stops on SplashActivity with the agreement popup up. The server starts
 * before the app can call it, and one second of main-looper time lets delayed work show the popup.
 * The popup's title must then equal R.string.text_startUsingTitle.
 */
package com.md.yuhetong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.md.yuhetong.ui.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start, as Android does it: the Application from the manifest, then the activity that
 * the MAIN/LAUNCHER intent resolves to. Prints the activity on top and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {
    @Test
    public void firstRunShowsSplashWithAgreementPopup() throws Exception {
        TestServer.get();
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApp);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity top = Robolectric.buildActivity(cls, launch).setup().get();
        // idleFor advances the looper's clock as well as running its tasks, so work posted with up
        // to a second's delay has run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("on top: " + top.getComponentName().flattenToShortString());
        assertEquals(SplashActivity.class, top.getClass());

        // Popups are tracked on the application's shadow, not the activity's, so the latest one
        // shown anywhere is taken.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        TextView title = popup.getContentView().findViewById(R.id.tvAgreementTitle);
        assertEquals(top.getString(R.string.text_startUsingTitle), title.getText().toString());
        screenshot(top.getWindow().getDecorView(), popup.getContentView());
    }

    /** Draws the window and the popup above it into target/start.png. */
    static void screenshot(View window, View popup) throws Exception {
        // The bitmap takes the window's laid-out size, so the window must already be measured and
        // laid out; a width or height of zero makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        window.draw(canvas);
        // The popup is drawn at the canvas's top-left corner in its own coordinates, not where it
        // sits on screen.
        popup.draw(canvas);
        // FileOutputStream does not create the target folder, so the folder must already exist;
        // the quality of 100 is ignored for lossless PNG.
        try (FileOutputStream out = new FileOutputStream(new File("target", "start.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
