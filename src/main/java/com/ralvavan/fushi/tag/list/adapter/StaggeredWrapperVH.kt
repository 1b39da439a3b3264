/*
 * Wraps a recipe list into a single row of an outer list. init replaces the recipes for a first
 * page or a refresh, and loadMoreRecipeList adds the next page to the same adapter. tvTitle is
 * left public, and no method here sets its text.
 */
package com.ralvavan.fushi.tag.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dorrotor.base_lib.common.solidfood.RecipeListAdapter
import com.dorrotor.base_lib.common.solidfood.RecipePostVH
import com.dorrotor.base_lib.common.solidfood.bean.SolidFoodItemVO
import com.ralvavan.fushi.R

/**
 * One row holding a title and the whole recipe list in two staggered columns; a further page is
 * appended below the items already shown.
 */
class StaggeredWrapperVH(inflater: LayoutInflater, viewParent: ViewGroup) :
    RecyclerView.ViewHolder(inflater.inflate(R.layout.fushi_adapter_staggered_wrapper, viewParent, false)) {

    val tvTitle = itemView.findViewById<View>(R.id.tv_staggered_title) as TextView
    private val rvRecipe = itemView.findViewById<View>(R.id.rv_staggered_recipe) as RecyclerView
    private val recipeAdapter = RecipeListAdapter(itemView.context, object : RecipePostVH.RecipePostInteractionListener {})

    init {
        rvRecipe.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        rvRecipe.adapter = recipeAdapter
    }

    fun init(data: List<SolidFoodItemVO>?) {
        recipeAdapter.data = data?.toMutableList()
        recipeAdapter.notifyDataSetChanged()
    }

    fun loadMoreRecipeList(data: List<SolidFoodItemVO>?) {
        // A null or empty page changes nothing and sends no notification.
        if (data.isNullOrEmpty()) {
            return
        }
        // When the adapter holds no list yet, a new one is started. Otherwise the adapter's own
        // list is appended to in place.
        val list = recipeAdapter.data ?: mutableListOf()
        // For example, with 10 items shown and 6 new ones, start is 10, and
        // notifyItemRangeInserted(10, 6) inserts only positions 10 to 15 instead of redrawing
        // every item.
        val start = list.size
        list.addAll(data)
        recipeAdapter.data = list
        recipeAdapter.notifyItemRangeInserted(start, data.size)
    }
}
