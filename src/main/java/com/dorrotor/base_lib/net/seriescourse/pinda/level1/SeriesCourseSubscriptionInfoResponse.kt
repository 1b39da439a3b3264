/*
 * Wraps a nullable list of phase items, so callers must null-check it.
 */
package com.dorrotor.base_lib.net.seriescourse.pinda.level1

data class SeriesCourseSubscriptionInfoResponse(var phaseSubList: List<SeriesCourseSubscriptionInfoItem>?)
