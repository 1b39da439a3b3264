/*
 * Mutable model of a collection: its id, titles, cover image, subscriber count and numeric sale
 * status. It also holds an optional list of related content items and two optional ResourceBean
 * blocks, resource and button. Each ResourceBean can report whether it has a mini-program link or
 * an H5 link, so a caller can choose how to open it. Every field has a default, so an instance can
 * be filled field by field.
 */
package com.dorrotor.base_lib.net.seriescourse

class SeriesAuditionBean {

    /**
     * 此项只用于合集推荐列表
     */
    var bizType: Int = 13//合集

    /**
     * 此项只用于合集推荐列表
     */
    var bizSymbol: String? = "assembling_blocks"

    //合集Id
    var id: Long = 0
    //课程标题
    var title: String? = null
    //专题二级页标题
    var pageTitle: String? = null
    //供订阅页使用的封面图
    var squareFrontCover: String? = null
    //供订阅页使用的订阅人数
    var subscribers: Int = 0
    //0：筹备中，1预告中，2售卖中，3下架中，4售卖结束，5未发售
    var saleStatus: Int = -1

    /**
     * Defaults to null, so it must be null-checked before it is iterated.
     */
    var dataList: MutableList<RelaBean>? = null

    var resource: ResourceBean? = null

    /**
     * Uses ResourceBean, so the button has the same image, text and link fields.
     */
    var button: ResourceBean? = null

    class ResourceBean {
        var imageUrl: String? = null

        var content: String? = null

        var wxAppLink: String? = null

        /**
         * 微信小程序
         */
        var wxAppId: String? = null

        /**
         * 文言H5链接
         */
        var resourceH5Link: String? = null

        /**
         * True only when wxAppLink is neither null nor empty; wxAppId is not checked.
         */
        fun hasWxApp(): Boolean {
            return !wxAppLink.isNullOrEmpty()
        }

        /**
         * Applies the same test as hasWxApp to resourceH5Link.
         */
        fun hasH5(): Boolean {
            return !resourceH5Link.isNullOrEmpty()
        }
    }


    class RelaBean {
        //1:微课 2 课程 3:专题 4 图文
        var sourceType: Int = 0

        var contentId: String? = null

        var courseId: Long = 0

        var relaId: Long = 0//绑定数据id

        var sourceId: Long = 0//内容id

        // 课程封面
        var frontCover: String? = null
        //角标内容
        var marketingCorner: String? = null
        // 角标名称
        var iconName: String? = null
        //作者名称
        var iconTitle: String? = null
        // 标题
        var title: String? = null
        //热度值不传为空
        var tag: String? = null
        //时长不传为空
        var duration: String? = null

        /**
         * 课程内容观看进度
         */
        var playPercent: String? = null

        var subtitle: String? = null

        var tryTag: String? = null

        var outlineId: String? = null

        var detailId: String? = null
    }
}
