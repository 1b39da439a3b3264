/*
 * Renders a whole recipe list as one vlayout item: the adapter reports a single row, and that
 * row's StaggeredWrapperVH receives the list. Subclasses configure the staggered grid helper. The
 * option field decides how the next bind treats the row: either a full load from solidListData or
 * appending the page given to loadMoreRecipeList.
 */
package com.ralvavan.fushi.tag.list.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper
import com.dorrotor.base_lib.common.solidfood.bean.SolidFoodItemVO
import com.dorrotor.base_lib.utils.nlog.L

abstract class StaggedWrapperAdapter(val context: Context) : DelegateAdapter.Adapter<StaggeredWrapperVH>()  {
    companion object{
        val TAG : String = "StaggedWrapperAdapter"
        val OPTION_NOTIFYDATASETCHANGE : Int = 0
        val OPTION_ADD : Int = 1
    }
    var solidListData : List<SolidFoodItemVO>? = null

    //title 标签
    var titleData: String  = ""

    var addRecipeList: List<SolidFoodItemVO>? = null
    var option = OPTION_NOTIFYDATASETCHANGE

    override fun onCreateLayoutHelper(): LayoutHelper {
        return wrapperLayoutHelper(StaggeredGridLayoutHelper())
    }

    //设置layoutHelper
    abstract fun wrapperLayoutHelper(layoutHelper:StaggeredGridLayoutHelper):StaggeredGridLayoutHelper

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StaggeredWrapperVH {
        L.i(TAG,"${this} onCreateViewHolder")

        val inflater = LayoutInflater.from(context)
        return StaggeredWrapperVH(inflater, parent)
    }

    override fun getItemCount(): Int {
        // One row stands for the entire list; null or empty data removes it.
        return if (solidListData != null && solidListData!!.isNotEmpty()) 1 else 0
    }

    override fun onBindViewHolder(holder: StaggeredWrapperVH, position: Int) {
        L.i(TAG,"${this} onBindViewHolder,option = $option，position = $position")

        holder.tvTitle.text = titleData
        //Item的操作
        if (option == OPTION_NOTIFYDATASETCHANGE){
            holder.init(solidListData)
        }else if(option == OPTION_ADD){
            holder.loadMoreRecipeList(addRecipeList)
        }
        // Reset to OPTION_NOTIFYDATASETCHANGE after each bind, so any later rebind, such as after
        // recycling, reloads solidListData instead of appending the same page twice.
        option = 0
    }

    //加载下一页数据
    fun loadMoreRecipeList(data : List<SolidFoodItemVO>?){
        // The page is kept apart from solidListData, which this adapter does not change, and takes
        // effect on the next bind.
        this.addRecipeList = data
        option = OPTION_ADD
    }
}
