/*
 * Lets the goods list grow with its content but never past the screen height minus 120dp.
 * onMeasure swaps the parent's height limit for that cap, and falls back to the parent's spec if
 * the cap is not positive.
 */
package com.ralvavan.fushi.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dorrotor.base_lib.utils.ScreenUtils

class SolidShopCarRecyclerView : RecyclerView {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attribute: AttributeSet?) : this(context, attribute, -1)

    constructor(
        context: Context,
        attribute: AttributeSet?,
        defStyleAttri: Int
    ) : super(context, attribute, defStyleAttri)

    /**
     * Read once at construction; a 2340px screen at density 3 gives 2340 - 360 = 1980px.
     */
    private var maxHeight = ScreenUtils.getScreenHeight() - ScreenUtils.dp2px(120)

    private var minHeight = ScreenUtils.getScreenHeight() - ScreenUtils.dp2px(500)

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        if (maxHeight > 0) {
            // AT_MOST lets content shorter than the cap keep its own height; the parent's height
            // spec is ignored in this branch.
            val spec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST)
            super.onMeasure(widthSpec, spec)
        } else {
            super.onMeasure(widthSpec, heightSpec)
        }
    }
}
