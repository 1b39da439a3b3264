/*
 * Holds one setting value as a string, null until set, with a plain getter and setter.
 */
package com.dorrotor.base_lib.net.req.learn;

public class UpdateIntroductionSettingReq {
    private String settingValue;

    public String getSettingValue() {
        return settingValue;
    }

    public void setSettingValue(String settingValue) {
        this.settingValue = settingValue;
    }
}
