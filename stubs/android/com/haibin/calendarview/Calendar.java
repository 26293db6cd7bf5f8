// Stand-in for CalendarView's Calendar: only the members this project calls.
package com.haibin.calendarview;

import java.io.Serializable;

/**
 * 日历上的一天，可带标记文字 scheme 和标记颜色 schemeColor。
 */
public class Calendar implements Serializable {
    /**
     * Unlike the library, equals is not overridden, so two objects for one day compare unequal.
     */
    private int year;
    private int month;
    private int day;
    private String scheme;
    private int schemeColor;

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

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    /**
     * yyyyMMdd，例如 20240305。
     */
    @Override
    public String toString() {
        return String.format(java.util.Locale.US, "%04d%02d%02d", year, month, day);
    }
}
