/*
 * Every field has a default, so SeriesCourseBabyReq() yields id -1, null strings.
 */
package com.dorrotor.base_lib.net.seriescourse.pinda

data class SeriesCourseBabyReq(
        var seriesCourseId: Long = SERIES_COURSE_DEFAULT_ID,
        var bizSymbol: String? = null,
        var babyId: String? = null
)
