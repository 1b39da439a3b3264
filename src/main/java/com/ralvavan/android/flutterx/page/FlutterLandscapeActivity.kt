/*
 * Reuses the Flutter host activity under a landscape route path and hides both the navigation bar
 * and the status bar.
 */
package com.ralvavan.android.flutterx.page

import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/flutterX/landscape")
open class FlutterLandscapeActivity: FlutterHostActivity() {

    override fun needHideNavigationBar(): Boolean {
        return true
    }

    /**
     * 隐藏顶部状态栏
     */
    override fun needHideStatusBar(): Boolean {
        return true
    }
}
