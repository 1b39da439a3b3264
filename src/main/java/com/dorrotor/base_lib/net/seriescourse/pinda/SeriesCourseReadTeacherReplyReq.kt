/*
 * Wraps one required messageId, which has no default, so every instance must be given it.
 */
package com.dorrotor.base_lib.net.seriescourse.pinda

data class SeriesCourseReadTeacherReplyReq(
    var messageId: Long
)
