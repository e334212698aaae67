package com.md.pickerwheelpicker.wheelpicker;

import android.app.Activity;

import com.md.pickerwheelpicker.wheelpicker.contract.OnDatePickedListener;
import com.md.pickerwheelpicker.wheelpicker.entity.DateEntity;
import com.md.pickerwheelpicker.wheelpicker.widget.DateWheelLayout;

/**
 * Bottom dialog with year, month and day wheels.
 */
public class DatePicker extends BasePicker {

    private OnDatePickedListener onDatePickedListener;

    public DatePicker(Activity activity) {
        super(activity);
    }

    @Override
    protected DateWheelLayout createWheelLayout() {
        return new DateWheelLayout(activity);
    }

    public DateWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    public void setOnDatePickedListener(OnDatePickedListener onDatePickedListener) {
        this.onDatePickedListener = onDatePickedListener;
    }

    /**
     * Styles the dialog and sets the wheels' range and selected date.
     *
     * @param backgroundColor   background of the dialog
     * @param titleTextColor    colour of the title and of the cancel text
     * @param cancelTextSize    in sp
     * @param okTextSize        in sp
     * @param textSize          wheel text in px; selectedTextSize too
     * @param curtainColor      band behind the selected row
     * @param dateMode          see {@link DateWheelLayout#setDateMode(int)}, 0 for year, month and day
     */
    public void setCustomizeView1(String title, int backgroundColor, int titleTextColor,
                                  int cancelBackgroundRes, int cancelTextSize, int okTextColor,
                                  int okBackgroundRes, int okTextSize, int textSize, int textColor,
                                  int selectedTextSize, int selectedTextColor, int curtainColor,
                                  int dateMode, DateEntity startValue, DateEntity endValue,
                                  DateEntity defaultValue) {
        setStyle(title, backgroundColor, titleTextColor, cancelBackgroundRes, cancelTextSize, okTextColor,
                okBackgroundRes, okTextSize, textSize, textColor, selectedTextSize, selectedTextColor, curtainColor);
        wheelLayout.setDateMode(dateMode);
        wheelLayout.setRange(startValue, endValue, defaultValue);
    }

    @Override
    protected void onConfirm() {
        if (onDatePickedListener != null) {
            onDatePickedListener.onDatePicked(wheelLayout.getSelectedYear(), wheelLayout.getSelectedMonth(),
                    wheelLayout.getSelectedDay());
        }
    }
}
