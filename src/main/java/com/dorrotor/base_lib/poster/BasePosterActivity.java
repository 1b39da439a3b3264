/*
 * Abstract base for a poster screen that shows a shared layout with a subclass-supplied top view
 * and three buttons. The buttons turn the subclass's poster bitmap into a WeChat share (friend
 * chat or moments) or a gallery save. createTopView runs once during onCreate, while
 * createPosterBitmap is called again on every share or save, so it must render on demand. The
 * doAfter hooks default to no-ops and run right after each action is started, not after it
 * completes.
 */
package com.dorrotor.base_lib.poster;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.base.BaseActivity;
import com.dorrotor.base_lib.service.wx.IWXService;
import com.dorrotor.base_lib.utils.BitmapUtils;
import com.dorrotor.base_lib.utils.DialogUitls;
import com.dorrotor.base_lib.utils.ToastUtils;
import com.dorrotor.base_lib.widget.share.params.ShareBitmapParams;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public abstract class BasePosterActivity extends BaseActivity implements View.OnClickListener {

    private static final String LOG_TAG = BasePosterActivity.class.getName();
    /**
     * Protected so subclasses can inflate their top view with it; it is set in onCreate before
     * initView calls createTopView.
     */
    protected LayoutInflater mLayoutInflater;
    private LinearLayout mShareWession;
    private LinearLayout mShareTimeLine;
    private LinearLayout mSaveToLocal;
    private LinearLayout mBasePosterView;
    private FrameLayout mTopContainer;
    private IWXService mWxService;
    /**
     * Set once onDestroy runs; the permission callbacks check it because the permission result can
     * arrive after the activity is gone.
     */
    private boolean mOnDestroy = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity_poster);
        mLayoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Must follow setContentView, since initView looks up views from that layout and hands the
        // top container to the subclass.
        initView();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mOnDestroy = true;
    }

    @Override
    public void onClick(View v) {

        // 0: 微信好友, 1: 朋友圈
        if (v.getId() == R.id.base_activity_poster_share_session) {

            // The doAfter hook below runs immediately after the share request is issued, whatever
            // its outcome.
            shareBitmapToWX(0);
            this.doAfterShareToSession();

        } else if (v.getId() == R.id.base_activity_poster_share_timeline) {

            shareBitmapToWX(1);
            this.doAfterShareToTimeLine();

        } else if (v.getId() == R.id.base_activity_poster_save_post_cover) {

            // The permission request is asynchronous, so doAfterSaveToLocal runs before the answer
            // is known or the image is saved.
            storagePermissions();
            this.doAfterSaveToLocal();

        }
    }

    protected abstract Bitmap createPosterBitmap();

    /**
     * Renders url as a 150×150 QR bitmap, black on the base_whiteF7 color, for subclasses to place
     * in their poster views.
     */
    protected Bitmap createQr(String url) {
        return BitmapUtils.createQRCodeBitmap(url, 150, 150, "UTF-8", "H", "0",
                Color.BLACK, getResources().getColor(R.color.base_whiteF7));
    }

    private void initView() {

        mBasePosterView = (LinearLayout) findView(R.id.base_activity_poster_view);

        mTopContainer = findViewById(R.id.base_activity_poster_top_container);

        mShareWession = findViewById(R.id.base_activity_poster_share_session);
        mShareTimeLine = findViewById(R.id.base_activity_poster_share_timeline);
        mSaveToLocal = findViewById(R.id.base_activity_poster_save_post_cover);

        mShareWession.setOnClickListener(this);
        mShareTimeLine.setOnClickListener(this);
        mSaveToLocal.setOnClickListener(this);

        mTopContainer.addView(createTopView(mTopContainer));
    }

    protected abstract View createTopView(ViewGroup container);

    /**
     * Blurs bitmap with the given radius and uses it as the poster view's background; only valid
     * after onCreate, because mBasePosterView is assigned in initView.
     */
    protected void setPosterViewBg(Bitmap bitmap, float radius) {
        Bitmap blurBitmap = BitmapUtils.blurBitmap(bitmap, getApplicationContext(), radius);
        mBasePosterView.setBackground(new BitmapDrawable(blurBitmap));
    }

    private void shareBitmapToWX(int scene) {
        // The poster is rendered before the service check, so when createWxService returns null
        // the render still happens and the share is then skipped without any message.
        Bitmap bitmap = createPosterBitmap();

        if (mWxService == null) {
            mWxService = createWxService();
        }

        if (mWxService != null) {
            mWxService.shareBitmap(scene, new ShareBitmapParams(bitmap), new IWXService.ShareListener() {
                @Override
                public void shareSuccess() {
                    if (!isFinishing()) {
                        finish();
                    }
                }

                @Override
                public void shareFail(String error) {
                    ToastUtils.toast(getApplicationContext(), error);
                }
            });
        }
    }

    protected abstract IWXService createWxService();

    private void storagePermissions() {
        // RxPermissions emits true only when both storage permissions are granted, otherwise
        // false.
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        if (!mOnDestroy) {
                            if (aBoolean) {

                                Bitmap bitmap = createPosterBitmap();
                                BitmapUtils.saveImageToGallery(getApplicationContext(), bitmap);
                                ToastUtils.toast("保存在本地成功");

                            } else {


                                // On denial the user gets a dialog that points to the app
                                // settings.
                                DialogUitls.showDialogToSetting(BasePosterActivity.this, getString(R.string.permissions_save_photo));


                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors from the request, and exceptions thrown while rendering or saving
                        // in the success consumer, end up here; the log is always written, but the
                        // toast is skipped once destroyed.
                        Log.e(LOG_TAG, "save poster failed", throwable);
                        if (!mOnDestroy) {
                            ToastUtils.toast("保存失败");
                        }
                    }
                });
    }

    protected void doAfterShareToSession() {

    }

    protected void doAfterShareToTimeLine() {

    }

    protected void doAfterSaveToLocal() {

    }

    /**
     * Loads url with Glide tied to this activity's lifecycle, showing the default head icon while
     * loading and when the load fails.
     */
    protected void loadUrlToImgWithDefault(ImageView imageView, String url) {
        Glide.with(this)
                .load(url)
                .apply(new RequestOptions()
                            .placeholder(R.drawable.base_icon_head)
                            .error(R.drawable.base_icon_head))
                .into(imageView);
    }

}
