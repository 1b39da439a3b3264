/*
 * Carries a snapshot of the device list, the selected device and a message for when no device is
 * found; clone gives the dialog its own copy to render and update.
 */
package com.dorrotor.lib.upnp.facade.bean;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class DevicesInfo implements Cloneable{

    /**
     * Public and settable to null; when it is null, clone leaves the copy with its default empty
     * list.
     */
    public List<DeviceDisplay> deviceDisplays = new ArrayList<>();

    public DeviceDisplay selectedDeviceDisplay;

    public String noDeviceMessage;

    public List<DeviceDisplay> getDeviceDisplays() {
        return deviceDisplays;
    }

    public void setDeviceDisplays(List<DeviceDisplay> deviceDisplays) {
        this.deviceDisplays = deviceDisplays;
    }

    public DeviceDisplay getSelectedDeviceDisplay() {
        return selectedDeviceDisplay;
    }

    public void setSelectedDeviceDisplay(DeviceDisplay selectedDeviceDisplay) {
        this.selectedDeviceDisplay = selectedDeviceDisplay;
    }

    public String getNoDeviceMessage() {
        return noDeviceMessage;
    }

    public void setNoDeviceMessage(String noDeviceMessage) {
        this.noDeviceMessage = noDeviceMessage;
    }

    @NonNull
    @Override
    public DevicesInfo clone() {
        // The list is copied into a new ArrayList, so adding or removing in one copy does not
        // affect the other, but the DeviceDisplay elements and the selected device are shared
        // between both.
        DevicesInfo info = new DevicesInfo();
        try {
            info.setSelectedDeviceDisplay(this.selectedDeviceDisplay);
            info.setNoDeviceMessage(this.noDeviceMessage);
            if (deviceDisplays != null) {
                info.setDeviceDisplays(new ArrayList<>(deviceDisplays));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }
}
