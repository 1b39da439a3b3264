/*
 * Shows a share-poster screen reached at "/share/poster". After injection it builds a
 * SharePosterContainer inside the root view from the injected params and loads the params' image,
 * blurred, as the background. The chat and timeline rows render the container to a bitmap and hand
 * it to the WX service with type 0 or 1. The cover row first requests storage permissions, then
 * saves the same bitmap to the gallery. Closing by button or back press sets a result code when
 * isAssistedFission is set, then finishes.
 */
package com.dorrotor.base_lib.widget.shareposter;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.base.BaseActivity;
import com.dorrotor.base_lib.constant.ActivityConstant;
import com.dorrotor.base_lib.constant.SharePosterParams;
import com.dorrotor.base_lib.service.wx.IWXService;
import com.dorrotor.base_lib.utils.ActivityUtils;
import com.dorrotor.base_lib.utils.BitmapUtils;
import com.dorrotor.base_lib.utils.DialogUitls;
import com.dorrotor.base_lib.utils.ToastUtils;
import com.dorrotor.base_lib.utils.glide.GlideHelper;
import com.dorrotor.base_lib.widget.share.params.ShareBitmapParams;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import jp.wasabeef.glide.transformations.BlurTransformation;

@Route(path = "/share/poster")
public class SharePosterActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Resolved by route path through ARouter's navigation, not from intent extras.
     */
    @Autowired(name = "/library/wx")
    IWXService wxService;


    /**
     * Static, so one last-click time in milliseconds is shared by every instance and by both share
     * rows. A second share click must come more than 100 ms after the first. For example, clicks
     * 80 ms apart give 80, which is not > 100, so the second is ignored.
     */
    private static double DOUBLE_CLICK_TIME = 0;
    private RelativeLayout mRlBg;
    private ImageView mIvBackground;

    private SharePosterContainer shareContentContainer;
    private View rootView;

    private LinearLayout llShareSession;
    private LinearLayout llTimeLineSession;
    private LinearLayout llPostCover;

    private ImageView ivClosePage;

    private boolean isCreatePostShareSuccess = false;

    @Autowired
    SharePosterParams sharePosterParams;
    @Autowired
    boolean isAssistedFission;
    @Autowired
    boolean compactIsNewStyle = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity_share_poster);
        // Injection runs after setContentView and before initView, because initView reads
        // sharePosterParams, compactIsNewStyle and isAssistedFission.
        ARouter.getInstance().inject(this);
        initView();
        initListener();
    }

    private void initListener() {
        llShareSession.setOnClickListener(this);
        llTimeLineSession.setOnClickListener(this);
        ivClosePage.setOnClickListener(this);
        llPostCover.setOnClickListener(this);
    }

    @Override
    protected boolean needHideNavigationBar() {
        return true;
    }

    private void initView() {
        rootView = findViewById(R.id.share_ll_root);
        llShareSession = findViewById(R.id.ll_post_share_session);
        llTimeLineSession = findViewById(R.id.ll_post_share_timeline);
        mRlBg = findViewById(R.id.rl_bg);
        mIvBackground = findView(R.id.iv_bg_poster_cover);

        llPostCover = findViewById(R.id.ll_share_post_cover);

        ivClosePage = findViewById(R.id.iv_close_page);

        // With no params, the views are found but no container is built and no background is
        // loaded. Share and save clicks then return early on the null container, while close still
        // works.
        if (sharePosterParams == null) {
            return;
        }

        if (sharePosterParams.isHideTimeline()) {
            llTimeLineSession.setVisibility(View.GONE);
        }

        // The container is the only source of the bitmap that both sharing and saving use.
        shareContentContainer = new SharePosterContainer(this, rootView, sharePosterParams, compactIsNewStyle);
        shareContentContainer.inflateView(isAssistedFission);

        showSharePic(sharePosterParams.getImgUrl());
    }

    public boolean isDestroy() {
        // isDestroyed exists only from API 17, so older devices fall back to isFinishing.
        return ((Build.VERSION.SDK_INT >= 17) ? isDestroyed() : isFinishing());
    }

    public void showSharePic(String picUrl) {
        // Glide is started only for a non-empty URL and a live activity, so no load is begun on a
        // screen that is going away.
        if (!TextUtils.isEmpty(picUrl) && !isDestroy() && !ActivityUtils.isDestroy(this)) {
            Glide.with(this)
                    .load(picUrl)
                    .apply(GlideHelper.getNormalOptions(getApplicationContext()))
                    .transform(new BlurTransformation())
                    .into(mIvBackground);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_post_share_session) {
            //微信分享
            if (System.currentTimeMillis() - DOUBLE_CLICK_TIME > 100) {
                DOUBLE_CLICK_TIME = System.currentTimeMillis();
                shareBitmapToWX(0);
                SharePosterTracker.track("微信(分享海报页)", sharePosterParams);
            }
        } else if (id == R.id.ll_post_share_timeline) {
            //朋友圈分享
            if (System.currentTimeMillis() - DOUBLE_CLICK_TIME > 100) {
                DOUBLE_CLICK_TIME = System.currentTimeMillis();
                shareBitmapToWX(1);
                SharePosterTracker.track("朋友圈(分享海报页)", sharePosterParams);
            }
        } else if (id == R.id.iv_close_page) {
            closePage();
        } else if (id == R.id.ll_share_post_cover) {
            storagePermissions();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Closes the page on return from another screen once this flag is set, going through
        // closePage so the result code is still applied.
        if (isCreatePostShareSuccess) {
            closePage();
        }
    }

    /**
     * The type is 0 from the chat row and 1 from the timeline row. The bitmap is rendered anew on
     * each call, so it reflects the container's current state.
     */
    private void shareBitmapToWX(final int type) {
        if (shareContentContainer == null) {
            return;
        }
        Bitmap bitmap = shareContentContainer.getPostCoverBitmap();

        wxService.shareBitmap(type, new ShareBitmapParams(bitmap), new IWXService.ShareListener() {
            @Override
            public void shareSuccess() {
                ToastUtils.toast("分享成功");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void shareFail(String errorMsg) {
                ToastUtils.toast(errorMsg);
            }
        });
    }

    private void closePage() {
        // The result code is set only for assisted-fission launches; otherwise the activity
        // finishes with the default result.
        if (isAssistedFission) {
            setResult(ActivityConstant.ASSISTED_FISSION_SHARE_POSTER_RESULT_CODE);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back presses go through closePage too, so they report the same result as the close
        // button.
        closePage();
    }

    /**
     * 存储权限
     */
    private void storagePermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits true only when every requested permission is granted, so one denial
        // leads to the settings dialog.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        if (aBoolean) {
                            if (shareContentContainer == null) {
                                return;
                            }
                            // Saving uses the same rendered poster bitmap as sharing.
                            Bitmap bitmap = shareContentContainer.getPostCoverBitmap();
                            BitmapUtils.saveImageToGallery(SharePosterActivity.this, bitmap);
                            SharePosterTracker.track("保存到相册(分享海报页)", sharePosterParams);

                            ToastUtils.toast(SharePosterActivity.this, "成功保存到相册");
                        } else {
                            // On denial the user is pointed to the app settings with the
                            // save-photo permission message.
                            DialogUitls.showDialogToSetting(SharePosterActivity.this, getString(R.string.permissions_save_photo));
                        }
                    }
                });
    }

}
