/*
 * Callers omitting bizType get 13, but must then pass bizSymbol by name.
 */
package com.dorrotor.base_lib.net.seriescourse.pinda

data class ArtBoxUnReadTeacherReplyReq(
    var courseId: Long,
    var bizType: Int =13,//艺术课bizType固定为13
    var bizSymbol: String?
)
