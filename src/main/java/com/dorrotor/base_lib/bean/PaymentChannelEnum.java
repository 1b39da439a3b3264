package com.dorrotor.base_lib.bean;

/**
 * Payment channel carried by PayPageTransferVO. The app names no channel in code.
 */
public enum PaymentChannelEnum {
}
