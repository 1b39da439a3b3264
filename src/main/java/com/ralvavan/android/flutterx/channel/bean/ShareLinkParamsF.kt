/*
 * Holds link sharing fields; each is nullable and defaults to null.
 */
package com.ralvavan.android.flutterx.channel.bean

data class ShareLinkParamsF(
    var title: String? = null,
    var description: String? = null,
    var link: String? = null,
    var thumbUrl: String? = null
)
