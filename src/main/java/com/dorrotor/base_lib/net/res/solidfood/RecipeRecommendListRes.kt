/*
 * Holds one page of recommended recipes: a total count and a list of items with nested tag and
 * age-tag entries.
 */
package com.dorrotor.base_lib.net.res.solidfood

class RecipeRecommendListRes {
    var totalNumber: Int? = null
    /**
     * Both the list and its entries may be null.
     */
    var data: List<RecipeRecommendListResItem?>? = null

    class RecipeRecommendListResItem {
        var ageTags: List<AgeTagsItem?>? = null
        var collectionNum: Long? = null
        var contentId: String? = null
        var headImages: String? = null
        var id: Long? = null
        var pageviewNum: Long? = null
        var subTitle: String? = null
        var tags: List<TagsItem?>? = null
        var title: String? = null
        /**
         * Defaults to false, not null like the other fields.
         */
        var isCollect: Boolean? = false
    }

    /**
     * A plain class, so equality is by reference.
     */
    class TagsItem {
        var id: Long? = null
        var tagCategoryId: Long? = null
        var tagName: String? = null
    }

    class AgeTagsItem {
        var id: Long? = null
        var tagCategoryId: Long? = null
        var tagName: String? = null
    }
}
