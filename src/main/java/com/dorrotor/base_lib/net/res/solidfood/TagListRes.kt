package com.dorrotor.base_lib.net.res.solidfood

/**
 *     desc   : 宝宝辅食-知识内容返回结果
 */
data class TagListRes(
    /** 页签 */
    var id: Long?,

    /** 页签名称 */
    var title: String?,

    /** 页签副标题 */
    var subTitle: String?,

    /** 首页辅食关联多张图片 英文逗号分割，例如：https://xxxxxxxx,  https://xxxxxxxx*/
    var headImages: String?,

    /** 跳转页签的路由 */
    var page: Long?,

    /** 收藏总数*/
    var collection: Long?,

    /** 浏览总数*/
    var pageview: Long?,

    /** 标签列表*/
    var tags: List<TagRes>?,

    /** 年龄标签列表*/
    val ageTags: List<AgeTagRes>?,

    /** 是否收藏*/
    val isCollection: Boolean?,

    val contentId : String?
){
    /** 首页辅食关联单张图片（从headImages 获取第一张图片） */
    var frontCover: String? = null
}
