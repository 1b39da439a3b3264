/*
 * Data class with three required fields, so equality compares subjectId, courseId and bizSymbol.
 */
package com.dorrotor.base_lib.net.req.learn

data class CourseTeachItemReq(
    var subjectId: Long,
    var courseId: Long,
    var bizSymbol: String,
)
