/*
 * Shows a share poster built from the injected SharePosterParams and the logged-in user's avatar
 * and nickname, with a QR code of the protected link. It sizes the poster from the screen width
 * and from whether invitation texts exist. Each share or save click renders the poster view into a
 * bitmap, then either passes it to IWXService with scene 0 or 1 or saves it to the gallery once
 * storage permissions are granted. The invite area opens CopyInviteDialog, which reports each
 * newly chosen text back through onTextChange. Closing and back both set a result code and finish.
 */
package com.dorrotor.base_lib.widget.fissionshare;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.barlibrary.ImmersionBar;
import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.base.BaseActivity;
import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.constant.ActivityConstant;
import com.dorrotor.base_lib.constant.SharePosterParams;
import com.dorrotor.base_lib.service.wx.IWXService;
import com.dorrotor.base_lib.utils.ActivityUtils;
import com.dorrotor.base_lib.utils.BitmapUtils;
import com.dorrotor.base_lib.utils.DialogUitls;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.dorrotor.base_lib.utils.StringUtils;
import com.dorrotor.base_lib.utils.ToastUtils;
import com.dorrotor.base_lib.utils.glide.GlideHelper;
import com.dorrotor.base_lib.widget.share.params.ShareBitmapParams;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

@Route(path = "/share/assistedFissionPoster")
public class AssistedFissionSharePosterActivity extends BaseActivity implements View.OnClickListener, CopyInviteDialog.ChangeTextListener {
    private LinearLayout llShareSession, llTimeLineSession, llPostCover;

    private ImmersionBar mImmersionBar;
    private ImageView ivClosePage;

    private LinearLayout llAssistedPic;
    private ImageView ivAssistedPic;
    private ImageView ivAssistedAvatar;
    private TextView tvAssistedName;
    private TextView tvAssistedDesc;
    private ImageView ivAssistedQrcode;
    private TextView tvAssistedInvite;
    private TextView tvAssistedCopyInvite;
    private LinearLayout llInviteContainer;

    /**
     * Holds the time of the last accepted share click and is compared against the current time.
     * For example, a click at t is accepted, a second at t+50 ms is ignored, and one at t+150 ms
     * is accepted. Because it is static, it is shared by every instance of this activity.
     */
    private static double DOUBLE_CLICK_TIME;

    private boolean isCreatePostShareSuccess = false;

    SharePosterParams sharePosterParams;

    IWXService wxService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity_assisted_fission_share_poster);

        // Injection must come before initView and initData, because both read sharePosterParams;
        // wxService is used later, when a share is clicked.
        ARouter.getInstance().inject(this);

        initStatusBar();
        initView();
        initData();
        initListener();
    }

    private void initView() {
        llShareSession = findViewById(R.id.ll_post_share_session);
        llTimeLineSession = findViewById(R.id.ll_post_share_timeline);
        llPostCover = findViewById(R.id.ll_share_post_cover);
        ivClosePage = findViewById(R.id.iv_close_page);

        llAssistedPic = findViewById(R.id.ll_share_assisted_fission_pic);
        ivAssistedPic = findViewById(R.id.iv_share_assisted_fission_pic);
        ivAssistedAvatar = findViewById(R.id.iv_share_assisted_fission_user_avatar);
        tvAssistedName = findViewById(R.id.tv_share_assisted_fission_author_name);
        tvAssistedDesc = findViewById(R.id.tv_share_assisted_fission_desc);
        ivAssistedQrcode = findViewById(R.id.iv_share_assisted_fission_qrcode);
        tvAssistedInvite = (TextView) findView(R.id.tv_post_share_invite);
        tvAssistedCopyInvite = (TextView) findView(R.id.tv_post_share_copy_invite);
        llInviteContainer = (LinearLayout) findView(R.id.ll_invite_container);

        // Without parameters, the timeline button stays visible and the invite container and
        // poster size keep their layout defaults.
        if (sharePosterParams == null) {
            return;
        }
        if (sharePosterParams.isHideTimeline()) {
            llTimeLineSession.setVisibility(View.GONE);
        }

        //是否显示的浮层
        boolean isInvite = sharePosterParams.getInvitationList() != null && sharePosterParams.getInvitationList().length > 0;
        llInviteContainer.setVisibility(isInvite ? View.VISIBLE : View.GONE);
        // 设置海报图片大小
        ViewGroup.LayoutParams layoutParams = llAssistedPic.getLayoutParams();
        // Worked example on a 1080-wide screen: the default width is 1080*75/108 = 750. With
        // invitations the width is 750*526/575 = 686.08, truncated to 686, and the height is
        // 686*445/250 = 1221. Without invitations the poster is 750 by 1335.
        float defaultWidth = ScreenUtils.getScreenWidth() * 1.f * 75 / 108;
        layoutParams.width = (int) (isInvite ? defaultWidth * 526 / 575 : defaultWidth);
        layoutParams.height = (int) (layoutParams.width * 1.f * 445 / 250);

        //设置描述文字大小
        tvAssistedDesc.setTextSize(isInvite ? 12 : 13);

    }

    private void initListener() {
        llShareSession.setOnClickListener(this);
        llTimeLineSession.setOnClickListener(this);
        ivClosePage.setOnClickListener(this);
        llPostCover.setOnClickListener(this);
        llInviteContainer.setOnClickListener(this);
    }

    protected void initStatusBar() {
        if (mImmersionBar == null) {
            mImmersionBar = ImmersionBar.with(this)
                    .statusBarDarkFont(true);
            mImmersionBar.init();
        }
    }
    private void initData() {
        tvAssistedInvite.setSelected(true);

        // The load uses the application context, and this check only skips starting the request
        // when the activity is already destroyed. A missing or failing avatar shows the default
        // head icon.
        if (!ActivityUtils.isDestroy(this)) {
            Glide.with(BaseApplication.appContext)
                    .load(LoginUtils.getUserAvatar(this))
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.base_icon_head)
                            .error(R.drawable.base_icon_head)
                            .centerCrop())
                    .into(ivAssistedAvatar);
        }

        // The nickname and avatar are set before the null check, so they appear even when no
        // parameters were passed.
        String userNickname = LoginUtils.getUserNickname(this);
        tvAssistedName.setText(StringUtils.notNullToString(userNickname));

        if (sharePosterParams == null) {
            return;
        }

        tvAssistedDesc.setText(StringUtils.notNullToString(sharePosterParams.getDesc()));
        if (!ActivityUtils.isDestroy(this)) {
            Glide.with(BaseApplication.appContext)
                    .load(sharePosterParams.getImgUrl())
                    .apply(GlideHelper.getNormalOptions(this))
                    .into(ivAssistedPic);
        }
        // The QR bitmap is rendered at 200 by 200 in black on the base white color, and Glide then
        // loads it into the view.
        Bitmap bitmap = BitmapUtils.createQRCodeBitmap(sharePosterParams.getProtectedLink(),
                200, 200, "UTF-8", "H", "0", Color.BLACK, getResources().getColor(R.color.base_whiteFFF));
        if (!ActivityUtils.isDestroy(this)) {
            Glide.with(BaseApplication.appContext)
                    .asBitmap()
                    .load(bitmap)
                    .apply(GlideHelper.getNormalOptions(this))
                    .into(ivAssistedQrcode);
        }

        // The first invitation is shown at the start, which matches CopyInviteDialog's starting
        // position of 0 until the user cycles.
        if (sharePosterParams.getInvitationList() != null && sharePosterParams.getInvitationList().length > 0) {
            tvAssistedInvite.setText(sharePosterParams.getInvitationList()[0]);
        }

    }

    /**
     * isDestroyed only exists from API 17, so older versions fall back to isFinishing.
     */
    public boolean isDestroy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return isDestroyed();
        } else {
            return isFinishing();
        }
    }

    @Override
    protected void onDestroy() {
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        super.onDestroy();
    }


    @Override
    protected boolean needHideNavigationBar() {
        return true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_post_share_session) {
            // This is the 100 ms gate described on DOUBLE_CLICK_TIME; the stamp is updated only
            // when a click passes.
            if (System.currentTimeMillis() - DOUBLE_CLICK_TIME > 100) {
                DOUBLE_CLICK_TIME = System.currentTimeMillis();
                shareBitmapToWX(0);
            }

        } else if (id == R.id.ll_post_share_timeline) {
            if (System.currentTimeMillis() - DOUBLE_CLICK_TIME > 100) {
                DOUBLE_CLICK_TIME = System.currentTimeMillis();
                shareBitmapToWX(1);
            }

        } else if (id == R.id.iv_close_page) {
            closePage();

        } else if (id == R.id.ll_share_post_cover) {
            storagePermissions();

        }else if (id == R.id.ll_invite_container){
            copyInvite();
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (isCreatePostShareSuccess) {
            closePage();
        }
    }


    private void shareBitmapToWX(int sence) {
        // The poster is rendered again on every share, so it reflects the current invite text and
        // loaded images.
        Bitmap bitmap = getPostCoverBitmap();

        wxService.shareBitmap(sence, new ShareBitmapParams(bitmap), new IWXService.ShareListener() {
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
            public void shareFail(String msg) {
                ToastUtils.toast(msg);
            }
        });
    }



    private void closePage() {
        // The result code is set before finish so the caller receives it; the close icon and the
        // back button both reach this method.
        setResult(ActivityConstant.ASSISTED_FISSION_SHARE_POSTER_RESULT_CODE);

        finish();

    }


    private void copyInvite(){
        // The invite container is visible only when the invitation list is non-null and non-empty.
        // That means setTextList gets a usable array, and CopyInviteDialog needs at least one
        // entry.
        if (sharePosterParams!=null){
            CopyInviteDialog copyInviteDialog = new CopyInviteDialog();
            copyInviteDialog.setTextList(sharePosterParams.getInvitationList(),this);
            // CopyInviteDialog is an android.app.DialogFragment, so it needs the framework
            // fragment manager rather than a support one.
            copyInviteDialog.show(getFragmentManager(),"CopyInviteDialog");
        }
    }

    @Override
    public void onBackPressed() {
        closePage();
    }

    /**
     * 权限检查
     */
    private void storagePermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits a single Boolean for this request, which is true only when both
        // permissions are granted.
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(
                        new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) {
                                if (granted) {
                                    Bitmap bitmap = getPostCoverBitmap();
                                    BitmapUtils.saveImageToGallery(AssistedFissionSharePosterActivity.this, bitmap);

                                    ToastUtils.toast(AssistedFissionSharePosterActivity.this, "成功保存到相册");

                                } else {
                                    // If the permissions are refused, a dialog is shown that
                                    // points the user to the settings screen.
                                    DialogUitls.showDialogToSetting(AssistedFissionSharePosterActivity.this,
                                            getString(R.string.permissions_save_photo));
                                }
                            }
                        });


    }

    /**
     * 获取分享图 Bitmap
     *
     * @return
     */
    public Bitmap getPostCoverBitmap() {
        // Measured sizes are 0 before the first layout pass, and Bitmap.createBitmap throws on a
        // zero size. This method is reached only from clicks, after layout has run.
        int height = llAssistedPic.getMeasuredHeight();
        int width = llAssistedPic.getMeasuredWidth();
        // RGB_565 has no alpha channel, so the canvas is filled with white before the view draws
        // over it.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        llAssistedPic.draw(canvas);
        // Scales the capture up to the full screen width. For example, a 686 by 1221 view on a
        // 1080-wide screen gives times = 1.574 and a 1080 by 1922 bitmap.
        float times = 1.f * ScreenUtils.getScreenWidth(BaseApplication.appContext) / width;
        return Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * times), (int) (bitmap.getHeight() * times), true);
    }

    @Override
    public void onTextChange(String text) {
        // CopyInviteDialog calls this each time the user cycles to another invitation text.
        tvAssistedInvite.setText(text);
    }

}
