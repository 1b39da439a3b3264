/*
 * Lists a recipe's ingredient groups in a vlayout section, one row for each entry in the
 * ingredientTypeList of recipeDetailRes. Each bound row looks up its type code and gives
 * FoodManifestVH either the main-ingredient list or the tools data, along with the position, the
 * code and the whole response.
 */
package com.ralvavan.fushi.detail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.dorrotor.base_lib.net.res.solidfood.RecipeDetailRes

class SolidFoodManifestAdapter(val context: Context,val listener: FoodManifestListener): DelegateAdapter.Adapter<FoodManifestVH>() {

    var recipeDetailRes: RecipeDetailRes?= null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FoodManifestVH {
        return FoodManifestVH(LayoutInflater.from(context), parent)
    }

    override fun getItemCount(): Int {
        // The row count follows the type list, so a null response or null list gives 0 rows.
        return recipeDetailRes?.ingredientTypeList?.size ?: 0
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun onBindViewHolder(holder: FoodManifestVH, position: Int) {
        recipeDetailRes?.let {
            // A null type list at bind time returns early without touching the holder.
            val ingredientTypeList = it.ingredientTypeList ?: return@let
            // Indexing through toList ties each row to the type at the same position; for example,
            // types [2, 1] put tools in row 0 and main ingredients in row 1.
            val s = ingredientTypeList.toList()[position]
            // 1: main ingredients, 2: tools
            when(s){
                1->{
                    holder.init(position,it.mainIngredientList,s,it)
                }
                2->{
                    holder.init(position,it.toolsIngredientVO, s, it)
                }
            }
        }
    }
}
