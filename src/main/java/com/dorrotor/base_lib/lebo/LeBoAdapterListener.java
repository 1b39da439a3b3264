/*
 * Receives casting events from LeBoManager: device-list refreshes, playback readiness, completion,
 * stop and failure.
 */
package com.dorrotor.base_lib.lebo;

public interface LeBoAdapterListener {

    void onExitDLNA();

    void onStartDLNAFail(String msg);

    void updatePlayCompleted(String videoUrl);

    void updateDeviceName(String deviceName);

    void onBrowseDevices();

    void onLeBoPrepared();
}
