/*
 * Mutable holder for an app name, an isPop integer and a version.
 */
package com.dorrotor.base_lib.widget.dialog

data class AgreeConfigItem(var appName: String?, var isPop: Int, var version: Long)
