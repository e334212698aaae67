package com.md.pickerwheelpicker.wheelpicker.entity;

import java.util.Calendar;

/**
 * A date and time of day: year, month (1 to 12), day, hour (0 to 23), minute and second.
 */
public class DatimeEntity {
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private int second;

    public static DatimeEntity now() {
        return onFuture(Calendar.YEAR, 0);
    }

    /**
     * Now moved by this many years; a negative count goes back.
     */
    public static DatimeEntity yearOnFuture(int years) {
        return onFuture(Calendar.YEAR, years);
    }

    /**
     * Now moved by this many minutes; a negative count goes back.
     */
    public static DatimeEntity minuteOnFuture(int minutes) {
        return onFuture(Calendar.MINUTE, minutes);
    }

    private static DatimeEntity onFuture(int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(field, amount);
        DatimeEntity entity = new DatimeEntity();
        entity.year = calendar.get(Calendar.YEAR);
        entity.month = calendar.get(Calendar.MONTH) + 1;
        entity.day = calendar.get(Calendar.DAY_OF_MONTH);
        entity.hour = calendar.get(Calendar.HOUR_OF_DAY);
        entity.minute = calendar.get(Calendar.MINUTE);
        entity.second = calendar.get(Calendar.SECOND);
        return entity;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getSecond() {
        return second;
    }
}
