/*
 * Holds post sharing fields plus nested tracking parameters; every constructor argument is
 * optional and defaults to null.
 */
package com.ralvavan.android.flutterx.channel.bean

data class SharePostParamsF(
    var authorId: Long? = null,
    var postContent: String? = null,
    var postCover: String? = null,
    var postId: Long? = null,
    var postType: Int? = null,
    var postTitle: String? = null,
    var trackParams: SharePostTrackParamsF? = null
)
