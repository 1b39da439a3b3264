/*
 * Default seriesCourseId for SeriesCourseBabyReq and SeriesCourseLevel1Req when none is given.
 */
package com.dorrotor.base_lib.net.seriescourse.pinda

const val SERIES_COURSE_DEFAULT_ID = -1L
