/*
 * Forwards messages to Android's log or the Logger library, both at debug level, only while
 * NLog.LOG_SWITCH is on; null becomes "null".
 */
package com.dorrotor.base_lib.utils.nlog

import android.util.Log
import com.orhanobut.logger.Logger

class L : NLog() {
    companion object {
        fun i(tag: String, info: String?) {
            if (NLog.LOG_SWITCH) {
                Log.d(tag, info.toString())
            }
        }

        fun debug(info: String?) {
            if (NLog.LOG_SWITCH) {
                Logger.d(info.toString())
            }
        }
    }
}
