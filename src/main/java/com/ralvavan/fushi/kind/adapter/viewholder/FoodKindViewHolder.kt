/*
 * Shows a titled section whose nested list lays out KindItemBean entries in a four-column grid.
 * The constructor sets the title, grid, adapter and spacing decoration. updateDataList stores the
 * row count before passing the list to the adapter. The decoration reads that shared count to tell
 * the last row from the others.
 */
package com.ralvavan.fushi.kind.adapter.viewholder

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorrotor.base_lib.base.BaseApplication
import com.ralvavan.fushi.home.food.bottom.data.KindItemBean
import com.ralvavan.fushi.home.food.bottom.widget.BaseItemView
import com.ralvavan.fushi.kind.adapter.item.FoodKindItemAdapter

import dyp.com.library.utils.ScreenUtils

class FoodKindViewHolder(view: BaseItemView, tagName: String) : RecyclerView.ViewHolder(view) {
    private val foodKindItemAdapter: FoodKindItemAdapter
    private var rowCount: Int = 0

    init {
        foodKindItemAdapter = FoodKindItemAdapter(view.context)
        view.topText.text = tagName

        val gridLayoutManager = GridLayoutManager(itemView.context, 4)
        view.contentRecycler.layoutManager = gridLayoutManager
        view.contentRecycler.adapter = foodKindItemAdapter
        view.contentRecycler.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // The child position is made 1-based and divided by 4, rounding up, to get its
                // 1-based row. For example, position 5 gives 6, then 6 / 4 = 1 with remainder 2,
                // so it is row 2.
                val itemPosition = parent.getChildLayoutPosition(view) + 1
                var currentRowCount = itemPosition / 4
                val lastRowCount = itemPosition % 4

                if (lastRowCount > 0) {
                    currentRowCount += 1
                }

                // Only the first row gets a 24dp top gap. The last row gets a 40dp bottom gap
                // instead of 24dp, so it depends on rowCount being current.
                val topSpace = if (currentRowCount == 1) 24 else 0
                val bottomSpace = if (currentRowCount == rowCount) 40 else 24

                outRect.set(0, getPxFromDp(topSpace), getPxFromDp(0), getPxFromDp(bottomSpace))
            }

        })

    }

    fun updateDataList(dataList: List<KindItemBean>) {
        // The row count is the list size divided by 4, rounded up. For example, 9 items give 2
        // full rows plus 1, so 3 rows. An empty list gives 0 rows.
        rowCount = if (dataList.isNullOrEmpty()) {
            0
        } else {
            var rowCount = dataList.size / 4
            val lastRowCount = dataList.size % 4
            if (lastRowCount > 0) {
                rowCount += 1
            }
            rowCount
        }

        foodKindItemAdapter.updateDataList(dataList)
    }

    /**
     * Converts dp to pixels through ScreenUtils using the application context, so it works without
     * this holder's view.
     */
    private fun getPxFromDp(dp: Int): Int {
        return ScreenUtils.dip2px(BaseApplication.appContext, dp)
    }
}
