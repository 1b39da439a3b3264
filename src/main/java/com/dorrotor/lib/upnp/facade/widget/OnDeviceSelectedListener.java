/*
 * Receives a picked device and notice that the guide was opened.
 */
package com.dorrotor.lib.upnp.facade.widget;

import com.dorrotor.lib.upnp.facade.bean.DeviceDisplay;

public interface OnDeviceSelectedListener {
    void onDeviceSelected(DeviceDisplay deviceDisplay);

    void onShowGuide();
}
