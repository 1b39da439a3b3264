/*
 * Shows a share poster for a distribution task, built from ShareDistTaskParams that ARouter
 * injects: a cover image with a QR code of the task link, sized to the screen. The friend-chat
 * button sends a link card with mini-program fields, which is built once the thumbnail loads. The
 * moments button shares a snapshot of the poster container, and the save button writes the same
 * snapshot to the gallery after a storage permission check. Successful shares finish the page, and
 * both shares and saves report an event to Tracker using the task's track params.
 */
package com.dorrotor.base_lib.poster;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gyf.barlibrary.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.base.BaseActivity;
import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.bean.ShareDistTaskParams;
import com.dorrotor.base_lib.jsbridge.bean.TrackParams;
import com.dorrotor.base_lib.service.wx.IWXService;
import com.dorrotor.base_lib.tracker.Tracker;
import com.dorrotor.base_lib.tracker.bean.mall.ShareCommodity;
import com.dorrotor.base_lib.utils.ActivityUtils;
import com.dorrotor.base_lib.utils.AppHostReplaceUtils;
import com.dorrotor.base_lib.utils.BitmapUtils;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.DialogUitls;
import com.dorrotor.base_lib.utils.JSONUtils;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.dorrotor.base_lib.utils.ToastUtils;
import com.dorrotor.base_lib.utils.glide.GlideHelper;
import com.dorrotor.base_lib.utils.nlog.NLog;
import com.dorrotor.base_lib.widget.share.params.ShareBitmapParams;
import com.dorrotor.base_lib.widget.share.params.ShareLinkParams;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

@Route(path = "/share/shareDistTaskPoster")
public class ShareDistTaskPosterActivity extends BaseActivity {

    private LinearLayout llPoster;
    private ImageView ivCancel;
    private FrameLayout flContainer;
    private ImageView ivImageBg;
    private ImageView ivQRCode;
    private LinearLayout llSession;
    private LinearLayout llTimeline;
    private LinearLayout llCover;
    private ImmersionBar mImmersionBar;
    private String frontCover;
    private Bitmap shareWxAppBitmap;

    /**
     * Package-private rather than private because the generated ARouter injector in this package
     * assigns it directly; it is null until inject runs.
     */
    IWXService wxService;

    /**
     * Also filled by the injector, from the distTaskParams intent extra; it can stay null, which
     * initData and shareTracker check.
     */
    ShareDistTaskParams distTaskParams;
    /**
     * Built only by wrapShareParams after the thumbnail load settles; it stays null until then,
     * which gates the link share.
     */
    private ShareLinkParams shareLinkParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_share_dist_task_poster_dialog);

        // Has to run before initData and before any click handler, because they read
        // distTaskParams and wxService.
        ARouter.getInstance().inject(this);

        initStatusBar();
        initView();

        initData();
        initListener();
    }


    private void initStatusBar() {
        if (mImmersionBar == null) {
            mImmersionBar = ImmersionBar.with(this)
                    .fitsSystemWindows(false)
                    .statusBarDarkFont(false)
                    .statusBarColor(R.color.base_transparent);
            mImmersionBar.init();
        }
    }


    private void initView() {

        llPoster = findViewById(R.id.ll_read_after_share_poster);
        ivCancel = findViewById(R.id.iv_read_after_share_cancel);
        flContainer = findViewById(R.id.fl_read_after_share_container);
        ivImageBg = findViewById(R.id.iv_read_after_share_imagebg);
        ivQRCode = findViewById(R.id.iv_read_after_share_qr_code);
        llSession = findViewById(R.id.ll_read_after_share_session);
        llTimeline = findViewById(R.id.ll_read_after_share_timeline);
        llCover = findViewById(R.id.ll_read_after_share_cover);

    }

    /**
     * Each button ignores taps within one second of the last accepted one; the error consumers are
     * empty.
     */
    private void initListener() {

        // 0: 微信好友, 1: 朋友圈
        RxView.clicks(llSession).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Scene 0 sends the link card, not the poster image, so this path depends on
                // shareLinkParams.
                shareLinkToWX(0);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });

        RxView.clicks(llTimeline).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Scene 1 shares the rendered poster snapshot.
                shareBitmapToWX(1);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });

        RxView.clicks(llCover).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                storagePermissions();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });

        RxView.clicks(ivCancel).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                closePage();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    private void initData() {
        // Sizes follow the screen so the poster keeps its proportions: on a 1080×1920 screen the
        // width is 1080*304/375 = 875, maxHeight is (1920-100)*540/663 = 1482 and maxWidth is
        // 1080*540/375 = 1555, so the height takes the smaller value, 1482.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) flContainer.getLayoutParams();
        layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 304.0f / 375);
        int maxHeight = (int) (((ScreenUtils.getScreenHeight() - 100) * 540.0f) / 663);
        int maxWidth = (int) (ScreenUtils.getScreenWidth() * 540.0f / 375);
        layoutParams.height = maxHeight >= maxWidth ? maxWidth : maxHeight;
        // The QR code is scaled against a 750-wide design: for a width of 875 it is 875*162/750 =
        // 189 px square, with right and bottom margins of 81 and 70 px.
        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) ivQRCode.getLayoutParams();
        layoutParams1.width = layoutParams1.height = (int) (layoutParams.width * 162.0f / 750);
        layoutParams1.setMargins(0, 0, (int) (layoutParams.width * 70.0f / 750), (int) (layoutParams.width * 60.0f / 750));

        if (null != distTaskParams) {
            if (!CollectionUtils.isEmpty(distTaskParams.getCoverList())) {
                // Only the first cover is shown as the poster background.
                frontCover = distTaskParams.getCoverList().get(0);
                Glide.with(this).load(frontCover).into(ivImageBg);
            }


            if (!TextUtils.isEmpty(distTaskParams.getDataUrl())) {
                // Fetches a 400×400 thumbnail. Success and failure both set shareWxAppBitmap and
                // call wrapShareParams, and a failure falls back to the app's share launcher icon.
                // Both share buttons only show the wait toast until this callback runs, and with
                // an empty data URL it never runs.
                Glide.with(this)
                        .asBitmap()
                        .load(distTaskParams.getDataUrl())
                        .into(new SimpleTarget<Bitmap>(400, 400) {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                shareWxAppBitmap = resource;
                                wrapShareParams();
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                shareWxAppBitmap = BitmapFactory.decodeResource(
                                        BaseApplication.appContext.getResources(),
                                        R.drawable.base_share_ic_launcher);
                                wrapShareParams();
                            }
                        });
            }

            if (!TextUtils.isEmpty(distTaskParams.getLink()))
                Glide.with(this).load(createQr(distTaskParams.getLink())).apply(GlideHelper.getNormalOptions(this)).into(ivQRCode);

        }

    }

    /**
     * Builds the link share from the task fields. The same bitmap serves as both the link
     * thumbnail and the mini-program thumbnail, and appId and path feed the mini-program fields.
     */
    private void wrapShareParams() {
        shareLinkParams = new ShareLinkParams();
        shareLinkParams.setShareTitle(distTaskParams.getTitle());
        shareLinkParams.setShareDesc(distTaskParams.getDesc());
        shareLinkParams.setShareLink(distTaskParams.getLink());
        shareLinkParams.setShareThumbBitmap(shareWxAppBitmap);

        shareLinkParams.setWxAppOriginalID(distTaskParams.getAppId());
        shareLinkParams.setWxAppPages(distTaskParams.getPath());
        shareLinkParams.setWxAppThumbBitmap(shareWxAppBitmap);
    }

    private void shareBitmapToWX(int scene) {
        // The thumbnail is checked only as a readiness signal; the image actually shared is the
        // poster snapshot taken below.
        if (null == shareWxAppBitmap) {
            ToastUtils.toast("分享图片初始化中，请稍候...");
            return;
        }

        wxService.shareBitmap(scene, new ShareBitmapParams(getPostCoverBitmap()), new IWXService.ShareListener() {
            @Override
            public void shareSuccess() {
                ToastUtils.toast("分享成功");
                finish();
                // The tracking label tells scene 0 (friend chat) apart from any other scene
                // (moments).
                shareTracker(scene == 0 ? "微信(分享海报页)" : "朋友圈(分享海报页)");
            }

            @Override
            public void shareFail(String error) {
                ToastUtils.toast(error);
            }
        });
    }

    private void shareLinkToWX(int scene) {
        if (null == shareLinkParams){
            ToastUtils.toast("分享图片初始化中，请稍候...");
            return;
        }

        // Without the injected service the tap does nothing once the readiness check passes.
        if (null != wxService) {
            wxService.shareLink(scene, shareLinkParams, new IWXService.ShareListener() {
                @Override
                public void shareSuccess() {
                    ToastUtils.toast("分享成功");
                    finish();
                    shareTracker(scene == 0 ? "微信(分享海报页)" : "朋友圈(分享海报页)");
                }

                @Override
                public void shareFail(String error) {
                    ToastUtils.toast(error);
                }
            });
        }
    }

    private void storagePermissions() {
        // Asks for both storage permissions and passes the single combined result to
        // doPermissions.
        new RxPermissions(ActivityUtils.getActivity(this)).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        doPermissions(aBoolean);
                    }
                });
    }

    private void doPermissions(Boolean aBoolean) {
        if (aBoolean) {
            // Saves the same snapshot that the moments share uses, then reports the save to
            // Tracker.
            BitmapUtils.saveImageToGallery(this, getPostCoverBitmap());
            shareTracker("保存到相册(分享海报页)");
            ToastUtils.toast(this, "成功保存到相册");
        } else {
            DialogUitls.showDialogToSetting(ActivityUtils.getActivity(this), getString(R.string.permissions_save_photo));
        }
    }

    private Bitmap getPostCoverBitmap() {
        // The measured size is only non-zero after layout, and Bitmap.createBitmap throws for a
        // zero width or height, so this must run after the first layout pass, as it does when
        // clicks drive it.
        int height = flContainer.getMeasuredHeight();
        int width = flContainer.getMeasuredWidth();
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas c = new Canvas(b);
        // RGB_565 has no alpha channel, so the canvas is filled white first; otherwise transparent
        // parts of the poster would come out black.
        c.drawColor(Color.WHITE);
        flContainer.draw(c);
        // Scales the snapshot to the full screen width: an 875×1482 container on a 1080-wide
        // screen gives scaleW ≈ 1.234 and a result of about 1080×1829.
        float scaleW = ((float) ScreenUtils.getScreenWidth(this)) / width;
        NLog.d("scaleW = " + scaleW);
        return Bitmap.createScaledBitmap(b, (int) (b.getWidth() * scaleW), (int) (b.getHeight() * scaleW), true);
    }

    private void closePage() {
        this.finish();
    }

    private Bitmap createQr(String url) {
        return BitmapUtils.createQRCodeBitmap(url, 400, 400, "UTF-8", "H", "0",
                Color.BLACK, getResources().getColor(R.color.base_FFFFFF));
    }


    @Override
    protected void onDestroy() {
        // Releases the status-bar helper before the base class tears down the activity.
        if (mImmersionBar != null)
            mImmersionBar.destroy();
        super.onDestroy();
    }

    private void shareTracker(String shareMethod) {
        // Tracking is skipped when the task or its track params are missing.
        if (null == distTaskParams || null == distTaskParams.getTrackParams()) {
            return;
        }

        TrackParams trackParams = distTaskParams.getTrackParams();
        // Empty track fields fall back to defaults. The share URL falls back to the link card's
        // protected link, which is null if the card was never built; otherwise the track URL is
        // used with its host replaced by AppHostReplaceUtils. The business line and column name
        // fall back to fixed distribution labels.
        Tracker.Share.shareCommodity(JSONUtils.toJSONObject(new ShareCommodity.Builder()
                .share_method(shareMethod)
                .share_url(TextUtils.isEmpty(trackParams.getShare_url())
                        ? (null == shareLinkParams ? null : shareLinkParams.getProtectedShareLink())
                        : AppHostReplaceUtils.replaceToShareHost(trackParams.getShare_url()))
                .business_line(TextUtils.isEmpty(trackParams.getBusiness_line()) ? "分销" : trackParams.getBusiness_line())
                .column_name(TextUtils.isEmpty(trackParams.getColumn_name()) ? "分销红包裂变" : trackParams.getColumn_name())
                .position(trackParams.getPosition())
                .build()));
    }
}
