/*
 * Request with a required course id, bizType and bizSymbol, matching SeriesAuditionBean's fields.
 */
package com.dorrotor.base_lib.net.seriescourse

data class SeriesAuditionReq(
    var courseId: Long,
    var bizType: Int,
    var bizSymbol: String,
)
