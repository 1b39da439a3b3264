/*
 * Feeds a two-column staggered grid inside a vlayout DelegateAdapter with solid-food items. For
 * each item it chooses between a recipe-post holder and a placeholder holder. The view type
 * depends only on whether the item carries a tagContentVO. Binding then hands tagContentVO or
 * placeHolderVO to the matching holder's init. The event listeners are passed to holders only when
 * a holder is created, so set them before the list first lays out. Subclasses can change the grid
 * through wrapperLayoutHelper.
 */
package com.dorrotor.base_lib.common.solidfood

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper
import com.dorrotor.base_lib.common.solidfood.bean.SolidFoodItemVO
import com.dorrotor.base_lib.utils.ScreenUtils
import com.dorrotor.base_lib.utils.nlog.L

open class RecipeListAdapter(val context: Context, val recipeInteractionListener: RecipePostVH.RecipePostInteractionListener) : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {

    var recipeEventListener: RecipePostVH.OnEventListener? = null
    var placeHolderEventListener: RecipePlaceholderVH.OnEventListener? = null
    var data: MutableList<SolidFoodItemVO>? = null

    companion object {
        val TAG = "RecipeListAdapter"
        /**
         * Two-thirds of the space left when 32dp is taken from half the screen width. For example,
         * a 1080px screen at 3x density gives (540 - 96) * 2 / 3 = 296px.
         */
        val HEIGHT = ((ScreenUtils.getScreenWidth() / 2 - ScreenUtils.dp2px(32)) * 2.0f /3).toInt()
        val ADAPTER_TYPE_FUSHI = 1;
        val ADAPTER_TYPE_FUSHI_PLACEHOLDE = 2;
    }

    override fun getItemCount(): Int {
        // A null list counts as zero items.
        return data?.size ?:0
    }

    override fun getItemViewType(position: Int): Int {
        val dataItem: SolidFoodItemVO? = data?.get(position)
        // A null item or an item without tagContentVO becomes a placeholder. The apply blocks only
        // log the type and return the constant unchanged.
        return if(dataItem !== null && dataItem.tagContentVO !== null) {
            ADAPTER_TYPE_FUSHI.apply {
                L.i(TAG, "type = $this,position = $position")
            }

        }else {
            ADAPTER_TYPE_FUSHI_PLACEHOLDE.apply {
                L.i(TAG, "type = $this,position = $position")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        L.i(TAG, this.toString() + "onCreateViewHolder")
        val mInflater = LayoutInflater.from(context)
        val holder: RecyclerView.ViewHolder
        // Any view type other than ADAPTER_TYPE_FUSHI gets a placeholder holder.
        if (viewType == ADAPTER_TYPE_FUSHI) {
            holder = RecipePostVH(mInflater, parent, recipeInteractionListener, recipeEventListener)
        } else {
            holder = RecipePlaceholderVH(mInflater, parent, placeHolderEventListener)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        L.i(TAG, this.toString() + "onBindViewHolder,position = " + position)
        try {
            if (holder is RecipePostVH) {
                val tagContentVO = data?.get(position)?.tagContentVO
                // When the item or its VO is null, init is skipped and the holder keeps whatever
                // it showed before.
                tagContentVO?.apply {
                    holder.init(this, position)
                }
            } else if (holder is RecipePlaceholderVH) {
                val placeHolderVO = data?.get(position)?.placeHolderVO
                placeHolderVO?.apply {
                    holder.init(this, position)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Two columns with 8dp gaps both ways on a light-gray background.
     */
    override fun onCreateLayoutHelper(): LayoutHelper {
        val staggeredGridLayoutHelper = StaggeredGridLayoutHelper(2)
        staggeredGridLayoutHelper.setVGap(ScreenUtils.dp2px(8))
        staggeredGridLayoutHelper.setHGap(ScreenUtils.dp2px(8))
        staggeredGridLayoutHelper.setBgColor(Color.parseColor("#F5F5F5"))
        return wrapperLayoutHelper(staggeredGridLayoutHelper)
    }

    /**
     * Hook for subclasses; by default it returns the helper unchanged.
     */
    open fun wrapperLayoutHelper(layoutHelper: StaggeredGridLayoutHelper): StaggeredGridLayoutHelper {
        return layoutHelper
    }
}
