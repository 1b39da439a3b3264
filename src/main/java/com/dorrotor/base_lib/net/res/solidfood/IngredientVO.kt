/*
 * Describes one ingredient: name, amount as text, type, sort value and linked goods, all nullable.
 */
package com.dorrotor.base_lib.net.res.solidfood

data class IngredientVO(
    var name: String?,
    var amount: String?,
    var type: Int?,
    var sortValue: Int?,
    var goodsVos: List<GoodsVos>?
)
