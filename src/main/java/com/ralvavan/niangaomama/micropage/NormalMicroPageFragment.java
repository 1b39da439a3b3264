/*
 * Shows a micro page web view under a toolbar with a title, a share button, a close button, a cart
 * button and a distribution tag. The web URL is built from pageId. ARouter injects globalService
 * at view creation, before anything reads it. Presenter callbacks feed in the title, the
 * description, the share title and the share image, and share() later builds a WeChat link or
 * mini-program card from them. Two countdowns drive group-buy features. A delay timer fetches a
 * popup coupon when it ends, and a floating strip counts down a coupon deadline. hasCountDown,
 * countDownTime and configId tie the delay timer to the lifecycle callbacks.
 */
package com.ralvavan.niangaomama.micropage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gyf.barlibrary.ImmersionBar;
import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.base.tourist.GuestEngine;
import com.dorrotor.base_lib.bean.MicroPageDataVo;
import com.dorrotor.base_lib.constant.AppUrlAddress;
import com.dorrotor.base_lib.net.res.FetchGroupBuyPopupCouponRes;
import com.dorrotor.base_lib.net.res.QueryGroupBuyPopupRes;
import com.dorrotor.base_lib.service.IGlobalService;
import com.dorrotor.base_lib.tracker.Tracker;
import com.dorrotor.base_lib.tracker.bean.common.CommonPopupClickBean;
import com.dorrotor.base_lib.tracker.bean.common.CommonPopupViewBean;
import com.dorrotor.base_lib.tracker.bean.common.CommonShareCommodityBean;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.utils.AmountUtils;
import com.dorrotor.base_lib.utils.DistributionUtil;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.dorrotor.base_lib.utils.StringUtils;
import com.dorrotor.base_lib.utils.TimeFormatterUtils;
import com.dorrotor.base_lib.utils.animator.ViewAnimator;
import com.dorrotor.base_lib.utils.glide.GlideApp;
import com.dorrotor.base_lib.widget.ToolbarShopCartView;
import com.dorrotor.base_lib.widget.share.ShareDialog;
import com.dorrotor.base_lib.widget.share.params.ShareLinkParams;
import com.dorrotor.base_lib.yieldtrace.node_build.YNMicroPage;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.fulishe.FulisheDialog;
import com.ralvavan.niangaomama.micropage.widget.GroupBuyCouponCountDownTimer;
import com.ralvavan.niangaomama.micropage.widget.GroupBuyCouponCountDownTimerListener;
import com.ralvavan.niangaomama.micropage.widget.GroupBuyCouponDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 常规类宣传页
 */
public class NormalMicroPageFragment extends MicroPageFragment {

    /**
     * Filled through the setters and the update callbacks. title also feeds the share card and the
     * tracking events.
     */
    public String linkDesc, title, wholeLink;
    /**
     * Null until ARouter.inject runs in onViewCreated.
     */
    @Autowired
    IGlobalService globalService;
    private ImageView ivClose;
    private TextView tvTitle, distTag;
    private RelativeLayout shareContainer;
    public String pageId, shareTitle;
    public String shareBitmapUrl = "";
    public Bitmap miniAppShareBitmap = null;
    Bitmap shareBitmap = null;
    private ToolbarShopCartView toolbarShopCartView;

    private TextView groupBuyCouponDesc;
    private SmartRefreshLayout srlRefresh;
    /**
     * Drives the floating coupon strip with a 100 tick and is cancelled in onDestroyView.
     */
    private GroupBuyCouponCountDownTimer couponTimeliftCountDownTimer;
    /**
     * Waits out the popup delay with a 1000 tick and is cancelled in onPause.
     */
    private GroupBuyCouponCountDownTimer groupBuyCouponCountDownTimer;
    /**
     * The popup delay is delayTipsTime times 1000. It stays 0 until setGroupBuyInfo accepts a
     * popup.
     */
    private int countDownTime;
    private boolean isGroupBuyCountDownPopPage;
    private long configId;
    /**
     * Set once the delay countdown finishes. It blocks further countdowns until
     * hideGroupBuyV2CouponFloorView clears it.
     */
    private boolean hasCountDown;
    private boolean hasCoupon;

    protected ImmersionBar mImmersionBar;

    @Override
    protected int getLayoutId() {
        return R.layout.library_fragment_normal_micro_page;
    }

    @Override
    protected String getWebUrl() {
        return AppUrlAddress.getMicroPageH5Url(pageId);
    }

    @Override
    protected boolean canShowSearchBar() {
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection comes before initData, because initData calls
        // globalService.isJoinDistribution.
        ARouter.getInstance().inject(this);
        initStatusBar();
        initView();
        initData();
        initListener();
        initEvent();
    }

    private void initView() {
        ivClose = mFragmentView.findViewById(R.id.iv_close);
        tvTitle = mFragmentView.findViewById(R.id.tv_title);
        shareContainer = mFragmentView.findViewById(R.id.iv_share_container);
        distTag = mFragmentView.findViewById(R.id.base_distribution_tag_text);
        toolbarShopCartView = mFragmentView.findViewById(R.id.shop_cart_view);
    }

    private void initData() {
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (globalService.isJoinDistribution()) {
            distTag.setVisibility(View.VISIBLE);
        } else {
            distTag.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        shareContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != getActivity()) {
                    getActivity().onBackPressed();
                }
            }
        });

        /* 跳转购物车页 */
        toolbarShopCartView.setOnClickListener(v -> {
            // Navigation to the cart runs only as the callback passed to
            // GuestEngine.pretreatmentMethod.
            GuestEngine.INSTANCE.pretreatmentMethod(3, () -> {
                ARouterEx.Base.skipToNormalWebPage(AppUrlAddress.getShopCartUrl()).navigation();
            }, false, () -> {

            });

            // Outside that callback, so the click is recorded on every tap.
            YNMicroPage.INSTANCE.recordTopShopcartClick(title, pageId);
        });
    }

    private void initEvent() {
        // The group-buy popup query is sent only for logged-in users.
        if (!LoginUtils.isLogin()) {
            //未登录状态
        } else {
            //已登录状态
            presenter.queryGroupBuyV2Popup();
        }
    }

    @Override
    public void showMicroPageData(MicroPageDataVo microPageDataVo) {
        super.showMicroPageData(microPageDataVo);
        updateFulisheIfNeed();
    }

    private void updateFulisheIfNeed() {
        // Only the page whose yn_pageId is 9495 gets this entry; every other page returns here.
        if (yn_pageId != 9495) return;

        // vFulishe is null only before the first inflation. The stub, the click listener, the
        // animation and the view-tracking event are therefore set up once, and later calls just
        // make the view visible.
        if (vFulishe == null) {
            ViewStub viewStub = mFragmentView.findViewById(R.id.vs_fulishe);
            viewStub.inflate();

            vFulishe = mFragmentView.findViewById(R.id.tv_fulishi);
            vFulishe.setOnClickListener(v -> {
                new FulisheDialog(getActivity()).show();
                Tracker.App.popupClick(new CommonPopupClickBean.Builder()
                        .elementName("领取专享好礼")
                        .popupPosition("微页面")
                        .microPageId(String.valueOf(9495))
                        .popupType("引导关注福利社按钮"));
            });
            // Scales 1 to 0.9 to 1 over 2000, and repeatCount -1 keeps it looping. Keeping it in
            // viewAnimator lets onStart and onStop restart and cancel it.
            viewAnimator = ViewAnimator.animate(vFulishe).scale(1, 0.9f, 1).duration(2000).repeatMode(1).repeatCount(-1).start();

            Tracker.App.popupView(new CommonPopupViewBean.Builder()
                    .elementName("领取专享好礼")
                    .popupPosition("微页面")
                    .microPageId(String.valueOf(9495))
                    .popupType("引导关注福利社按钮"));
        }
        vFulishe.setVisibility(View.VISIBLE);
    }

    View vFulishe;
    ViewAnimator viewAnimator;

    @Override
    public void onStart() {
        super.onStart();
        if (viewAnimator != null) {
            viewAnimator.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (viewAnimator != null) {
            viewAnimator.cancel();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-applies the white status bar with dark font each time the fragment becomes visible
        // again.
        if (!hidden) initStatusBar();
    }

    private void initStatusBar() {
        // Any exception from ImmersionBar is printed and swallowed, so styling problems do not
        // stop view setup.
        try {
            if (mImmersionBar == null)
                mImmersionBar = ImmersionBar.with(this);
            mImmersionBar
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.base_whiteFFF)
                    .statusBarDarkFont(true)
                    .navigationBarEnable(false)
                    .init();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void share() {

        if (shareBitmap == null) {
            //分享样式未从服务器拉取到，使用APP本地分享样式
            shareBitmap = BitmapFactory.decodeResource(BaseApplication.appContext.getResources(),
                    R.drawable.base_share_to_wx_icon);
        }

        String weburl = this.getWebUrl();
        // Distribution members share a link built from the web URL and their user id. Everyone
        // else shares the plain web URL.
        String distUrl = globalService.isJoinDistribution() ?
                DistributionUtil.getDistUrl(weburl, globalService.getUserId())
                : weburl;
        ShareLinkParams shareLinkParams = new ShareLinkParams(title, linkDesc,
                distUrl, shareBitmap, globalService.isJoinDistribution());
        if (!TextUtils.isEmpty(wholeLink)) {
            // A wholeLink carrying a shareMiniprogramPage query parameter turns the link share
            // into a mini-program share. Its value is parsed as the mini page id.
            if (wholeLink.contains("shareMiniprogramPage")) {
                //此处分享到微信小程序页面
                String gmmPageId = Uri.parse(wholeLink).getQueryParameter("shareMiniprogramPage");
                long shareMiniPageId = Long.parseLong(gmmPageId);
                if (!TextUtils.isEmpty(shareTitle)) {
                    shareLinkParams.setShareTitle(shareTitle);
                }
                //小程序的原始id
                shareLinkParams.setWxAppOriginalID("YOUR_WX_APP_ORIGINAL_ID");
                // The parsed id is passed as the page id, for example 123 gives
                // "pages/smallPage/index?id=123&...".
                shareLinkParams.setWxAppPages("pages/smallPage/index?id=" + shareMiniPageId + "&shareFrom=APP&sharePlatform=andriod");
                // Falls back to the bundled mini icon while downloadMiniBitmap has not yet
                // delivered an image.
                if (miniAppShareBitmap == null) {
                    shareLinkParams.setWxAppThumbBitmap(BitmapFactory.decodeResource(BaseApplication.appContext.getResources(),
                            R.drawable.library_micro_share_mini_icon));
                } else {
                    shareLinkParams.setWxAppThumbBitmap(miniAppShareBitmap);
                }
            }
        }


        // 微信自定义分享命令
        new ShareDialog.Builder(getActivity())
                .setShareItems("wxSession", "wxTimeline")
                .setShareLinkParams(shareLinkParams)
                .setShareListener(new ShareDialog.SimpleShareListener() {
                    @Override
                    public void startShare(String item, String url) {
                        super.startShare(item, url);
                        Tracker.Share.shareCommodity(new CommonShareCommodityBean.Builder()
                                .shareUrl(url)
                                .shareMethod(item)
                                .businessLine("")
                                .columnName(StringUtils.notNullToString(title))
                                .position("APP微页面")
                                .build());
                    }
                })
                .build()
                .show();

    }

    @Override
    protected void updateMicroPageTitle(String microPageTitle) {
        // The view shows an empty string for null, while title keeps the raw value.
        tvTitle.setText(StringUtils.notNullToString(microPageTitle));
        title = microPageTitle;
    }

    @Override
    protected void updateMicroPageDesc(String microPageLinkDesc) {
        linkDesc = microPageLinkDesc;
    }

    /**
     * 获取工具条上的购物车view
     */
    @Override
    public ToolbarShopCartView getToolbarShopCartView() {
        return toolbarShopCartView;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getPageId() {
        return pageId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLinkDesc(String linkDesc) {
        this.linkDesc = linkDesc;
    }

    public void setWholeLink(String wholeLink) {
        this.wholeLink = wholeLink;
    }


    @Override
    protected void updateShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    @Override
    protected void updateShareBitMap(String shareBitMap) {
        // Three cases apply. An empty URL clears shareBitmapUrl but keeps any bitmap already
        // downloaded. The same URL as before downloads again only if the earlier download never
        // landed. A new URL is stored and downloaded.
        if (!TextUtils.isEmpty(shareBitMap)) { // 如果后台返回的分享图片不为空，则更新分享图片
            //从后台配置拿到图片url
            if (this.shareBitmapUrl.equals(shareBitMap)) {
                //上次已经拉取了bitmap，不用再去拉取
                if (miniAppShareBitmap == null) {
                    //防止慢网络之前拉取失败了
                    downloadMiniBitmap();
                }
            } else {
                this.shareBitmapUrl = shareBitMap;
                downloadMiniBitmap();
            }
        } else {
            this.shareBitmapUrl = "";
        }
    }

    private void downloadMiniBitmap() {
        // Loads into a 400 by 400 target. miniAppShareBitmap is replaced only when a load
        // succeeds; if a load fails, share() keeps using the older bitmap or the local icon.
        GlideApp.with(this).asBitmap().load(shareBitmapUrl).into(new SimpleTarget<Bitmap>(400, 400) {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                //更新本地的分享bitmap
                miniAppShareBitmap = resource;
            }
        });
    }

    @Override
    public void setGroupBuyInfo(QueryGroupBuyPopupRes groupBuyPopupRes) {
        if (groupBuyPopupRes == null) {
            return;
        }
        // The response is ignored unless the presenter treats pageId as a group-buy V2 page.
        if (!presenter.isGroupBuyV2Page(pageId)) {
            return;
        }
        if (needShowGroupBuyPop(groupBuyPopupRes)) {
            isGroupBuyCountDownPopPage = true;
            // For example, a delayTipsTime of 5 gives 5000, which is passed as the timer's first
            // argument.
            countDownTime = groupBuyPopupRes.getDelayTipsTime() * 1000;
            configId = groupBuyPopupRes.getId();
            resartCountDownTimer();
        }
    }

    //在活动时间内、delayTipsTime>0且尚未倒计时过时进行倒计时
    private boolean needShowGroupBuyPop(QueryGroupBuyPopupRes groupBuyPopupRes) {
        // Both time bounds are exclusive. For example, with start 1000, end 5000, now 3000, a
        // delay of 5 and no earlier countdown, this returns true. At now 5000 it returns false.
        return System.currentTimeMillis() < groupBuyPopupRes.getEndTime()
                && System.currentTimeMillis() > groupBuyPopupRes.getStartTime()
                && groupBuyPopupRes.getDelayTipsTime() > 0 && !hasCountDown;
    }

    private void clearCountDownTimer() {
        if (groupBuyCouponCountDownTimer != null) {
            groupBuyCouponCountDownTimer.cancel();
            // Nulling the field makes repeated clears no-ops.
            groupBuyCouponCountDownTimer = null;
        }
    }

    private void resartCountDownTimer() {
        // Cancelling first keeps at most one delay timer in this field.
        clearCountDownTimer();
        startCountDownTimer();

    }

    private void startCountDownTimer() {
        groupBuyCouponCountDownTimer = new GroupBuyCouponCountDownTimer(countDownTime, 1000, new GroupBuyCouponCountDownTimerListener() {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // countDownFinish sets hasCountDown before the fetch. That stops onResume and
                // setGroupBuyInfo from starting the delay again.
                countDownFinish();
                clearCountDownTimer();
            }
        });
        groupBuyCouponCountDownTimer.start();
    }

    @Override
    public void fetchGroupBuyCoupon(FetchGroupBuyPopupCouponRes fetchGroupBuyPopupCouponRes, long couponId) {
        // Shows the fetched coupon, and passes the page title, pageId and couponId for the
        // dialog's tracking.
        GroupBuyCouponDialog groupBuyCouponDialog = new GroupBuyCouponDialog(getViewContext());
        groupBuyCouponDialog.setData(fetchGroupBuyPopupCouponRes);
        groupBuyCouponDialog.setTrackerData(this.title, pageId, couponId);
        groupBuyCouponDialog.show();
    }


    private void countDownFinish() {
        hasCountDown = true;
        presenter.fetchGroupBuyPopupCoupon(configId);
    }

    @Override
    public void onResume() {
        super.onResume();
        //当倒计时执行中间到后台会导致倒计时停止
        if (countDownTime > 0 && isGroupBuyCountDownPopPage && !hasCountDown) {
            resartCountDownTimer();
        }
        // Pages known to have a coupon query the popup again on every resume.
        if (presenter.isGroupBuyV2Page(pageId) && hasCoupon) {
            presenter.queryGroupBuyV2Popup();
        }
    }

    @Override
    public void onPause() {
        // Only the delay timer is cancelled here. The strip timer keeps running until
        // onDestroyView.
        super.onPause();
        //当APP退出并且在倒计时中，取消
        clearCountDownTimer();
    }

    @Override
    public void onDestroyView() {
        // The strip timer is cancelled before the view is torn down.
        clearCouponCountDownTimer();
        super.onDestroyView();
    }

    /**
     * 显示拼团红包浮动条
     *
     * @param price  红包金额（分）
     * @param time   剩余时间
     * @param pageId 对应的微页面id
     */
    @Override
    public void showGroupBuyV2CouponFloorView(long price, long time, String pageId) {
        //用于初始化显示页面时判断
        if (this.pageId == null) return;
        // Calls meant for another page id are ignored.
        if (!this.pageId.equals(pageId)) return;

        // A price of 0 or less leaves the strip and the margins as they are.
        if (price > 0) {

            srlRefresh = mFragmentView.findViewById(R.id.refresh_layout);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) srlRefresh.getLayoutParams();

            if (time > 0) {

                if (groupBuyCouponDesc == null) {
                    //当显示浮动入口时，再去初始化并添加
                    ViewStub viewStub = mFragmentView.findViewById(R.id.vs_group_buy_coupon_floorview);
                    groupBuyCouponDesc = (TextView) viewStub.inflate();
                }
                groupBuyCouponDesc.setVisibility(View.VISIBLE);
                resartCouponCountDownTimer(price, time);
                // The 33dp top margin pushes the refresh layout below the strip.
                layoutParams.setMargins(0, ScreenUtils.dp2px(33), 0, 0);
            } else {
                if (groupBuyCouponDesc != null) {
                    groupBuyCouponDesc.setVisibility(View.GONE);
                }
                layoutParams.setMargins(0, 0, 0, 0);
            }
        }

    }

    //标记是否有GroupBuyV2Coupon
    @Override
    public void setHasGroupBuyV2Coupon(boolean hasCoupon) {
        this.hasCoupon = hasCoupon;
    }

    @Override
    public void hideGroupBuyV2CouponFloorView() {
        // Acts only while the strip is visible. Clearing hasCountDown lets a later setGroupBuyInfo
        // start the popup delay again.
        if (groupBuyCouponDesc != null && groupBuyCouponDesc.getVisibility() == View.VISIBLE) {
            //当前在倒计时
            hasCountDown = false;
            groupBuyCouponDesc.setVisibility(View.GONE);
            if (srlRefresh == null) {
                srlRefresh = mFragmentView.findViewById(R.id.refresh_layout);
            }
            ((RelativeLayout.LayoutParams) srlRefresh.getLayoutParams()).setMargins(0,0,0,0);

        }
    }


    private void resartCouponCountDownTimer(long price, long time) {
        clearCouponCountDownTimer();
        startCouponCountDownTimer(price, time);
    }

     /**
     * 拼团红包浮动条倒计时
     *
     * @param price
     * @param time
     */
    private void startCouponCountDownTimer(long price, long time) {

        // time is the first argument, with a 100 tick. Each tick rewrites the strip text. If
        // formatting throws, the timer stops and the strip is hidden.
        couponTimeliftCountDownTimer = new GroupBuyCouponCountDownTimer(time, 100, new GroupBuyCouponCountDownTimerListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                try {
                    setCouponCountTime(millisUntilFinished, price);
                } catch (Exception e) {
                    e.printStackTrace();
                    clearCouponCountDownTimer();
                    countDownFinishCloseView();
                }
            }

            @Override
            public void onFinish() {
                clearCouponCountDownTimer();
                countDownFinishCloseView();
            }
        });
        couponTimeliftCountDownTimer.start();

    }


     //  根据剩余时间和金额设置浮动条文案
    private void setCouponCountTime(long timeStamp, long price) throws Exception {
        // The text is the formatted remaining time, then " 内支付 立享", then
        // AmountUtils.changeF2Y(price), then "元拼团红包".
        String hmss = TimeFormatterUtils.convertXHMMSS2(timeStamp);
        StringBuffer desc = new StringBuffer();
        desc.append(hmss);
        desc.append(" 内支付 ");
        desc.append("立享");
        desc.append(AmountUtils.changeF2Y(price));
        desc.append("元拼团红包");

        groupBuyCouponDesc.setText(desc.toString());

    }

  //  关闭拼团红包倒计时浮动条
    private void countDownFinishCloseView() {

        // srlRefresh is null if the strip was never laid out, and then only the text view is
        // hidden.
        if (srlRefresh != null) {
            ((RelativeLayout.LayoutParams) srlRefresh.getLayoutParams()).setMargins(0,0,0,0);
        }
        if (groupBuyCouponDesc != null) {
            groupBuyCouponDesc.setVisibility(View.GONE);
        }

    }


    private void clearCouponCountDownTimer() {
        if (couponTimeliftCountDownTimer != null) {
            couponTimeliftCountDownTimer.cancel();
            couponTimeliftCountDownTimer = null;
        }
    }

}
