package com.dorrotor.base_lib.bean;

/**
 * Payment channel carried by PayPageTransferVO, with the text shown for it. The app names no
 * channel in code.
 */
public enum PaymentChannelEnum {
    ;

    private final String desc;

    PaymentChannelEnum(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
