/*
 * Holds one recipe's details, with value equality and copy from the data class.
 */
package com.dorrotor.base_lib.net.res.solidfood

/**
 * Only isCollect is non-null and must be passed; ingredientTypeList, a Set, drops repeated values.
 */
data class RecipeDetailRes(
    var id: Long?,
    var title: String?,
    var subTitle: String?,
    var headImages: String?,
    var contentId: String?,
    var contentName: String?,
    var contentSize: String?,
    var duration: Int?,
    var ingredients: List<IngredientVO>?,
    var bizType: Int?,
    var tags: List<Tag>?,
    var ageTags: List<Tag>?,
    var steps: List<Steps>?,
    var mainIngredientList: List<IngredientVO>?,        //主食材list
    var toolsIngredientVO: List<IngredientVO>?,         //工具食材list
    var ingredientTypeList: Set<Int>?,
    var isCollect: Boolean,
)
