/*
 * Each of the three switches returns a constant true and reads no configuration.
 */
package com.dorrotor.base_lib.yieldtrace

object YieldTraceDebugUtil {

    fun needTrackPayFail(): Boolean {
        return true
    }

    fun needUploadRecord(): Boolean {
        return true
    }

    fun needSensorDataDebug(): Boolean {
        return true
    }

}
