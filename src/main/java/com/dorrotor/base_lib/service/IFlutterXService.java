/*
 * Declares Flutter setup for ARouter callers: initialise with a Context, set a debug flag, and
 * create a Fragment for a named route.
 */
package com.dorrotor.base_lib.service;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IFlutterXService extends IProvider {

    /**
     * 初始化flutter相关配置
     *
     * @param context
     */
    void flutterInitialization(Context context);
    void setDebug(boolean isDebug);

    Fragment newEngineFragment(Context context, String routeName);
}
