package com.dorrotor.base_lib.net.res.search

/**
 * 全部
 */
data class SearchAllResponse(
    var type: Int? = null,
    var tabName: String? = null,
    var isGrayscaleUser: Long? = null,
    var totalNumber: Int? = null,
    var baikeNodeList: MutableList<SearchAllBaikeNodeVO>? = null,
    var goodsList: MutableList<SearchAllGoodsVO>? = null,
    var courseList: MutableList<SearchAllCourseVO>? = null,
    var weekBookList: MutableList<SearchAllWeekBookVO>? = null,
    var recipeList: MutableList<SearchAllRecipeVO>? = null,
    var postList: MutableList<SearchAllPostVO>? = null,
)
