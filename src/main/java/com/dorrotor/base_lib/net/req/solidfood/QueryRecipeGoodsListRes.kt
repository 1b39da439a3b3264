/*
 * Total count and a GoodsVO list are both nullable, and nothing here ties the count to the list
 * size.
 */
package com.dorrotor.base_lib.net.req.solidfood

data class QueryRecipeGoodsListRes(
    val totalNum: Long?,
    val goodsVOS: List<GoodsVO>?,
)
