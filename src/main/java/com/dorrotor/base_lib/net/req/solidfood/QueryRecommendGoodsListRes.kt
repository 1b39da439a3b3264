/*
 * Holds one recommended goods entry, with every field nullable for missing values.
 */
package com.dorrotor.base_lib.net.req.solidfood

data class QueryRecommendGoodsListRes(
        val id: Long?,
        val name: String?,
        val priceMap: PriceMap?,
        val pictures: List<String>?,
        val sellPrice: Long?,
        val status: Int?,
        val stock: Long?
)
