/*
 * Holds one phase's bought flag, id, and nullable description and title.
 */
package com.dorrotor.base_lib.net.seriescourse.pinda.level1

data class SeriesCourseSubscriptionInfoItem(
    var isBuy: Boolean,
    var phaseCourseId: Long,
    var phaseDesc: String?,
    var phaseTitle: String?,
)
