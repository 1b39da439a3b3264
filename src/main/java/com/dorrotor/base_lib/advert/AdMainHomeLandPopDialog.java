/*
 * Full-screen, transparent dialog that shows one popup ad image. Callers set the ad bean, tracker
 * and gain-integral flag before the first show, because onCreate runs then. onCreate inflates the
 * layout, finds the views, wires the clicks, then sizes and loads the image from the bean. Tapping
 * the close icon or the surrounding container dismisses the dialog and reports a close. Tapping
 * the image opens jumpUrl, reports a click and dismisses. Every show reports an exposure, and a
 * dismiss can follow up with the credit dialog.
 */
package com.dorrotor.base_lib.advert;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.link.H5LinkSkipper;
import com.dorrotor.base_lib.net.helper.RxHelper;
import com.dorrotor.base_lib.net.res.ad.AdInfoBean;
import com.dorrotor.base_lib.utils.ActivityUtils;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.dorrotor.base_lib.utils.PictureUtils;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.dorrotor.base_lib.utils.microprogram.MicroProgramUtil;
import com.dorrotor.base_lib.widget.GainIntegralDialogUtil;

import io.reactivex.functions.Consumer;

/**
 * 首页弹窗广告
 */
public class AdMainHomeLandPopDialog extends Dialog {
    private RelativeLayout flContainer;

    private ImageView ivClose;

    private ImageView ivImage;


    private AdInfoBean adInfoBean;
    AdMainHomePopDialog.IAdPopTracker adPopTracker;

    /**
     * Target of an image tap, derived once in setAdInfoBean. It is also copied into the bean's url
     * before each tracker callback.
     */
    private String jumpUrl;

    /**
     * When left at its default of false, dismiss does not check for login credit.
     */
    private boolean showGainIntegral;

    public AdMainHomeLandPopDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_series_dialog_teacher);
        // The window is set up after setContentView, and the views are looked up before the
        // listeners that use them are attached.
        initWindow();
        initView();
        initListener();
        // Runs only once, in onCreate, so a bean set after the first show does not change the
        // image.
        initPopView();
    }


    private void initListener() {
        RxHelper.viewClick(ivClose, new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                // Dismissal comes first and the close is reported afterwards. The tracker receives
                // the shared bean with its url replaced by jumpUrl.
                dismiss();
                if (adPopTracker != null && adInfoBean != null) {
                    adInfoBean.setUrl(jumpUrl);
                    adPopTracker.onCloseTrack(adInfoBean);
                }
            }
        });
        // The container fills the window around the image, so a tap beside the picture counts as a
        // close and is tracked the same way.
        RxHelper.viewClick(flContainer, new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                dismiss();
                if (adPopTracker != null && adInfoBean != null) {
                    adInfoBean.setUrl(jumpUrl);
                    adPopTracker.onCloseTrack(adInfoBean);
                }
            }
        });
        RxHelper.viewClick(ivImage, new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                // With no bean, a tap only dismisses the dialog, and nothing is opened or tracked.
                if (adInfoBean != null) {
                    H5LinkSkipper.newInstance().skip(jumpUrl);
                    if (adPopTracker != null) {
                        adInfoBean.setUrl(jumpUrl);
                        adPopTracker.onClickTrack(adInfoBean);
                    }
                }
                // The dialog is dismissed after the jump, whether or not a bean was present.
                dismiss();
            }
        });
    }

    private void initView() {
        flContainer = findViewById(R.id.fl_container);
        ivImage = findViewById(R.id.iv_image);
        ivClose = findViewById(R.id.iv_close);
    }

    private void initWindow() {
        // Cancelling, for example with the back key, goes through dismiss but does not call
        // onCloseTrack.
        setCanceledOnTouchOutside(true);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    protected void initPopView() {
        // The image is skipped entirely when ActivityUtils.isDestroy reports the context
        // destroyed, so Glide is not started for a finished activity.
        if (adInfoBean != null && !ActivityUtils.isDestroy(getContext())) {
            int[] sizes = PictureUtils.handlerImageInfo(adInfoBean.getPicture());

            // A custom size is used only when exactly two non-zero values come back. Otherwise the
            // layout's own size is kept.
            if (sizes != null && sizes.length == 2 && sizes[0] != 0 && sizes[1] != 0) {
                // The numbers are halved and treated as dp. For example, a 1200×600 picture
                // becomes dp2px(600)×dp2px(300), which is under the 624×320 dp limits and so is
                // applied. A 1300×600 picture gives 650 dp, which fails the check, so the layout
                // size stays.
                int width = ScreenUtils.dp2px(sizes[0] / 2);
                int height = ScreenUtils.dp2px(sizes[1] / 2);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivImage.getLayoutParams();
                if (width < ScreenUtils.dp2px(624) && height < ScreenUtils.dp2px(320)) {
                    layoutParams.height = height;
                    layoutParams.width = width;
                }
            }

            Glide.with(getContext()).load(adInfoBean.getPicture()).into(ivImage);
        }
    }

    public AdMainHomeLandPopDialog setAdInfoBean(AdInfoBean adInfoBean) {
        this.adInfoBean = adInfoBean;
        initJumpUrl();
        return this;
    }

    private void initJumpUrl() {
        if (adInfoBean != null) {
            // A non-empty mini-program URL built from liteUrl and wxAppId takes priority, and the
            // plain url is used only when it is empty.
            jumpUrl = MicroProgramUtil.generateMicroUrl(adInfoBean.getLiteUrl(),adInfoBean.getWxAppId());
            if (TextUtils.isEmpty(jumpUrl)) {
                jumpUrl = adInfoBean.getUrl();
            }
        }
    }

    public AdMainHomeLandPopDialog setAdPopTracker(AdMainHomePopDialog.IAdPopTracker adPopTracker) {
        this.adPopTracker = adPopTracker;
        return this;
    }

    public AdMainHomeLandPopDialog setDismissShowGainIntegral(boolean showGainIntegral) {
        this.showGainIntegral = showGainIntegral;
        return this;
    }

    @Override
    public void show() {
        // The exposure is tracked after super.show(), which runs onCreate the first time. It is
        // reported on every show call, not just the first.
        super.show();
        if (adPopTracker != null && adInfoBean != null) {
            adPopTracker.onShowTrack(adInfoBean);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();

        if(showGainIntegral) {
            showGainIntegralView();
        }
    }

    private void showGainIntegralView(){
        int creditValue = LoginUtils.getLoginCreditValue();
        if(creditValue > 0) {
            // The stored credit is cleared before the dialog is shown, so it is shown only once.
            LoginUtils.setLoginCreditValue(0);
            GainIntegralDialogUtil.showGainIntegralDialog(ActivityUtils.getActivity(getContext()), 1, creditValue);
        }
    }
}
