/*
 * Inflates a fixed layout into this frame and shows or hides its end-of-list tip view, which
 * starts hidden.
 */
package com.dorrotor.base_lib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.dorrotor.base_lib.R

class DecorListFrameLayout @JvmOverloads constructor(context: Context,
                                                     attribute: AttributeSet? = null,
                                                     defStyle: Int = -1) : FrameLayout(context, attribute, defStyle) {

    /**
     * Bound in init from R.id.ll_end_tips before setEndStyle first runs.
     */
    var viewEndTips: View

    init {
        inflate(context, R.layout.base_widget_decor_list_framelayout, this)

        viewEndTips = findViewById(R.id.ll_end_tips)

        setEndStyle(false)
    }

    fun setEndStyle(isEnd: Boolean) {
        // GONE rather than INVISIBLE, so a hidden tip takes no space.
        viewEndTips.visibility = if (isEnd) View.VISIBLE else View.GONE
    }
}
