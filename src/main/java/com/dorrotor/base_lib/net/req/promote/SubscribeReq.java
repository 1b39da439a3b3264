/*
 * Holds a course symbol and a boolean operate value, each set through a setter, and operate is
 * false until set.
 */
package com.dorrotor.base_lib.net.req.promote;

public class SubscribeReq {
    private String courseSymbol;
    private boolean operate;

    public void setCourseSymbol(String courseSymbol) {
        this.courseSymbol = courseSymbol;
    }

    public void setOperate(boolean operate) {
        this.operate = operate;
    }
}
