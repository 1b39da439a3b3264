/*
 * Same fields and defaults as SeriesCourseBabyReq; an empty constructor call works.
 */
package com.dorrotor.base_lib.net.seriescourse.pinda

data class SeriesCourseLevel1Req(
        var seriesCourseId: Long = SERIES_COURSE_DEFAULT_ID,
        var bizSymbol: String? = null,
        var babyId: String? = null
)
