package com.dorrotor.base_lib.net.member

/**
 * 会员权益查询请求
 * @param   cardType int  会员类型
 */
data class MemberRightsQueryReq(
    var cardType: Int
)
