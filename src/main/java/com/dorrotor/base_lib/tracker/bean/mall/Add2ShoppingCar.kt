/*
 * Holds the fields of an add-to-cart tracking event as mutable properties and has no logic of its
 * own. Unset strings and haitaomall stay null, while the numbers stay zero. A reader therefore
 * cannot tell a real zero from an unset price, sku_id or sku_num.
 */
package com.dorrotor.base_lib.tracker.bean.mall

class Add2ShoppingCar {
    /**
     * 商品id
     */
    var commodity_id: String? = null

    /**
     * 商品名称
     */
    var commodity_name: String? = null

    /**
     * 商品价格
     */
    var commodity_price = 0f

    /**
     * sku id
     */
    var sku_id: Long = 0

    /**
     * sku名称
     */
    var sku_name: String? = null

    /**
     * 商品加入购物车个数
     */
    var sku_num = 0

    /**
     * 实际售价
     */
    var sell_price = 0f

    /**
     * 当前页来源页面
     */
    var refer_page_name: String? = null

    /**
     * 分类id
     */
    var category_id_1: String? = null
    /**
     * Each of the three category levels is a separate property and is filled on its own.
     */
    var category_id_2: String? = null
    var category_id_3: String? = null

    /**
     * 分类名称
     */
    var category_1: String? = null
    var category_2: String? = null
    var category_3: String? = null

    /**
     * 来源页
     */
    var source_page: String? = null
    var source_page_name: String? = null

    /**
     * 其他来源单元位置信息
     */
    var source_unit: String? = null

    /**
     * 是否海淘
     */
    var haitaomall: Boolean? = null
}
