/*
 * Distinct integer codes for the row kinds of the level-two course list.
 */
package com.dorrotor.base_lib.net.seriescourse.pinda.level2

/**
 * The row bean uses the content code as its default itemType.
 */
const val TYPE_SERIES_LEVEL2_COURSE_LIST_NAVIGATOR = 101
const val TYPE_SERIES_LEVEL2_COURSE_LIST_CONTENT = 103
const val TYPE_SERIES_LEVEL2_COURSE_LIST_CROSS_GAP = 104
const val TYPE_SERIES_LEVEL2_COURSE_LIST_ERROR = 105
