/*
 * Holds a post's id, content and cover; each field starts null.
 */
package com.ralvavan.android.flutterx.channel.bean

class PostResultF {
    var postId: Long? = null
    var postContent: String? = null
    var postCover: String? = null
}
