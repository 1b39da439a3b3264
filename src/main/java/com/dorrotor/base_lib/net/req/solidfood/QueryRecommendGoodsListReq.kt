/*
 * Wraps one nullable Long id, with no limits placed on its value.
 */
package com.dorrotor.base_lib.net.req.solidfood

data class QueryRecommendGoodsListReq(
    val id: Long?,
)
