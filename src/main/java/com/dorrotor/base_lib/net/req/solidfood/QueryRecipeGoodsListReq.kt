/*
 * Wraps one recipe id, which may be null.
 */
package com.dorrotor.base_lib.net.req.solidfood

data class QueryRecipeGoodsListReq(
    val recipeId: Long?,
)
