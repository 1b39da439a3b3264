/*
 * Holds a category id, a keyword and paging values, each filled by its own setter with no getter
 * to read it back.
 */
package com.dorrotor.base_lib.net.req.parent_channel;

public class NodeListReq {
    private long categoryId;
    /**
     * Null until setKeyWord is called, while the numeric fields default to 0.
     */
    private String keyWord;
    private int pageNumber;
    private int pageSize;

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
