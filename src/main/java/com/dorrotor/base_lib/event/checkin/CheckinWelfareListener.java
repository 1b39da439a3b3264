/*
 * A callback with a single method that receives a check-in result as an int.
 */
package com.dorrotor.base_lib.event.checkin;

public interface CheckinWelfareListener {

    void checkinWelfare(int checkinResult);
}
