/*
 * Holds a course ID and a relation ID, which its constructor sets together.
 */
package com.dorrotor.base_lib.net.req;

/**
 * 查询单个课程详情入参
 */
public class NewCellCourseRelaDetailReq {
    //课程id
    private long courseId;
    //课程关联id
    private long relaId;

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public long getRelaId() {
        return relaId;
    }

    public void setRelaId(long relaId) {
        this.relaId = relaId;
    }

    /**
     * This is the only constructor, so both values must be given; courseId comes first, and since
     * both are long, swapped arguments still compile.
     */
    public NewCellCourseRelaDetailReq(long courseId, long relaId) {
        this.courseId = courseId;
        this.relaId = relaId;
    }

}
