package com.dorrotor.base_lib.net.res.solidfood

/**
 *     desc   : 宝宝辅食-知识内容返回结果
 */
data class TagRes(
    val tagId: Long?,
    val tagName: String?,
    val categoryId: Long?

)
