/*
 * Declares one ARouter-provided hook that initialises with the Application.
 */
package com.dorrotor.base_lib.service;

import android.app.Application;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface LivePushService extends IProvider {
    void initApplication(Application mApplication);
}
