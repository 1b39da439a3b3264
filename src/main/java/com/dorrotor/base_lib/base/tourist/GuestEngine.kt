/*
 * Holds the guest-mode switches and gates actions behind them. The three query methods read
 * guestSwitch. Every pretreatment entry point funnels into pretreatmentByGuestType with a guest
 * type, either passed in directly or read from a route's extra field after ARouter completes the
 * postcard. That shared step runs passRunnable straight away, so isContinue and interruptRunnable
 * have no effect on the outcome.
 */
package com.dorrotor.base_lib.base.tourist

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.dorrotor.base_lib.bean.AppConfigBean

/**
 *
 * @desc 游客引擎
 */
object GuestEngine {
    var guestSwitch: AppConfigBean.GuestSwitchBean? = null
        set(value) {
            field = value
        }
        get() = field

    init {
        // Starts with every switch on, so guest access and adding users or babies are allowed
        // until guestSwitch is replaced.
        guestSwitch = AppConfigBean.GuestSwitchBean()
            .apply {
                isStatus = true
                isAddBaby=true
                isAddUser=true
            }

    }

    /**********************************对外提供的接口方法区********************************************/

    /**
     * 获取游客开关
     */
    fun isOpenGuest(): Boolean {
        // Falls back to true when guestSwitch has been set to null, as do the two methods below.
        return guestSwitch?.isStatus ?: true
    }

    /**
     * 可以添加用户
     */
    fun isAddUser(): Boolean{
        return guestSwitch?.isAddUser ?: true
    }

    fun isAddbBaby(): Boolean{
        return guestSwitch?.isAddBaby ?: true
    }

    /**
     * 通用方法类
     */
    fun pretreatmentMethod(@Guest require: Int,
                           passRunnable: Runnable?=null,
                           isContinue: Boolean=false,
                           interruptRunnable: Runnable?=null
    ){
        pretreatmentByGuestType(require,passRunnable,isContinue,interruptRunnable)
    }

    /**
     * 通用方法类
     */
    fun pretreatmentRoutePath(path: String,
                              passRunnable: Runnable,
                              isContinue: Boolean=false,
                              interruptRunnable: Runnable?,
    ){
        // Builds a postcard for the path and delegates to the postcard overload.
        val postcard = ARouter.getInstance()
            .build(path)
        pretreatmentRoutePath(postcard,passRunnable,isContinue,interruptRunnable)
    }

    /**
     * 通用方法类
     */
    fun pretreatmentRoutePath(postcard: Postcard,
                              passRunnable: Runnable,
                              isContinue: Boolean=false,
                              interruptRunnable: Runnable?
    ){
        // Completion fills in the postcard's route metadata, including extra, which is then used
        // as the guest type.
        LogisticsCenter.completion(postcard)
        pretreatmentByGuestType(postcard.extra,passRunnable,isContinue,interruptRunnable)
    }

    /**
     * 目前不做拦截，直接执行通过任务
     */
    private fun pretreatmentByGuestType(@Guest type: Int,
                                        passRunnable: Runnable?,
                                        isContinue: Boolean=false,
                                        interruptRunnable: Runnable?,
    ){
        // Runs the pass task whenever one is given, whatever the type; with a null passRunnable
        // nothing happens.
        passRunnable?.run()
    }

    private fun processGuestRequireUser(
        @Guest isLogin: Boolean,
        passRunnable: Runnable?,
        isContinue: Boolean=false,
        interruptRunnable: Runnable?){
        passRunnable?.run()
    }

    private fun processGuestRequireBaby(
        @Guest hasBabyInfo: Boolean,
        passRunnable: Runnable?,
        isContinue: Boolean=false,
        interruptRunnable: Runnable?,
    ){
        passRunnable?.run()
    }

    private fun processGuestRequireUserBaby(
        @Guest isLogin: Boolean,
        @Guest hasBabyInfo: Boolean,
        passRunnable: Runnable?,
        isContinue: Boolean=false,
        interruptRunnable: Runnable?){
        passRunnable?.run()
    }

}
