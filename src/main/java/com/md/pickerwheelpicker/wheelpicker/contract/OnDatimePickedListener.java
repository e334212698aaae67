package com.md.pickerwheelpicker.wheelpicker.contract;

/**
 * Receives the date and time on the wheels when the picker is confirmed.
 */
public interface OnDatimePickedListener {

    /**
     * The month runs from 1 to 12 and the hour from 0 to 23.
     */
    void onDatimePicked(int year, int month, int day, int hour, int minute, int second);

}
