/*
 * Takes onTrail and subjectId from the constructor; bizSymbol defaults to "early_course" but stays
 * writable.
 */
package com.dorrotor.base_lib.net.req.learn

class CourseListIndexReq(var onTrail: Int, var subjectId: Long) {
    /**
     * 业务标识
     */
    var bizSymbol: String = "early_course"
}
