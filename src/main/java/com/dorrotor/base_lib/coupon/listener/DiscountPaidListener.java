/*
 * Callback taking a message and a discount flag, both as strings.
 */
package com.dorrotor.base_lib.coupon.listener;

public interface DiscountPaidListener {
    void startDiscountPaid(String msg, String discountFlag);
}
