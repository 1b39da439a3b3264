/*
 * A vertical list that reuses its ManifestItemView rows. init grows or shrinks the rows to match
 * the ingredient list, then fills each row and hands it to an optional EventListener for extra
 * binding.
 */
package com.ralvavan.fushi.detail.widiget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.dorrotor.base_lib.net.res.solidfood.IngredientVO

class IngredientListView: LinearLayout {
    var eventListener: EventListener? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attr: AttributeSet?) : this(context, attr, -1)
    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : super(context, attr, defStyleAttr) {
        orientation = VERTICAL
    }

    /**
     * Only rows are added or removed, never rebuilt, so existing views are reused. With 3 rows and
     * 5 ingredients, addItem(2) runs. With 5 rows and 2 ingredients, removeItem(3) runs. A null
     * list clears every row, and the loop below then does nothing.
     */
    fun init(foodManifestVO: List<IngredientVO>?, hasBottomLine: Boolean, clickListener: (Int, View) -> Unit) {
        if (foodManifestVO != null) {
            if (foodManifestVO.size > childCount) {
                addItem(foodManifestVO.size - childCount)
            } else if (foodManifestVO.size < childCount) {
                removeItem(childCount - foodManifestVO.size)
            }
        }else {
            removeAllViews()
        }

        if (childCount - 1 >= 0 && !hasBottomLine) {
            val childAt = getChildAt(childCount - 1)
            if (childAt is ManifestItemView) {
                childAt.viewBottomLine.visibility = View.GONE
            }
        }

        // Row i shows ingredient i, because after the resize step the row count equals the list
        // size.
        for (i in 0..(childCount - 1)) {
            val childAt = getChildAt(i)
            if (childAt is ManifestItemView) {
                childAt.tvFoodName.text = foodManifestVO?.get(i)?.name
                childAt.tvFoodWeight.text = foodManifestVO?.get(i)?.amount

                // goods links are read but not shown; the arrow stays hidden
                foodManifestVO?.get(i)?.goodsVos
                childAt.flArrow.visibility = View.INVISIBLE
                // Reused rows are reset here, so a row that was hidden as the last one shows its
                // divider again when it is no longer last.
                childAt.viewBottomLine.visibility = if (!hasBottomLine && i == childCount - 1) View.GONE else View.VISIBLE

                // Runs after the default binding, so a listener can override any field set above.
                eventListener?.onBindView(i, childAt, foodManifestVO?.get(i))
            }
        }
    }

    /**
     * Takes rows off the front; the rows are interchangeable because every row is rebound
     * afterwards.
     */
    private fun removeItem(removeCount: Int) {
        for (i in 1..removeCount) {
            removeViewAt(0)
        }
    }

    private fun addItem(addCount: Int) {
        for (i in 1..addCount) {
            // Rows fill the width (-1) with wrap-content height.
            addView(ManifestItemView(context), -1, LayoutParams.WRAP_CONTENT)
        }
    }

    interface EventListener {
        fun onBindView(viewPosition: Int, view: View, ingredientVO: IngredientVO?)
    }
}
