/*
 * Shows a coupon popup placed near the top of the screen and filled from a coupon bean. onCreate
 * positions the window, finds the views and binds the data once, so the bean must be passed to
 * setCouponsBean before the dialog is first shown; a bean set later is never displayed. Either
 * button sends a tracking click and dismisses, and the confirming one also opens the coupon list
 * web page.
 */
package com.dorrotor.base_lib.widget.dialog.coupon;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.constant.AppUrlAddress;
import com.dorrotor.base_lib.net.myBean.CouponsBean;
import com.dorrotor.base_lib.tracker.Tracker;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.utils.ScreenUtils;

public class CouponPopDialog extends Dialog implements View.OnClickListener {
    private TextView couponLimitPrice;
    private TextView couponName;
    private TextView couponTime;
    private TextView couponLimit;
    private View discountRoot;
    private TextView discountSmall;
    private TextView discountBig;
    private View numberRoot;
    private TextView number;

    private CouponsBean couponBean;

    public CouponPopDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_dialog_coupon_success);
        setCanceledOnTouchOutside(true);
        initWindow();
        initView();
        initData();
    }

    private void initView() {
        View clickYes = findViewById(R.id.clickYes);
        View clickNo = findViewById(R.id.clickNo);
        couponLimitPrice = findViewById(R.id.couponLimitPrice);
        couponName = findViewById(R.id.couponName);
        couponTime = findViewById(R.id.couponTime);
        couponLimit = findViewById(R.id.couponLimit);
        discountRoot = findViewById(R.id.discountRoot);
        discountSmall = findViewById(R.id.discountSmall);
        discountBig = findViewById(R.id.discountBig);
        numberRoot = findViewById(R.id.numberRoot);
        number = findViewById(R.id.number);

        clickYes.setOnClickListener(this);
        clickNo.setOnClickListener(this);
    }

    protected void initWindow() {
        // A transparent window background leaves only the layout's own drawn shape visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // With top gravity, y is the offset from the screen top: for a screen height of 2000 from
        // ScreenUtils it is (int)(2000 * 0.22488755622188905) = 449 pixels.
        params.y = (int) (ScreenUtils.getScreenHeight() * 0.22488755622188905D);
        window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        window.setAttributes(params);
    }

    public CouponPopDialog setCouponsBean(CouponsBean couponBean) {
        this.couponBean = couponBean;
        return this;
    }

    private void initData() {
        // Without a bean the views keep their layout defaults and no tracking call is made.
        if (couponBean == null) return;

        Tracker.Live.liveAppPopupview();
        // Both value blocks start hidden, and exactly one is made visible below.
        numberRoot.setVisibility(View.GONE);
        discountRoot.setVisibility(View.GONE);
        // Value type 4 is shown as a decimal split into a large whole part and a smaller fraction:
        // value 85 gives 8.5, drawn as "8" and ".5"; value 80 gives "8" and ".0".
        if(couponBean.getValueType() == 4) {
            discountRoot.setVisibility(View.VISIBLE);
            String s = String.valueOf(couponBean.getValue() / 10F);
            try {
                if(s.contains(".")){
                    // The dot is escaped because split takes a regular expression.
                    String[] split = s.split("\\.");
                    if(split.length > 1) {
                        discountBig.setText(split[0]);
                        discountSmall.setText("."+split[1]);
                    } else {
                        discountBig.setText(s);
                    }
                } else {
                    discountBig.setText(s);
                }
            } catch (Exception e) {
                discountBig.setText(s);
            }
        } else {
            // Every other value type shows the value divided by 100.
            numberRoot.setVisibility(View.VISIBLE);
            number.setText(couponBean.getValue()/100+"");
        }
        couponLimitPrice.setText(couponBean.getOrderLimitDesc());
        couponName.setText(couponBean.getName());
        couponTime.setText(couponBean.getFromTime()+"-"+couponBean.getEndTime());
        couponLimit.setText(couponBean.getGoodsLimitDesc());
    }

    @Override
    public void dismiss() {
        super.dismiss();

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each button passes its own label to the tracker before dismissing; the confirm button
        // also navigates to the coupons-list page under the app host URL.
        if (id == R.id.clickYes) {
            Tracker.Live.liveAppPopupClick("使用券");
            ARouterEx.Base.skipToNormalWebPage(AppUrlAddress.getAppHostUrl()+"coupons-list").navigation();
            dismiss();
        } else if (id == R.id.clickNo) {
            Tracker.Live.liveAppPopupClick("看直播");
            dismiss();
        }
    }


}
