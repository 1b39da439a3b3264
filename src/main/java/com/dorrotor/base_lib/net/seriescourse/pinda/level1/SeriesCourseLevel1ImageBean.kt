/*
 * Pairs a nullable title with a nullable url.
 */
package com.dorrotor.base_lib.net.seriescourse.pinda.level1

data class SeriesCourseLevel1ImageBean(
    var title: String?,
    var url: String?,
)
