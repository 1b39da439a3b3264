/*
 * Declares an empty singleton object with no members or state.
 */
package com.ralvavan.android.flutterx.engine

object MyFlutterEngineCache
