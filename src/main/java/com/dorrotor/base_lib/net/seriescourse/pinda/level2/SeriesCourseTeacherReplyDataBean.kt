/*
 * Carries a teacher reply's post and message ids with its business type, symbol and description.
 */
package com.dorrotor.base_lib.net.seriescourse.pinda.level2

data class SeriesCourseTeacherReplyDataBean(
    var postId: Long,
    var messageId: Long,
    var bizType: Int,
    var bizSymbol: String?,
    var replyDesc: String?
)
