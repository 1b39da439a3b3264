/*
 * Holds a course symbol and a long loreId, each written by its own setter.
 */
package com.dorrotor.base_lib.net.req;

public class QueryAskDetailReq {
    private String courseSymbol;
    private long loreId;

    public void setCourseSymbol(String courseSymbol) {
        this.courseSymbol = courseSymbol;
    }

    public void setLoreId(long loreId) {
        this.loreId = loreId;
    }
}
