/*
 * Wraps one nullable goods id, used as a list element by IngredientVO.
 */
package com.dorrotor.base_lib.net.res.solidfood

data class GoodsVos(
    val goodsId: Long?
)
