/*
 * Holds a label type, a page number and a page size, all fixed by the constructor in that order.
 */
package com.dorrotor.base_lib.net.req.promote;

public class NicoRadioNodeListReq {
    private int labelType;
    private int pageNum;
    private int pageSize;

    public NicoRadioNodeListReq(int labelType, int pageNum, int pageSize) {
        this.labelType = labelType;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
