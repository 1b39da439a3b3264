/*
 * Defines the contract between the shopping-cart presenter and its screen: View receives the cart
 * count and the success callbacks, and Presenter exposes the cart-icon tap that
 * ShoppingCarBusinessPresenter implements.
 */
package com.ralvavan.fushi.widget

import com.dorrotor.base_lib.net.goods.GoodsDetailBean
import com.dorrotor.base_lib.net.goods.GoodsSkuBean
import com.dorrotor.base_lib.net.live.QueryLiveGoodsListBean

interface ShoppingCarBusinessView {
    interface View {

        /**
         * 更新购物车数量
         * */
        fun updateShopcarNum(shopcarNum: Int)

        /**
         * 成功添加到购物车的回调
         * */
        fun onSuccessAdd2ShopCar(goods: GoodsDetailBean, sku: GoodsSkuBean, itemNum: Int)
    }

    interface Presenter {

        /**
         * 处理点击购物车事件
         * */
        fun onClickShopcart(mallGoodsBean: QueryLiveGoodsListBean.MallGoodsBean)
    }
}
