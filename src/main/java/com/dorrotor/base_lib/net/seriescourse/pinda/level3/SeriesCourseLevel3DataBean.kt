/*
 * Holds one level-3 series course entry in a mutable holder. Every field has a default, so an
 * instance can be built with no arguments and filled in field by field.
 */
package com.dorrotor.base_lib.net.seriescourse.pinda.level3

/**
 * Numeric fields default to zero and strings and lists to null. audioList holds
 * SeriesCourseLevel3AudioItem entries, and as a data class its equality and hashCode compare every
 * field.
 */
data class SeriesCourseLevel3DataBean(
    var seriesCourseId: Long = 0,
    var courseId: Long = 0,
    var courseTitle: String? = null,
    var relaId: Long = 0,
    var sourceId: Long = 0,
    var audioList: MutableList<SeriesCourseLevel3AudioItem>? = null,
    var title: String? = null,
    var subTitle: String? = null,
    var contentId: String? = null,
    var learningModeJson: String? = null,
    var frontCoverUrl: String? = null,
    var onTrailStatus: Int = 0,
    var playPercent: Float = 0f,
    var bizSymbol: String? = null,
    var seekBarDotList: MutableList<SeriesCourseLevel3SeekBarDot>? = null,
    var hasBuy: Int = 0,
    var responseCode: Int = 0,
    var detailId: String? = null,
    var learningMode: Int = 0,
    var seriesCourseTitle: String? = null,
    var buyStatus: String? = null,
    var postId: Long = 0
)
