/*
 * Callbacks for GroupBuyCouponCountDownTimer: the remaining milliseconds on each tick, then one
 * finish call.
 */
package com.ralvavan.niangaomama.micropage.widget;

public interface GroupBuyCouponCountDownTimerListener {

    void onTick(long millisUntilFinished);

    void onFinish();
}
