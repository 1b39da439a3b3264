/*
 * Exposes page number, page size and keyword as public boxed fields, all null until assigned.
 */
package com.dorrotor.base_lib.net.req;

public class SearchSolidFoodReqParams {
    public Integer currentPage;
    public Integer pageSize;
    public String keyWord;
}
