/*
 * Holds one recipe entry as a data class; every property is nullable, but tags and ageTags have no
 * default, so each constructor call must pass both, and only ageTags is read-only.
 */
package com.dorrotor.base_lib.net.res.search

import com.dorrotor.base_lib.common.solidfood.bean.SolidFoodRecipeItemVO

data class SearchAllRecipeVO(
    var recipeId: Long? = null,
    var recipeTitle: String? = null,
    var recipeSubTitle: String? = null,
    var headImages: String? = null,
    var contentId: String? = null,
    var pageview: Int? = null,
    var collection: Int? = null,
    var tags: List<SolidFoodRecipeItemVO.TagVO>?,
    val ageTags: List<SolidFoodRecipeItemVO.AgeTagVO>?,
    var requestId: String? = null,
    var opsRequestMisc: String? = null,
)
