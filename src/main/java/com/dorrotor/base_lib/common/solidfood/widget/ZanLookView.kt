/*
 * A LinearLayout that inflates an icon-and-number layout into itself and exposes the icon and
 * number views for callers to fill; an icon resource may be preset through an attribute.
 */
package com.dorrotor.base_lib.common.solidfood.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dorrotor.base_lib.R

class ZanLookView : LinearLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // With this as the root, the layout's views become children, which findViewById then
        // finds.
        View.inflate(getContext(), R.layout.fushi_widget_zan_num, this);

        ivIcon = findViewById(R.id.iv_icon)
        tvNum = findViewById(R.id.tv_num)

        val array = context.obtainStyledAttributes(attrs, R.styleable.base_fushi_community_view)

        // -1 marks a missing icon attribute, and the icon is then left as the inflated layout sets
        // it.
        val iconId = array.getResourceId(R.styleable.base_fushi_community_view_icon, -1)
        array.recycle()
        if (iconId != -1) {
            ivIcon.setImageResource(iconId)
        }
    }

    val ivIcon: ImageView
    val tvNum: TextView
}
