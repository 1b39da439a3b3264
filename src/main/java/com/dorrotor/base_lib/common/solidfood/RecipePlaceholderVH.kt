/*
 * Shows a placeholder cover in the recipe list and opens the item's url as an H5 link when it is
 * tapped. init stores the position and item, loads the picture with Glide and reports the bind to
 * the listener. The click subscription set up in the constructor reads those stored fields. A tap
 * before the first init therefore does nothing. Only the first tap within each second is handled.
 */
package com.dorrotor.base_lib.common.solidfood

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jakewharton.rxbinding2.view.RxView
import com.dorrotor.base_lib.R
import com.dorrotor.base_lib.common.solidfood.bean.SolidFoodPlaceHolderVO
import com.dorrotor.base_lib.link.H5LinkSkipper
import com.dorrotor.base_lib.utils.ActivityUtils
import com.dorrotor.base_lib.utils.glide.GlideHelper
import com.dorrotor.base_lib.utils.nlog.NLog

import java.util.concurrent.TimeUnit

class RecipePlaceholderVH(inflater: LayoutInflater, parentView: ViewGroup, private val eventListener: OnEventListener?) : RecyclerView.ViewHolder(inflater.inflate(R.layout.fushi_adapter_fushi_list_item_placeholder, parentView, false)) {


    /**
     * The position from the last init, which is passed to the click callback.
     */
    private var _position: Int = 0
    var solidFoodPlaceHolderVO: SolidFoodPlaceHolderVO? = null
    private val ivPlaceHolderCover = itemView.findViewById<ImageView>(R.id.iv_placeholder_cover)

    init {
        RxView.clicks(itemView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe({
                    // A local copy lets the mutable property be smart-cast to non-null.
                    val solidFoodPlaceHolderVO = solidFoodPlaceHolderVO
                    if (solidFoodPlaceHolderVO != null) {
                        // The link opens from the current top activity before the listener hears
                        // about the click.
                        H5LinkSkipper.newInstance().skip(solidFoodPlaceHolderVO.url, ActivityUtils.getTopActivity())
                        eventListener?.onClickItem(itemView, _position, solidFoodPlaceHolderVO)
                    }
                }, { it.printStackTrace() })
    }

    fun init(solidFoodPlaceHolderVO: SolidFoodPlaceHolderVO, position: Int) {
        NLog.info(RecipeListAdapter.TAG, "position= $position,solidFoodPlaceHolderVO  = $solidFoodPlaceHolderVO")
        _position = position
        this.solidFoodPlaceHolderVO = solidFoodPlaceHolderVO

        Glide.with(itemView.context)
                .load(solidFoodPlaceHolderVO.picture)
                .apply(GlideHelper.getNormalOptions(itemView.context))
                .into(ivPlaceHolderCover)
        eventListener?.onBindPlaceHolderView(position, itemView, solidFoodPlaceHolderVO)
    }


    /**
     * Lets the owner react to binds and clicks, for example to log exposure or taps.
     */
    interface OnEventListener {

        fun onBindPlaceHolderView(position: Int, view: View, placeholderVO: SolidFoodPlaceHolderVO)

        fun onClickItem(clickView: View, position: Int, solidFoodPlaceHolderVO: SolidFoodPlaceHolderVO)
    }
}
