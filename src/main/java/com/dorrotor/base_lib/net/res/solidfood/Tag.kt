package com.dorrotor.base_lib.net.res.solidfood

/**
 *     desc   : 宝宝辅食-知识内容返回结果
 */
data class Tag (
   var id: Int?,

   /** 标签名称 */
   var tagName: String?,

   /** 标签分类id*/
   var tagCategoryId: Long?

)
