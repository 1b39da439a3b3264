package com.ralvavan.android.flutterx.page

/**
 * Same code as FlutterLandscapeTransitActivity; only the class differs.
 */
class FlutterLandscapeTransitActivityV28Low2 : FlutterLandscapeTransitActivity(){

}
