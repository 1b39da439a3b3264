/*
 * Tracks goods paging for one month value and tab id. merge grows typeGoods as pages arrive, and
 * getType reads typeGoods, recommandGoods and lastCount1 to pick a HomePageNavBarDataCallback end
 * constant. hasError records whether a load-failure event was already posted.
 */
package com.ralvavan.niangaomama.micropage.component.mallbottomnavigation.net

import com.dorrotor.base_lib.net.goods.AllTypeGoodsBean
import com.dorrotor.base_lib.net.goods.GoodsDataBean
import com.ralvavan.niangaomama.micropage.component.mallbottomnavigation.HomePageNavBarDataCallback

class MixGoodsData(var currentMonth: String, var currentTabId: Long) {

    //最后一次取了几条
    var lastCount1 = 0

    //是否post过 加载失败事件
    var hasError = false

    fun getType(): Int {
        val hasTypeBean = !typeGoods.dataList.isNullOrEmpty()

        val hasRecommandBean = !recommandGoods.dataList.isNullOrEmpty()

        //商品列表有数据，该月龄没有更多的推荐商品了，数据都到底了
        if (hasTypeBean && !hasRecommandBean) {
            return if (typeGoods.algoLastPage && typeGoods.dbLastPage) {
                HomePageNavBarDataCallback.END_TYPE_GOODS_LISTEN
            } else HomePageNavBarDataCallback.END_TYPE_GOODS_LISTEN
            //推荐商品有数据
        } else if (hasRecommandBean) {
            // RECOMMAND needs both an empty last fetch and no type goods; for example, lastCount1
            // of 2 gives BOTH.
            return if (lastCount1 == 0&&!hasTypeBean) {
                HomePageNavBarDataCallback.END_TYPE_RECOMMAND
            } else HomePageNavBarDataCallback.END_TYPE_BOTH
            //两者都没有数据
        } else if (!hasTypeBean && !hasRecommandBean && lastCount1 >= HomePageNavBarDataManager.numberToRequestRecommand) {
            return HomePageNavBarDataCallback.END_TYPE_GOODS
        }
        return HomePageNavBarDataCallback.END_TYPE_NO
    }

    var temp1: MutableList<AllTypeGoodsBean> = mutableListOf()
    var typeGoods: GoodsDataBean = GoodsDataBean()
    var recommandGoods: GoodsDataBean = GoodsDataBean()

    fun merge(now: GoodsDataBean) {
        if (typeGoods.dataList.isNullOrEmpty()) {
            typeGoods = now
        } else {
            // Old items go first, then new ones, so typeGoods ends as the latest bean carrying the
            // combined list; its dataList must be a mutable list or the casts fail.
            temp1.addAll(typeGoods.dataList!!)//老的
            temp1.addAll(now.dataList!!)//再加新的
            typeGoods = now
            (typeGoods.dataList as MutableList<AllTypeGoodsBean>).clear()
            (typeGoods.dataList as MutableList<AllTypeGoodsBean>).addAll(temp1)
        }
    }
}
