/*
 * Holds courseId, relaId and categoryId, each written by its own setter and 0 until then.
 */
package com.dorrotor.base_lib.net.req.box;

public class GetCourseRelaDetailReq {
    private long courseId;
    private long relaId;
    private long categoryId;

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public void setRelaId(long relaId) {
        this.relaId = relaId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }
}
