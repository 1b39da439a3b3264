/*
 * Runs the one-step share screen. After injection it asks for a short form of shareParams'
 * protected link, and initData picks the content layout from the filtered image and video groups
 * only once that request succeeds or fails. When both kinds exist it shows two tabs over a
 * ViewPager; with one kind it adds a single fragment to a container; with neither it falls back to
 * a single-image fragment. showFragment holds the page on screen, and the change button and
 * oneStepShareClick both act on it. The share entry points read shareParams and cache Glide-loaded
 * thumbnails before handing them to the WX service or the poster screen.
 */
package com.dorrotor.base_lib.dist;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.constant.SharePosterParams;
import com.dorrotor.base_lib.dist.bean.OneStepGroupBean;
import com.dorrotor.base_lib.dist.bean.OneStepItemBean;
import com.dorrotor.base_lib.dist.bean.OneStepShareParams;
import com.dorrotor.base_lib.dist.dialog.OneStepShareDialog;
import com.dorrotor.base_lib.dist.fragment.BaseOneStepFragment;
import com.dorrotor.base_lib.dist.fragment.image.list.OneStepImageListFragment;
import com.dorrotor.base_lib.dist.fragment.image.single.OneStepImageFragment;
import com.dorrotor.base_lib.dist.fragment.video.OneStepVideoFragment;
import com.dorrotor.base_lib.model.DistributionModel;
import com.dorrotor.base_lib.net.download.FileUtil;
import com.dorrotor.base_lib.net.req.distribution.ShortGenerateReq;
import com.dorrotor.base_lib.net.res.distribution.DistributionShareRes;
import com.dorrotor.base_lib.service.IGlobalService;
import com.dorrotor.base_lib.service.wx.IWXService;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.utils.BitmapUtils;
import com.dorrotor.base_lib.utils.ToastUtils;
import com.dorrotor.base_lib.utils.VideoUtils;
import com.dorrotor.base_lib.utils.nlog.NLog;
import com.dorrotor.base_lib.widget.share.params.ShareLinkParams;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * The router opens this screen by this path; the two ShareListener callbacks from the WX service
 * are left empty, so share results are ignored.
 */
@Route(path = "/dist/oneStepShare")
public class OneStepShareActivity extends OneStepShareFunActivity
        implements View.OnClickListener, IWXService.ShareListener {

    private final static String tag = "OneStepShare_OneStepShareActivity";

    /**
     * Key for the share resource looked up in initData; it stays 0 when the launching Intent has
     * no itemId extra.
     */
    @Autowired
    long itemId;

    /**
     * Must be non-null before createShortUrl runs, since that method reads it without a check;
     * only isAppShare and appIconExist test it for null.
     */
    @Autowired
    OneStepShareParams shareParams;

    @Autowired
    IGlobalService globalService;

    @Autowired
    IWXService wxService;

    //返回
    private ImageView backImg;

    private TextView singleTitle;
    //title标签
    private MagicIndicator magicIndicator;
    private CommonNavigator commonNavigator;
    /**
     * Indicator titles, filled only when both images and videos exist; index i names the page at
     * fragmentList index i.
     */
    private List<String> tabList = new ArrayList<>();

    private LinearLayout changeContainer;
    private ImageView changeProgress;

    private FrameLayout fragmentContainer;
    private ViewPager viewPager;
    /**
     * Pager pages in display order; the adapter and onPageSelected both index into it by pager
     * position.
     */
    private List<BaseOneStepFragment> fragmentList = new ArrayList<>();

    private List<OneStepGroupBean> imgGroupList;
    private List<OneStepGroupBean> videoGroupList;
    private OneStepImageFragment imageFragment;
    private OneStepImageListFragment imageListFragment;
    private OneStepVideoFragment videoFragment;


    /**
     * Fragment currently on screen; null until initData runs after the short-link request
     * finishes, which is why onClick checks it.
     */
    private BaseOneStepFragment showFragment;

    private FragmentPagerAdapter fragmentPagerAdapter;

    /**
     * 150 by 150 thumbnail loaded from imgUrl on first use and reused by both shareToPy and
     * shareToWxInner, so later shares skip the download.
     */
    private Bitmap shareIcon = null;
    /**
     * Mini-program thumbnail loaded from dataUrl; while it is still null, shareToWx shares nothing
     * and restarts the download.
     */
    private Bitmap appShareIcon = null;

    /**
     * -1 means no change click has been accepted yet; otherwise it holds the time in milliseconds
     * of the last accepted click.
     */
    private long changeLastClickTime = -1;
    /**
     * Unshortened protected link, set before the short-link request so it is available whichever
     * way the request ends; fragments, link copying and tracking use it.
     */
    private String originLink ="";

    private Disposable shortUrlDisposable;

    @Override
    protected void onDestroy() {
        // Disposing stops a late short-link result from running initData, which touches views and
        // the fragment manager, after the activity is gone.
        if (null != shortUrlDisposable) {
            shortUrlDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity_one_step_share);
        ARouter.getInstance().inject(this);

        initView();
        // The content is built asynchronously: initData runs from this request's callbacks, so the
        // screen shows no fragment until it answers.
        createShortUrl();
        // Starts the mini-program icon download early so a later tap on the WX share can use it at
        // once.
        prepareAppIcon();
    }

    private void initView() {
        backImg = findViewById(R.id.base_activity_one_step_share_back);
        singleTitle = findViewById(R.id.base_activity_one_step_share_single_text);
        magicIndicator = findViewById(R.id.base_activity_one_step_share_magic_indicator);
        changeContainer = findViewById(R.id.base_activity_one_step_share_change);
        changeProgress = findViewById(R.id.base_activity_one_step_share_change_progress);
        fragmentContainer = findViewById(R.id.base_activity_one_step_share_content_fragment);
        viewPager = findViewById(R.id.base_activity_one_step_share_content_pager);

        backImg.setOnClickListener(this);
        changeContainer.setOnClickListener(this);
    }

    /**
     * Builds the content once the share resource is available, picking one of four layouts from
     * whether the filtered lists are empty; for example three image groups and zero video groups
     * give a single image-list fragment titled as image sharing, with no tabs.
     */
    private void initData() {
        //只有在数据处理完成之后才创建对应的fragment

        DistributionShareRes shareRes =
                OneStepShareDataManager.getInstance(this).getShareResource(itemId);

        imgGroupList =
                OneStepShareDataUtil.filterImgBeanList(shareRes, shareParams);
        videoGroupList =
                OneStepShareDataUtil.filterVideoBeanList(shareRes, shareParams);

        boolean hasImg = imgGroupList.size() > 0;
        boolean hasVideo = videoGroupList.size() > 0;

        if (hasImg && hasVideo) {
            //同时具有图片和视频，用标签显示
            singleTitle.setVisibility(View.GONE);
            magicIndicator.setVisibility(View.VISIBLE);
            fragmentContainer.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);

            // Tab order must match fragmentList order, image at 0 and video at 1, because a title
            // click moves the pager to its own index.
            tabList.add("图片");
            tabList.add("视频");

            imageListFragment = OneStepImageListFragment.newInstance(this, imgGroupList,shareParams);
            // Image fragments receive the unshortened link; the video fragment is not given one.
            imageListFragment.setOriginUrl(originLink);
            videoFragment = OneStepVideoFragment.newInstance(this, videoGroupList,shareParams);
            fragmentList.add(imageListFragment);
            fragmentList.add(videoFragment);
            // The pager starts on page 0, so the image list is selected up front to set the change
            // button before any page event arrives.
            selectFragment(imageListFragment);

            commonNavigator = new CommonNavigator(this);
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return tabList.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    OneStepIndicatorTitleView badgePagerTitleView = new OneStepIndicatorTitleView(context,index);

                    SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                    titleView.setNormalColor(getResources().getColor(R.color.base_666666));
                    titleView.setSelectedColor(getResources().getColor(R.color.base_222222));
                    titleView.setTextSize(18);

                    badgePagerTitleView.setInnerPagerTitleView(titleView);
                    titleView.setText(tabList.get(index));
                    titleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Moving the pager fires onPageSelected, which updates showFragment,
                            // so a title click and a swipe take the same path.
                            viewPager.setCurrentItem(index);
                        }
                    });

                    badgePagerTitleView.setAutoCancelBadge(false);
                    return badgePagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                    indicator.setLineHeight(UIUtil.dip2px(context, 2));
                    indicator.setLineWidth(UIUtil.dip2px(context, 24));
                    indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                    indicator.setStartInterpolator(new AccelerateInterpolator());
                    indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                    indicator.setColors(getResources().getColor(R.color.base_FF6565));
                    return indicator;
                }
            });
            commonNavigator.setAdjustMode(true);
            magicIndicator.setNavigator(commonNavigator);

            //参与viewpager绑定
            fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    // Returns the instances already built above, so showFragment and the page at
                    // the same position are the same object.
                    return fragmentList.get(position);
                }

                @Override
                public int getCount() {
                    return fragmentList.size();
                }
            };

            viewPager.setAdapter(fragmentPagerAdapter);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                // Keeps showFragment and the change button in step with the visible page, so later
                // change clicks and oneStepShareClick act on it.
                @Override
                public void onPageSelected(int i) {
                    //viewpager滑动之后切换showFragment
                    selectFragment(fragmentList.get(i));
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });

            // The indicator is bound to the pager right after this, so its selection follows
            // swipes as well as title clicks.
            fragmentPagerAdapter.notifyDataSetChanged();

            //绑定viewpager
            ViewPagerHelper.bind(magicIndicator, viewPager);

        } else if (hasVideo) {
            //只有视频
            singleTitle.setVisibility(View.VISIBLE);
            magicIndicator.setVisibility(View.GONE);
            fragmentContainer.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
            //直接添加fragment
            singleTitle.setText("视频分享");
            // Reuses an instance left from an earlier call instead of creating a second one.
            if (null == videoFragment) {
                videoFragment = OneStepVideoFragment.newInstance(this, videoGroupList,shareParams);
            }
            selectFragment(videoFragment);
            // commitAllowingStateLoss lets the add go through even if the callback arrives after
            // the activity saved its state, where a plain commit would throw.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.base_activity_one_step_share_content_fragment, videoFragment, "videoFragment")
                    .commitAllowingStateLoss();
        } else if (hasImg) {
            //只有图文
            singleTitle.setVisibility(View.VISIBLE);
            magicIndicator.setVisibility(View.GONE);
            fragmentContainer.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
            singleTitle.setText("图文分享");
            if (null == imageListFragment) {
                imageListFragment = OneStepImageListFragment.newInstance(this, imgGroupList,shareParams);
                imageListFragment.setOriginUrl(originLink);
            }
            selectFragment(imageListFragment);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.base_activity_one_step_share_content_fragment, imageListFragment
                            , "imageListFragment")
                    .commitAllowingStateLoss();
        } else {
            //异常数据
            singleTitle.setVisibility(View.VISIBLE);
            magicIndicator.setVisibility(View.GONE);
            fragmentContainer.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
            singleTitle.setText("图文分享");

            // Neither list has groups: falls back to a single-image fragment built only from
            // shareParams, under the image-sharing title.
            if (null == imageFragment) {
                imageFragment = OneStepImageFragment.newInstance(this,shareParams);
                imageFragment.setOriginUrl(originLink);
            }
            selectFragment(imageFragment);

            getSupportFragmentManager().beginTransaction()
                    .add(R.id.base_activity_one_step_share_content_fragment, imageFragment, "imageFragment")
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onClick(View view) {
        int vId = view.getId();
        if (vId == R.id.base_activity_one_step_share_back) {
            finishActivity();
        } else if (vId == R.id.base_activity_one_step_share_change) {
            // Accepted at most once per second; an accepted click asks the visible fragment to
            // switch groups and spins the progress icon.
            if (changeCanClick()) {
                if (null != showFragment) {
                    NLog.info(tag, "showFragment != null");
                    showFragment.changeClick();
                    changeProgress.startAnimation(createRotateAnim());
                } else {
                    NLog.info(tag, "showFragment == null");
                }
            }
        }
    }

    /**
     * Records the fragment as visible and hides the change button when it has only one group,
     * since there is nothing to switch to; the argument must be non-null.
     */
    private void selectFragment(BaseOneStepFragment currentFragment) {
        showFragment = currentFragment;
        if (showFragment.isSingleGroup()) {
            changeContainer.setVisibility(View.GONE);
        } else {
            changeContainer.setVisibility(View.VISIBLE);
        }
    }

    private void finishActivity() {
        if (!isFinishing()) {
            finish();
        }
    }

    private void createShortUrl() {
        ShortGenerateReq req = new ShortGenerateReq();
        // The long link is kept before the request, and the request asks for a short form of the
        // same link.
        originLink = shareParams.getProtectedLink();
        req.setTargetUrl(shareParams.getProtectedLink());
        shortUrlDisposable = DistributionModel.generateShortCut(req)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // On success the short link replaces shareParams' link, which shareToPy,
                        // shareToWxInner and shareToHb later send; on failure the link stays as it
                        // was and the screen is still built.
                        shareParams.setLink(s);
                        initData();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        initData();
                    }
                });
    }

    //微信分享回调
    @Override
    public void shareFail(String message) {

    }

    @Override
    public void shareSuccess() {

    }

    @Override
    public void shareToWx() {
        // Sends a mini-program card only when appId and dataUrl are both non-empty; if its icon
        // has not loaded yet, this tap only shows a toast and restarts the download, so the user
        // must tap again; otherwise a plain link card is sent.
        if (isAppShare() && appIconExist()) {
            //小程序分享
            if (null == appShareIcon) {
                ToastUtils.toast("准备资源,稍等");
                prepareAppIcon();
            } else {
                shareToWxInner(true);
            }
        } else {
            //图文卡片分享
            shareToWxInner(false);
        }
        // Tracking runs on every call, including a tap that only started the icon download.
        OneStepShareTracker.track(originLink,"微信(一键发圈页)",shareParams);
    }
    @Override
    public void shareToPy() {
        super.shareToPy();
        // The first share loads a 150 by 150 thumbnail and shares inside the Glide callback; later
        // shares reuse the cached bitmap and share at once.
        if (null == shareIcon) {
            Glide.with(this)
                    .asBitmap()
                    .load(shareParams.getImgUrl())
                    .into(new SimpleTarget<Bitmap>(150, 150) {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            shareIcon = resource;
                            ShareLinkParams params = new ShareLinkParams();
                            params.setShareTitle(shareParams.getTitle());
                            params.setShareDesc(shareParams.getDesc());
                            params.setShareLink(shareParams.getLink());
                            params.setShareThumbBitmap(shareIcon);
                            wxService.shareLink(1, params, OneStepShareActivity.this);
                        }
                    });
        } else {
            ShareLinkParams params = new ShareLinkParams();
            params.setShareTitle(shareParams.getTitle());
            params.setShareDesc(shareParams.getDesc());
            params.setShareLink(shareParams.getLink());
            params.setShareThumbBitmap(shareIcon);
            wxService.shareLink(1, params, OneStepShareActivity.this);
        }
        OneStepShareTracker.track(originLink,"朋友圈(一键发圈页)",shareParams);
    }
    @Override
    public void shareToHb() {
        super.shareToHb();
        // Copies shareParams into poster parameters and opens the poster screen; nothing is
        // tracked here.
        SharePosterParams params = new SharePosterParams();
        params.setTitle(shareParams.getTitle());
        params.setDesc(shareParams.getDesc());
        params.setLink(shareParams.getLink());
        params.setImgUrl(shareParams.getImgUrl());
        params.setSellPrice(shareParams.getSellPrice());
        params.setOriginPrice(shareParams.getOriginPrice());
        params.setSharePosition(shareParams.getSharePosition());
        params.setGoodsId(shareParams.getGoodsId());
        params.setGoodsName(shareParams.getGoodsName());
        // Maps goods type to poster share type: 1 to 1 with goods prices and tags added, 2 to 2, 3
        // to 8, 4 to 7; any other value sets no share type.
        switch(shareParams.getGoodsType()){
            case 1:
                params.setShareType(1);
                params.setGoodsOriginPrice(shareParams.getGoodsOriginPrice());
                params.setGoodsSellPrice(shareParams.getGoodsSellePrice());
                params.setGoodsTagList(shareParams.getGoodsTagList());
                break;
            case 4:
                params.setShareType(7);
                break;
            case 2:
                params.setShareType(2);
                break;
            case 3:
                params.setShareType(8);
                break;
        }

        ARouterEx.Base.skipToSharePosterActivity(params).navigation();
    }
    @Override
    public void shareToLj() {
        super.shareToLj();
        // Copies the unshortened link, not the short one stored in shareParams.
        copyInfoText(originLink);
        ToastUtils.toast("复制链接成功");
        OneStepShareTracker.track(originLink,"复制链接(一键发圈页)",shareParams);
    }
    @Override
    public void oneStepShareClick(int shareType) {
        // Copies the visible fragment's text first, then saves media for shareType 1 (images) or 2
        // (video); other values only copy text and open the dialog. showFragment must already be
        // set, so this relies on initData having run.
        super.oneStepShareClick(shareType);


        //复制图文内容
        copyInfoText(showFragment.getInfoTextString());

        if (shareType == 1) {
            //分享图片
            if (showFragment.showGroupBean.getItemBeanList().size() > 0) {
                // Each image is loaded and saved to the gallery in its own callback, so saves land
                // in completion order, not list order.
                for (OneStepItemBean itemBean : showFragment.showGroupBean.getItemBeanList()) {
                    Glide.with(this)
                            .asBitmap()
                            .load(itemBean.getRelativeUrl())
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    BitmapUtils.saveImageToGallery(BaseApplication.appContext, resource);
                                }
                            });
                }
            }

        } else if (shareType == 2) {
            //分享视频
            String videoUrl = showFragment.getVideoUrl();
            // Named by the current time in milliseconds under a DemoApp folder on external
            // storage, so each save writes a new file.
            String videoFilePath = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + File.separator
                    + "DemoApp"
                    + File.separator
                    + System.currentTimeMillis()
                    + ".mp4";
            // Glide fetches the video as a file; it is copied to the path above and added to the
            // gallery only when the copy reports success, and any exception is logged rather than
            // thrown.
            Glide.with(this)
                    .asFile()
                    .load(videoUrl)
                    .into(new SimpleTarget<File>() {
                        @Override
                        public void onResourceReady(File resource, Transition<? super File> transition) {
                            try {
                                File videoFile = new File(videoFilePath);
                                boolean isCopySuccess = FileUtil.copyFile(resource,videoFile);
                                if(isCopySuccess){
                                    VideoUtils.saveToGallery(BaseApplication.appContext,videoFile);
                                }
                            } catch (Exception e) {
                                NLog.info("VideoDownload","downloadVideo fail = "+ e.getMessage());
                            }
                        }
                    });
        }

        //跳转分享弹窗
        new OneStepShareDialog(this).show();
        // Opening the dialog and tracking happen right away; the image and video saves above
        // finish later in their callbacks.
        OneStepShareTracker.track(originLink,"一键发圈(一键发圈页)",shareParams);
    }



    private RotateAnimation changeAnimation;

    /**
     * Built once and reused: a full turn about the view's centre in 1000 ms, repeated once, so
     * each start spins twice over about two seconds.
     */
    private RotateAnimation createRotateAnim() {
        if (null == changeAnimation) {
            changeAnimation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            changeAnimation.setDuration(1000);
            changeAnimation.setRepeatCount(1);
        }
        return changeAnimation;
    }

    /**
     * Accepts the first click, and after that only clicks more than 1000 ms after the last
     * accepted one; rejected clicks leave the time unchanged. Example: clicks at 0, 600 and 1200
     * ms are accepted, rejected, accepted.
     */
    private boolean changeCanClick() {
        if (changeLastClickTime < 0) {
            changeLastClickTime = System.currentTimeMillis();
            return true;
        } else {
            long curTime = System.currentTimeMillis();
            if (curTime - changeLastClickTime > 1000) {
                changeLastClickTime = curTime;
                return true;
            } else {
                return false;
            }
        }
    }

    private boolean isAppShare() {
        return null != shareParams && !TextUtils.isEmpty(shareParams.getAppId());
    }

    private boolean appIconExist() {
        return null != shareParams && !TextUtils.isEmpty(shareParams.getDataUrl());

    }

    /**
     * Starts a download only for mini-program shares whose icon is not loaded yet; called from
     * onCreate and again from shareToWx while waiting.
     */
    private void prepareAppIcon() {
        //准备小程序资源
        if (isAppShare() && appIconExist() && null == appShareIcon) {
            downloadAppIcon();
        }
    }

    private void downloadAppIcon() {
        Glide.with(this)
                .asBitmap()
                .load(shareParams.getDataUrl())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        appShareIcon = resource;
                    }
                });
    }

    /**
     * Same thumbnail caching as shareToPy, with 0 as the first shareLink argument; the parameter
     * shadows the method of the same name and, when true, adds the mini-program id, path and icon.
     */
    private void shareToWxInner(boolean isAppShare) {
        if (null == shareIcon) {
            Glide.with(this)
                    .asBitmap()
                    .load(shareParams.getImgUrl())
                    .into(new SimpleTarget<Bitmap>(150,150) {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            shareIcon = resource;
                            ShareLinkParams params = new ShareLinkParams();
                            params.setShareTitle(shareParams.getTitle());
                            params.setShareDesc(shareParams.getDesc());
                            params.setShareLink(shareParams.getLink());
                            params.setShareThumbBitmap(shareIcon);
                            if (isAppShare) {
                                params.setWxAppOriginalID(shareParams.getAppId());
                                params.setWxAppPages(shareParams.getPath());
                                params.setWxAppThumbBitmap(appShareIcon);
                            }
                            wxService.shareLink(0, params, OneStepShareActivity.this);
                        }
                    });
        } else {
            ShareLinkParams params = new ShareLinkParams();
            params.setShareTitle(shareParams.getTitle());
            params.setShareDesc(shareParams.getDesc());
            params.setShareLink(shareParams.getLink());
            params.setShareThumbBitmap(shareIcon);
            if (isAppShare) {
                params.setWxAppOriginalID(shareParams.getAppId());
                params.setWxAppPages(shareParams.getPath());
                params.setWxAppThumbBitmap(appShareIcon);
            }
            wxService.shareLink(0, params, OneStepShareActivity.this);
        }
    }

}
