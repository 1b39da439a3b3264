/*
 * Wraps an optional placeholder and an optional recipe item; both may be null.
 */
package com.dorrotor.base_lib.common.solidfood.bean

data class SolidFoodItemVO constructor(
    val placeHolderVO: SolidFoodPlaceHolderVO?,
    val tagContentVO: SolidFoodRecipeItemVO?
)
