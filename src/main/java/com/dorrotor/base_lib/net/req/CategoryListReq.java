/*
 * Write-only request holding one courseId, which stays 0 until setCourseId runs.
 */
package com.dorrotor.base_lib.net.req;

public class CategoryListReq {
    private long courseId;

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }
}
