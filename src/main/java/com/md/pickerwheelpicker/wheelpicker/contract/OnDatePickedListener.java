package com.md.pickerwheelpicker.wheelpicker.contract;

/**
 * Receives the date on the wheels when the picker is confirmed.
 */
public interface OnDatePickedListener {

    /**
     * @param year  The year
     * @param month The month, 1 to 12
     * @param day   The day of the month, from 1
     */
    void onDatePicked(int year, int month, int day);

}
