/*
 * Holds a course id and a node id, both fixed by the constructor.
 */
package com.dorrotor.base_lib.net.req.promote;

public class ChildcareNodeDetailReq {
    private long courseId;
    private long nodeId;

    public ChildcareNodeDetailReq(long courseId, long nodeId) {
        this.courseId = courseId;
        this.nodeId = nodeId;
    }
}
