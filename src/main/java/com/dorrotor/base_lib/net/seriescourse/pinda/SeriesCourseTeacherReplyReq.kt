/*
 * Defaults bizType to 13 and replyType to 1, while courseId and bizSymbol must always be passed.
 */
package com.dorrotor.base_lib.net.seriescourse.pinda

data class SeriesCourseTeacherReplyReq(
    var courseId: Long,
    var bizType: Int = 13,
    var bizSymbol: String?,
    var replyType: Int = 1,
)
