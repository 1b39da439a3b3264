/*
 * A single-line tag label built on ExTextView; every constructor applies the same fushi_tag_view
 * background, end ellipsis and fixed text colour.
 */
package com.dorrotor.base_lib.common.solidfood.widget

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import com.dorrotor.base_lib.R
import com.dorrotor.base_lib.exposure.view.ExTextView

class TagView : ExTextView {
    constructor(context: Context) : super(context) {
        background = getResources().getDrawable(R.drawable.fushi_tag_view)
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
        setTextColor(Color.parseColor("#DA9116"))
    }

    constructor(context: Context, set: AttributeSet) : super(context, set) {
        background = getResources().getDrawable(R.drawable.fushi_tag_view)
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
        setTextColor(Color.parseColor("#DA9116"))
    }

    constructor(context: Context, set: AttributeSet, defStyleAttr: Int) : super(
        context,
        set,
        defStyleAttr
    ) {
        background = getResources().getDrawable(R.drawable.fushi_tag_view)
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
        setTextColor(Color.parseColor("#DA9116"))
    }

    /**
     * The size is taken in raw pixels, not sp, so a value from getDimensionPixelSize, as TagLayout
     * passes, is applied without further scaling.
     */
    fun setTagTextSize(size: Int){
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
    }
}
