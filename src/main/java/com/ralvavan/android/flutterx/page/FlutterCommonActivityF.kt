/*
 * Registers the shared Flutter host activity under a router path, adding no behavior.
 */
package com.ralvavan.android.flutterx.page

import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/flutterX/common")
open class FlutterCommonActivityF : FlutterHostActivity()
