/*
 * Data class with one field, needMonth, which defaults to 1 when omitted.
 */
package com.dorrotor.base_lib.net.req.learn

data class LearnMusicLikeReq(
    var needMonth: Int = 1
)
