package com.md.pickerwheelpicker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.md.athletesafekeyboard.SafeKeyboard;
import com.md.athletesafekeyboard.SafeKeyboardConfig;
import com.md.pickerwheelpicker.wheelpicker.DatePicker;
import com.md.pickerwheelpicker.wheelpicker.entity.DateEntity;
import com.md.pickerwheelpicker.wheelpicker.widget.DateWheelLayout;
import com.md.pickerwheelview.wheelview.widget.WheelView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Issue 7: the date picker's wheels and the number keyboard. */
@RunWith(RobolectricTestRunner.class)
public class PickersKeyboardTest {
    @Test
    public void pickedDateIsTheOneOnTheWheelsAndDaysFollowMonthAndLeapYear() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DatePicker picker = new DatePicker(activity);
        picker.setCustomizeView1("t", 0, 0, 0, 15, 0, 0, 16, 40, 0, 40, 0, 0, 0,
                DateEntity.target(2000, 1, 1), DateEntity.target(2030, 12, 31), DateEntity.target(2024, 1, 31));
        int[] picked = new int[3];
        picker.setOnDatePickedListener((y, m, d) -> picked[0] = y * 10000 + m * 100 + d);
        picker.getWheelLayout().setResetWhenLinkage(false); // as the callers set it: day 31 is kept, clamped
        picker.show();
        DateWheelLayout wheels = picker.getWheelLayout();

        drag(wheels.getMonthWheelView(), 1);  // January -> February of leap 2024
        assertEquals(29, (int) wheels.getDayWheelView().getCurrentItem());
        drag(wheels.getYearWheelView(), -1); // 2024 -> 2023
        assertEquals(28, (int) wheels.getDayWheelView().getCurrentItem());
        drag(wheels.getMonthWheelView(), 1);  // -> March
        drag(wheels.getDayWheelView(), 40);   // to the month's last day
        assertArrayEquals(new int[]{2023, 3, 31}, new int[]{wheels.getSelectedYear(), wheels.getSelectedMonth(), wheels.getSelectedDay()});

        click(picker.findViewById(android.R.id.content), activity.getString(android.R.string.ok));
        assertEquals(20230331, picked[0]);
        assertFalse(picker.isShowing());
    }

    /** Drags a wheel by this many rows (positive: to later items), slowly, and lets it settle. */
    private static void drag(WheelView wheel, int rows) throws Exception {
        java.lang.reflect.Field f = WheelView.class.getDeclaredField("itemHeight");
        f.setAccessible(true);
        int dy = rows * f.getInt(wheel);
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 5000, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 10, 5000 - dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 10, 5000 - dy, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void safeKeyboardTypesAndDeletesInTheFieldItServes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        EditText field = new EditText(activity);
        LinearLayout container = new LinearLayout(activity);
        root.addView(field);
        root.addView(container);
        activity.setContentView(root);
        SafeKeyboard keyboard = new SafeKeyboard(activity, container, root, field, SafeKeyboardConfig.getDefaultConfig());
        keyboard.putEditText(field);

        field.requestFocus();
        assertTrue(keyboard.isShowing());
        for (String key : new String[]{"1", "2", "删除", "3", "0"}) click(container, key);
        assertEquals("130", field.getText().toString());
        click(container, "完成");
        assertFalse(keyboard.isShowing());
    }

    /** Clicks the first view under root that shows this text. */
    static void click(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            root.performClick();
            return;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) click(((ViewGroup) root).getChildAt(i), text);
        }
    }
}
