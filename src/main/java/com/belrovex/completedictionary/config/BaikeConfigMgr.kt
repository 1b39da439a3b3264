/*
 * Wraps two calls to the same app-config endpoint. getAppConfigure asks only for the "forceguide"
 * entry. It parses that entry's JSON string into ForceGuide, sets openDialog from a version
 * comparison, and delivers the result on the main thread for the activity's dialogs.
 * fetchAppConfig asks for every entry and stores it, then sets the SLS flags and the guest switch,
 * and ignores errors.
 */
package com.belrovex.completedictionary.config

import com.dorrotor.base_lib.base.BaseApplication
import com.dorrotor.base_lib.base.tourist.GuestEngine
import com.dorrotor.base_lib.bean.AppConfigBean
import com.dorrotor.base_lib.net.ServiceFactory
import com.dorrotor.base_lib.net.config.AppConfigResponse
import com.dorrotor.base_lib.net.helper.RxHelper
import com.dorrotor.base_lib.net.req.config.AppConfigReq
import com.dorrotor.base_lib.utils.AppUtils
import com.dorrotor.base_lib.utils.JSONUtils
import com.dorrotor.base_lib.utils.LoginUtils
import com.dorrotor.base_lib.utils.SharePreferenceUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 *@Description 获取应用市场
 */
class BaikeConfigMgr {
    //获取应用市场的版本号码、商城地址、弹窗文案、是否线上版本
    fun getAppConfigure(): Observable<BaikeApp> {
        //当前应用versionname
        val versionname = AppUtils.getAppVersionName(BaseApplication.appContext)

        val req = AppConfigReq()
        // The key limits the response to the forceguide entry, which is the only one read below.
        req.key = "forceguide"
        return ServiceFactory.getServiceFactory().accountService.obtainAppConfig(req)
                .compose(RxHelper.handleResultOnSourceThread<AppConfigResponse>())
                .map { response ->
                    val item = response.configurations
                    // Any exception thrown in this map, for example during parsing, goes to the
                    // subscriber's error callback, and the activity then shows the privacy dialog.
                    val forceguide = JSONUtils.parseObject(item.forceguide, ForceGuide::class.java)
                    val baikeapp = forceguide.baikeApp
                    // The dialog is enabled only when comparing the installed version name with
                    // openvserion gives a negative result.
                    baikeapp.openDialog = AppUtils.compareVersion(versionname, baikeapp.openvserion) < 0
                    baikeapp
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    //获取全部应用配置并保存，据此设置SLS日志开关和游客开关
    fun fetchAppConfig() {
        // A request without a key asks for every entry. A failed fetch keeps what is stored.
        ServiceFactory.getServiceFactory().accountService.obtainAppConfig(AppConfigReq())
                .compose(RxHelper.handleResultOnSourceThread<AppConfigResponse>())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    val config = response.configurations
                    LoginUtils.saveAppConfig(config)
                    // The literal is on the left, so a missing value yields false instead of
                    // throwing.
                    SharePreferenceUtils.setOpenSLSData("1" == config.openSLSData)
                    SharePreferenceUtils.setCollectSLSData("1" == config.collectSLSData)
                    GuestEngine.guestSwitch = JSONUtils.parseObject(config.guest_switch, AppConfigBean.GuestSwitchBean::class.java)
                }, { })
    }
}
