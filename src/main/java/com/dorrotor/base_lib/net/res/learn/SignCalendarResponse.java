/*
 * Empty class whose only member is an empty nested SignDayBean class.
 */
package com.dorrotor.base_lib.net.res.learn;

public class SignCalendarResponse {

    public static class SignDayBean {
    }
}
