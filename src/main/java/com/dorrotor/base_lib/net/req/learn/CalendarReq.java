/*
 * Holds year, month and type ints, each set separately; no check keeps month within any range.
 */
package com.dorrotor.base_lib.net.req.learn;

public class CalendarReq {
    private int year;
    private int month;
    private int type;

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setType(int type) {
        this.type = type;
    }
}
