/*
 * Loads the logged-in user's baby list and picks the entry whose babyId equals currentBabyId.
 * updateCurrentBabyInfo pushes that entry into the shared babyInfo value and keeps one request at
 * a time. getCurrentBabyInfoFromServer returns the entry as an Observable that completes with no
 * item when nothing matches.
 */
package com.dorrotor.base_lib.base

import com.dorrotor.base_lib.net.ServiceFactory
import com.dorrotor.base_lib.net.helper.RxHelper
import com.dorrotor.base_lib.net.myBean.BabyInfo
import com.dorrotor.base_lib.net.req.BabyInfoReq
import com.dorrotor.base_lib.utils.LoginUtils
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

object BabyDataManager {

    /**
     * Holds the latest update request, so that a new call can cancel one still running.
     */
    private var updateDisposable: Disposable? = null

    fun updateCurrentBabyInfo() {
        if (!LoginUtils.isLogin()) {
            return
        }

        // A second call while the first is still in flight cancels the first, so only the newest
        // response is applied.
        if (updateDisposable?.isDisposed == false) {
            updateDisposable?.dispose()
        }

        updateDisposable = ServiceFactory
            .getServiceFactory()
            .knowledgeService
            .getUserBabyInfo(BabyInfoReq.generateFilterBornBabyReq())
            .compose(RxHelper.handleResult())
            .subscribe({
                val currentInfo = it.babyList?.find { baby ->
                    baby.babyId == it.currentBabyId
                }
                BaseApplication.getShareInfo().apply {
                    // The value is written only when it differs by equality. When no baby matches,
                    // currentInfo is null and the shared value becomes null.
                    if (this.babyInfo.value == null || this.babyInfo.value != currentInfo) {
                        this.babyInfo.value = currentInfo
                    }
                }
            }, {
                // On failure the error is only printed, and the shared baby info keeps its old
                // value.
                it.printStackTrace()
            })
    }

    fun getCurrentBabyInfoFromServer(): Observable<BabyInfo> {
        return ServiceFactory
            .getServiceFactory()
            .knowledgeService
            .getUserBabyInfo(BabyInfoReq.generateFilterBornBabyReq())
            .compose(RxHelper.handleResult())
            .flatMap {
                val currentInfo = it.babyList?.find { baby ->
                    baby.babyId == it.currentBabyId
                }

                // Observable.empty is used here because RxJava 2 does not allow null items, so
                // just(null) cannot be emitted.
                if (currentInfo == null) {
                    Observable.empty<BabyInfo>()
                } else {
                    Observable.just(currentInfo)
                }
            }
    }
}
