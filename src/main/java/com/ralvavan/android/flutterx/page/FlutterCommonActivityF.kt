package com.ralvavan.android.flutterx.page

/**
 * Adds nothing to FlutterHostActivity, so it keeps the default layout and transparent mode.
 */
open class FlutterCommonActivityF : FlutterHostActivity()
