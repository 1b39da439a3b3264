/*
 * Takes type in the constructor, while currentPage is set by its setter and starts at 0.
 */
package com.dorrotor.base_lib.net.req.learn;

public class PageQueryCompensateCardReq {
    private int currentPage;
    private int type;

    public PageQueryCompensateCardReq(int type) {
        this.type = type;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }
}
