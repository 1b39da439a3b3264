/*
 * Holds one bizType that falls back to 101 when the caller omits it.
 */
package com.dorrotor.base_lib.net.req.solidfood

data class DetailedTitleReq(
    val bizType: Int = 101
)
