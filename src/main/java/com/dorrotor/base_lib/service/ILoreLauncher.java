/*
 * Declares one ARouter-provided call that launches a URI and returns a boolean.
 */
package com.dorrotor.base_lib.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ILoreLauncher extends IProvider {
    boolean launch(String uri);
}
