/*
 * Holds one course entry as a mutable data class whose fields are all nullable, so absent values
 * stay null rather than taking defaults like zero or false. Pricing and promotion details are held
 * in nested objects.
 */
package com.dorrotor.base_lib.net.res.search

/**
 * Every field before courseDetailUrl defaults to null, but the last five have no default, so each
 * constructor call must pass them, even if only as null.
 */
data class SearchAllCourseVO(
    var courseId: Long? = null,
    var courseTitle: String? = null,
    var courseSubtitle: String? = null,
    var courseFrontCover: String? = null,
    var bizType: Int? = null,
    var searchTags: String? = null,
    var weightValue: String? = null,

    var isBuy: Boolean? = null,
    var isFree: Int? = null,
    var status: Int? = null,
    var amount: Int? = null,
    var originalPrice: Int? = null,
    var type: Int? = null,
    var sourceType: Int? = null,
    var isEnd: Int? = null,
    var periods: Int? = null,
    var subscribers: Int? = null,
    var subscribersStr: String? = null,
    var courseDetailId: String? = null,
    var memberPrice: SearchMemberPriceVO? = null,
    var groupBuyDetail: SearchGroupBuyDetailVO? = null,
    var courseSeckill: SearchCourseSeckillVO? = null,
    var limitedTimeSale: SearchAllLimitedTimeSale? = null,

    var courseDetailUrl: String?,
    var imageUrL: String?,
    var squareFrontCover: String?,
    var requestId: String?,
    var opsRequestMisc: String?
)
