/*
 * Keeps the landscape activity's hidden system bars but inflates a different layout, whose Flutter
 * container uses the same view id.
 */
package com.ralvavan.android.flutterx.page

import com.alibaba.android.arouter.facade.annotation.Route
import com.ralvavan.android.flutterx.R

@Route(path = "/flutterX/landscape_transit")
open class FlutterLandscapeTransitActivity : FlutterLandscapeActivity() {

    override fun getLayoutId(): Int {
        return R.layout.flutterx_activity_landscape_transit2
    }

    override fun getFlutterRootId(): Int {
        return R.id.flutterRoot
    }
}
