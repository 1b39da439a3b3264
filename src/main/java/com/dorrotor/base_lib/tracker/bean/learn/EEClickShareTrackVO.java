/*
 * Holds two strings, share_type and tigger_type, each stored without checks and null until set.
 */
package com.dorrotor.base_lib.tracker.bean.learn;

/**
 * Properties of the share click event of early education.
 */
public class EEClickShareTrackVO {

    private String share_type;
    private String tigger_type;

    public String getShare_type() {
        return share_type;
    }

    public void setShare_type(String share_type) {
        this.share_type = share_type;
    }

    public String getTigger_type() {
        return tigger_type;
    }

    public void setTigger_type(String tigger_type) {
        this.tigger_type = tigger_type;
    }
}
