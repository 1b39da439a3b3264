/*
 * Holds id, bizType and paging fields, all nullable without defaults.
 */
package com.dorrotor.base_lib.net.req.solidfood

data class RecipeRecommendListReq(
    val bizType: Int?,
    val id: Long?,
    val pageSize: Long?,
    val currentPage: Long?
)
