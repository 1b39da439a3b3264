/*
 * Holds a course's flash-sale price and its start and end times, each nullable.
 */
package com.dorrotor.base_lib.net.res.search

data class SearchCourseSeckillVO(
    var seckillPrice: Int? = null,
    var startTime: Long? = null,
    var endTime: Long? = null,
)
