/*
 * Pairs the page-configuration and recipe-recommendation responses in one mutable holder; both
 * start null.
 */
package com.dorrotor.base_lib.net.res.solidfood

class FoodHomeFlowWrapper {
    //页面配置接口返回数据
    var pageRes: PageQueryFeedSourceListRes? = null

    //接口返回数据
    var recipeRes: RecipeRecommendListRes? = null
}
