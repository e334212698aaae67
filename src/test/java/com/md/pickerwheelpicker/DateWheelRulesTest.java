/*
 * Checks under Robolectric that the day wheel is clamped to the month's length, for February of
 * both a leap year and a common year. It also checks that confirming hands the listener the date
 * the wheels show, and that the picker then closes.
 */
package com.md.pickerwheelpicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.md.pickerwheelpicker.wheelpicker.DatePicker;
import com.md.pickerwheelpicker.wheelpicker.entity.DateEntity;
import com.md.pickerwheelpicker.wheelpicker.widget.DateWheelLayout;
import com.md.pickerwheelview.wheelview.widget.WheelView;
import com.md.yuhetong.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The date wheels' rule that the days follow the month and leap years; the job tests pick plain dates. */
@RunWith(RobolectricTestRunner.class)
public class DateWheelRulesTest {
    @Test
    public void daysFollowMonthAndLeapYearAndThePickedDateIsTheShownOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DatePicker picker = new DatePicker(activity);
        // The last three entities set the selectable range and the start date, January 31 of 2024,
        // so the day wheel starts at its highest value.
        picker.setCustomizeView1("t", 0, 0, 0, 15, 0, 0, 16, 40, 0, 40, 0, 0, 0,
                DateEntity.target(2000, 1, 1), DateEntity.target(2030, 12, 31), DateEntity.target(2024, 1, 31));
        int[] picked = new int[1];
        // Packs the pick into one int as y*10000 + m*100 + d, so year 2023, month 3, day 31
        // becomes 20230331.
        picker.setOnDatePickedListener((y, m, d) -> picked[0] = y * 10000 + m * 100 + d);
        picker.getWheelLayout().setResetWhenLinkage(false); // as the callers set it: day 31 is kept, clamped
        picker.show();
        DateWheelLayout wheels = picker.getWheelLayout();
        // Child 2 of the layout is the day wheel; the year wheel (child 0) and month wheel (child
        // 1) are the other two the test turns.
        WheelView day = (WheelView) wheels.getChildAt(2);

        TestServer.turn(wheels.getChildAt(1), 2);  // February of leap 2024
        assertEquals(29, (int) day.<Integer>getCurrentItem());
        // Same month in a common year, so the clamped day drops again, from 29 to 28.
        TestServer.turn(wheels.getChildAt(0), 2023);
        assertEquals(28, (int) day.<Integer>getCurrentItem());
        TestServer.turn(wheels.getChildAt(1), 3);
        TestServer.turn(day, 31);
        // Confirms by tapping the view under the content that shows the platform's OK text.
        TestServer.find(picker.findViewById(android.R.id.content), activity.getString(android.R.string.ok)).performClick();
        assertEquals(20230331, picked[0]);
        assertFalse(picker.isShowing());
    }
}
