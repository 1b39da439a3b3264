/*
 * Holds one boxed Integer mPhase, which may be null.
 */
package com.dorrotor.base_lib.net.req.learn;

public class CoursesReq {
    private Integer mPhase;

    public CoursesReq(Integer mPhase) {
        this.mPhase = mPhase;
    }
}
