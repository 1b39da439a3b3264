/*
 * Keeps one shared record of whether the logged-in user counts as new for group buying.
 * newUserState starts at -1, and each server reply sets it to 1 or 0. initData fires a background
 * request that fills it. Callers then ask obtainUserGroupBuy2NewState, which skips the server only
 * once the state is known to be 0.
 */
package com.dorrotor.base_lib.global

import com.dorrotor.base_lib.net.ServiceFactory
import com.dorrotor.base_lib.net.common.CommonUserIdReq
import com.dorrotor.base_lib.net.helper.RxHelper
import com.dorrotor.base_lib.utils.LoginUtils
import com.dorrotor.base_lib.utils.nlog.NLog
import io.reactivex.Observable

class NgmmUserManager private constructor() {

    private val tag = "NgmmUserManager"

    companion object {
        /**
         * Created eagerly, so every caller shares this one instance and its cached state.
         */
        val sInstance = NgmmUserManager()
    }

    /**
     * 0 非新用户
     * 1 新用户
     * -1 未知
     */
    private var newUserState = -1

    fun initData() {
        obtainGroupBuyNewUser()
    }

    /**
     * 异步接口
     */
    fun obtainUserGroupBuy2NewState(): Observable<Boolean> {
        //已经判断为非新用户，直接返回
        if (newUserState == 0) {
            // Only 0 is answered locally; with 1 or -1 the server is asked again on each call.
            NLog.info(tag, "已经判断为非新用户，直接返回")
            return Observable.just(false)
        }

        // The cache is written in doOnNext, so it changes only after a caller subscribes and a
        // value arrives.
        return ServiceFactory.getServiceFactory().goodsService
                .isNewUser_new(
                        CommonUserIdReq(LoginUtils.getUserId())
                )
                .compose(RxHelper.handleResult())
                .doOnNext {
                    newUserState = if (it) {
                        1
                    } else {
                        0
                    }
                }
    }

    private fun obtainGroupBuyNewUser() {
        val userId = LoginUtils.getUserId()
        // -1L marks a user who is not logged in, so the request is skipped and the state stays -1.
        if (userId == -1L) {
            NLog.info(tag, "用户未登录")
            return
        }

        val req = CommonUserIdReq()
        req.userId = userId
        ServiceFactory.getServiceFactory().goodsService.isNewUser_new(req)
                .compose(RxHelper.handleResult())
                .subscribe({
                    newUserState = if (it) {
                        1
                    } else {
                        0
                    }
                    NLog.info(tag, "obtainGroupBuyNewUser success = $it")
                }, {
                    NLog.info(tag, "obtainGroupBuyNewUser fail = ${it?.message}")
                })
    }


}
