/*
 * Groups a nullable title with two nullable mutable lists of Long points; since no field has a
 * default, all three must be passed.
 */
package com.dorrotor.base_lib.net.seriescourse.pinda.level3

data class SeriesCourseLevel3LearningDataBean(
    var pausePoints: MutableList<Long>?,
    var reviewPoints: MutableList<Long>?,
    var title: String?
)
