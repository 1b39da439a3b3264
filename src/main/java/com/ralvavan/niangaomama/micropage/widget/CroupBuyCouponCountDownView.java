/*
 * Shows a countdown as two hour digits, two minute digits, two second digits and a tenths digit,
 * driven by an internal CountDownTimer that ticks every 100 ms. setTime cancels any running timer
 * and starts a new one. On each tick the remaining milliseconds pass through spanCountdownTime and
 * refreshTime into the digit TextViews. Owners stop it with cancelCountDownTimer, as
 * GroupBuyCouponDialog does when it is dismissed.
 */
package com.ralvavan.niangaomama.micropage.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvavan.niangaomama.library.R;

public class CroupBuyCouponCountDownView extends FrameLayout {

    private Context context;
    private TextView tvHour1;
    private TextView tvHour2;
    private TextView tvMinute1;
    private TextView tvMinute2;
    private TextView tvSecond1;
    private TextView tvSecond2;
    private TextView tvMillSecond;
    private GroupBuyCouponCountDownTimer countDownTimer;
    private long mills;

    public CroupBuyCouponCountDownView(@NonNull Context context) {
        this(context, null);
    }

    public CroupBuyCouponCountDownView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CroupBuyCouponCountDownView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // Attaching to this FrameLayout puts the inflated children inside it, so the findViewById
        // calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.library_widget_group_buy_coupon_countdown, this, true);
        tvHour1 = findViewById(R.id.tv_hour1);
        tvHour2 = findViewById(R.id.tv_hour2);
        tvMinute1 = findViewById(R.id.tv_minute1);
        tvMinute2 = findViewById(R.id.tv_minute2);

        tvSecond1 = findViewById(R.id.tv_second1);
        tvSecond2 = findViewById(R.id.tv_second2);

        tvMillSecond = findViewById(R.id.tv_millsecond);
    }

    public void refreshTime(long millisUntilFinished) {
        CountDownInfo countdownInfo = spanCountdownTime(millisUntilFinished);
        // Only two hour digits exist, so hours above 99 wrap; for example, 125 hours shows as 25.
        countdownInfo.hour = countdownInfo.hour % 100;
        tvHour1.setText(String.valueOf(countdownInfo.hour / 10));
        tvHour2.setText(String.valueOf(countdownInfo.hour % 10));

        tvMinute1.setText(String.valueOf(countdownInfo.minute / 10));
        tvMinute2.setText(String.valueOf(countdownInfo.minute % 10));

        tvSecond1.setText(String.valueOf(countdownInfo.second / 10));
        tvSecond2.setText(String.valueOf(countdownInfo.second % 10));

        tvMillSecond.setText(String.valueOf(countdownInfo.millSecond));
    }

  
    /**
     * Splits the time by integer division and remainder, with negative input clamped to zero;
     * 3,723,456 ms gives 1 h, then 123,456 ms gives 2 min, then 3,456 ms gives 3 s, and the 456 ms
     * left becomes a tenths digit of 4.
     */
    public CountDownInfo spanCountdownTime(long countdownTime) {

        if (countdownTime < 0) {
            countdownTime = 0;
        }
        CountDownInfo info = new CountDownInfo();

        info.hour = countdownTime / (60 * 60 * 1000);
        countdownTime %= (60 * 60 * 1000);

        info.minute = countdownTime / (60 * 1000);
        countdownTime %= (60 * 1000);

        info.second = countdownTime / 1000;
        countdownTime %= 1000;

        info.millSecond = countdownTime / 100;
        return info;
    }

    public void setTime(long mills) {
        this.mills = mills;
        // Cancelling first keeps two timers from writing to the same digits.
        cancelCountDownTimer();
        startCountDownTimer(mills);
    }

    private void startCountDownTimer(long currTime) {
        // The 100 ms interval matches the resolution of the tenths digit.
        countDownTimer = new GroupBuyCouponCountDownTimer(currTime, 100);
        countDownTimer.start();
    }

    public void cancelCountDownTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Holds the split-up time; hour is not bounded by spanCountdownTime, while minute stays 0 to
     * 59, second 0 to 59 and millSecond 0 to 9.
     */
    public class CountDownInfo {
        long hour;
        long minute;
        long second;
        long millSecond;
    }

    private class GroupBuyCouponCountDownTimer extends CountDownTimer {

        private GroupBuyCouponCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            refreshTime(millisUntilFinished);
        }

        @Override
        public void onFinish() {
            // Only drops the finished timer; the digits keep whatever the last tick showed.
            cancelCountDownTimer();
        }
    }
}
