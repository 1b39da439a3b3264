/*
 * Declares payment through the Ping++ SDK as an ARouter provider. It has a debug switch, starts a
 * payment from a web parameter and shop code, and pays a server-given charge.
 */
package com.dorrotor.base_lib.service.pingpp;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.dorrotor.base_lib.service.pingpp.charge.PingPayChargeVO;

/**
 * Payment through Ping++.
 */
public interface IPingPayService extends IProvider {

    void openDebug(boolean isOpen);

    void createPayment(Activity act, String webParam, int shopCode);

    boolean pay(Activity act, PingPayChargeVO chargeVO);
}
