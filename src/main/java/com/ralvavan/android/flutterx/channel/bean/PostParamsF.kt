/*
 * Holds post data for the Flutter channel; each property is nullable and stays null unless a
 * caller or parser sets it.
 */
package com.ralvavan.android.flutterx.channel.bean

class PostParamsF {
    var postId: Long? = null
    var postTitle: String? = null
    var postContent: String? = null
    var videoUrl: String? = null
    var videoCoverUrl: String? = null
    var videoId: String? = null
    var seriesCourse: SeriesCourse? = null
    var postType: Int? = null
    var postImage: List<String>? = null
}
