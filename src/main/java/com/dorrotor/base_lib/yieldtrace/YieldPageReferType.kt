/*
 * Names the page refer type string constants and checks a value against them by exact string
 * equality.
 */
package com.dorrotor.base_lib.yieldtrace

object YieldPageReferType {
    const val appHome = "APP首页"
    const val mallHome = "电商首页"
    const val fushiHome = "辅食大全主页"

    const val purchasedKnowledge = "已购课程页"

    /**
     * True when any one of the four constants matches; a null or unlisted value gives false, since
     * each check compares with ==.
     */
    fun isRefer(referType: String?): Boolean {
        return isAppHome(referType)
                || isMallHome(referType)
                || isFushiHome(referType)
                || isPurchasedKnowledge(referType)
    }

    fun isAppHome(pageReferType: String?): Boolean {
        return appHome == pageReferType
    }

    fun isMallHome(pageReferType: String?): Boolean {
        return mallHome == pageReferType
    }

    fun isFushiHome(pageReferType: String?): Boolean {
        return fushiHome == pageReferType
    }

    fun isPurchasedKnowledge(pageReferType: String?): Boolean {
        return purchasedKnowledge == pageReferType
    }
}
