/*
 * Describes a series course; only babyId and isbaby have defaults, both zero.
 */
package com.ralvavan.android.flutterx.channel.bean

data class SeriesCourse(
    var babyId: Long? = 0L,
    var bizSymbol: String?,
    var bizType: Int?,
    var isbaby: Int? = 0,
    var courseId: Long?,
    var phaseCourseId: Long?,
    var relaId: Long?
)
