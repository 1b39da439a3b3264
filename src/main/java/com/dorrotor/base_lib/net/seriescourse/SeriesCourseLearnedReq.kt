/*
 * Request of six required non-null fields, three of them Long identifiers.
 */
package com.dorrotor.base_lib.net.seriescourse

data class SeriesCourseLearnedReq(
    var bizSymbol: String,
    var bizType: Int,
    var sourceId: Long,
    var relaId: Long,
    var courseId: Long,
    var progressType: Int
)
