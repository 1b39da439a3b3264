package com.ralvavan.android.flutterx.page

import com.ralvavan.android.flutterx.R

/**
 * Swaps in the landscape transit layout, which must still contain R.id.flutterRoot.
 */
open class FlutterLandscapeTransitActivity : FlutterLandscapeActivity() {

    override fun getLayoutId(): Int {
        return R.layout.flutterx_activity_landscape_transit2
    }

    override fun getFlutterRootId(): Int {
        return R.id.flutterRoot
    }
}
