/*
 * No defaults: both ids and the nullable bizSymbol must always be supplied.
 */
package com.dorrotor.base_lib.net.seriescourse.pinda

data class SeriesCourseLevel2Req(
        var seriesCourseId: Long,
        var courseId: Long,
        var bizSymbol: String?
)
