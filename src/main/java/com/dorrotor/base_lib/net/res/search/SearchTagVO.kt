package com.dorrotor.base_lib.net.res.search

/**
 * tag标签信息
 *
 */
data class SearchTagVO(
    // 标签id
    var tagId: Long?=null,
    // 标签名字
    var tagName: String?=null,
    // 标签副标题
    var tagTitle: String?=null,
    // 标签图片路径
    var tagImg: String?=null
)
