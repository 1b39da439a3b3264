/*
 * Keeps a process-wide list of login and bind listeners that callers register, remove and iterate
 * to notify.
 */
package com.dorrotor.base_lib.bind

import com.dorrotor.base_lib.net.res.BindResultRes

object LoginCallbackManager {

    private val lisnteners: MutableList<Listener> = arrayListOf()

    fun register(listener: Listener) {
        // There is no duplicate check, so registering twice adds two entries and unRegister
        // removes only the first.
        lisnteners.add(listener)
    }

    fun unRegister(listener: Listener) {
        lisnteners.remove(listener)
    }

    val listeners get() = lisnteners

    interface Listener {
        fun loginSuccess()
        fun loginFailOrSkip()
        fun bindSuccess(bindResult: BindResultRes)
        fun bindSkip()
    }
}
