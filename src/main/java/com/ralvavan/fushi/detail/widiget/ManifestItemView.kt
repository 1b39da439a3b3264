/*
 * One ingredient row: it inflates its layout into itself, stacked vertically and centred, and
 * exposes the name, amount, divider and arrow container as fields. IngredientListView fills these
 * in.
 */
package com.ralvavan.fushi.detail.widiget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.dorrotor.base_lib.exposure.view.ExLinearLayout
import com.ralvavan.fushi.R

class ManifestItemView : ExLinearLayout {
    val tvFoodName: TextView
    val tvFoodWeight: TextView
    val viewBottomLine: View
    val flArrow: FrameLayout

    constructor(context: Context) : this(context, null, -1)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs,-1)
    /**
     * Inflating with this as the root attaches the layout's views straight to this row, so the
     * findViewById calls below work at once.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        orientation = VERTICAL
        gravity = Gravity.CENTER_VERTICAL
        View.inflate(getContext(), R.layout.fushi_widget_manifest_item, this)

        tvFoodName = findViewById(R.id.tv_food_name)
        tvFoodWeight = findViewById(R.id.tv_food_weight)
        viewBottomLine = findViewById(R.id.view_bottom_divider)
        flArrow = findViewById(R.id.fl_food_good_page)
    }
}
