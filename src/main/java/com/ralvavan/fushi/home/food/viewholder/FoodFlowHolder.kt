/*
 * Holds the recipe flow of the solid-food home in a view that the caller has already inflated. The
 * inner staggered grid is set up once in init, and updateData replaces its whole content on every
 * call.
 */
package com.ralvavan.fushi.home.food.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dorrotor.base_lib.common.solidfood.RecipeListAdapter
import com.dorrotor.base_lib.common.solidfood.RecipePostVH
import com.dorrotor.base_lib.common.solidfood.bean.SolidFoodItemVO
import com.ralvavan.fushi.R

/**
 * The recipe flow of the solid-food home: the whole list in two staggered columns.
 */
class FoodFlowHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val rvFlow = view.findViewById<View>(R.id.rv_flow) as RecyclerView
    private val recipeAdapter = RecipeListAdapter(view.context, object : RecipePostVH.RecipePostInteractionListener {})

    init {
        rvFlow.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        rvFlow.adapter = recipeAdapter
    }

    fun updateData(data: List<SolidFoodItemVO>) {
        // toMutableList gives the adapter a separate list object from the caller's, so the two
        // lists can change independently.
        recipeAdapter.data = data.toMutableList()
        recipeAdapter.notifyDataSetChanged()
    }
}
