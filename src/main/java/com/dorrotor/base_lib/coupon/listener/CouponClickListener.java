/*
 * Callback receiving the coupon a user tapped in the coupon list.
 */
package com.dorrotor.base_lib.coupon.listener;

import com.dorrotor.base_lib.net.bean.KnowledgeCouponsBean;

public interface CouponClickListener {
    void chooseCoupon(KnowledgeCouponsBean coupon);
}
