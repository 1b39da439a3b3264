/*
 * Carries one course id, held as an int rather than a long.
 */
package com.dorrotor.base_lib.net.res;

public class LastestSubscriptionsRes {
    private int courseId;

    public int getCourseId() {
        return courseId;
    }
}
