/*
 * A ConstraintLayout that lets its parent choose the width and then sets its own height from that
 * width at a fixed 200:109 ratio.
 */
package com.ralvavan.fushi.widget

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

class RecommendGoodViewGroup : ConstraintLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attribute: AttributeSet?) : this(context, attribute, -1)
    constructor(context: Context, attribute: AttributeSet?, defStyleAttri: Int) : super(context, attribute, defStyleAttri)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val w = 200
        val h = 109
        // The height is width × 200 / 109, so a width of 109 px gives 200 px and a width of 218 px
        // gives 400 px; only this view's size changes, and the children keep the sizes
        // super.onMeasure gave them.
        val heightMeasuredDimension = (measuredWidth * w * 1.0f / h).toInt()
        setMeasuredDimension(measuredWidth, heightMeasuredDimension)
    }

}
