/*
 * Robolectric checks of the app's resources. One test calls the static inflate(LayoutInflater) of
 * every binding class found in the databinding source folder, using an inflater themed with
 * Theme_YuHeTong, and gathers all failures. The other resolves three attributes of that theme.
 */
package com.md.yuhetong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The layouts the binding classes expect, and the app theme. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void everyBindingInflatesItsLayoutWithTheAppTheme() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(activity, R.style.Theme_YuHeTong));
        // The relative path resolves against the working directory, so the test expects to run
        // from the module root.
        String[] names = new File("src/main/java/com/md/yuhetong/databinding").list();
        List<String> failures = new ArrayList<>();
        for (String name : names) {
            try {
                Class.forName("com.md.yuhetong.databinding." + name.replace(".java", ""))
                        .getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            } catch (ReflectiveOperationException e) {
                // invoke wraps whatever inflate throws, such as bind's missing-view
                // NullPointerException, in an InvocationTargetException, so getCause gives the
                // real error.
                failures.add(name + ": " + e.getCause());
            }
        }
        // At least 96 names shows that the folder listing found the binding sources and the loop
        // did real work.
        assertTrue(names.length >= 96);
        assertEquals("", String.join("\n", failures));
    }

    @Test
    public void appThemeIsAnAppCompatNoActionBarTheme() {
        ContextThemeWrapper themed = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_YuHeTong);
        TypedValue v = new TypedValue();
        // For boolean attributes v.data is nonzero for true and 0 for false, so these two checks
        // require no title and no action bar.
        assertTrue(themed.getTheme().resolveAttribute(androidx.appcompat.R.attr.windowNoTitle, v, true) && v.data != 0);
        assertTrue(themed.getTheme().resolveAttribute(androidx.appcompat.R.attr.windowActionBar, v, true) && v.data == 0);
        assertTrue(themed.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, v, true));
        assertEquals(themed.getColor(R.color.colorProject_MainBlue), v.data);
    }
}
