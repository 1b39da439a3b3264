/*
 * Callback fired when a coupon in a micro page is tapped.
 */
package com.ralvavan.niangaomama.micropage.listener;

import com.dorrotor.base_lib.micropage.MicroCouponBean;

public interface MicroFetchCouponListener {

    void onClickCoupon(MicroCouponBean couponBean);
}
