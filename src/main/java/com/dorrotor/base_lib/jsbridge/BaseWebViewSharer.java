/*
 * Turns a share request from a web page into a share action. notifyShareParams stores the
 * ShareParams, rewrites its links for distribution users and prefetches one-step share data. It
 * then starts an asynchronous preparation chain that loads the pictures each share kind needs into
 * fields. Each chain ends by calling a SaveShareItemListener, which opens the share page at once
 * only when the params ask for a popup. openSharePage later picks one route by priority and reads
 * the cached params and bitmaps, so a share started before loading ends falls back to the default
 * icon or asks the user to wait. The ShareParams object is changed in place and read by all these
 * steps.
 */
package com.dorrotor.base_lib.jsbridge;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.base.rx.RxObserver;
import com.dorrotor.base_lib.bean.ShareDistTaskParams;
import com.dorrotor.base_lib.bean.UserFissionBean;
import com.dorrotor.base_lib.constant.ActivityConstant;
import com.dorrotor.base_lib.constant.AppUrlAddress;
import com.dorrotor.base_lib.constant.ReadAfterSharePosterParams;
import com.dorrotor.base_lib.constant.SharePosterParams;
import com.dorrotor.base_lib.dist.OneStepShareDataManager;
import com.dorrotor.base_lib.dist.bean.OneStepShareParams;
import com.dorrotor.base_lib.event.EventBusX;
import com.dorrotor.base_lib.event.checkin.NotifyDailySignNormalWebEvent;
import com.dorrotor.base_lib.jsbridge.bean.Commodity;
import com.dorrotor.base_lib.jsbridge.bean.PintuanV2Bean;
import com.dorrotor.base_lib.jsbridge.bean.ShareParams;
import com.dorrotor.base_lib.jsbridge.bean.TrackParams;
import com.dorrotor.base_lib.net.ServiceFactory;
import com.dorrotor.base_lib.net.helper.RxHelper;
import com.dorrotor.base_lib.net.req.GetUserFissionReq;
import com.dorrotor.base_lib.net.req.GetWxLiteQrcodeUrlReq;
import com.dorrotor.base_lib.service.IGlobalService;
import com.dorrotor.base_lib.service.IMallService;
import com.dorrotor.base_lib.service.wx.IWXService;
import com.dorrotor.base_lib.tracker.Tracker;
import com.dorrotor.base_lib.tracker.bean.common.CommonDevBean;
import com.dorrotor.base_lib.tracker.bean.common.CommonShareBean;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.utils.ActivityUtils;
import com.dorrotor.base_lib.utils.AmountUtils;
import com.dorrotor.base_lib.utils.DistributionUtil;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.dorrotor.base_lib.utils.NetworkUtils;
import com.dorrotor.base_lib.utils.PictureUtils;
import com.dorrotor.base_lib.utils.SharePreferenceUtils;
import com.dorrotor.base_lib.utils.ToastUtils;
import com.dorrotor.base_lib.utils.nlog.NLog;
import com.dorrotor.base_lib.widget.ProgressDialogUtil;
import com.dorrotor.base_lib.widget.share.ShareDialog;
import com.dorrotor.base_lib.widget.share.params.ShareBitmapParams;
import com.dorrotor.base_lib.widget.share.params.ShareLinkParams;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * One sharer serves one page: the Activity, the view and the page URL are fixed at construction,
 * while share params, fission data and bitmaps are replaced whenever a new request arrives.
 */
public class BaseWebViewSharer {

    /**
     * Used as the host for dialogs and progress indicators, and as the caller when a poster route
     * must return a result; Glide loads use the view context instead.
     */
    Activity activity;
    ShareDialog shareDialog;
    /**
     * Supplies the context for Glide loads and network checks; saveCommonShareParams stops early
     * when this context is already destroyed.
     */
    BaseWebViewContract.View mView;
    /**
     * Only forwarded to BaseWebViewShareTracker when the common dialog reports a share.
     */
    private String h5Url;

    /**
     * Resolved once in the constructor through ARouter; each can be null when no provider is
     * found, and several methods test for null before use.
     */
    IGlobalService globalService;
    IWXService wXService;
    IMallService mallService;

    /**
     * Set by notifyShareParams or setShareParams; while null, openSharePage shows a please-wait
     * toast instead of sharing.
     */
    private ShareParams shareParams;
    private String fissionName;
    /**
     * A positive id makes openSharePage skip shareParams entirely and request a fission poster.
     */
    private Long fissionId;

    /**
     * Extra dialog items from addShareParams; goCommonShare appends them after the built-in items
     * in insertion order.
     */
    private List<String> extraShareParams = new ArrayList<>();

    /**
     * Thumbnail for link shares, set after the common image download or lazily filled with the
     * default icon by buildCommonShareLinkParams.
     */
    private Bitmap shareBitmap;
    /**
     * Thumbnail for mini program cards, set by the pintuan v2 icon load or the common mini program
     * download; it stays null until one of them finishes.
     */
    private Bitmap shareWxAppBitmap;
    /**
     * Poster for pintuan v2 timeline sharing, drawn by mallService.pintuanv2Poster;
     * sharePintuanV2ToWX redraws it while it is still null.
     */
    Bitmap sharePintuanv2Bitmap;
    private PintuanV2ShareListener pintuanV2ShareListener;
    /**
     * Told the chosen way each time the common share dialog starts a share.
     */
    private BaseCommonWebViewHolder.OnGroupBuyShareListener mOnGroupBuyShareListener;

    /**
     * Only stores references and resolves services; no loading starts until notifyShareParams is
     * called.
     */
    public BaseWebViewSharer(Activity activity, BaseWebViewContract.View mView, String h5Url) {
        this.activity = activity;
        this.mView = mView;
        this.h5Url = h5Url;
        globalService = ARouter.getInstance().navigation(IGlobalService.class);
        wXService = ARouter.getInstance().navigation(IWXService.class);
        mallService = ARouter.getInstance().navigation(IMallService.class);
    }

    public ShareParams getShareParams() {
        return shareParams;
    }

    /**
     * Stores the params as given: unlike notifyShareParams it neither rewrites links nor prepares
     * bitmaps, so shares read whatever bitmaps the previous request left behind.
     */
    public void setShareParams(ShareParams shareParams) {
        this.shareParams = shareParams;
    }

    public Bitmap getShareWxAppBitmap() {
        return shareWxAppBitmap;
    }

    public Bitmap getShareBitmap() {
        return shareBitmap;
    }

    public void setShareBitmap(Bitmap shareBitmap) {
        this.shareBitmap = shareBitmap;
    }

    public void setPintuanv2Poster(Bitmap sharePintuanv2Bitmap) {
        this.sharePintuanv2Bitmap = sharePintuanv2Bitmap;
    }

    public Bitmap getSharePintuanv2Bitmap() {
        return sharePintuanv2Bitmap;
    }

    /**
     * Only fissionId decides whether openSharePage takes the fission route; the name is just
     * passed on to the poster page by goPoster.
     */
    public void setFission(Long fissionId, String fissionName) {
        this.fissionId = fissionId;
        this.fissionName = fissionName;
    }

    public Long getFissionId() {
        return fissionId;
    }

    public String getFissionName() {
        return fissionName;
    }


    public void setmOnGroupBuyShareListener(BaseCommonWebViewHolder.OnGroupBuyShareListener mOnGroupBuyShareListener) {
        this.mOnGroupBuyShareListener = mOnGroupBuyShareListener;
    }

    /**
     * 添加分享 狗牌
     */
    public void addShareParams(String dogTag) {
        // Entries are never removed and duplicates are kept, so adding the same tag twice shows
        // that item twice in every later common dialog.
        extraShareParams.add(dogTag);
    }

    /**
     * Links are rewritten before any picture work so that dialogs built later read the final
     * links, and the listener is created before the branch so the pintuan v2 and common
     * preparations can report completion.
     */
    public void notifyShareParams(ShareParams shareParams) {
        this.shareParams = shareParams;
        appendDistUserIdIfNeed(this.shareParams);
        getDistShareResourceIfNeed(this.shareParams);
        // Called once per preparation chain, on success and on failure alike, so a popup still
        // opens when a picture could not be loaded; without a popup request, preparation only
        // fills the caches.
        SaveShareItemListener shareItemListener = new SaveShareItemListener() {
            @Override
            public void saveFinish() {
                boolean popup = this.popup();
                boolean noPopup = !popup;
                // The double negation reduces to opening the page exactly when popup() returns
                // true.
                if (!noPopup) {
                    openSharePage();
                }
            }

            private boolean popup() {
                // A pintuan v2 request can ask for the popup through its own bean; otherwise the
                // top-level popup flag decides. The field read here holds the same object that
                // notifyShareParams received.
                if (BaseWebViewSharer.this.shareParams != null && BaseWebViewSharer.this.shareParams.isPintuanV2Share()
                    && BaseWebViewSharer.this.shareParams.getPintuanV2().isPopup()) {
                    return true;
                }

                return BaseWebViewSharer.this.shareParams != null && BaseWebViewSharer.this.shareParams.isPopup();
            }
        };

        // The argument must be non-null here: it is dereferenced directly, although the helper
        // calls above accept null.
        boolean pintuanV2Share = shareParams.isPintuanV2Share();
        // The fission coupon route receives no listener, so it shares directly once its picture is
        // loaded and never opens the share page.
        if (shareParams.isFissCoupon()) {
            this.shareWxFissCoupon(shareParams);
        } else if (pintuanV2Share) {
            this.savePintuanv2ShareParams(shareParams, shareItemListener);
        } else {
            this.saveCommonShareParams(shareParams, shareItemListener);
        }

    }

    /**
     * Loads the coupon picture at 400 by 400 and sends the share as soon as it is ready, without
     * any dialog.
     */
    private void shareWxFissCoupon(ShareParams shareParams) {
        Glide.with(BaseApplication.appContext)
            .asBitmap()
            .load(shareParams.getDataUrl())
            .error(R.mipmap.base_ic_launcher)
            .into(new SimpleTarget<Bitmap>(400, 400) {
                // A failed load shares with the default share icon instead. The load uses the
                // application context, so it is not cancelled with the page.
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    fissRedPacketShare(resource, shareParams);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    fissRedPacketShare(decodeDefaultShareBitmap(), shareParams);
                }
            });
    }

    /**
     * 裂变优惠券分享到微信小程序
     */
    private void fissRedPacketShare(Bitmap resource, ShareParams shareParams) {
        // Builds a mini program card: title and description from the params, the loaded picture as
        // card thumbnail, and two addresses derived from the same path.
        ShareLinkParams linkParams = new ShareLinkParams();
        linkParams.setShareTitle(shareParams.getTitle());
        linkParams.setShareDesc(shareParams.getDesc());
        linkParams.setWxAppThumbBitmap(resource);

        //小程序路径，需要在路径前添加分销ID
        String path = shareParams.getPath();
        String pathTmp = shareParams.getPath();
        if (path.contains("/pages/")) {
            path = path.replace("/pages/","pages/");
            pathTmp = pathTmp.replace("/pages/", AppUrlAddress.getAppHostUrl());
        } else if (path.contains("pages/")) {
            pathTmp = path.replace("pages/", AppUrlAddress.getAppHostUrl());
        }
        // Both the H5 link and the card page are then passed through DistributionUtil.getDistUrl
        // with the logged-in user id.
        linkParams.setWxAppOriginalID(shareParams.getAppId());
        //h5链接
        linkParams.setShareLink(DistributionUtil.getDistUrl(pathTmp, LoginUtils.getUserId()));
        linkParams.setWxAppPages(DistributionUtil.getDistUrl(path, LoginUtils.getUserId()));
        // Resolved by route path here rather than through the wXService field; when no service is
        // found, the share is dropped without a message.
        IWXService wxService = (IWXService) ARouter.getInstance().build("/library/wx").navigation();
        if (wxService != null) {
            wxService.shareFissCoupon(linkParams);
        }
    }

    /**
     * 分销用户添加ID
     */
    private void appendDistUserIdIfNeed(ShareParams shareParams){
        // Mutates the given params in place, so every later reader of shareParams sees the
        // rewritten link and tracking URL.
        if (null==shareParams){
            return;
        }
        // Resolves the service again instead of using the field; without it the links stay as the
        // page sent them.
        IGlobalService globalService = ARouter.getInstance().navigation(IGlobalService.class);
        if (globalService==null){
            return;
        }
        long userId = LoginUtils.getUserId();
        boolean distribution = globalService.isJoinDistribution();
        // DistributionUtil.getFinalLink decides from the distribution flag and user id how the
        // link changes; the same rule is applied to the tracking share_url so tracking reports the
        // URL that is actually shared.
        String finalLink = DistributionUtil.getFinalLink(distribution, shareParams.getLink(), userId);
        shareParams.setLink(finalLink);
        TrackParams trackParams = shareParams.getTrackParams();
        if (trackParams!=null){
            String finalShareUrl = DistributionUtil.getFinalLink(distribution, trackParams.getShare_url(), userId);
            trackParams.setShare_url(finalShareUrl);
        }


    }


    /**
     * 分销用户预先获取商品一键分享的资源
     */
    private void getDistShareResourceIfNeed(ShareParams shareParams) {
        // Only distribution users on a goods detail commodity with a positive numeric id trigger
        // the prefetch; every other case returns without effect.
        if (shareParams == null) {
            return;
        }
        try {
            IGlobalService globalService = this.globalService;
            if (globalService == null || !globalService.isJoinDistribution()) {
                return;
            }
            Commodity commodity = shareParams.getCommodity();
            if (commodity == null) {
                return;
            }
            if (!commodity.isGoodsDetail()) {
                return;
            }
            // A commodity_id that is not a number throws here and is caught below, so for an id
            // such as "abc" only a stack trace is printed and no prefetch happens.
            long commodityId = Long.parseLong(commodity.getCommodity_id());
            if (commodityId <= 0) {
                return;
            }
            int channel = commodity.getChannel();
            // Share type 1 by default and 7 for channel 3; this pair of goods id and share type is
            // what OneStepShareDataManager.obtainData receives, for the same goods id
            // goDistOneStepShare later routes with.
            int shareType = 1;
            if (channel == 3) {
                shareType = 7;
            }
            OneStepShareDataManager oneStepShareDataManager = OneStepShareDataManager.getInstance(BaseApplication.appContext);
            oneStepShareDataManager.obtainData(commodityId, shareType);

        } catch (Exception e) {
            // Parse errors and anything thrown by the manager are printed and ignored, so a
            // prefetch failure never blocks the picture preparation that follows.
            e.printStackTrace();
        }
    }

    /**
     * Completion callback for the preparation chains; implementations are called after failures as
     * well as after success.
     */
    public interface SaveShareItemListener {
        void saveFinish();
    }

    private void savePintuanv2ShareParams(ShareParams shareParams, SaveShareItemListener shareItemListener) {
        // A request that is not pintuan v2 completes at once so the listener still runs.
        if (shareParams == null || !shareParams.isPintuanV2Share()) {
            if (shareItemListener != null) {
                shareItemListener.saveFinish();
            }
            return;
        }
        PintuanV2Bean pintuanV2Bean = shareParams.getPintuanV2();
        // Converts the server end time to the device clock: with end 10000, server time 4000 and
        // device time 1000000, the remaining 6000 ms give a local end time of 1006000, so the
        // countdown holds even when the device clock differs from the server.
        long glideDelayTime = pintuanV2Bean.getEndTime() - pintuanV2Bean.getSystemTime();
        long locationEndTime = glideDelayTime + System.currentTimeMillis();
        pintuanV2Bean.setLocalEndTime(locationEndTime);
        // Starts the chain icon, then QR code URL, then poster; each step begins only after the
        // previous one succeeded, and any failure ends the chain by calling the listener.
        prepareShareWxAppIcon(shareItemListener);
    }

    private void prepareShareWxAppIcon(SaveShareItemListener saveShareItemListener) {
        // Glide.with on the view context scopes this load to that context.
        Context viewContext = mView.getViewContext();
        Glide.with(viewContext)
            .asBitmap()
            .load(shareParams.getPintuanV2().getDataUrl())
            .into(new SimpleTarget<Bitmap>(400, 400) {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // The icon is stored before the QR request so a card share in
                    // sharePintuanV2ToWX can use it even if the later steps fail.
                    shareWxAppBitmap = resource;
                    obtainShareWxAppQrUrl(saveShareItemListener);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    try {
                        // A failed icon skips the QR and poster steps but still completes the
                        // listener, then records a dev tracking event.
                        if (saveShareItemListener != null) {
                            saveShareItemListener.saveFinish();
                        }
                        org.json.JSONObject commonDevBean = new CommonDevBean.Builder()
                            .business("电商")
                            .page("拼团2期")
                            .extraInfo("获取分享小程序的图标失败")
                            .build();
                        // Tracking errors are printed and ignored so they cannot escape the Glide
                        // callback.
                        Tracker.App.devTracker(commonDevBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
    }

    /**
     * Requests a 400-wide mini program QR code URL from the account service with the scene, page
     * and app id carried by the pintuan v2 bean; it reads the shareParams field, so that must be
     * set.
     */
    private void obtainShareWxAppQrUrl(SaveShareItemListener saveShareItemListener) {
        GetWxLiteQrcodeUrlReq getWxLiteQrcodeUrlReq = new GetWxLiteQrcodeUrlReq();
        PintuanV2Bean pintuanV2Bean = shareParams.getPintuanV2();
        getWxLiteQrcodeUrlReq.setScene(pintuanV2Bean.getMiniProgramsQRScene());
        getWxLiteQrcodeUrlReq.setPage(pintuanV2Bean.getMiniProgramsQRPath());
        getWxLiteQrcodeUrlReq.setAppId(pintuanV2Bean.getMiniProgramsQRAppId());
        getWxLiteQrcodeUrlReq.setWidth(400);
        ServiceFactory.getServiceFactory()
            .getAccountService()
            .getWxLiteQrcodeUrl(getWxLiteQrcodeUrlReq)
            .compose(RxHelper.handleResult())
            .subscribe(new Consumer<String>() {
                @Override
                public void accept(String qrUrl) throws Exception {
                    NLog.info("SHARER_DEV", "获取小程序二维码地址成功 -> " + qrUrl);
                    // Stores the URL on the bean, where sharePintuanV2ToWX checks it before a
                    // timeline share, then continues with poster drawing, which completes the
                    // listener itself.
                    shareParams.getPintuanV2().setRealQrCodeUrl(qrUrl);
                    generateGroupBuyV2Img(saveShareItemListener);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    try {
                        // A failed request completes the listener without a QR URL; a later
                        // timeline share then requests it again.
                        if (saveShareItemListener != null) {
                            saveShareItemListener.saveFinish();
                        }
                        NLog.info("SHARER_DEV", "获取小程序二维码地址失败 -> " + throwable.getMessage());
                        org.json.JSONObject commonDevBean = new CommonDevBean.Builder()
                            .business("电商")
                            .page("拼团2期")
                            .extraInfo("获取小程序二维码地址失败 -> " + throwable.getMessage())
                            .build();
                        Tracker.App.devTracker(commonDevBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
    }

    /**
     * Draws the poster from the pintuan v2 bean, which by now carries the QR URL and local end
     * time. When mallService is null nothing runs and the listener is not called.
     */
    private void generateGroupBuyV2Img(SaveShareItemListener saveShareItemListener) {
        if (mallService != null) {
            Context mViewContext = mView.getViewContext();
            mallService.pintuanv2Poster(mViewContext, shareParams.getPintuanV2())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap groupBuyV2Img) throws Exception {
                        // The poster is cached before the listener runs, so a popup opened by the
                        // listener already finds it.
                        setPintuanv2Poster(groupBuyV2Img);
                        if (saveShareItemListener != null) {
                            saveShareItemListener.saveFinish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        try {
                            // Failure still completes the listener; the poster stays null and is
                            // drawn again on the next timeline share.
                            if (saveShareItemListener != null) {
                                saveShareItemListener.saveFinish();
                            }
                            NLog.info("SHARER_DEV", "生成分享图片失败 -> " + throwable.getMessage());

                            org.json.JSONObject commonDevBean = new CommonDevBean.Builder()
                                .business("电商")
                                .page("拼团2期")
                                .extraInfo("生成分享图片失败 -> " + throwable.getMessage())
                                .build();
                            Tracker.App.devTracker(commonDevBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        }
    }

    private void doInit(SaveShareItemListener saveShareItemListener) {
        Context viewContext = mView.getViewContext();
        Glide.with(viewContext).asBitmap()
            .load(shareParams.getPintuanV2().getDataUrl())
            .into(new SimpleTarget<Bitmap>(400, 400) {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    shareWxAppBitmap = resource;
                    if (mallService != null) {
                        mallService.pintuanv2Poster(mView.getViewContext(), shareParams.getPintuanV2())
                            .subscribe(new Consumer<Bitmap>() {
                                @Override
                                public void accept(Bitmap groupBuyV2Img) throws Exception {
                                    setPintuanv2Poster(groupBuyV2Img);
                                    if (saveShareItemListener != null) {
                                        saveShareItemListener.saveFinish();
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    NLog.info("SHARER_DEV", throwable.getMessage());
                                    if (saveShareItemListener != null) {
                                        saveShareItemListener.saveFinish();
                                    }
                                }
                            });

                    }

                }
            });
    }

    private void saveCommonShareParams(ShareParams shareParams, SaveShareItemListener shareItemListener) {
        // A destroyed page skips all loading and only completes the listener, so no Glide load
        // starts on that context.
        if (ActivityUtils.isDestroy(mView.getViewContext())) {
            if (shareItemListener != null) {
                shareItemListener.saveFinish();
            }
            return;
        }
        // The first stage decides whether a mini program card is needed, which takes both a
        // non-empty appId and a non-empty dataUrl.
        Observable.just(shareParams.getAppId() != null && !TextUtils.isEmpty(shareParams.getAppId())
            && !TextUtils.isEmpty(shareParams.getDataUrl()))
            .flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                @Override
                public ObservableSource<Boolean> apply(Boolean isMallShare) throws Exception {
                    Log.v("BaseWebViewSharer", "小程序分享:" + isMallShare);
                    if (isMallShare) {
                        String url = shareParams.getDataUrl();
                        String defaultUrl = shareParams.getImgUrl();
                        // Because isMallShare already requires a non-empty dataUrl, reallyUrl
                        // always equals the dataUrl here.
                        String reallyUrl = TextUtils.isEmpty(url) ? defaultUrl : url;
                        int reqSize = 400;
                        // A URL carrying the x-oss-process=image/format parameter is loaded at
                        // original size; any other URL is loaded to fit 400 by 400.
                        if (reallyUrl.contains("x-oss-process=image/format")) {
                            reqSize = Target.SIZE_ORIGINAL;
                        }
                        try {
                            Bitmap defaultBitmap = decodeDefaultShareBitmap();
                            // A failed download is replaced by the default icon, so this stage
                            // emits true once loading ends either way.
                            return downloadBitmap(reallyUrl, reqSize)
                                .onErrorReturnItem(defaultBitmap)
                                .map(new Function<Bitmap, Boolean>() {
                                    @Override
                                    public Boolean apply(Bitmap bitmap) throws Exception {
                                        shareWxAppBitmap = bitmap;
                                        Log.v("BaseWebViewSharer", "小程序分享图片ready");
                                        return true;
                                    }
                                });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Reached only when building the download throws; the stage then emits
                        // false and shareWxAppBitmap stays as it was.
                        return Observable.just(false);

                    }
                    // No card is needed, so the stage passes straight on to the link thumbnail.
                    return Observable.just(true);
                }
            })
            .flatMap(new Function<Boolean, ObservableSource<Bitmap>>() {
                @Override
                public ObservableSource<Bitmap> apply(Boolean isUrl) throws Exception {
                    // The second stage ignores the first stage's value, but flatMap still starts
                    // it only after the first stage emitted, so shareWxAppBitmap is set before
                    // shareBitmap.
                    try {
                        String imgUrl = shareParams.getImgUrl();
                        // The link thumbnail is requested at 150 by 150; a failed load again falls
                        // back to the default icon.
                        int reqSize = 150;
                        //返回不了图片自动降级为默认图片
                        Bitmap defaultBitmap = decodeDefaultShareBitmap();
                        return downloadBitmap(imgUrl, reqSize)
                            .onErrorReturnItem(defaultBitmap)
                            .doOnNext(new Consumer<Bitmap>() {
                                @Override
                                public void accept(Bitmap bitmap) throws Exception {
                                    Log.v("BaseWebViewSharer", "普通分享图片ready");
                                    shareBitmap = bitmap;
                                }
                            });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Fallback when building the download throws: the default icon is emitted but
                    // shareBitmap is not set, so buildCommonShareLinkParams fills it later.
                    return Observable.just(decodeDefaultShareBitmap());


                }
            })
            .subscribe(new Consumer<Bitmap>() {
                @Override
                public void accept(Bitmap bitmap) throws Exception {
                    // Success and failure both end in saveFinish, so a popup request opens the
                    // share page either way.
                    if (shareItemListener != null) {
                        Log.v("BaseWebViewSharer", "分享资源准备完毕");
                        shareItemListener.saveFinish();
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    if (shareItemListener != null) {
                        Log.v("BaseWebViewSharer", "分享资源准备失败");
                        shareItemListener.saveFinish();
                    }

                }
            });
    }

    /**
     * Decodes the bundled share icon from resources on every call; callers use it as the fallback
     * picture.
     */
    private Bitmap decodeDefaultShareBitmap() {
        return BitmapFactory.decodeResource(BaseApplication.appContext.getResources(), R.drawable.base_share_to_wx_icon);
    }

    /**
     * Wraps a Glide load in an Observable: the load starts on subscription and either emits one
     * bitmap and completes, or signals an error so callers can substitute a default.
     */
    private Observable<Bitmap> downloadBitmap(String url, int reqSize) {
        final int sizeFinal;
        // Zero or negative sizes mean no scaling, e.g. a size of 0 loads the picture at its
        // original size.
        if (reqSize <= 0) {
            sizeFinal = Target.SIZE_ORIGINAL;
        } else {
            sizeFinal = reqSize;
        }
        return Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(final ObservableEmitter<Bitmap> emitter) {
                if (emitter != null) {
                    Glide.with(mView.getViewContext())
                        .asBitmap()
                        .load(url)
                        .into(new SimpleTarget<Bitmap>(sizeFinal, sizeFinal) {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                emitter.onNext(resource);
                                emitter.onComplete();
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                // tryOnError does not throw when the stream is already disposed;
                                // the error only marks the failure for onErrorReturnItem
                                // downstream.
                                emitter.tryOnError(new IllegalArgumentException());
                            }
                        });
                }

            }
        }).compose(RxHelper.io2MainThread());
    }

    public void setPintuanV2ShareListener(PintuanV2ShareListener pintuanV2ShareListener) {
        this.pintuanV2ShareListener = pintuanV2ShareListener;
    }

    /**
     * True only for a live pintuan v2 group with status 0 whose stored share count for its group
     * id is zero or less.
     */
    public boolean isPinTuanV2RetainShare() {
        return isPintuanV2Share()
            && shareParams.getPintuanV2().isAlive()
            && shareParams.getPintuanV2().getStatus() == 0
            && SharePreferenceUtils.getSharePintuanV2Count(getPintuanV2Id()) <= 0;

    }

    /**
     * Runs the same routing as openSharePage under a public share-to-WX name.
     */
    public void startShareWechat() {
        openSharePage();
    }


    /**
     * With a positive fissionId, only the fission poster request starts. Otherwise one of the
     * branches below runs whenever shareParams is set. Among those
     * branches the priority is pintuan v2, then distributor one-step share, then distribution
     * task, then study report poster, then the common dialog.
     */
    public void openSharePage() {
        if (isFissionShare()) {
            goFissionPoster(activity, getFissionId());
            return;
        }
        // Reached only without a fission id; every branch below reads shareParams.
        if (shareParams == null) {
            ToastUtils.toast("分享初始化中，请稍候");
            return;
        }
        if (isPintuanV2Share()) {
            goPintuanV2Share();
        } else if (isDistOneStepShare()) {
            goDistOneStepShare();
        } else if (isDistTaskShare()) {
            openDistTaskPage();
        } else if (isStudyReportPosterShare()) {
            goStudyReportPosterShare();
        } else {
            goCommonShare();
        }
    }

    /**
     * 是否是一键分享操作
     */
    private boolean isDistOneStepShare() {
        // Needs a goods detail commodity and an account that joined distribution, the same test
        // that enables the prefetch in getDistShareResourceIfNeed.
        Commodity commodity = shareParams.getCommodity();
        return commodity != null && commodity.isGoodsDetail() && globalService.isJoinDistribution();
    }

    /**
     * The Long can be null, so the null test comes first; zero and negative ids count as no
     * fission.
     */
    private boolean isFissionShare() {
        return getFissionId() != null && getFissionId() > 0;
    }

    public boolean isPintuanV2Share() {
        return shareParams != null && shareParams.isPintuanV2Share();
    }

    public boolean isStudyReportPosterShare() {
        return shareParams != null && shareParams.isStudyReportPosterShare();
    }

    public boolean isDistTaskShare() {
        return shareParams != null && shareParams.isDistTask();
    }


    /**
     * Without mallService nothing happens; the dialog reports the chosen way, which is shared with
     * the prepared bitmaps and then reported to pintuanV2ShareListener.
     */
    private void goPintuanV2Share() {
        if (mallService != null) {
            mallService.showPintuanV2ShareDialog(activity, shareParams.getPintuanV2(), new IMallService.IPintuanv2ShareExecutor() {
                @Override
                public void goShareToWX(int sharePos) {
                    // Position 0 sends a mini program card and 1 the poster, as handled in
                    // sharePintuanV2ToWX.
                    sharePintuanV2ToWX(sharePos);
                    if (pintuanV2ShareListener != null) {
                        pintuanV2ShareListener.pintuanV2Share();
                    }
                }
            });
        }
    }

    public void destroyPintuanV2Share() {
        if (mallService != null) {
            mallService.destroyPintuanV2ShareDialog();
        }
    }

    /**
     * 使用专属海报分享单个商品
     */
    private void goDistOneStepShare() {
        // A missing commodity field or a non-numeric id throws and is caught below, so the
        // one-step page simply does not open.
        try {
            Commodity commodity = shareParams.getCommodity();
            long goodsId = Long.parseLong(commodity.getCommodity_id());
            OneStepShareParams oneStepShareParams = new OneStepShareParams(1);
            oneStepShareParams.setTitle(shareParams.getTitle());
            oneStepShareParams.setSharePosition("商品详情页");
            oneStepShareParams.setDesc(commodity.getSubTitle());
            oneStepShareParams.setLink(shareParams.getLink());
            oneStepShareParams.setImgUrl(shareParams.getImgUrl());
            // The commodity picture replaces the page share image when present.
            if (!TextUtils.isEmpty(commodity.getImgUrl())) {
                oneStepShareParams.setImgUrl(commodity.getImgUrl());
            }
            oneStepShareParams.setGoodsId(goodsId);
            oneStepShareParams.setGoodsName(commodity.getCommodity_name());
            oneStepShareParams.setGoodsOriginPrice(commodity.getCommodity_originPrice());
            oneStepShareParams.setGoodsSellePrice(commodity.getCommodity_price());
            oneStepShareParams.setGoodsTagList(commodity.getCommodity_activity());
            oneStepShareParams.setAppId(shareParams.getAppId());
            oneStepShareParams.setPath(shareParams.getPath());
            oneStepShareParams.setDataUrl(shareParams.getDataUrl());
            // The params travel with the route together with the goods id that was also used for
            // the prefetch.
            Postcard oneStepShareRouter = ARouterEx.Base.skipToOneStepShare(goodsId, oneStepShareParams);
            oneStepShareRouter.navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 快速分享给微信好友，不弹分享框
     */
    public void callShareWX() {
        // Way 0 here and way 1 in callSharePYQ are forwarded unchanged to the WX service.
        quickShareToWX(0);
    }

    public void callSharePYQ() {
        quickShareToWX(1);
    }

    /**
     * Shares without any dialog, and does nothing when the WX service or the params are missing;
     * pintuan v2 uses its card or poster, every other kind a link built from the cached
     * thumbnails.
     */
    private void quickShareToWX(int shareWay) {
        if (wXService != null && shareParams != null) {
            if (isPintuanV2Share()) {
                sharePintuanV2ToWX(shareWay);
            } else {
                ShareLinkParams shareLinkParams = buildCommonShareLinkParams();
                // No listener is passed, so the outcome is not reported back.
                wXService.shareLink(shareWay, shareLinkParams, null);
            }
        }
    }

    /**
     * Shares the study report poster as a picture, with only the two WX items in the dialog.
     */
    private void goStudyReportPosterShare() {
        try {
            if (shareParams == null) {
                ToastUtils.toast("分享初始化中，请稍候");
                return;
            }
            // Empty title and description are treated as params still loading.
            if (TextUtils.isEmpty(shareParams.getTitle()) && TextUtils.isEmpty(shareParams.getDesc())) {
                ToastUtils.toast("分享初始化中，请稍候");
                return;
            }
            if (shareParams.getPostersData() == null || TextUtils.isEmpty(shareParams.getPostersData().getImage_poster())) {
                ToastUtils.toast("分享海报图片数据为空，请退出重试~");
                return;
            }
            final String imgData = shareParams.getPostersData().getImage_poster();
            Observable.create(new ObservableOnSubscribe<Bitmap>() {
                @Override
                public void subscribe(final ObservableEmitter<Bitmap> emitter) {
                    if (emitter != null) {
                        // An address starting with http is downloaded at original size by Glide;
                        // any other string goes to PictureUtils.stringToBitmap as inline picture
                        // data.
                        if (imgData.startsWith("http")) {
                            Glide.with(mView.getViewContext())
                                .asBitmap()
                                .load(imgData)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        emitter.onNext(resource);
                                        emitter.onComplete();
                                    }

                                    @Override
                                    public void onLoadFailed(Drawable errorDrawable) {
                                        emitter.tryOnError(new IllegalArgumentException());
                                    }
                                });
                        } else {
                            // Emits one value without completing; the observer needs only that
                            // value.
                            emitter.onNext(PictureUtils.stringToBitmap(imgData));
                        }
                    }

                }
            }).compose(RxHelper.io2MainThread())
                .subscribe(new RxObserver<Bitmap>("goStudyReportPosterShare") {
                    @Override
                    public void success(Bitmap posterBitmap) {
                        if (posterBitmap == null) {
                            ToastUtils.toast("海报加载失败，请稍候再试~");
                        } else {
                            // Any earlier dialog is dismissed and dropped first, so at most one
                            // dialog from this path stays on screen.
                            if (shareDialog != null) {
                                if (shareDialog.isShowing()) {
                                    shareDialog.dismiss();
                                }
                                shareDialog = null;
                            }

                            shareDialog = new ShareDialog.Builder(activity)
                                .setShareItems("wxSession", "wxTimeline")
                                .setShareBitmapParams(new ShareBitmapParams(posterBitmap))
                                .setShareListener(new ShareDialog.SimpleShareListener() {
                                    @Override
                                    public void startShare(String way, String message) {
                                        // Tracking is skipped when the page sent no tracking
                                        // params.
                                        TrackParams trackParams = shareParams.getTrackParams();
                                        if (trackParams != null) {
                                            Tracker.Share.shareCommodity(
                                                new CommonShareBean.Builder()
                                                    .businessLine(trackParams.getBusiness_line())
                                                    .columnName(trackParams.getColumn_name())
                                                    .shareMethod(way)
                                                    .position(trackParams.getPosition())
                                                    .shareUrl(trackParams.getShare_url())
                                                    .build()
                                            );
                                        }
                                    }
                                }).build();
                            if (!shareDialog.isShowing()) {
                                shareDialog.show();
                            }
                        }
                    }

                    @Override
                    public void fail(Throwable e) {
                        // Download failures end here with a toast and no dialog.
                        ToastUtils.toast("海报图片获取失败，请稍后再试~");
                        e.printStackTrace();
                    }

                    @Override
                    public void start(Disposable d) {
                    }
                });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void goCommonShare() {
        // Public, so it repeats the null and empty checks itself before building the dialog from
        // the cached bitmaps.
        try {
            if (shareParams == null) {
                ToastUtils.toast("分享初始化中，请稍候");
                return;
            }
            if (TextUtils.isEmpty(shareParams.getTitle()) && TextUtils.isEmpty(shareParams.getDesc())) {
                ToastUtils.toast("分享初始化中，请稍候");
                return;
            }
            // Item order, e.g. with the cover flag on, not a study report, and one extra tag T:
            // wxSession, wxTimeline, createCover, copyLink, T.
            ArrayList<String> shareItemList = new ArrayList<String>();
            shareItemList.add("wxSession");
            shareItemList.add("wxTimeline");
            if (shareParams.isShowCoverFullCheck()) {
                shareItemList.add("createCover");
            }
            if (!shareParams.isStudyReportPosterShare()) {
                //海报没有复制链接分享
                shareItemList.add("copyLink");
            }

            //加载额外添加的狗牌
            if (extraShareParams.size() >= 1) {
                // Extra tags come last and keep their duplicates.
                shareItemList.addAll(extraShareParams);
            }


            shareDialog = new ShareDialog.Builder(activity)
                .setShareItemList(shareItemList)
                .setHideWXTimeLine(shareParams.isHideTimeline())
                .setShareLinkParams(buildCommonShareLinkParams())
                .setShareListener(new ShareDialog.SimpleShareListener() {
                    @Override
                    public void startShare(String way, String message) {
                        // Each share start notifies the group-buy listener, posts the daily sign
                        // event and records tracking, in that order.
                        if (mOnGroupBuyShareListener != null) {
                            mOnGroupBuyShareListener.onShareWay(way);
                        }
                        EventBusX.post(new NotifyDailySignNormalWebEvent());
                        BaseWebViewShareTracker.shareTrack(h5Url, way, shareParams);
                    }

                    @Override
                    public void shareSuccess() {
                        super.shareSuccess();
                    }

                    @Override
                    public void sharePostCover(String url) {
                        // The cover item leads to a single poster page: assisted fission first,
                        // then follow read, then the generic poster.
                        if (shareParams.isAssistedFission()) {
                            openAssistedFissionPage();
                        } else if (shareParams.isFollowRead()) {
                            openFollowReadPage();
                        } else {
                            openSharePosterCover(shareParams);
                        }
                    }
                }).build();
            shareDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 分销任务分享
     */
    private void openDistTaskPage() {
        // The progress indicator shows before the network check and is stopped on the offline path
        // and after navigation.
        ProgressDialogUtil.startLoad(activity, "海报生成中...");
        if (NetworkUtils.isNetworkAvailable(mView.getViewContext())) {
            openDistTaskPoster();
        } else {
            ToastUtils.toast("网络异常");
            ProgressDialogUtil.stopLoad();
        }
    }

    /**
     * 打开分销任务海报
     */
    private void openDistTaskPoster() {
        if (shareParams == null) {
            return;
        }
        if (shareParams.getPostersData() == null) {
            ToastUtils.toast("分享海报图片数据为空，请退出重试~");
            ProgressDialogUtil.stopLoad();
            return;
        }
        // The link here was already rewritten by appendDistUserIdIfNeed and now also passes
        // through DistributionUtil.getDistUrl with the current user id, like the mini program
        // path.
        ShareDistTaskParams distTaskParams = new ShareDistTaskParams();
        distTaskParams.setTitle(shareParams.getTitle());
        distTaskParams.setDesc(shareParams.getDesc());
        distTaskParams.setAppId(shareParams.getAppId());
        distTaskParams.setDataUrl(shareParams.getDataUrl());
        distTaskParams.setPath(DistributionUtil.getDistUrl(shareParams.getPath(), LoginUtils.getUserId()));
        distTaskParams.setLink(DistributionUtil.getDistUrl(shareParams.getLink(), LoginUtils.getUserId()));
        // The cover list from postersData is the poster content the route receives.
        distTaskParams.setCoverList(shareParams.getPostersData().getCoverList());
        distTaskParams.setTrackParams(shareParams.getTrackParams());
        Postcard distTaskRouter = ARouterEx.Base.skipToShareDistTaskPoster(distTaskParams);
        distTaskRouter.navigation();
        ProgressDialogUtil.stopLoad();
    }


    /**
     * 组装普通分享的链接参数
     */
    private ShareLinkParams buildCommonShareLinkParams() {
        // The default icon is stored in shareBitmap, so later calls reuse it until a download
        // replaces it.
        if (shareBitmap == null) {
            Bitmap defaultBitmap = BitmapFactory.decodeResource(BaseApplication.appContext.getResources(), R.drawable.base_share_to_wx_icon);
            shareBitmap = defaultBitmap;
            NLog.d("shareBitmap = " + shareBitmap.getWidth() + "," + shareBitmap.getHeight());
        }
        // The distribution icon flag needs both the params flag and a joined distribution account,
        // read from the globalService field.
        ShareLinkParams shareLinkParams = null;
        //增加分销信息
        shareLinkParams = new ShareLinkParams(shareParams.getTitle(), shareParams.getDesc(), shareParams.getLink(), shareBitmap, shareParams.isDistIcon() && globalService.isJoinDistribution());
        Bitmap shareWxAppBitmap = getShareWxAppBitmap();
        // Mini program fields are added only when a card thumbnail is ready and an appId exists;
        // otherwise the share stays a plain link.
        if (shareWxAppBitmap != null && !TextUtils.isEmpty(shareParams.getAppId())) {
            shareLinkParams.setWxAppThumbBitmap(getShareWxAppBitmap());
            shareLinkParams.setWxAppOriginalID(shareParams.getAppId());
            shareLinkParams.setWxAppPages(shareParams.getPath());
        }
        return shareLinkParams;
    }

    /**
     * awd裂变分享
     */
    private void openAssistedFissionPage() {
        ProgressDialogUtil.startLoad(activity, "海报生成中...");
        if (NetworkUtils.isNetworkAvailable(mView.getViewContext())) {
            // Reads the params through the getter, which returns the same object as the field.
            ShareParams shareParams = getShareParams();
            openAssistedFissionPoster(shareParams);
        } else {
            ToastUtils.toast("网络异常");
            ProgressDialogUtil.stopLoad();
        }
    }

    /**
     * 跟读分享
     */
    private void openFollowReadPage() {
        ProgressDialogUtil.startLoad(activity, "海报生成中...");
        if (NetworkUtils.isNetworkAvailable(mView.getViewContext())) {
            ShareParams shareParams = getShareParams();
            openFollowReadPoster(shareParams);
        } else {
            ToastUtils.toast("网络异常");
            ProgressDialogUtil.stopLoad();
        }
    }

    /**
     * 显示分享海报page
     */
    private void openSharePosterCover(ShareParams shareParams) {
        // Live links take the live cover route; other links reach the poster page only for goods
        // detail commodities, and anything else does nothing.
        if (shareParams == null) {
            return;
        }
        SharePosterParams sharePosterParams = new SharePosterParams();
        sharePosterParams.setTitle(shareParams.getTitle());
        sharePosterParams.setDesc(shareParams.getDesc());
        sharePosterParams.setLink(shareParams.getLink());
        sharePosterParams.setImgUrl(shareParams.getImgUrl());
        sharePosterParams.setHideTimeline(shareParams.isHideTimeline());
        // Matches "live/detail" anywhere in the link.
        if (shareParams.getLink() != null && shareParams.getLink().contains("live/detail")) {
            //直播分享单独处理
            Postcard liveRouter = ARouterEx.Live.skipToShareCover(sharePosterParams);
            liveRouter.navigation();
        } else {
            Commodity commodity = shareParams.getCommodity();
            if (commodity != null && commodity.isGoodsDetail()) {
                // Share type 1 goes with the goods prices, tags and position set below.
                sharePosterParams.setShareType(1);
                sharePosterParams.setGoodsOriginPrice(commodity.getCommodity_originPrice());
                sharePosterParams.setGoodsSellPrice(commodity.getCommodity_price());
                sharePosterParams.setGoodsTagList(commodity.getCommodity_activity());
                sharePosterParams.setSharePosition("商品详情页");
                try {
                    // The price is turned into a string for AmountUtils.changeYnoZero; if that
                    // throws, the poster opens without a price.
                    String priceStr = "" + commodity.getCommodity_price();
                    sharePosterParams.setPrice(AmountUtils.changeYnoZero(priceStr));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(commodity.getImgUrl())) {
                    sharePosterParams.setImgUrl(commodity.getImgUrl());
                }
                Postcard baseRouter = ARouterEx.Base.skipToSharePosterActivity(sharePosterParams);
                baseRouter.navigation();
            }
        }

    }

    /**
     * 打开awd裂变海报
     */
    private void openAssistedFissionPoster(ShareParams shareParams) {
        if (shareParams == null) {
            return;
        }
        SharePosterParams sharePosterParams = new SharePosterParams();
        sharePosterParams.setTitle(shareParams.getTitle());
        sharePosterParams.setDesc(shareParams.getDesc());
        sharePosterParams.setLink(shareParams.getLink());
        sharePosterParams.setImgUrl(shareParams.getImgUrl());
        sharePosterParams.setHideTimeline(shareParams.isHideTimeline());
        Commodity commodity = shareParams.getCommodity();

        // The commodity picture and invitation list are copied only when present.
        if (commodity != null && !TextUtils.isEmpty(commodity.getImgUrl())) {
            sharePosterParams.setImgUrl(commodity.getImgUrl());
        }

        if (commodity != null && commodity.getInvitationList() != null) {
            sharePosterParams.setInvitationList(commodity.getInvitationList());
        }

        Postcard assistedFissionRouter = ARouterEx.Base.skipToShareAssistedFissionPoster(sharePosterParams);
        // Started for a result with the assisted fission request code, so the outcome returns to
        // activity.
        assistedFissionRouter.navigation(activity, ActivityConstant.ASSISTED_FISSION_SHARE_POSTER_REQUEST_CODE);
        ProgressDialogUtil.stopLoad();
    }

    /**
     * 打开跟读海报
     */
    private void openFollowReadPoster(ShareParams shareParams) {
        if (shareParams == null) {
            return;
        }
        ReadAfterSharePosterParams sharePosterParams = new ReadAfterSharePosterParams();
        sharePosterParams.setPostersData(shareParams.getPostersData());
        sharePosterParams.setHideTimeline(shareParams.isHideTimeline());
        sharePosterParams.setLink(shareParams.getLink());
        // Only posters data, timeline flag and link are passed on.
        Postcard assistedFissionRouter = ARouterEx.Content.skipToMyReadAfterSharePoster(sharePosterParams);
        assistedFissionRouter.navigation();
        ProgressDialogUtil.stopLoad();
    }

    /**
     * @desc: 请求裂变活动参数
     **/
    public void goFissionPoster(Context context, Long fissionId) {
        // The progress indicator stays until goPoster navigates or the request fails.
        ProgressDialogUtil.startLoad(activity, "海报生成中...");
        GetUserFissionReq getUserFissionReq = new GetUserFissionReq();
        getUserFissionReq.setId(fissionId);
        // The context argument is used only for the user id; the progress indicator uses the
        // activity field.
        getUserFissionReq.setUserId(LoginUtils.getUserId(context));
        ServiceFactory.getServiceFactory().getCardService()
            .getUserFission(getUserFissionReq)
            .compose(RxHelper.handleResult())
            .subscribe(new Observer<UserFissionBean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(UserFissionBean userFissionBean) {
                    // Navigation happens on the first result; onComplete adds nothing.
                    goPoster(userFissionBean);
                }

                @Override
                public void onError(Throwable e) {
                    ProgressDialogUtil.stopLoad();
                }

                @Override
                public void onComplete() {

                }
            });
    }

    /**
     * @desc: 去生成海报
     **/
    public void goPoster(UserFissionBean userFissionBean) {
        // The id travels as text; hideTimeline stays false when no share params exist.
        String fissionId = String.valueOf(getFissionId());
        String fissionName = getFissionName();
        boolean hideTimeline = false;
        if (shareParams != null) {
            hideTimeline = shareParams.isHideTimeline();
        }
        ARouter.getInstance()
            .build("/content/poster")
            .withString("fissionName", fissionName)
            .withString("fissionId", fissionId)
            .withParcelable("userFission", userFissionBean)
            .withBoolean("hideTimeline", hideTimeline)
            .navigation();

        ProgressDialogUtil.stopLoad();
    }

    /**
     * Position 0 sends a mini program card, position 1 the poster picture; any other value does
     * nothing.
     */
    private void sharePintuanV2ToWX(int sharePosition) {
        if (shareParams == null) {
            NLog.info("SHARER_DEV", "shareParams == null");
            return;
        }
        if (0 == sharePosition) {
            PintuanV2Bean pintuanV2Bean = shareParams.getPintuanV2();
            ShareLinkParams linkParams = new ShareLinkParams();
            linkParams.setShareTitle(pintuanV2Bean.getTitle());
            linkParams.setShareDesc(pintuanV2Bean.getDesc());
            linkParams.setShareLink("https://m.mall.example");
            // The launcher icon is the link thumbnail, while the prepared pintuan icon is the card
            // thumbnail and is null if its load failed.
            linkParams.setShareThumbBitmap(BitmapFactory.decodeResource(BaseApplication.appContext.getResources(), R.drawable.base_share_ic_launcher));
            linkParams.setWxAppOriginalID(pintuanV2Bean.getAppId());
            linkParams.setWxAppPages(pintuanV2Bean.getPath());
            linkParams.setWxAppThumbBitmap(getShareWxAppBitmap());
            if (wXService != null) {
                wXService.shareLink(0, linkParams, new IWXService.ShareListener() {
                    @Override
                    public void shareSuccess() {

                    }

                    @Override
                    public void shareFail(String throwable) {

                    }
                });
            }
        } else if (1 == sharePosition) {
            // Without a QR URL the chain restarts from the QR request with no listener; on success
            // that request goes on to draw the poster, and the user must tap share again.
            String realQrCodeUrl = shareParams.getPintuanV2().getRealQrCodeUrl();
            if (TextUtils.isEmpty(realQrCodeUrl)) {
                ToastUtils.toast("正在生成分享图片，请稍等几秒");
                obtainShareWxAppQrUrl(null);
                return;
            }
            // With a QR URL but no poster, only the poster is drawn again; this share is not sent.
            Bitmap posterBitmap = getSharePintuanv2Bitmap();
            if (posterBitmap == null) {
                ToastUtils.toast("正在生成分享图片，请稍等几秒");
                generateGroupBuyV2Img(new SaveShareItemListener() {
                    @Override
                    public void saveFinish() {
                        NLog.info("SHARER_DEV", "生成分享图片成功");

                    }
                });
            } else {
                // Only a ready poster is shared, on way 1; the listener ignores the result.
                ShareBitmapParams bitmapParams = new ShareBitmapParams(posterBitmap);
                if (wXService != null) {
                    wXService.shareBitmap(1, bitmapParams, new IWXService.ShareListener() {
                        @Override
                        public void shareSuccess() {

                        }

                        @Override
                        public void shareFail(String throwable) {

                        }
                    });
                }
            }


        }

    }

    /**
     * Returns 0 when there is no pintuan v2 share.
     */
    public long getPintuanV2Id() {
        if (isPintuanV2Share()) {
            return shareParams.getPintuanV2().getGroupDetailId();
        }
        return 0L;
    }

    /**
     * Called after each share choice in the pintuan v2 dialog, once the share to WX has been
     * started.
     */
    interface PintuanV2ShareListener {
        void pintuanV2Share();
    }


}
