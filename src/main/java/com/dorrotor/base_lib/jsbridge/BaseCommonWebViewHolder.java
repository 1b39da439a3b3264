/*
 * Hosts a Tencent X5 web view inside an Activity and serves as the native side of its JS bridge.
 * It builds the web view through WebViewFactory and wires the view's client, chrome client, scroll
 * and download callbacks back to itself. It answers page requests by routing to native screens
 * through ARouter, opening a cashier, sharing, casting over DLNA and showing fullscreen video.
 * Payment state lives in BaseWebViewPresenter and share state in BaseWebViewSharer, while results
 * go back to the page as javascript: URLs. Callers build the web view before loadUrl or
 * navigation, forward onActivityResult for file picks, and call onDestroy last.
 */
package com.dorrotor.base_lib.jsbridge;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.base.tourist.GuestEngine;
import com.dorrotor.base_lib.bean.UserFissionBean;
import com.dorrotor.base_lib.constant.AppUrlAddress;
import com.dorrotor.base_lib.jsbridge.bean.CTyieldtraceBean;
import com.dorrotor.base_lib.jsbridge.bean.DLNAPlayBean;
import com.dorrotor.base_lib.jsbridge.bean.DailySignPlaySuccessBean;
import com.dorrotor.base_lib.jsbridge.bean.DailySignShareSuccessBean;
import com.dorrotor.base_lib.jsbridge.bean.InvokeLoginBean;
import com.dorrotor.base_lib.jsbridge.bean.PingPayBean;
import com.dorrotor.base_lib.jsbridge.bean.PingPayMultiBean;
import com.dorrotor.base_lib.jsbridge.bean.ShareParams;
import com.dorrotor.base_lib.jsbridge.callback.JsOrderConfig;
import com.dorrotor.base_lib.jsbridge.client.CoreWebChromeClient;
import com.dorrotor.base_lib.jsbridge.client.CoreWebViewClient;
import com.dorrotor.base_lib.jsbridge.listener.OnWebViewChromeListener;
import com.dorrotor.base_lib.jsbridge.listener.OnWebViewJsActionListener;
import com.dorrotor.base_lib.jsbridge.listener.OnWebViewScrollChangeListener;
import com.dorrotor.base_lib.jsbridge.listener.OnWebViewStateListener;
import com.dorrotor.base_lib.jsbridge.webview.CoreWebView;
import com.dorrotor.base_lib.jsbridge.webview.WebViewFactory;
import com.dorrotor.base_lib.link.H5LinkSkipper;
import com.dorrotor.base_lib.net.core.OkHttpClientFactory;
import com.dorrotor.base_lib.service.IMallService;
import com.dorrotor.base_lib.service.INgmmPlayerService;
import com.dorrotor.base_lib.service.IOnlineService;
import com.dorrotor.base_lib.service.wx.IWXService;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.utils.AppUtils;
import com.dorrotor.base_lib.utils.BitmapUtils;
import com.dorrotor.base_lib.utils.SharePreferenceUtils;
import com.dorrotor.base_lib.utils.ToastUtils;
import com.dorrotor.base_lib.utils.monitor.DeviceOrientationMonitor;
import com.dorrotor.base_lib.utils.nlog.NLog;
import com.dorrotor.base_lib.widget.ProgressDialogUtil;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the bridge and web view callback interfaces in one object, so a single instance is
 * passed as every listener when the web view is built; many callbacks are left empty here and can
 * be overridden by subclasses.
 */
public class BaseCommonWebViewHolder implements BaseWebViewContract.View, OnWebViewScrollChangeListener, OnWebViewChromeListener, OnWebViewStateListener, DownloadListener, OnWebViewJsActionListener.Base {
    public static final String TAG = "BaseCommonWebViewHolder";
    protected static final int REFRESH_CODE = 0x19b;
    /**
     * Set only when initNewCoreWebView builds a web view; onActivityResult forwards file chooser
     * results to it, so it stays null until then.
     */
    CoreWebChromeClient coreWebChromeClient;
    Activity activity;
    private FrameLayout customViewContainer;
    private View customView;
    private View customViewBg;
    private IX5WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Requested orientation captured at construction; onHideCustomView restores it only when it
     * was plain portrait or plain landscape.
     */
    private int screenOrientation;
    /**
     * Created lazily on the first fullscreen request and reused afterwards; enabled on each show,
     * disabled on hide and in onDestroy.
     */
    private DeviceOrientationMonitor orientationMonitor;
    protected CoreWebView webView;
    protected String h5Url;
    protected BaseWebViewPresenter baseWebViewPresenter;
    protected BaseWebViewSharer sharer;
    /**
     * Null until initDLNA succeeds, and null again after onDestroy releases it; startDLNAPlay does
     * nothing while it is null.
     */
    INgmmPlayerService.IDLNAHelperDelegate dlnaHelperDelegate;
    IOnlineService onlineService;
    INgmmPlayerService ngmmPlayerService;
    /**
     * The decor view is cast to FrameLayout and used as the fullscreen video container; services
     * looked up through ARouter can be null when no implementation is registered.
     */
    public BaseCommonWebViewHolder(Activity activity) {
        this.activity = activity;
        this.customViewContainer = (FrameLayout) activity.getWindow().getDecorView();
        this.screenOrientation = activity.getRequestedOrientation();
        onlineService = ARouter.getInstance().navigation(IOnlineService.class);
        ngmmPlayerService = ARouter.getInstance().navigation(INgmmPlayerService.class);
        baseWebViewPresenter = new BaseWebViewPresenter(this);
        sharer = new BaseWebViewSharer(activity, this, h5Url);
    }

    @Override
    public Context getViewContext() {
        return activity;
    }

    /**
     * 开启全屏
     *
     * @param view
     * @param callback
     */
    @Override
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        // System bars are hidden on the incoming view first, then it is stacked over the page with
        // a black backdrop and the orientation monitor starts rotating the Activity with the
        // device. Any exception is printed and swallowed, so a failure leaves fullscreen partly
        // set up.
        try {
            hideBottomUIMenu(view);
            if (null == customViewContainer) {
                return;
            }

            // Only one custom view is shown at a time; a second request is dismissed at once
            // through its own callback instead of replacing the first.
            if (null != customView) {
                callback.onCustomViewHidden();
                return;
            }
            customView = view;

            customViewBg = new View(getViewContext());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            customViewBg.setLayoutParams(layoutParams);
            customViewBg.setBackgroundColor(BaseApplication.appContext.getResources().getColor(R.color.base_000000));
            // The backdrop is added before the video view, and FrameLayout draws later children on
            // top, so the black view sits between the page and the video.
            customViewContainer.addView(customViewBg);
            customViewContainer.addView(customView);

            customViewCallback = callback;

            if (orientationMonitor == null) {
                orientationMonitor = new DeviceOrientationMonitor(getViewContext());
                orientationMonitor.setOnOrientationListener(new DeviceOrientationMonitor.OnOrientationListener() {
                    @Override
                    public void landscape(boolean reverse) {
                        if (activity != null) {
                            // landscape(true) maps to SCREEN_ORIENTATION_LANDSCAPE and
                            // landscape(false) to SCREEN_ORIENTATION_REVERSE_LANDSCAPE.
                            if (reverse) {
                                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                            } else {
                                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                            }
                        }
                    }

                    @Override
                    public void portrait() {
                        if (activity != null) {
                            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        }
                    }
                });
            }

            orientationMonitor.enable();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏全屏
     */
    @Override
    public void onHideCustomView() {
        // The monitor is stopped and orientation restored before the container and view checks, so
        // orientation is reset even when no custom view is showing. A starting orientation other
        // than portrait or landscape, such as unspecified, leaves the current requested
        // orientation in place.
        try {
            if (null != orientationMonitor) {
                orientationMonitor.disable();
            }
            if (null != activity) {
                if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }
            if (null == customViewContainer) {
                return;
            }

            if (null == customView) {
                return;
            }

            customViewContainer.removeView(customView);
            if (null != customViewBg) {
                customViewContainer.removeView(customViewBg);
            }

            // Clearing the reference is what lets the next onShowCustomView call be accepted
            // instead of rejected.
            customView = null;
            customViewBg = null;
            customViewCallback.onCustomViewHidden();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 有些手机开启全屏后存在底部虚拟功能键问题，此处将其隐藏掉
     *
     * @param view
     */
    private void hideBottomUIMenu(View view) {
        if (null == view) {
            return;
        }
        // IMMERSIVE keeps the bars hidden until the user swipes from an edge, and the LAYOUT flags
        // let the view draw under where the bars were.
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE);
    }

    /**
     * 点击打开文件
     *
     * @param uploadMsg
     * @param callback
     * @param allow 是否允许多选
     * @return
     */
    @Override
    public boolean onShowFileChooser(ValueCallback<Uri> uploadMsg, ValueCallback<Uri[]> callback, boolean allow) {
        // The passed callbacks are not used here; the picked file comes back through the
        // Activity's onActivityResult, which must call this holder's onActivityResult so the
        // chrome client can deliver it. Returning true tells the chrome client the request was
        // taken.
        Intent intentGET = new Intent(Intent.ACTION_GET_CONTENT);
        intentGET.addCategory(Intent.CATEGORY_OPENABLE);
        // EXTRA_ALLOW_MULTIPLE exists only from API 18, so multi-select is requested only there.
        if (allow && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            intentGET.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        intentGET.setType(CoreWebChromeClient.mUploadableFileTypes);

        // This request code must match the one checked in onActivityResult, or the chosen file
        // never reaches the page.
        activity.startActivityForResult(Intent.createChooser(intentGET, "选择文件"), 51426);
        return true;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                String mimetype, long contentLength) {
        // Downloads are not handled in the app; the URL is handed to any browsable Activity, and a
        // missing handler or bad URL is caught and printed.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(Uri.parse(url));
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开自有页面
     *
     * @param url
     */
    @Override
    public void openNativePage(String url) {
        H5LinkSkipper.newInstance().skip(url, activity);
    }

    /**
     * 吊起收银台
     *
     * @param bean
     */
    @Override
    public void openCashierPage(PingPayBean bean) {
        // The bean is stored in the presenter before the cashier opens, so payAgain,
        // getPaySuccessUrl, getPayFailUrl and getPingPayCTyieldtraceBean can read it when the
        // payment returns; a null bean is ignored.
        if (null == bean) {
            return;
        }
        baseWebViewPresenter.setPingPayBean(bean);
        openCashierPageInner(bean);
    }
    /**
     * 吊起收银台
     */
    @Override
    public void openCashierPageMulti(PingPayMultiBean bean) {
        if (null == bean) {
            return;
        }
        // openCashierPageInner accepts only PingPayBean, so the multi bean is stored and routed
        // the same way as a single one.
        baseWebViewPresenter.setPingPayBean(bean);
        openCashierPageInner(bean);
    }
    /**
     * 打开登录页
     */
    @Override
    public void openLoginPage(InvokeLoginBean invokeLoginBean) {
        // Guest mode picks the newer login route; otherwise the regular login page opens.
        if (GuestEngine.INSTANCE.isOpenGuest()){
            //访客登录
            ARouterEx.Login.skipToLoginNew().navigation();
        }else{
            ARouterEx.Login.skipToLoginPage().navigation();
        }
        // With rollback set, this Activity finishes right after the login screen is started, so
        // the user does not come back to this page.
        if(invokeLoginBean != null && invokeLoginBean.getRollback()){
            activity.finish();
        }
    }

    /**
     * 打开商城首页
     */
    @Override
    public void openMallHomePage() {
        // When AppUtils.isNicoboxApp reports true the home screen opens on its default tab;
        // otherwise the "tab_mall" tab is requested.
        if (AppUtils.isNicoboxApp(BaseApplication.appContext)) {
            ARouterEx.App.skipToMainHomeActivity().navigation();
        } else {
            ARouterEx.App.skipToMainHomeActivity("tab_mall").navigation();
        }
    }

    @Override
    public void openAppHomePage() {
        ARouterEx.App.skipToMainHomeActivity().navigation();
    }

    /**
     * 打开大图预览
     *
     * @param index
     * @param imgs
     */
    @Override
    public void openShowBigImage(int index, ArrayList<String> imgs) {
        ARouterEx.Base.skipToPreviewImageActivity(index, imgs).navigation();
    }

    /**
     * 暂停原生播放器
     */
    @Override
    public void pauseNativePlayer() {
        // The player service may be null when ARouter found no implementation, in which case
        // nothing is paused.
        if (null != ngmmPlayerService) {
            ngmmPlayerService.pauseAudioPlayer();
        }
    }

    @Override
    public void openPersonInfo(long userId) {
        ARouterEx.Person.skipToPersonPage(userId).navigation();
    }

    /**
     * H5 -> App 礼包赠送成功 通知App
     *
     * @param param1
     */
    @Override
    public void giveFission(Long param1, String param2) {
        sharer.setFission(param1, param2);
    }

    /**
     * 生成海报
     *
     * @param userFissionBean
     */
    @Override
    public void openFissionPoster(UserFissionBean userFissionBean) {
        // The loading dialog is started here; this class never dismisses it, so the poster flow in
        // the sharer has to end it.
        ProgressDialogUtil.startLoad(activity, "海报生成中...");
        sharer.goPoster(userFissionBean);
    }

    @Override
    public void openOnlineServicePage() {
        onlineService.openOnlineServicePage();
    }

    @Override
    public void openParentChannelIndexPage() {
        ARouterEx.App.skipToMainHomeActivity("tab_parentChannel").navigation();
    }

    @Override
    public void openMiniProgram(String miniappCode,String miniappUsername, String path) {
        // Nothing happens for an empty username; only username and path are passed to the service,
        // which is looked up on each call and skipped when null.
        if(!TextUtils.isEmpty(miniappUsername)){
            IWXService iwxService = ARouter.getInstance().navigation(IWXService.class);
            if(null != iwxService){
                iwxService.openMiniProgram(miniappUsername,path);
            }
        }
    }

    /**
     * Clears activity and presenter, stops the orientation monitor, ends the sharer's group share,
     * destroys the web view through the factory and releases DLNA. After this call, methods that
     * use activity, the presenter or the web view should not be called.
     */
    public void onDestroy() {
        activity = null;
        baseWebViewPresenter = null;
        customViewContainer = null;
        if (null != orientationMonitor) {
            orientationMonitor.disable();
        }
        sharer.destroyPintuanV2Share();
        WebViewFactory.getWebViewFactory().destroyWebView(webView);
        if (null != dlnaHelperDelegate) {
            dlnaHelperDelegate.releaseDLNA();
            dlnaHelperDelegate = null;
        }
    }

    /**
     * Requires a built web view; called before initWebView it dereferences null.
     */
    public boolean canGoBack() {
        return webView.canGoBack();
    }

    public void goBack() {
        webView.goBack();
    }

    /**
     * Only the file chooser request code is forwarded; cashier results with codes 400, 412 and 413
     * are not handled by this method.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // 文件选择结果
        if (requestCode == 51426) {
            coreWebChromeClient.onActivityResult(requestCode, resultCode, intent);
        }
    }

    public void refreshWebView() {
        // Reloads through page JavaScript, unlike reloadUrl, which calls WebView.reload and
        // tolerates a missing web view.
        webView.loadUrl("javascript:window.location.reload()");
    }

    public void goBackOrForward(int _step) {
        webView.goBackOrForward(_step);
    }

    public void openShopcarPage() {
        ARouterEx.Mall.skipToCart().navigation();
    }

    public void openKefuPage() {
        onlineService.openOnlineServicePage();
    }

    @Override
    public void closeWebPage() {

    }

    @Override
    public void closeWebPage(String url) {

    }

    @Override
    public void onActionDown() {

    }

    @Override
    public void onActionUp() {

    }

    /**
     * Stored on the sharer, which reports the chosen share way through OnGroupBuyShareListener.
     */
    public void setOnGroupBuyShareListener(OnGroupBuyShareListener listener) {
        if (null != sharer){
            sharer.setmOnGroupBuyShareListener(listener);
        }
    }

    public CoreWebView initWebView() {
        return initWebViewInner(false);
    }

    /**
     * @param inRecyclerView 创建WEBVIEW时是否用于列表中
     *                       例如：在列表中需要多个不同的WEBVIEW时，设置IsInRecyclerView = true;
     * @return
     */
    private CoreWebView initWebViewInner(boolean inRecyclerView) {
        // An existing web view is reused but first detached from its old parent, because Android
        // rejects adding a child that already has one; only when none exists is a new one built.
        if (webView != null){
            if (webView.getParent() != null && webView.getParent() instanceof ViewGroup){
                ((ViewGroup)webView.getParent()).removeView(webView);
            }
        }else{
            initNewCoreWebView(inRecyclerView);
        }
        return webView;
    }

    /**
     * 动态删除已有CoreWebView container，重新获取
     * @param inRecyclerView
     * @return
     */
    public CoreWebView initUniqueWebViewInner(boolean inRecyclerView) {
        // Both branches end with a freshly built web view: any old one is detached and its
        // reference dropped before a new instance is created.
        if (webView != null){
            if (webView.getParent() != null && webView.getParent() instanceof ViewGroup){
                ((ViewGroup)webView.getParent()).removeView(webView);
            }
            webView = null;
            initNewCoreWebView(inRecyclerView);
        }else{
            initNewCoreWebView(inRecyclerView);
        }
        return webView;
    }
    private void initNewCoreWebView(boolean inRecyclerView) {
        // After onDestroy activity is null, so nothing is built and callers get back whatever
        // webView already holds, possibly null.
        if (activity != null){
            if (inRecyclerView){
                webView = WebViewFactory.getWebViewFactory().getRecyclerViewWebView(activity);
            }else{
                webView = WebViewFactory.getWebViewFactory().getWebView(activity);
            }
            if (webView != null){
                webView.setOnPtrScrollChangeListener(this);
                initLongClickListener(webView);
                // This holder is passed as both listener arguments of the web view client, and the
                // chrome client is kept in a field so onActivityResult can reach it.
                webView.setWebViewClient(new CoreWebViewClient(activity, this, this));
                coreWebChromeClient = new CoreWebChromeClient(this);
                webView.setWebChromeClient(coreWebChromeClient);
                webView.setDownloadListener(this);
            }
        }
    }

    /**
     * 处理长按事件
     */
    private void initLongClickListener(final CoreWebView coreWebView) {
        // The listener is set on the webView field while hit testing uses the parameter;
        // initNewCoreWebView passes the same object for both.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                try {
                    WebView.HitTestResult hitTestResult = coreWebView.getHitTestResult();
                    if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                            hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                        // 获取图片的路径
                        final String pic = hitTestResult.getExtra();
                        // Only inline data:image URIs are offered for saving; network image URLs
                        // fall through to false, so the default long-press handling runs.
                        if (!TextUtils.isEmpty(pic) && pic.startsWith("data:image") && !pic.startsWith("http")){
                            // 弹出保存图片的对话框
                            new AlertDialog.Builder(activity)
                                    .setItems(new String[]{"保存图片到本地"},
                                                    new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            // Decoding and saving run on the OkHttp dispatcher's
                                                            // executor to keep them off the UI thread; failures
                                                            // are printed and no toast is shown.
                                                            OkHttpClientFactory.getDefaultOkClient().dispatcher().executorService().execute(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    try {
                                                                        //下载图片到本地
                                                                        String base64Str = pic.split(",")[1];
                                                                        byte[] start = Base64.decode(base64Str, Base64.DEFAULT);
                                                                        final Bitmap bitmap = BitmapFactory.decodeByteArray(start, 0, start.length);
                                                                        ToastUtils.toast(BitmapUtils.saveImageToGallery(getViewContext(), bitmap, 100) ? "保存成功" : "保存失败");
                                                                    } catch (Exception e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                }
                                                            });
                                                        }
                                                    }
                                    ).show();
                            // Returning true consumes the long press so the web view shows no menu
                            // of its own.
                            return true;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });
    }

    /**
     *
     * @param h5Url 加载的页面
     */
    public void loadUrl(String h5Url) {
        // h5Url is recorded for isGoodsDetail; the web view must already be built.
        NLog.info(TAG, "loadUrl = " + h5Url);
        this.h5Url = h5Url;
        webView.loadUrl(h5Url);
    }

    public void reloadUrl() {
        if (null != webView){
            webView.reload();
        }
    }

    public void addShareParams(String value) {
        sharer.addShareParams(value);
    }

    public CoreWebView getWebView() {
        return webView;
    }

    /**
     * Any exception, such as no stored payment bean, yields an empty string instead of null.
     */
    public String getPayFailUrl() {
        try {
            return baseWebViewPresenter.getPingPayBean().getFailUrl();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public CoreWebView initWebViewInRecyclerView() {
        return initWebViewInner(true);
    }
    public boolean hasNextSettlementUrl() {
        return baseWebViewPresenter.hasNextSettlementUrl();
    }

    public CTyieldtraceBean getPingPayCTyieldtraceBean() {
        PingPayBean pingPayBean = baseWebViewPresenter.getPingPayBean();
        if (null == pingPayBean) {
            return null;
        }
        return pingPayBean.getcTyieldtraceBean();
    }

    public String getPaySuccessUrl() {
        try {
            return baseWebViewPresenter.getPingPayBean().getSuccUrl();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Reopens the cashier with the last stored bean without storing it again; does nothing when no
     * payment was started.
     */
    public void payAgain() {
        PingPayBean pingPayBean = baseWebViewPresenter.getPingPayBean();
        if (null == pingPayBean) {
            return;
        }
        openCashierPageInner(pingPayBean);
    }
    /**
     * Pops the next settlement URL from the presenter and loads it. For a stored list [A, B], the
     * first call loads A and returns true, the second loads B, the third returns false; an empty
     * popped URL is still consumed and returns false.
     */
    public boolean payNext() {
        if (baseWebViewPresenter.hasNextSettlementUrl()) {
            String nextUrl = baseWebViewPresenter.popNexSettlementUrl();
            if (! TextUtils.isEmpty(nextUrl)){
                loadUrl(nextUrl);
                return true;
            }
        }
        return false;
    }

    public void assistedFissionShareCallback() {
        if (null != webView) {
            // Calls a function on the page's NGJsBridge object; nothing is sent when no web view
            // exists.
            webView.loadUrl("javascript:NGJsBridge.NT_assistedFission_share_callback()");
        }
    }

    public void dailySignShareSuccess(String from) {
        // The bean is serialised into a JS call by JsOrderConfig; unlike the other push methods
        // there is no null check on the web view.
        DailySignShareSuccessBean bean = new DailySignShareSuccessBean("share_success");
        webView.loadUrl(JsOrderConfig.SHARE_SUCCESS(from, bean));
    }

    public void dailySignPlaySuccess(String from,long playTime, long playDuration, int isFinish, int playEndTime) {
        DailySignPlaySuccessBean signPlaySuccessBean = new DailySignPlaySuccessBean("play_success",playTime, playDuration, isFinish, playEndTime);
        webView.loadUrl(JsOrderConfig.PLAY_SUCCESS(from,signPlaySuccessBean));
    }

    public void pauseH5Player() {
        if (null != webView) {
            webView.loadUrl("javascript:NGJsBridge.NT_pauseAllMetas()");
        }
    }

    /**
     * Picks a route and request code from "from": "tradeCheck" uses 412 and "buyMember" or
     * "renewMember" use 413, both with from, source_from and card_name extras. Anything else, null
     * included, uses 400 with only the trade fields. E.g. from "renewMember" fails the first test,
     * makes the second test false, and ends in the 413 branch.
     */
    private void openCashierPageInner(PingPayBean bean) {
        long tradeId = bean.getTradeId();
        String from = bean.getFrom();
        String sourceFrom = bean.getSource_from();
        String cardName = bean.getCard_name();
        CTyieldtraceBean cTyieldtraceBean = bean.getcTyieldtraceBean();
        // tradeId and fqNum are attached on every route; the trace bean only when present.
        Postcard postcard = ARouter.getInstance().build("/pay/cashier").withLong("tradeId", tradeId)
                .withInt("fqNum", bean.getFqNum());
        if (cTyieldtraceBean != null) {
            postcard.withSerializable("cTyieldtraceBean", cTyieldtraceBean);
        }
        if ("tradeCheck".equals(from)) {
            postcard.withString("from", from);
            postcard.withString("source_from", sourceFrom);
            postcard.withString("card_name", cardName);
            postcard.navigation(activity, 412);
        } else if (!"buyMember".equals(from) && !"renewMember".equals(from)) {
            postcard.navigation(activity, 400);
        } else {
            // 购买或续费会员
            postcard.withString("from", from);
            postcard.withString("source_from", sourceFrom);
            postcard.withString("card_name", cardName);
            postcard.navigation(activity, 413);
        }
    }

    @Override
    public void enableRefresh(boolean enable) {}

    @Override
    public void onProgressChanged(WebView webView, int i) {

    }

    @Override
    public void onScrollChanged(int y) {

    }

    @Override
    public void onScrollChanged2(int x, int scrollY, int oldX, int oldY) {

    }

    @Override
    public void onWebViewPageStarted() {

    }

    @Override
    public void onWebViewPageFinished() {

    }

    @Override
    public void onWebViewReceivedError() {
    }

    @Override
    public void showToolBar(boolean show, boolean popLeft, boolean popRight) {

    }

    @Override
    public void showDistributionShareIcon(boolean isShowShare) {

    }

    @Override
    public void refreshCartNum() {
        // The mall service is looked up on each call and skipped when unavailable.
        IMallService mallService = ARouter.getInstance().navigation(IMallService.class);
        if (mallService != null) {
            mallService.updateShopCartNumber();
        }
    }

    //web 分享参数
    @Override
    public void notifyShareParams(ShareParams shareParams) {
        // For a group v2 share a listener is registered that resends the count after later shares,
        // and the current stored count is pushed to the page at once.
        sharer.notifyShareParams(shareParams);
        if (sharer.isPintuanV2Share()) {
            sharer.setPintuanV2ShareListener(new BaseWebViewSharer.PintuanV2ShareListener() {
                @Override
                public void pintuanV2Share() {
                    sendPintuanV2CountToH5();
                }
            });
            sendPintuanV2CountToH5();
        }
    }

    @Override
    public void startVueInstanceListener(String callbackName) {

    }

    //微信分享
    @Override
    public void startShareWechat() {
        sharer.startShareWechat();
    }

    @Override
    public void phoneBindWx() {

    }

    @Override
    public void initDLNA() {
        // Builds the delegate only once while it is non-null, so repeated calls are ignored;
        // onDestroy releases it and allows a fresh one.
        if (null != ngmmPlayerService && null == dlnaHelperDelegate) {
            dlnaHelperDelegate = ngmmPlayerService.createDLNAHelperDelegate(activity);
            dlnaHelperDelegate.initDLNA();
            dlnaHelperDelegate.setBussinessAttribute("游戏");
        }

    }

    @Override
    public void startDLNAPlay(DLNAPlayBean dlnaPlayBean) {
        // Requests before initDLNA succeeds are dropped silently.
        if(null != dlnaHelperDelegate){
            List<String> playUrls = dlnaPlayBean.getVideoPlayUrls();
            dlnaHelperDelegate.startDLNAPlay(playUrls);
        }
    }

    @Override
    public void callShareWX() {
        sharer.callShareWX();
    }

    @Override
    public void callSharePYQ() {
        sharer.callSharePYQ();
    }

    @Override
    public void addPintuanV2ShareCount() {
        // The count is stored per group id in SharedPreferences first, so the value pushed to the
        // page includes this share.
        SharePreferenceUtils.addSharePintuanV2Count(sharer.getPintuanV2Id());
        sendPintuanV2CountToH5();
    }

    @Override
    public void setWebViewTitle(String pageTitle) {

    }

    private void sendPintuanV2CountToH5() {
        if (null != webView) {
            // Reads the stored count for the sharer's current group id and passes it to the page
            // through a JS call built by JsOrderConfig.
            webView.loadUrl(JsOrderConfig.sendPintuanV2ShareCount(SharePreferenceUtils.getSharePintuanV2Count(sharer.getPintuanV2Id())));
        }
    }

    @Override
    public void openSharePage() {
        sharer.openSharePage();
    }

    /**
     * Returns false when there is no sharer.
     */
    public boolean isPinTuanV2RetainShare() {
        if (null != sharer) {
            return sharer.isPinTuanV2RetainShare();
        }
        return false;
    }

    /**
     * 是否商品详情页
     * @return
     */
    public boolean isGoodsDetail() {
        // Matches by prefix: the app host URL followed by "goods/", so host + "goods/123" counts
        // and a null or empty h5Url does not.
        if (!TextUtils.isEmpty(h5Url) && h5Url.startsWith(AppUrlAddress.getAppHostUrl()+"goods/")) {
            return true;
        }
        return false;
    }

    @Override
    public void getBabyCareAudioStatus() {

    }

    public void gameOperate(String gameId, String action) {
        if (null != webView) {
            // Sends the game id and action to the page as a JS call; skipped when no web view
            // exists.
            webView.loadUrl(JsOrderConfig.getGameUpdateAction(gameId,action));
        }
    }


    /**
     * Non-null only while fullscreen video is shown, between onShowCustomView and
     * onHideCustomView.
     */
    public View getCustomView() {
        return customView;
    }

    /**
     * Callback through which the sharer reports the share way chosen for a group-buy share.
     */
    public interface OnGroupBuyShareListener {
        void onShareWay(String shareWay);
    }
}
