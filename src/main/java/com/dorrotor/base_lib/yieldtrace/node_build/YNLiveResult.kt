/*
 * Groups live-room click records into two nested singletons, one for the live room and one for the
 * live list. Each has a fixed private page type that getPageType returns and that is copied into
 * every node it builds. Every method accepts a null live bean, and in that case leaves pageId and
 * pageName unset. When a bean is present, its liveId is turned into text and its title is copied.
 */
package com.dorrotor.base_lib.yieldtrace.node_build

import com.dorrotor.base_lib.net.live.BaseLiveBean
import com.dorrotor.base_lib.net.live.LivePlayBean
import com.dorrotor.base_lib.net.live.im.LiveChangeSpeakingGoodsBean
import com.dorrotor.base_lib.yieldtrace.YieldNodeBean

public class YNLiveResult {
    /**
     * Nodes built here carry the live-room page type.
     */
    public object LiveDetail {

        private val pageType = "直播间页"

        fun getPageType(): String {
            return pageType
        }

        fun recordLiveDetailShopcar(liveBean: LivePlayBean?) {
            val node = YieldNodeBean()
            node.nodeName = "底部购物车按钮"
            if (liveBean != null) {
                node.pageId = liveBean.liveId.toString()
                node.pageName = liveBean.title
            }
            node.pageType = getPageType()
            node.t = System.currentTimeMillis()
            node.record()
        }

        /**
         * This method takes BaseLiveBean rather than LivePlayBean. It adds goodsId and goodsName
         * from the speaking-goods message when one is given, and each argument may be null on its
         * own.
         */
        fun recordLiveDetailIntroGood(liveBean: BaseLiveBean?, info: LiveChangeSpeakingGoodsBean?) {
            val node = YieldNodeBean()
            node.nodeName = "介绍中的商品"
            if (liveBean != null) {
                node.pageId = liveBean.liveId.toString()
                node.pageName = liveBean.title
            }
            if (info != null) {
                node.goodsId = info.goodsId
                node.goodsName = info.goodsName
            }
            node.pageType = getPageType()
            node.t = System.currentTimeMillis()
            node.record()
        }

        /**
         * The node name marks the goods-list entry. No goods fields are set here, only the live
         * room's id and title.
         */
        fun recordLiveDetailIntroGoodList(liveBean: LivePlayBean?) {
            val node = YieldNodeBean()
            node.nodeName = "商品列表"
            if (liveBean != null) {
                node.pageId = liveBean.liveId.toString()
                node.pageName = liveBean.title
            }
            node.pageType = getPageType()
            node.t = System.currentTimeMillis()
            node.record()
        }
    }

    /**
     * Nodes built here carry the live-list page type.
     */
    public object LiveList {

        private val pageType = "直播间列表页"

        fun getPageType(): String {
            return pageType
        }

        /**
         * The node name names the list page itself, so the clicked entry is identified only by the
         * live bean's id and title.
         */
        fun recordLiveList(liveBean: LivePlayBean?) {
            val node = YieldNodeBean()
            node.nodeName = "直播列表页"
            node.t = System.currentTimeMillis()
            if (liveBean != null) {
                node.pageId = liveBean.liveId.toString()
                node.pageName = liveBean.title
            }
            node.pageType = getPageType()
            node.record()
        }
    }
}
