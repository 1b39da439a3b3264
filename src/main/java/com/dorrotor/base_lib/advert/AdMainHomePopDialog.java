/*
 * Shows one home-screen ad as a dialog with a picture, a close button and a picture tap that opens
 * the ad's link. Callers configure it with the chained setters before show(), because onCreate
 * loads the picture from adInfoBean and both click handlers read jumpUrl, which is worked out when
 * the ad is set. Show, close and click each report the ad to an optional tracker. Any dismissal
 * can then open a points-gained dialog when that option is on.
 */
package com.dorrotor.base_lib.advert;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.link.H5LinkSkipper;
import com.dorrotor.base_lib.net.res.ad.AdInfoBean;
import com.dorrotor.base_lib.utils.ActivityUtils;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.dorrotor.base_lib.utils.microprogram.MicroProgramUtil;
import com.dorrotor.base_lib.widget.GainIntegralDialogUtil;

/**
 * 主页-广告弹窗
 */

public class AdMainHomePopDialog extends Dialog {

    private ImageView ivPic;
    private ImageView ivClose;

    private AdInfoBean adInfoBean;
    /**
     * Link opened on a picture tap: the mini-program URL built from the ad's lite URL and app id,
     * or the ad's plain url when that result is empty.
     */
    private String jumpUrl;
    /**
     * When true, every dismissal, whether by close, picture tap or touching outside, checks for
     * points to show.
     */
    private boolean showGainIntegral;

    /**
     * Optional; each callback is skipped while it or adInfoBean is null.
     */
    IAdPopTracker adPopTracker;

    public AdMainHomePopDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_dialog_mainhome_ad_popup);
        // Touching outside cancels through dismiss(), so the points dialog can still appear there,
        // but no close event is tracked.
        setCanceledOnTouchOutside(true);
        initView();
        initWindow();
        initLocation();
    }

    private void initView() {
        ivPic = findViewById(R.id.iv_pic);
        ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (null != adPopTracker && null != adInfoBean) {
                    // Trackers receive jumpUrl in the bean's url field, which overwrites the
                    // server url with the link actually used.
                    adInfoBean.setUrl(jumpUrl);
                    adPopTracker.onCloseTrack(adInfoBean);
                }
            }
        });

        ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adInfoBean != null) {
                    // The link opens before the dialog is dismissed.
                    H5LinkSkipper.newInstance().skip(jumpUrl);
                    if (null != adPopTracker) {
                        adInfoBean.setUrl(jumpUrl);
                        adPopTracker.onClickTrack(adInfoBean);
                    }
                }
                // Runs even with no ad set, so the dialog always closes on a tap.
                dismiss();

            }
        });

        // Skips the load when the context's activity is destroyed, since Glide rejects a destroyed
        // activity.
        if ((adInfoBean != null) && !ActivityUtils.isDestroy(getContext()))
            Glide.with(getContext()).load(adInfoBean.getPicture()).into(ivPic);

    }

    private void initWindow() {
        getWindow().setBackgroundDrawable((new ColorDrawable(Color.TRANSPARENT)));
    }

    protected void initLocation() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Offsets the dialog below the top by a fixed fraction of the screen height; e.g. a 2000
        // px screen gives 449.77, truncated to y = 449.
        layoutParams.y = (int) (ScreenUtils.getScreenHeight() * 0.22488755622188905);
        window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        window.setAttributes(layoutParams);
    }

    public AdMainHomePopDialog setAdInfoBean(AdInfoBean adInfoBean) {
        this.adInfoBean = adInfoBean;
        // Computes jumpUrl at once so both click handlers already have it.
        initJumpUrl();
        return this;
    }

    private void initJumpUrl() {
        if (adInfoBean != null) {
            jumpUrl = MicroProgramUtil.generateMicroUrl(adInfoBean.getLiteUrl(), adInfoBean.getWxAppId());
            if (TextUtils.isEmpty(jumpUrl)) {
                jumpUrl = adInfoBean.getUrl();
            }
        }

    }

    public AdMainHomePopDialog setAdPopTracker(IAdPopTracker adPopTracker) {
        this.adPopTracker = adPopTracker;

        return this;
    }

    public AdMainHomePopDialog setDismissShowGainIntegral(boolean showGainIntegral) {
        this.showGainIntegral = showGainIntegral;

        return this;
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show(), so onCreate has run, and it fires on every show() call.
        if ((null != adPopTracker) && (null != adInfoBean)) {
            adPopTracker.onShowTrack(adInfoBean);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Checked after the window is gone, so the points dialog opens on the underlying activity.
        if (showGainIntegral) {
            showGainIntegralView();
        }

    }

    private void showGainIntegralView() {
        int creditValue = LoginUtils.getLoginCreditValue();
        if (creditValue > 0) {
            // Resets the stored credit to 0 first so the same points are announced only once;
            // nothing is shown when the value is 0 or less.
            LoginUtils.setLoginCreditValue(0);
            GainIntegralDialogUtil.showGainIntegralDialog(ActivityUtils.getActivity(getContext()), 1, creditValue);
        }
    }

    public interface IAdPopTracker {
        void onShowTrack(AdInfoBean adInfoBean);

        void onCloseTrack(AdInfoBean adInfoBean);

        void onClickTrack(AdInfoBean adInfoBean);
    }
}
