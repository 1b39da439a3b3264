/*
 * Receives the tag the user tapped in the recipe intro row.
 */
package com.ralvavan.fushi.detail.adapter

import com.dorrotor.base_lib.common.solidfood.bean.SolidFoodRecipeItemVO

interface IntroListener {
    fun clickTag(tagVO: SolidFoodRecipeItemVO.TagVO)
}
