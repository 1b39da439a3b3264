/*
 * Declares app-wide operations offered as an ARouter provider. These cover audio player release,
 * queries for debug mode and the server environment, clearing the service factory, account binding
 * from an activity, and a required-info check returned as an RxJava Observable.
 */
package com.dorrotor.base_lib.service;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.dorrotor.base_lib.bean.PersonRequiredInfo;

import io.reactivex.Observable;

public interface IAppService extends IProvider {

    /**
     * 释放音频player
     */
    void releaseAudioPlayer();

    /**
     * 检测是否是debug模式
     *
     * @return
     */
    boolean isDebug();

    /***
     * 获取跳转环境
     * 当广播通过跨进程跳转时，需根据环境去设置跳转环境
     * @return
     */
    int getServerEnv();

    void configIgnoreAdPage();


    /***
     *  清除全局serviceFactory
     */
    void clearServiceFactory();

    /**
     *  绑定微信号
     * @param aCompatActivity
     */
    void bindWx(AppCompatActivity aCompatActivity);


    /**
     * start必填-查询必填参数
     */
    Observable<PersonRequiredInfo> checkRequiredObservable(boolean isForce);
}
