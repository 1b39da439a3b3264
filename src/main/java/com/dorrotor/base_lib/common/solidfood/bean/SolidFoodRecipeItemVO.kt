/*
 * Holds one recipe item with nested tag and age-tag types, where every constructor field is
 * nullable.
 */
package com.dorrotor.base_lib.common.solidfood.bean

data class SolidFoodRecipeItemVO constructor(
    var id: Long?,
    var title: String?,
    var subTitle: String?,
    var headImages: String?,
    var pageviewNum: Long?,
    var collectionNum: Long?,
    var contentId: String?,
    var tags: List<TagVO>?,
    val ageTags: List<AgeTagVO>?,
    val isCollection: Boolean?
) {
    /**
     * This and the next property sit in the class body, so equals, hashCode, copy and toString
     * ignore them.
     */
    var requestId: String? = null
    var opsRequestMisc: String? = null

    data class TagVO (
        val tagId: Long?,
        val tagName: String?,
        val categoryId: Long?
    )

    data class AgeTagVO(
        val tagId: Long?,
        val tagName: String?,
        val categoryId: Long?,
    )
}
