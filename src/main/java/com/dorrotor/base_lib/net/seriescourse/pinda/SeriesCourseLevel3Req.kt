/*
 * Carries three required Long ids and a nullable bizSymbol as mutable request fields.
 */
package com.dorrotor.base_lib.net.seriescourse.pinda

data class SeriesCourseLevel3Req(
    var seriesCourseId: Long,
    var courseId: Long,
    var relaId: Long,
    var bizSymbol: String?,
)
