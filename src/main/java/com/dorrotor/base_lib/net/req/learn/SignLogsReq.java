/*
 * Holds course, subject and search-type filters plus paging values, each filled through its own
 * setter with no getter to read it back.
 */
package com.dorrotor.base_lib.net.req.learn;

public class SignLogsReq {
    /**
     * The boxed Long and Integer filters stay null when unset, while the int paging fields default
     * to 0.
     */
    private Long courseId;
    private Integer searchType;
    private int pageNumber;
    private int pageSize;
    private Long subjectId;

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public void setSearchType(Integer searchType) {
        this.searchType = searchType;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSubjectId(Long subjectId) {
        this.subjectId = subjectId;
    }
}
