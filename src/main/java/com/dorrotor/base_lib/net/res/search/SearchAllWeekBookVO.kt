package com.dorrotor.base_lib.net.res.search

/**
 *周周读绘本
 */
data class SearchAllWeekBookVO(
    var courseId: Long? = null,
    var categoryId: Long? = null,
    var categoryTitle: String? = null,
    var categorySubTitle: String? = null,
    var categoryFrontCover: String? = null,
    var listenNum: Int? = null,
    var onSaleTime: String? = null,
    var requestId: String? = null,
    var opsRequestMisc: String? = null
)
