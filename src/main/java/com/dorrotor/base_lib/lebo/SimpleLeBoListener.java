/*
 * A LeBoAdapterListener whose callbacks all do nothing, so a caller can subclass it and override
 * only the events it needs.
 */
package com.dorrotor.base_lib.lebo;

public class SimpleLeBoListener implements LeBoAdapterListener {

    @Override
    public void onExitDLNA() {
    }

    @Override
    public void onStartDLNAFail(String msg) {
    }

    @Override
    public void updatePlayCompleted(String videoUrl) {
    }

    @Override
    public void updateDeviceName(String deviceName) {
    }

    @Override
    public void onBrowseDevices() {

    }

    @Override
    public void onLeBoPrepared() {

    }
}
