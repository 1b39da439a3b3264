package com.dorrotor.base_lib.service;

import android.app.Application;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Push service: set-up, binding the pushed-to account and the device id.
 */
public interface IPushService extends IProvider {

    void initPushService(Application application);

    void bindPushAccount(Long userId);

    void unBindPushAccount();

    String getDeviceId();
}
