/*
 * Configuration bean for a micro-page bottom nav bar component, holding display flags, label
 * texts, colors and an optional item list.
 */
package com.ralvavan.niangaomama.micropage.component.mallbottomnavigation.bean

import com.dorrotor.base_lib.micropage.BaseMicroComponentBean

class MicroNavBarBean : BaseMicroComponentBean() {
    /**
      * 是否展示"去购买"按钮, 1.展示 0:不展示(默认)
      */
    var isShowGoBuyBtn = 0

    var borderColor: String = ""
    /**
     * 月龄标签, 1.展示 0:不展示(默认)
     */

    var isShowMonthAgeLabel: String = ""

    /**
      * 是否展示"购物车入口", 1.展示 0:不展示(默认)
      */
    var isShowCart = 0
    var rightLabel: String = ""
    var leftLabel: String = ""
    var labelBgColor: String = ""
    var cartBgColor: String = ""
    var saleCornerLabel: String = ""
    var list: List<AllGoodsBeanNotUse?>? = null

    /**
      * 是否展示月龄标签
      */
    fun isShowMonthAgeLabelBoolean(): Boolean {
        // Only the exact string "1" counts as shown; an empty string or "0" gives false.
        return "1" == this.isShowMonthAgeLabel
    }
}
