/*
 * Paging request whose label type is set or left at 0 depending on which constructor is used.
 */
package com.dorrotor.base_lib.net.req.promote;

public class ChildcareNodeListReq {
    /**
     * The page values are boxed Integer, so a caller may pass null, while labelType is a primitive
     * int.
     */
    private Integer pageNum;
    private Integer pageSize;
    private int labelType;

    /**
     * This constructor leaves labelType at its default of 0.
     */
    public ChildcareNodeListReq(Integer pageNum, Integer pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    public ChildcareNodeListReq(int labelType, Integer pageNum, Integer pageSize) {
        this.labelType = labelType;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
