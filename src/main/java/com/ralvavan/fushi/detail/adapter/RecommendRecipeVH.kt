/*
 * Builds the recommended-recipes row of the detail list. The constructor inflates the layout and
 * sets up the inner staggered grid once, and init is called on each bind to replace the title and
 * the recipes. Card events go to recipePostEventListener, which is set as the adapter's
 * recipeEventListener. The interaction listener passed to RecipeListAdapter is an empty object
 * that overrides nothing.
 */
package com.ralvavan.fushi.detail.adapter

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
 * The recommended-recipes section: a title and the recipe cards in two staggered columns.
 */
class RecommendRecipeVH(
    inflater: LayoutInflater,
    viewParent: ViewGroup,
    val recipePostEventListener: RecipePostVH.OnEventListener
) : RecyclerView.ViewHolder(inflater.inflate(R.layout.fushi_adapter_fushi_detail_recommend_recipe, viewParent, false)) {

    private val tvTitle = itemView.findViewById<View>(R.id.tv_recommend_recipe_title) as TextView
    private val rvRecipe = itemView.findViewById<View>(R.id.rv_recommend_recipe) as RecyclerView
    private val recipeAdapter = RecipeListAdapter(itemView.context, object : RecipePostVH.RecipePostInteractionListener {})

    init {
        recipeAdapter.recipeEventListener = recipePostEventListener
        rvRecipe.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        rvRecipe.adapter = recipeAdapter
    }

    fun init(title: String?, data: List<SolidFoodItemVO>?) {
        tvTitle.text = title
        // toMutableList hands the adapter its own copy, so later changes to the caller's list do
        // not reach the grid. A null list stays null.
        recipeAdapter.data = data?.toMutableList()
        recipeAdapter.notifyDataSetChanged()
    }
}
