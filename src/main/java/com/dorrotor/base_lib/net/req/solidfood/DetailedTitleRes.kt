/*
 * Holds two nullable strings, so a reader must null-check each before use.
 */
package com.dorrotor.base_lib.net.req.solidfood

data class DetailedTitleRes(
    val detailHaowu: String?,
    val detailRecipeRecommend: String?,
)
