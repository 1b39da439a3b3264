/*
 * Supplies one vlayout section of recommended recipes. onCreateViewHolder builds a
 * RecommendRecipeVH with the shared recipe-post event listener, and binding passes it the title
 * and the entire list at once.
 */
package com.ralvavan.fushi.detail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.dorrotor.base_lib.common.solidfood.RecipePostVH
import com.dorrotor.base_lib.common.solidfood.bean.SolidFoodItemVO

class RecommendRecipeAdapter(val context: Context,val recipePostEventListener: RecipePostVH.OnEventListener): DelegateAdapter.Adapter<RecommendRecipeVH>() {

    /**
     * This title is set by default, unlike the goods adapter's empty string. Callers may overwrite
     * it, and a null value is passed straight to the holder.
     */
    var title: String? = "推荐食谱"
    var data:List<SolidFoodItemVO>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendRecipeVH {
        return RecommendRecipeVH(LayoutInflater.from(context),parent,recipePostEventListener)
    }

    override fun getItemCount(): Int {
        // One row carries every recipe, so a null or empty list gives 0 rows and the section
        // disappears.
        return if(data.isNullOrEmpty()) 0 else 1
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun onBindViewHolder(holder: RecommendRecipeVH, position: Int) {
        holder.init(title,data)
    }
}
