/*
 * Integer codes for the five discount rows, used to pick each row's label and click handling.
 */
package com.dorrotor.base_lib.knowledge.checkout;

public class CheckOutDiscountConstant {
    public static final int FIRST_ORDER = 1;
    public static final int ACTIVITY = 2;
    public static final int MEMBER = 3;
    public static final int COUPON = 4;
    public static final int ACCOUNT = 5;
}
