package com.ralvavan.niangaomama.micropage.component.mallbottomnavigation

import android.content.Context

import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Scrolls a target item to the middle of the list instead of just into view; CenterLayoutManager
 * retargets one of these for each smooth scroll.
 */
class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {

    override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
        return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
    }
}
