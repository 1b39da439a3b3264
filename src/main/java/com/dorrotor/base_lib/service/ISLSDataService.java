/*
 * Declares SLS logging through ARouter: set up the client, send logs, and upload one SLSDataBean
 * asynchronously with an int type.
 */
package com.dorrotor.base_lib.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.dorrotor.base_lib.bean.SLSDataBean;

public interface ISLSDataService extends IProvider {
    void setupSLSClient();

    void sendSLSLog();

    void asyncUploadLog(SLSDataBean logBean, int type);
}
