/*
 * Nullable goods record whose price fields are Longs and whose pictures list may be null, so every
 * field needs a null check.
 */
package com.dorrotor.base_lib.net.req.solidfood

data class GoodsVO(
    val goodsId: Long?,
    val type: Int?,
    val goodsName: String?,
    val introduction: String?,
    val stock: Long?,
    val sellPrice: Long?,
    val originalPrice: Long?,
    val pictures: List<String>?,
    val status: Int?,
    val appPrice: Long?,
    val memberPrice: Long?,
)
