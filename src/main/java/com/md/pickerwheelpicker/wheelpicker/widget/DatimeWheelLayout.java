package com.md.pickerwheelpicker.wheelpicker.widget;

import android.content.Context;

import com.md.pickerwheelpicker.wheelpicker.entity.DatimeEntity;

/**
 * Date wheels followed by hour, minute and second wheels, all linked as in DateWheelLayout.
 */
public class DatimeWheelLayout extends DateWheelLayout {

    public DatimeWheelLayout(Context context) {
        super(context, 6);
    }

    /**
     * Whether the date wheels and the time wheels go back to their first item when a wheel before
     * them changes.
     */
    public void setResetWhenLinkage(boolean dateResetWhenLinkage, boolean timeResetWhenLinkage) {
        setResetWhenLinkage(0, 3, dateResetWhenLinkage);
        setResetWhenLinkage(3, 6, timeResetWhenLinkage);
    }

    public void setRange(DatimeEntity startValue, DatimeEntity endValue, DatimeEntity defaultValue) {
        setRange(toArray(startValue), toArray(endValue), toArray(defaultValue));
    }

    private static int[] toArray(DatimeEntity entity) {
        return new int[]{entity.getYear(), entity.getMonth(), entity.getDay(),
                entity.getHour(), entity.getMinute(), entity.getSecond()};
    }

    public int getSelectedHour() {
        return getValue(3);
    }

    public int getSelectedMinute() {
        return getValue(4);
    }

    public int getSelectedSecond() {
        return getValue(5);
    }
}
