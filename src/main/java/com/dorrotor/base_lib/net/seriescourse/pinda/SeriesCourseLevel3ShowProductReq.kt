/*
 * Groups paging, filter and sort fields, each with a default, so a no-argument instance asks for
 * page 1 with 20 items.
 */
package com.dorrotor.base_lib.net.seriescourse.pinda

data class SeriesCourseLevel3ShowProductReq(
    var pageNumber: Int = 1,
    var pageSize: Int = 20,
    var isbaby: String? = "1",
    var bizType: Int = 13,
    var bizSymbol: String? = null,
    var courseId: Long = 0L,
    var subItemId: String? = null,
    var orderType: Int = 1,
    var hasBuy: Int = 0,
)
