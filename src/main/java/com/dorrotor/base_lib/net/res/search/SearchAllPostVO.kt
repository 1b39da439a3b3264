/*
 * Holds one post entry as a data class whose fifteen properties are all nullable and default to
 * null, so any subset can be set, and equals, hashCode and copy cover every property.
 */
package com.dorrotor.base_lib.net.res.search

data class SearchAllPostVO(
    var postId: Long? = null,
    var postType: Int? = null,
    var title: String? = null,
    var image: String? = null,
    var introduction: String? = null,
    var isLight: Boolean? = null,
    var authorId: Long? = null,
    var authorName: String? = null,
    var authorAvatar: String? = null,
    var accessNum: Long? = null,
    var likeNum: Long? = null,
    var isLike: Boolean? = null,
    var tags: List<SearchTagVO>? = null,
    var requestId: String? = null,
    var opsRequestMisc: String? = null,
)
