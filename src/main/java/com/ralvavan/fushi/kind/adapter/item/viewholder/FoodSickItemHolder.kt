/*
 * Binds one SickItemBean to a shared cell view. On a tap it opens the tag list page for that bean
 * and then records a click event. updateData must run first, because onCellClick does nothing
 * while no bean is stored.
 */
package com.ralvavan.fushi.kind.adapter.item.viewholder

import android.view.View

import com.dorrotor.base_lib.tracker.Tracker
import com.dorrotor.base_lib.tracker.bean.common.CommonAppElementClickBean
import com.dorrotor.base_lib.utils.ARouterEx
import com.ralvavan.fushi.home.food.bottom.data.SickItemBean
import com.ralvavan.fushi.home.food.viewholder.FoodItemCellCommonHolder

class FoodSickItemHolder(itemView: View) : FoodItemCellCommonHolder(itemView) {

    private var itemBean: SickItemBean? = null

    fun updateData(data: SickItemBean) {
        itemBean = data
        // resId and name must be non-null here, otherwise !! throws NullPointerException.
        updateView(data.resId!!.toInt(), data.name!!, data.iconUrl)
    }

    override fun onCellClick() {
        itemBean?.run {
            ARouterEx.FuShi.skipToTagListPage(id, name!!).navigation()
            val clickBean = CommonAppElementClickBean
                .Builder()
                .pageName("食谱分类页")
                .pageTitle("食谱分类页")
                .elementName("宝宝生病辅食_${name!!}")
            Tracker.App.appElementClick(clickBean)
        }
    }
}
