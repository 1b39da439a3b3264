/*
 * Write-only request of categoryId and courseId, each a long that stays 0 until set.
 */
package com.dorrotor.base_lib.net.req;

public class CategoryCourseReq {
    private long categoryId;
    private long courseId;

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }
}
