/*
 * Extends LinearLayoutManager so that smooth scrolls to a position run through one
 * CenterSmoothScroller, which each constructor builds and every scroll request reuses.
 */
package com.ralvavan.niangaomama.micropage.component.mallbottomnavigation

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CenterLayoutManager : LinearLayoutManager {

    private var mCenterScroller: CenterSmoothScroller?

    constructor(context: Context?) : super(context) {
        // Each constructor forces context to be non-null with !!, so passing null throws before
        // the scroller exists.
        mCenterScroller = CenterSmoothScroller(context!!)
    }

    constructor(context: Context?, orientation: Int, reverseLayout: Boolean) : super(
        context,
        orientation,
        reverseLayout
    ) {
        mCenterScroller = CenterSmoothScroller(context!!)
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        mCenterScroller = CenterSmoothScroller(context!!)
    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView?,
        state: RecyclerView.State?,
        position: Int
    ) {

        // The recyclerView and state arguments are ignored; the shared scroller just gets the new
        // target and is started again.
        mCenterScroller?.setTargetPosition(position)

        this.startSmoothScroll(mCenterScroller)
    }
}
