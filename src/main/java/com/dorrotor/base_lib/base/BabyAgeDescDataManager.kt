/*
 * Asks the knowledge service, on the IO scheduler, for a baby's age description.
 * RxHelper.handleResult unwraps the response, and the Observable emits only the description
 * string, or "" when the server sends none. As a side effect, when the server's phase differs from
 * the phase passed in, the server's birthday, due date, phase and description are copied into the
 * shared babyInfo value.
 */
package com.dorrotor.base_lib.base

import com.dorrotor.base_lib.net.ServiceFactory
import com.dorrotor.base_lib.net.helper.RxHelper
import com.dorrotor.base_lib.net.req.birthstatus.GetBabyAgeDescReq
import com.dorrotor.base_lib.utils.nlog.NLog
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

object BabyAgeDescDataManager {

    val TAG = "BabyAgeDescDataManager"

    fun getBabyAgeFromNetwork(babyPhase: Int?, birthday: String?, dueDate: String?): Observable<String> {
        val req = GetBabyAgeDescReq().apply {
            this.babyPhase = babyPhase
            this.birthday = birthday
            this.dueDate = dueDate
        }
        return ServiceFactory.getServiceFactory()
            .knowledgeService
            .getBabyAgeDesc(req)
            .subscribeOn(Schedulers.io())
            .compose(RxHelper.handleResult())
            .doOnNext {
                // 未传入阶段或阶段与服务端不一致时刷新本地宝宝信息
                if (babyPhase?.compareTo(it.babyPhase ?: -1) != 0) {
                    // Example: a null babyPhase makes the comparison null, which is not 0, so the
                    // refresh runs. A babyPhase of 2 against a server phase of null is compared
                    // with -1, so it also refreshes.
                    NLog.info(TAG, "阶段不一致，重新刷新本地信息")
                    // The fields are changed in place and the same object is assigned back. If the
                    // current value is null, null is assigned and nothing is updated.
                    BaseApplication.getShareInfo().babyInfo.value =
                        BaseApplication.getShareInfo().babyInfo.value?.apply {
                            this.babyBirthday = it.birthday
                            this.dueDate = it.dueDate
                            this.phase = it.babyPhase
                            this.ageDesc = it.ageDesc
                        }
                }
            }
            .map {
                it.ageDesc ?: ""
            }
    }
}
