/*
 * Compound view that inflates its layout into itself and exposes the price TextView, which the
 * supermarket dialog fills with a member price.
 */
package com.ralvavan.fushi.widget

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.RelativeLayout
import android.widget.TextView

import com.ralvavan.fushi.R

class VipPriceTag : RelativeLayout {

    /**
     * Assigned in the three-argument constructor, which the other two delegate to.
     */
    var tvPrice: TextView

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attribute: AttributeSet?) : this(context, attribute, -1)

    constructor(
        context: Context,
        attribute: AttributeSet?,
        defStyleAttri: Int
    ) : super(context, attribute, defStyleAttri) {
        inflate(context, R.layout.fushi_widget_vip_price_tag, this)
        tvPrice = findViewById(R.id.tv_vip_price)
    }


    /**
     * Converts with the system display metrics and truncates: 4.5dp at density 2.75 is 12.375px,
     * returned as 12.
     */
    fun dp2px(dp: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            Resources.getSystem().displayMetrics
        ).toInt()
    }
}
