/*
 * Holds a year, month and day; its factories read the device's current date through Calendar and
 * store the month counting from 1.
 */
package com.md.pickerwheelpicker.wheelpicker.entity;

import java.util.Calendar;

/**
 * A date: year, month (1 to 12) and day of the month.
 */
public class DateEntity {
    private int year;
    private int month;
    private int day;

    public static DateEntity target(int year, int month, int day) {
        DateEntity entity = new DateEntity();
        entity.year = year;
        entity.month = month;
        entity.day = day;
        return entity;
    }

    public static DateEntity today() {
        return yearOnFuture(0);
    }

    /**
     * Today moved by this many years; a negative count goes back.
     */
    public static DateEntity yearOnFuture(int years) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, years);
        // Calendar counts months from 0, hence the +1. Adding years pins the day to the target
        // month's length, so day 29 of month 2 becomes day 28 in a non-leap year.
        return target(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }
}
