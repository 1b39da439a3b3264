/*
 * Shared holder for a cell that shows an icon and a label. Subclasses override onCellClick to
 * react to taps, which reach it through an Rx click stream set up when the holder is built.
 * Callers fill the cell with either updateView form: from a local resource, or from a URL that
 * falls back to the resource.
 */
package com.ralvavan.fushi.home.food.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding2.view.RxView
import com.ralvavan.fushi.R

import java.util.concurrent.TimeUnit

open class FoodItemCellCommonHolder(itemView : View)  : RecyclerView.ViewHolder(itemView) {
    /*****************************************************************************************************
     * VIEW
     ****************************************************************************************************/
    private val icon: ImageView = itemView.findViewById(R.id.fushi_home_bottom_item_cell_common_img)
    private val text: TextView = itemView.findViewById(R.id.fushi_home_bottom_item_cell_common_text)

    /*****************************************************************************************************
     * INIT
     ****************************************************************************************************/

    init {
        // throttleFirst passes the first click and drops any others in the following second, so a
        // quick double tap calls onCellClick once.
        RxView.clicks(itemView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe({
                    onCellClick()
                }, {

                })
    }

    /*****************************************************************************************************
     * 基础逻辑
     ****************************************************************************************************/

    fun updateView(iconResId: Int, textStr: String) {
        icon.setImageResource(iconResId)
        text.text = textStr
    }

    fun updateView(iconResId: Int, textStr: String, iconUrl: String) {
        // Here the resource id is shown only when loading iconUrl fails.
        ItemHolderImageHelper.decorImage(icon, iconUrl, iconResId)
        text.text = textStr
    }

    /**
     * Does nothing by default; subclasses supply the click behaviour.
     */
    open fun onCellClick() {

    }
}
