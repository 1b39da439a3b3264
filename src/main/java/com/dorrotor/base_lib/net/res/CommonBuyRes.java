/*
 * A holder for an order number and course id plus two int flags. All four are primitives, so unset
 * values read as 0.
 */
package com.dorrotor.base_lib.net.res;

public class CommonBuyRes {

    private long orderNo;
    private long courseId;
    /**
     * isGive and isFree are plain ints, not booleans. This class attaches no meaning to any value
     * and does not range-check them.
     */
    private int isGive;
    private int isFree;

    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public int getIsGive() {
        return isGive;
    }

    public void setIsGive(int isGive) {
        this.isGive = isGive;
    }

    public int getIsFree() {
        return isFree;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }
}
