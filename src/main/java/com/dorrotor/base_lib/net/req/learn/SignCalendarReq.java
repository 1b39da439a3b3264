/*
 * Holds a year and a moth value, both fixed by the constructor with no setters.
 */
package com.dorrotor.base_lib.net.req.learn;

public class SignCalendarReq {
    private int year;
    private int moth;

    public SignCalendarReq(int year, int moth) {
        this.year = year;
        this.moth = moth;
    }
}
