/*
 * Shows a bottom-anchored fullscreen dialog with a poster made of a background image and a QR code
 * generated from a link, then lets the user share or save a snapshot of it. The Builder copies the
 * image and link into the dialog's fields, and onCreate reads them once through initData after the
 * views are bound and sized. Both share buttons and the save button go through getPostCoverBitmap,
 * which draws flContainer into a bitmap scaled to screen width. That bitmap goes either to the
 * injected IWXService or, after a storage permission grant, to the gallery.
 */
package com.dorrotor.base_lib.widget.poster;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.service.wx.IWXService;
import com.dorrotor.base_lib.utils.ActivityUtils;
import com.dorrotor.base_lib.utils.BitmapUtils;
import com.dorrotor.base_lib.utils.DialogUitls;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.dorrotor.base_lib.utils.StatusBarUtil;
import com.dorrotor.base_lib.utils.ToastUtils;
import com.dorrotor.base_lib.utils.glide.GlideHelper;
import com.dorrotor.base_lib.utils.nlog.NLog;
import com.dorrotor.base_lib.widget.share.params.ShareBitmapParams;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 * One onClick serves all four controls, told apart by view id.
 */
public class SharePosterDialog extends Dialog implements View.OnClickListener {

    /**
     * Used for Glide, toasts, screen metrics and resource lookups, and to resolve the Activity for
     * permission requests.
     */
    private Context context;

    // 头部
    private ImageView       ivCancel;

    // 绘制的背景目标区域
    private LinearLayout    llPoster;
    private ImageView       ivImageBg;

    // 底部bar，微信分享
    private LinearLayout    llSession;
    private LinearLayout    llTimeline;
    private LinearLayout    llCover;

    /**
     * The snapshot target: its measured size sets the size of the shared or saved bitmap.
     */
    private FrameLayout     flContainer;
    private LinearLayout    cvContainer;
    private RelativeLayout  llQrCodeContainer;
    private ImageView       ivQRCode;
    private FrameLayout     flQRCode;
    private ImageView       ivIcon;

    /**
     * 链接
     */
    private String codeUrl;

    /**
     * Handed to Glide's load as is, so it can be any string model Glide accepts.
     */
    private String baseImage;

    /**
     * Values set here take effect only through build(), which writes them into the new dialog
     * before it is shown.
     */
    public static class Builder {

        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        private String codeUrl;

        public String getCodeUrl() {
            return codeUrl;
        }

        public Builder setCodeUrl(String codeUrl) {
            this.codeUrl = codeUrl;

            return this;
        }

        private String baseImage;

        public String getBaseImg() {
            return baseImage;
        }

        public Builder setBaseImg(String baseImage) {
            this.baseImage = baseImage;

            return this;
        }

        /**
         * Each call makes a new dialog, so one Builder can produce several dialogs with the same
         * values.
         */
        public SharePosterDialog build() {
            SharePosterDialog builder = new SharePosterDialog(context);

            builder.baseImage = this.baseImage;
            builder.codeUrl = this.codeUrl;

            return builder;
        }

    }

    /**
     * Injection runs in the constructor, so wxService is already filled, or left null, before any
     * click can arrive.
     */
    public SharePosterDialog(Context context) {
        super(context, R.style.BaseShareDialog);
        ARouter.getInstance().inject(this);
        this.context = context;
    }

    /**
     * The order matters: initView binds the views that initListener, initViewSize and initData all
     * dereference.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_share_poster_dialog);

        initWindow();
        initView();
        initListener();
        initViewSize();
        initData();
    }

    /**
     * Re-applying the attributes is what makes the bottom gravity and full width take effect; the
     * fullscreen flag hides the status bar while the dialog shows.
     */
    private void initWindow() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.setAttributes(lp);
        }
    }

    private void initView() {
        ivCancel = findViewById(R.id.iv_gam_course_share_cancel);

        llPoster = findViewById(R.id.ll_gam_course_share_poster);
        ivImageBg = findViewById(R.id.iv_gam_course_share_imagebg);

        llSession = findViewById(R.id.ll_gam_course_share_session);
        llTimeline = findViewById(R.id.ll_gam_course_share_timeline);
        llCover = findViewById(R.id.ll_gam_course_share_cover);

        flContainer = findViewById(R.id.fl_gam_course_share_image_container);
        ivQRCode = findViewById(R.id.iv_gam_course_share_qr_code);
        ivIcon = findViewById(R.id.iv_gam_course_share_icon);
        flQRCode = findViewById(R.id.fl_gam_course_share_qr_code);
        cvContainer = findViewById(R.id.cv_gam_course_share_container);
        llQrCodeContainer = findViewById(R.id.ll_gam_course_share_qr_code_container);
    }

    private void initListener() {
        llSession.setOnClickListener(this);
        llTimeline.setOnClickListener(this);
        llCover.setOnClickListener(this);
        ivCancel.setOnClickListener(this);
    }

    public void initViewSize() {
        //弹窗中内容区域容器容器高度
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)cvContainer.getLayoutParams();
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(context);
        // Example with a 1920 px screen, a 72 px status bar and density 3 (100dp = 300 px): the
        // height is 1920 - 72 - 300 = 1548.
        layoutParams.height = ScreenUtils.getScreenHeight(context) - statusBarHeight - ScreenUtils.dip2px(context, 100);

        //内容根据高度和比例确定宽度
        int height = layoutParams.height - ScreenUtils.dip2px(context, 80);
        // The width follows a 275:490 ratio of the height less 80dp; continuing, 1548 - 240 =
        // 1308, and 1308 * 275 / 490 truncates to 734.
        layoutParams.width = (int)(height * 275 * 1.0f / 490);

        int width = layoutParams.width;
        RelativeLayout.LayoutParams qRParams = (RelativeLayout.LayoutParams)flQRCode.getLayoutParams();
        // QR sizes scale against a 375-unit width; with width 734 the margin is 9 and the side is
        // 176, with fractions dropped by the int cast.
        qRParams.rightMargin = (int)(5 * width * 1.0f / 375);
        qRParams.width = (int)(90 * width * 1.0f / 375);
        qRParams.height = qRParams.width;
        int qrWidth = qRParams.width;

        FrameLayout.LayoutParams boxParams = (FrameLayout.LayoutParams)llQrCodeContainer.getLayoutParams();
        // Scales against a 667-unit height using the reduced height; 98 * 1308 / 667 truncates to
        // 192.
        boxParams.height = (int)(98 * height * 1.0f/ 667);

        FrameLayout.LayoutParams iconParams = (FrameLayout.LayoutParams)ivIcon.getLayoutParams();
        // The center icon is 30% of the QR side; 176 * 0.3 gives 52.
        iconParams.width = (int)(qrWidth * 0.3);
        iconParams.height = iconParams.width;

        RelativeLayout.LayoutParams boxParams2 = (RelativeLayout.LayoutParams)ivCancel.getLayoutParams();
        // The cancel button's margins also scale with the content width; 734 gives 78 right and 97
        // top.
        boxParams2.rightMargin = (int)(40 * width * 1.0f / 375);
        boxParams2.topMargin = (int)(50 * width * 1.0f / 375);
    }

    private void initData() {
        setImageBg(baseImage);
        setCode(codeUrl);
    }

    /**
     * ivImageBg must already be bound, so calls before onCreate have no view to load into.
     */
    public void setImageBg(String baseImage) {
        glideHelper(baseImage, ivImageBg);
    }

    /**
     * The QR bitmap is built synchronously and then passed to Glide as the model.
     */
    public void setCode(String codeUrl) {
        glideHelper(createQr(codeUrl), ivQRCode);
    }

    /**
     * When ActivityUtils.isDestroy reports the context gone, nothing is loaded and the ImageView
     * keeps its previous content.
     */
    private void glideHelper(Object obj, ImageView imageView) {
        if (!ActivityUtils.isDestroy(context)) {
            Glide.with(context)
                    .load(obj)
                    .apply(GlideHelper.getNormalOptions(context))
                    .into(imageView);
        }
    }

    /**
     * The 100 ms window between accepted share taps; for example, after an accepted tap at t=1000
     * a tap at 1050 is dropped and one at 1101 goes through.
     */
    private static final double FAST_CLICK_DELAY_TIME = 100;
    /**
     * Static, so all dialog instances and both share buttons share one timestamp; the initial 0
     * lets the first tap pass.
     */
    private static double DOUBLE_CLICK_TIME = 0;
    @Override
    public void onClick(View v) {
        // Only the two share buttons are throttled; save and cancel act on every tap.
        int id = v.getId();
        if (id == R.id.ll_gam_course_share_session) { //微信好友
            if (System.currentTimeMillis() - DOUBLE_CLICK_TIME > FAST_CLICK_DELAY_TIME) {
                DOUBLE_CLICK_TIME = System.currentTimeMillis();
                shareBitmapToWX(0);
            }
        } else if (id == R.id.ll_gam_course_share_timeline) { //微信朋友圈
            if (System.currentTimeMillis() - DOUBLE_CLICK_TIME > FAST_CLICK_DELAY_TIME) {
                DOUBLE_CLICK_TIME = System.currentTimeMillis();
                shareBitmapToWX(1);
            }
        } else if (id == R.id.ll_gam_course_share_cover) { //保存到相册
            storagePermissions();
        } else if (id == R.id.iv_gam_course_share_cancel) { //取消
            closePage();
        }
    }

    /**
     * Filled by ARouter from this path in the constructor; when it stays null, both share buttons
     * do nothing.
     */
    @Autowired(name = "/library/wx")
    IWXService wxService;
    private void shareBitmapToWX(int shareType) {
        if (wxService == null) {
            return;
        }

        // The snapshot is taken at tap time, so it shows whatever images Glide has loaded so far.
        Bitmap postCoverBitmap = getPostCoverBitmap();
        // shareType is 0 for the session button and 1 for the timeline button; success closes the
        // dialog, and failure keeps it open and toasts the message.
        wxService.shareBitmap(shareType, new ShareBitmapParams(postCoverBitmap), new IWXService.ShareListener() {
            @Override
            public void shareSuccess() {
                NLog.d("封面分享成功");
                closePage();
            }

            @Override
            public void shareFail(String msg) {
                NLog.d("封面分享失败:" + msg);
                ToastUtils.toast(context, msg);
            }
        });
    }

    //保存编辑好的封面图到相册
    private void storagePermissions() {
        // The request is for both storage permissions, and RxPermissions emits true only when
        // every one of them is granted.
        new RxPermissions(ActivityUtils.getActivity(context))
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        if (aBoolean) {
                            Bitmap postCoverBitmap = getPostCoverBitmap();

                            BitmapUtils.saveImageToGallery(context, postCoverBitmap);
                            ToastUtils.toast(context, "成功保存到相册");
                        } else {
                            // On denial a dialog built from the Activity offers a path to the app
                            // settings.
                            DialogUitls.showDialogToSetting(ActivityUtils.getActivity(context), context.getString(R.string.permissions_save_photo));
                        }
                    }
                });
    }

    /**
     * Uses measured sizes, so the dialog must be laid out first; Bitmap.createBitmap throws on a
     * zero width or height.
     */
    private Bitmap getPostCoverBitmap() {
        int height = flContainer.getMeasuredHeight();
        int width = flContainer.getMeasuredWidth();

        // RGB_565 has no alpha, so the white fill becomes the background under any transparent
        // parts of the drawn views.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas vasCover = new Canvas(bitmap);
        vasCover.drawColor(Color.WHITE);
        flContainer.draw(vasCover);

        int widthScreen = ScreenUtils.getScreenWidth(context);
        // Example: a 1080 px screen and a 734 x 1200 container give scaleW 1.4714, so the result
        // is 1080 x 1765.
        float scaleW = (float) widthScreen/width;
        NLog.d("scaleW = " + scaleW);

        bitmap = Bitmap.createScaledBitmap(bitmap, (int)(bitmap.getWidth()*scaleW),
                (int)(bitmap.getHeight()*scaleW), true);

        return bitmap;
    }

    private void closePage() {
        dismiss();
    }

    //创建二维码
    private Bitmap createQr(String shareUrl) {
        // Always a 150 x 150 bitmap; Glide fits it into the QR view sized in initViewSize.
        return BitmapUtils.createQRCodeBitmap(shareUrl, 150, 150, "UTF-8", "H", "0", Color.BLACK, context.getResources().getColor(R.color.base_FFFFFF));
    }

    /**
     * Maps the same 0/1 share types used in onClick to scene name strings; any other value gives
     * null.
     */
    private String getShareMethod(int shareType) {
        String path = null;
        switch (shareType) {
            case 0:
                path = "WXSceneSession";
                break;
            case 1:
                path = "WXSceneTimeline";
                break;
            default:
                break;
        }

        return path;
    }

}
