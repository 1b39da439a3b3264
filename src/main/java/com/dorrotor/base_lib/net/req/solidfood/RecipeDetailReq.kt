/*
 * Carries a recipe id; bizType defaults to 101 unless set.
 */
package com.dorrotor.base_lib.net.req.solidfood

data class RecipeDetailReq(
        var id: Long?,
        var bizType: Int = 101
)
