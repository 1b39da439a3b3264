package com.dorrotor.base_lib.net.res.solidfood

/**
 *     desc   : 宝宝辅食-知识内容返回结果
 */
data class SolidDetailTagRes(
    val id: Long?,
    val tagName: String?,
    /** 标签分类id*/
    val tagCategoryId: Long?,
)
