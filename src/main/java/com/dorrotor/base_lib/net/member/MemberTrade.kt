package com.dorrotor.base_lib.net.member

/**
 * 发起交易的查询入参
 */
data class MemberTrade (
    var orderNo: Long,
    var goodsId: Long
)
