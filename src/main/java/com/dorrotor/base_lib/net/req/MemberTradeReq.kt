/*
 * Immutable data class pairing a numeric userId with a goodsId that is kept as a String.
 */
package com.dorrotor.base_lib.net.req

data class MemberTradeReq(
    val userId: Long,
    val goodsId: String
)
