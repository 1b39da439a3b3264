/*
 * A section header that inflates its layout into a FrameLayout and exposes the type-name TextView
 * for callers to set.
 */
package com.ralvavan.fushi.detail.widiget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.ralvavan.fushi.R

class ManifestTitleView: FrameLayout {
    val tvTypeName: TextView

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs,-1)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // The inflated views attach to this frame, so tvTypeName can be looked up right away.
        View.inflate(getContext(), R.layout.fushi_widget_manifest_title, this)

        tvTypeName = findViewById(R.id.tv_type_name)
    }
}
