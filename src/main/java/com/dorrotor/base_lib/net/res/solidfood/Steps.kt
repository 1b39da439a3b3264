package com.dorrotor.base_lib.net.res.solidfood

/**
 *     desc   : 宝宝辅食-知识内容返回结果
 */

data class Steps(

    /** 步骤标题 */
    var title: String?,

    /** 步骤描述 */
    var content: String?,

    /** 关键点描述 */
    var keyPoints: String?,

    /** 步骤图片 */
    var images: List<String>?,

    /** 步骤序号*/
    var sortValue: Int?
)
