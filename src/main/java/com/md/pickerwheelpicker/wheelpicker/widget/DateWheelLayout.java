package com.md.pickerwheelpicker.wheelpicker.widget;

import android.content.Context;
import android.widget.LinearLayout;

import com.md.pickerwheelpicker.wheelpicker.entity.DateEntity;
import com.md.pickerwheelview.wheelview.contract.OnWheelChangedListener;
import com.md.pickerwheelview.wheelview.widget.NumberWheelView;
import com.md.pickerwheelview.wheelview.widget.WheelView;

/**
 * Year, month and day wheels side by side. Each wheel's range follows the wheels before it: the
 * days follow the month and leap years, and the range start and end bound every wheel.
 */
public class DateWheelLayout extends LinearLayout implements OnWheelChangedListener {

    private static final int[] FIRST = {0, 1, 1, 0, 0, 0};
    private static final int[] LAST = {0, 12, 31, 23, 59, 59};

    /** Wheels in the order year, month, day, hour, minute, second. */
    private final NumberWheelView[] wheels;
    private final boolean[] resetWhenLinkage;
    private int[] start;
    private int[] end;

    public DateWheelLayout(Context context) {
        this(context, 3);
    }

    protected DateWheelLayout(Context context, int count) {
        super(context);
        wheels = new NumberWheelView[count];
        resetWhenLinkage = new boolean[count];
        for (int i = 0; i < count; i++) {
            wheels[i] = new NumberWheelView(context);
            wheels[i].setOnWheelChangedListener(this);
            addView(wheels[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            resetWhenLinkage[i] = true;
        }
    }

    /**
     * Whether month and day go back to their first item when a wheel before them changes. When
     * false they keep their value, moved into the new range.
     */
    public void setResetWhenLinkage(boolean resetWhenLinkage) {
        setResetWhenLinkage(0, 3, resetWhenLinkage);
    }

    protected void setResetWhenLinkage(int from, int to, boolean reset) {
        for (int i = from; i < to; i++) {
            resetWhenLinkage[i] = reset;
        }
    }

    /**
     * 0: year, month and day. 1: year and month. 2: month and day.
     */
    public void setDateMode(int dateMode) {
        wheels[0].setVisibility(dateMode == 2 ? GONE : VISIBLE);
        wheels[2].setVisibility(dateMode == 1 ? GONE : VISIBLE);
    }

    public void setRange(DateEntity startValue, DateEntity endValue, DateEntity defaultValue) {
        setRange(toArray(startValue), toArray(endValue), toArray(defaultValue));
    }

    private static int[] toArray(DateEntity entity) {
        return new int[]{entity.getYear(), entity.getMonth(), entity.getDay()};
    }

    /**
     * Sets the bounds and selects the default value, moved into the range if it lies outside.
     */
    protected void setRange(int[] start, int[] end, int[] defaultValue) {
        this.start = start;
        this.end = end;
        if (compare(defaultValue, start) < 0) {
            defaultValue = start;
        } else if (compare(defaultValue, end) > 0) {
            defaultValue = end;
        }
        fill(0, defaultValue);
    }

    private static int compare(int[] a, int[] b) {
        for (int i = 0; i < a.length; i++) {
            if (a[i] != b[i]) {
                return Integer.compare(a[i], b[i]);
            }
        }
        return 0;
    }

    /**
     * Gives the wheels from this index on the range allowed by the wheels before them, and selects
     * the given values, each moved into its range.
     */
    private void fill(int from, int[] values) {
        for (int i = from; i < wheels.length; i++) {
            boolean atStart = true;
            boolean atEnd = true;
            for (int j = 0; j < i; j++) {
                atStart &= getValue(j) == start[j];
                atEnd &= getValue(j) == end[j];
            }
            int last = i == 2 ? daysInMonth(getValue(0), getValue(1)) : LAST[i];
            int min = i == 0 || atStart ? start[i] : FIRST[i];
            int max = i == 0 || atEnd ? end[i] : last;
            wheels[i].setRange(min, max, 1);
            wheels[i].setDefaultValue(Math.max(min, Math.min(max, values[i])));
        }
    }

    private static int daysInMonth(int year, int month) {
        if (month == 2) {
            return year % 4 == 0 && year % 100 != 0 || year % 400 == 0 ? 29 : 28;
        }
        return month == 4 || month == 6 || month == 9 || month == 11 ? 30 : 31;
    }

    protected int getValue(int index) {
        return wheels[index].<Integer>getCurrentItem();
    }

    public int getSelectedYear() {
        return getValue(0);
    }

    public int getSelectedMonth() {
        return getValue(1);
    }

    public int getSelectedDay() {
        return getValue(2);
    }

    /**
     * Text sizes in px and colours of every wheel. The curtain behind the selected row takes
     * curtainColor.
     */
    public void setTextStyle(int textSize, int textColor, int selectedTextSize, int selectedTextColor, int curtainColor) {
        for (NumberWheelView wheel : wheels) {
            wheel.setTextSize(textSize);
            wheel.setTextColor(textColor);
            wheel.setSelectedTextSize(selectedTextSize);
            wheel.setSelectedTextColor(selectedTextColor);
            wheel.setCurtainEnabled(true);
            wheel.setCurtainColor(curtainColor);
        }
    }

    @Override
    public void onWheelSelected(WheelView view, int position) {
        int index = 0;
        while (wheels[index] != view) {
            index++;
        }
        int[] values = new int[wheels.length];
        for (int i = 0; i < wheels.length; i++) {
            values[i] = i > index && resetWhenLinkage[i] ? Integer.MIN_VALUE : getValue(i);
        }
        fill(index + 1, values);
    }

    @Override
    public void onWheelScrolled(WheelView view, int offset) {
    }

    @Override
    public void onWheelScrollStateChanged(WheelView view, int state) {
    }

    @Override
    public void onWheelLoopFinished(WheelView view) {
    }
}
