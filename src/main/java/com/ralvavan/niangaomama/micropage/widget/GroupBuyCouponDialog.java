/*
 * A popup for a group-buy coupon that shows its amount, usage description and a live countdown
 * from a FetchGroupBuyPopupCouponRes. It has buttons to close the popup or go to the coupon's use
 * page, and each button reports a popup click event. setData must come before the dialog is first
 * shown, because onCreate reads data once through initData. setTrackerData logs a popup view at
 * once and supplies the page fields used by the click events. dismiss also stops the countdown
 * timer.
 */
package com.ralvavan.niangaomama.micropage.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jakewharton.rxbinding2.view.RxView;
import com.dorrotor.base_lib.net.res.FetchGroupBuyPopupCouponRes;
import com.dorrotor.base_lib.tracker.Tracker;
import com.dorrotor.base_lib.tracker.bean.common.CommonPopupClickBean;
import com.dorrotor.base_lib.tracker.bean.freecourse.PopupViewBean;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.utils.AmountUtils;
import com.ralvavan.niangaomama.library.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class GroupBuyCouponDialog extends Dialog {

    private FetchGroupBuyPopupCouponRes data;
    private TextView tvPrice;
    private TextView tvUseLimit;
    private CroupBuyCouponCountDownView cdvCountDownTimer;
    private TextView tvUse;
    private ImageView ivClose;

    private String trackerTitle;
    private String trackerPageId;
    private String trackerAdId;

    public GroupBuyCouponDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.library_micro_dialog_group_buy_coupon);

        setCanceledOnTouchOutside(true);
        // Views must be looked up before listeners and data are bound, which fixes the order of
        // these calls.
        initWindow();

        initView();
        initListener();
        initData();
    }

    private void initWindow() {
        Window dialogWindow = getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    private void initView() {
        tvPrice = findViewById(R.id.tv_price);
        tvUseLimit = findViewById(R.id.tv_use_limit);
        cdvCountDownTimer = findViewById(R.id.cdv_countdown_timer);
        tvUse = findViewById(R.id.tv_use);
        ivClose = findViewById(R.id.iv_close);
    }

    private void initListener() {
        RxView.clicks(ivClose)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The click event reads data.getUseUrlApp(), so data must be set before
                        // either button is pressed.
                        popClickTracker("关闭");
                        dismiss();
                    }
                });

        RxView.clicks(tvUse)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        popClickTracker("马上拼团用券立减");
                        skipToUseCoupon();
                        // Dismiss runs after the navigation call, and it also cancels the
                        // countdown.
                        dismiss();
                    }
                });
    }

    private void popClickTracker(String name) {
        Tracker.App.popupClick(new CommonPopupClickBean.Builder()
                .elementName(name)
                .popupPosition("电商二级页")
                .popupType("拼团专享券弹窗")
                .pageTitle(trackerTitle)
                .microPageId(trackerPageId)
                .adId(trackerAdId)
                .adLink(data.getUseUrlApp())
        );
    }

    private void popViewTracker() {
        Tracker.App.popupview(new PopupViewBean.Builder()
                .popup_position("电商二级页")
                .popup_type("拼团专享券弹窗")
                .pageTitle(trackerTitle)
                .microPageId(trackerPageId)
                .ad_id(trackerAdId)
                .ad_link(data.getUseUrlApp())
                .build());
    }

    private void skipToUseCoupon() {
        if (data != null) {
            ARouterEx.Base.skipToNormalWebPage(data.getUseUrlApp()).navigation();
        }
    }

    private void initData() {
        if (data != null) {
            try {
                // The denomination is parsed as a long before AmountUtils.changeF2Y formats it; if
                // that fails, the exception is logged and the price keeps its layout text.
                tvPrice.setText(AmountUtils.changeF2Y(Long.valueOf(data.getDenomination())));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Starts the countdown from the time left in the response, replacing any timer that
            // was already running.
            cdvCountDownTimer.setTime(data.getTimeLeft());
            tvUseLimit.setText(data.getDescription());
        }
    }

    public void setData(FetchGroupBuyPopupCouponRes data) {
        this.data = data;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The countdown view is found in onCreate, and cancelling here stops its timer from
        // updating a popup that is no longer shown.
        cdvCountDownTimer.cancelCountDownTimer();
    }

    /**
     * popViewTracker reads data at once, so setData has to be called before this method.
     */
    public void setTrackerData(String trackerTitle, String trackerPageId, long trackerAdId) {
        this.trackerTitle = trackerTitle;
        this.trackerPageId = trackerPageId;
        // The numeric ad id is stored as text, the form in which both tracker builders receive it.
        this.trackerAdId = String.valueOf(trackerAdId);

        popViewTracker();
    }
}
