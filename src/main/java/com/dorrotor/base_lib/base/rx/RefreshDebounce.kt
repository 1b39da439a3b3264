/*
 * Collapses bursts of callRefresh calls into one main-thread run of the consumer given to
 * register.
 */
package com.dorrotor.base_lib.base.rx

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 *
 * @desc 防抖器
 */
class RefreshDebounce {
    private var rxEmitter: ObservableEmitter<Any>? = null

    fun callRefresh(){
        rxEmitter?.onNext(Any())
    }

    fun register(consumer: Runnable){
        if(isRegister()){
            unRegister()
        }
        // The emitter is captured only when subscribe runs below, so calls at 0, 400 and 900 ms
        // give one consumer run near 1900 ms.
        val observeRefresh = Observable.create<Any> { emitter ->
            rxEmitter = emitter
        }
            .debounce(1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())

        observeRefresh.subscribe {
            consumer.run()
        }
    }

    private fun isRegister(): Boolean {
        return rxEmitter != null
    }

    fun unRegister(){
        // Completing lets debounce emit any pending event at once.
        rxEmitter?.onComplete()
        rxEmitter = null
    }
}
