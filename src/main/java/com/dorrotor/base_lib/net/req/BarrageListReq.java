/*
 * Request of an int type and a courseId, both set only by the constructor.
 */
package com.dorrotor.base_lib.net.req;

public class BarrageListReq {
    private int type;
    private long courseId;

    public BarrageListReq(int type, long courseId) {
        this.type = type;
        this.courseId = courseId;
    }
}
