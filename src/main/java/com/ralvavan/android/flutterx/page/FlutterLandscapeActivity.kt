package com.ralvavan.android.flutterx.page

/**
 * Hides both the navigation bar and the status bar. Layout and transparency stay as in
 * FlutterHostActivity.
 */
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
