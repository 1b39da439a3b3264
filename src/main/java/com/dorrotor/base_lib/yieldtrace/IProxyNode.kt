/*
 * Lets a recordable object act as an RxJava Consumer that records on each emission.
 */
package com.dorrotor.base_lib.yieldtrace

import io.reactivex.functions.Consumer

interface IProxyNode {

    fun record()

    fun toConsumer() = Consumer<Any> {
        record()
    }

}
