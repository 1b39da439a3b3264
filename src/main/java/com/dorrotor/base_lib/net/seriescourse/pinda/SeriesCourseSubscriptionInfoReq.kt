/*
 * Pairs a required courseId with a nullable bizSymbol; neither has a default value.
 */
package com.dorrotor.base_lib.net.seriescourse.pinda

data class SeriesCourseSubscriptionInfoReq(
    var courseId: Long,
    var bizSymbol: String?,
)
