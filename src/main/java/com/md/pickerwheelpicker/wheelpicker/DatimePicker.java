/*
 * Supplies a six-wheel DatimeWheelLayout to BasePicker. On confirm it reads all six selected
 * values and passes them to the listener set with setOnDatimePickedListener, if there is one.
 */
package com.md.pickerwheelpicker.wheelpicker;

import android.app.Activity;

import com.md.pickerwheelpicker.wheelpicker.contract.OnDatimePickedListener;
import com.md.pickerwheelpicker.wheelpicker.entity.DatimeEntity;
import com.md.pickerwheelpicker.wheelpicker.widget.DateWheelLayout;
import com.md.pickerwheelpicker.wheelpicker.widget.DatimeWheelLayout;

/**
 * Bottom dialog with year, month, day, hour, minute and second wheels.
 */
public class DatimePicker extends BasePicker {

    private OnDatimePickedListener onDatimePickedListener;

    public DatimePicker(Activity activity) {
        super(activity);
    }

    @Override
    protected DateWheelLayout createWheelLayout() {
        // BasePicker stores this as a DateWheelLayout; getWheelLayout casts it back, which holds
        // because the wheel layout comes from this method.
        return new DatimeWheelLayout(activity);
    }

    public DatimeWheelLayout getWheelLayout() {
        return (DatimeWheelLayout) wheelLayout;
    }

    public void setOnDatimePickedListener(OnDatimePickedListener onDatimePickedListener) {
        this.onDatimePickedListener = onDatimePickedListener;
    }

    /**
     * As DatePicker's, without the date mode.
     */
    public void setCustomizeView1(String title, int backgroundColor, int titleTextColor,
                                  int cancelBackgroundRes, int cancelTextSize, int okTextColor,
                                  int okBackgroundRes, int okTextSize, int textSize, int textColor,
                                  int selectedTextSize, int selectedTextColor, int curtainColor,
                                  DatimeEntity startValue, DatimeEntity endValue, DatimeEntity defaultValue) {
        setStyle(title, backgroundColor, titleTextColor, cancelBackgroundRes, cancelTextSize, okTextColor,
                okBackgroundRes, okTextSize, textSize, textColor, selectedTextSize, selectedTextColor, curtainColor);
        // A default outside the range is moved to the start or end. No date mode is set here, so
        // all six wheels stay visible.
        getWheelLayout().setRange(startValue, endValue, defaultValue);
    }

    @Override
    protected void onConfirm() {
        DatimeWheelLayout layout = getWheelLayout();
        if (onDatimePickedListener != null) {
            // Values go in the order year, month 1 to 12, day, hour 0 to 23, minute, second. With
            // no listener, confirm only closes the dialog.
            onDatimePickedListener.onDatimePicked(layout.getSelectedYear(), layout.getSelectedMonth(),
                    layout.getSelectedDay(), layout.getSelectedHour(), layout.getSelectedMinute(),
                    layout.getSelectedSecond());
        }
    }
}
