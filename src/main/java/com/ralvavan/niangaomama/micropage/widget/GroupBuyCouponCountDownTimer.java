/*
 * Adapts Android's CountDownTimer to a GroupBuyCouponCountDownTimerListener by forwarding each
 * tick and the finish unchanged. The total time and the interval come straight from the
 * constructor. It is a separate type from the private nested timer of the same name in
 * CroupBuyCouponCountDownView.
 */
package com.ralvavan.niangaomama.micropage.widget;

import android.os.CountDownTimer;

public class GroupBuyCouponCountDownTimer extends CountDownTimer {

    private GroupBuyCouponCountDownTimerListener groupBuyCouponCountDownTimerListener;

    public GroupBuyCouponCountDownTimer(long millisInFuture, long countDownInterval, GroupBuyCouponCountDownTimerListener groupBuyCouponCountDownTimerListener) {
        super(millisInFuture, countDownInterval);
        this.groupBuyCouponCountDownTimerListener = groupBuyCouponCountDownTimerListener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The listener is called without a null check, so the constructor must be given a non-null
        // one.
        groupBuyCouponCountDownTimerListener.onTick(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        groupBuyCouponCountDownTimerListener.onFinish();
    }
}
