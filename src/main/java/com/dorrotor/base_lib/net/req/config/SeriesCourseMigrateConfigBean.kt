/*
 * Pairs a course id with a nullable url, defaulting to 0L and null.
 */
package com.dorrotor.base_lib.net.req.config

data class SeriesCourseMigrateConfigBean (
    var courseId: Long = 0L,
    var url: String? = null,
)
