/*
 * Paged request: pageNum and pageSize pick the page for classifyLabelId, all set in the
 * constructor.
 */
package com.dorrotor.base_lib.net.req;

public class CollegeCategoryCourseListReq {
    private int pageNum;
    private int pageSize;
    private long classifyLabelId;

    public CollegeCategoryCourseListReq(int pageNum, int pageSize, long classifyLabelId) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.classifyLabelId = classifyLabelId;
    }
}
