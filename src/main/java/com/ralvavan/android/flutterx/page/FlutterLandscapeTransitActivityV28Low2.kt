/*
 * Adds another router path to the landscape transit activity without changing behavior.
 */
package com.ralvavan.android.flutterx.page

import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/flutterX/landscape_transit_v28low2")
class FlutterLandscapeTransitActivityV28Low2 : FlutterLandscapeTransitActivity(){

}
