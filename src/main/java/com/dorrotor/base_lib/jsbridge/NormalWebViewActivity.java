/*
 * Hosts one H5 page in a CoreWebView built by an anonymous BaseWebViewHolder subclass, and wires
 * that page's bridge callbacks to the native title bar, toolbar icons, pull-to-refresh and page
 * closing. onCreate reads the url, hasTitle and enableRefresh extras, builds the views and the
 * holder, then loads the url after UrlProcessing has rewritten it. Results from payment,
 * pay-result, member and address pages come back through onActivityResult, which picks by request
 * and result code whether to refresh, step back in the web history, open another page or finish.
 * EventBus events and the account-bind listener callbacks also refresh the page or finish it, and
 * onDestroy detaches the web view and drops pending delayed tasks.
 */
package com.dorrotor.base_lib.jsbridge;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;
import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.base.BaseStatusActivity;
import com.dorrotor.base_lib.base.rx.RxObserver;
import com.dorrotor.base_lib.bean.AccountVo;
import com.dorrotor.base_lib.bean.PayPageTransferVO;
import com.dorrotor.base_lib.bean.PayTradeBean;
import com.dorrotor.base_lib.bean.PersonRequiredInfo;
import com.dorrotor.base_lib.bind.BindSuccessWithAccountNotChangeEvent;
import com.dorrotor.base_lib.constant.ActivityConstant;
import com.dorrotor.base_lib.constant.AppUrlAddress;
import com.dorrotor.base_lib.event.EventBusX;
import com.dorrotor.base_lib.event.buy.PaySuccessEvent;
import com.dorrotor.base_lib.event.checkin.NotifyDailySignNormalWebEvent;
import com.dorrotor.base_lib.event.member.MemberConfigRefreshEvent;
import com.dorrotor.base_lib.event.status.LoginStatusEvent;
import com.dorrotor.base_lib.jsbridge.callback.JsOrderConfig;
import com.dorrotor.base_lib.jsbridge.url.UrlProcessing;
import com.dorrotor.base_lib.jsbridge.webview.CoreWebView;
import com.dorrotor.base_lib.link.H5LinkSkipper;
import com.dorrotor.base_lib.model.CreditModel;
import com.dorrotor.base_lib.net.res.BindResultRes;
import com.dorrotor.base_lib.net.res.QueryTradeCreditRes;
import com.dorrotor.base_lib.service.IAppService;
import com.dorrotor.base_lib.service.IGlobalService;
import com.dorrotor.base_lib.service.IPushService;
import com.dorrotor.base_lib.tracker.Tracker;
import com.dorrotor.base_lib.tracker.bean.common.CommonAppElementClickBean;
import com.dorrotor.base_lib.tracker.bean.common.CommonPopupClickBean;
import com.dorrotor.base_lib.tracker.bean.freecourse.PopupViewBean;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.utils.AppUtils;
import com.dorrotor.base_lib.utils.DeviceUtils;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.dorrotor.base_lib.utils.StringUtils;
import com.dorrotor.base_lib.utils.ThreadUtils;
import com.dorrotor.base_lib.utils.ToastUtils;
import com.dorrotor.base_lib.utils.WebViewCookieUtils;
import com.dorrotor.base_lib.utils.nlog.NLog;
import com.dorrotor.base_lib.widget.GainIntegralDialogUtil;
import com.dorrotor.base_lib.widget.bind.BindPhoneOrWxDialog;
import com.dorrotor.base_lib.widget.bind.BindPhoneOrWxHelper;
import com.dorrotor.base_lib.widget.dialog.DialogStyle2;
import com.dorrotor.base_lib.yieldtrace.YieldTrace;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ARouter route that other modules use to open this page; callers read setResult codes such as
 * 402, 403 and 421 to learn how it closed.
 */
@Route(path = "/base/normalWebViewActivity")
public class NormalWebViewActivity extends BaseStatusActivity implements OnRefreshListener, View.OnClickListener, BindPhoneOrWxHelper.OnBindWxListener, BindPhoneOrWxDialog.BindClickListener {

    public static final String TAG = "NormalWebViewActivity";

    /**
     * Raw "url" extra, overwritten by initParams with the UrlProcessing result; it stays null when
     * the intent or the extra is missing.
     */
    String url;

    /**
     * Filled by ARouter.inject in onCreate; showShareIcon tolerates it being null, and it decides
     * whether the distribution tag is visible.
     */
    @Autowired
    IGlobalService globalService;

    /**
     * Looked up through ARouter navigation in onCreate rather than injected; pushService and
     * appService are only used after an account merge.
     */
    IPushService pushService;

    IAppService appService;

    protected ImmersionBar mImmersionBar;

    private LinearLayout llWebViewContainer;
    private SmartRefreshLayout refreshLayout;
    private RelativeLayout shareContainer;

    private RelativeLayout rlTitle;

    private TextView tvTitle;

    private ImageView ivShopcar;

    private ImageView ivClose;

    private TextView mDistTag;

    private boolean isFullscreen;
    /**
     * Defaults to true when the extra is absent; initData turns it into the title bar's
     * visibility.
     */
    private boolean hasTitle;
    /**
     * The caller's upper bound on pull-to-refresh: when false, the H5 callbacks enableRefresh and
     * onScrollChanged leave the refresh layout untouched.
     */
    private boolean enableRefresh;

    /**
     * Kept as a field so the dialog's own listener callbacks can dismiss it.
     */
    private DialogStyle2 pintuanV2RetainDialog;

    /**
     * Hook for subclasses, run just before finish when the H5 page asks to open the evaluation
     * home; empty here.
     */
    protected void onOpenEvaluationHome() {

    }

    /**
     * Created in initWebViewHolder during onCreate; the later methods that use it without a null
     * check rely on onCreate having run.
     */
    private BaseWebViewHolder webViewHolder;

    /**
     * The order of steps matters: inject comes before anything reads globalService, the extras are
     * read before initData uses hasTitle and enableRefresh, setContentView precedes initView's
     * lookups, initView precedes initWebViewHolder so llWebViewContainer exists, and initParams
     * precedes initEvent so the rewritten url is the one loaded.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        EventBusX.register(this);
        pushService = ARouter.getInstance().navigation(IPushService.class);
        appService = ARouter.getInstance().navigation(IAppService.class);
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("url");
            hasTitle = intent.getBooleanExtra("hasTitle", true);
            enableRefresh = intent.getBooleanExtra("enableRefresh", true);
        }
        setContentView(R.layout.base_activity_normal_web_view);
        initStatusBar();
        initView();
        //这里传false
        initPageManager(false);
        initWebViewHolder();
        initListener();
        initParams();
        initData();
        initEvent();
    }
    /**
     * Skips null or empty urls so UrlProcessing.process only sees real input; it runs after the
     * web view exists but before initEvent loads the url.
     */
    private void initParams() {
        if (!TextUtils.isEmpty(url)) {
            url = UrlProcessing.process(url);
        }
    }

    /**
     * The kefu views are assigned here even though their fields are declared further down;
     * showKefuIcon and initListener need them non-null.
     */
    private void initView() {
        llWebViewContainer = findViewById(R.id.ll_container);
        refreshLayout = findViewById(R.id.refresh_layout);
        shareContainer = findViewById(R.id.share_container);
        mDistTag = (TextView) findView(R.id.base_distribution_tag_text);
        ivShopcar = findViewById(R.id.iv_shopcar);
        ivClose = findViewById(R.id.iv_close);
        tvTitle = findViewById(R.id.tv_title);
        rlTitle = (RelativeLayout) findView(R.id.title_bar);
        mKefuContainer = findViewById(R.id.rl_kefu);
        mKefuImg = findViewById(R.id.rl_kefu_img);
    }

    /**
     * This activity is the single click listener, and onClick tells the close, share, shopcar and
     * kefu views apart by id.
     */
    private void initListener() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnRefreshListener(this);
        ivClose.setOnClickListener(this);
        shareContainer.setOnClickListener(this);
        ivShopcar.setOnClickListener(this);
        mKefuContainer.setOnClickListener(this);
    }

    /**
     * Every toolbar icon starts hidden until the H5 page reveals it through showToolBar; load-more
     * is always off, and refresh follows the enableRefresh extra.
     */
    private void initData() {
        if (hasTitle) {
            rlTitle.setVisibility(View.VISIBLE);
        } else {
            rlTitle.setVisibility(View.GONE);
        }
        refreshLayout.setEnableRefresh(enableRefresh);
        showShareIcon(false);
        showShopcarIcon(false);
        showKefuIcon(false);
        refreshLayout.setEnableLoadmore(false);
    }

    /**
     * The distribution tag is updated only on show, and only when globalService was injected;
     * hiding touches just the share container.
     */
    private void showShareIcon(boolean isShow) {
        if (isShow) {
            shareContainer.setVisibility(View.VISIBLE);
            if(globalService != null){
                mDistTag.setVisibility(globalService.isJoinDistribution() ? View.VISIBLE : View.GONE);
            }
        } else {
            shareContainer.setVisibility(View.GONE);
        }
    }

    private void showShopcarIcon(boolean isShow) {
        if (isShow) {
            ivShopcar.setVisibility(View.VISIBLE);
        } else {
            ivShopcar.setVisibility(View.GONE);
        }
    }

    private RelativeLayout mKefuContainer;
    private ImageView mKefuImg;

    /**
     * Called with false from initData and with the H5 value from showToolBar.
     */
    private void showKefuIcon(boolean isShow) {
        mKefuContainer.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Routes the holder's bridge callbacks to this activity. Overrides that call super first keep
     * the holder's own behaviour and then add the native step, such as closing or binding. If
     * initWebView returns null, nothing is added to the container and the page stays empty.
     */
    private void initWebViewHolder() {
        webViewHolder = new BaseWebViewHolder(NormalWebViewActivity.this) {
            @Override
            public void closeWebPage() {
                super.closeWebPage();
                // Both closeWebPage variants end in closePage, so the caller sees result 403
                // whether or not a tradeId was passed.
                NormalWebViewActivity.this.closePage();
            }

            @Override
            public void phoneBindWx() {
                super.phoneBindWx();
                NormalWebViewActivity.this.bindPhoneWithWx();
            }

            @Override
            public void closeWebPage(String tradeId) {
                super.closeWebPage(tradeId);
                NormalWebViewActivity.this.closePage();
            }

            @Override
            public void showToolBar(boolean isShowShopcar, boolean isShowShare, boolean isShowKefu) {
                NormalWebViewActivity.this.showShopcarIcon(isShowShopcar);
                NormalWebViewActivity.this.showShareIcon(isShowShare);
                NormalWebViewActivity.this.showKefuIcon(isShowKefu);
            }

            // Error and finish both call finishRefresh(0), so the pull-to-refresh spinner stops
            // with no delay however the load ends.
            @Override
            public void onWebViewReceivedError() {
                NormalWebViewActivity.this.showError();
                NormalWebViewActivity.this.refreshLayout.finishRefresh(0);
            }

            @Override
            public void onWebViewPageFinished() {
                NormalWebViewActivity.this.showContent();
                NormalWebViewActivity.this.refreshLayout.finishRefresh(0);
            }

            @Override
            public void openAddtoPayPage() {
                super.openAddtoPayPage();
                NormalWebViewActivity.this.openAddtoPayOrder();
            }

            @Override
            public void setWebViewTitle(String title) {
                if(NormalWebViewActivity.this.tvTitle != null){
                    NormalWebViewActivity.this.tvTitle.setText(StringUtils.notNullToString(title));
                }
            }

            // Stores the H5 choice in isH5EnableRefresh so onScrollChanged can restore it later;
            // it is ignored entirely when the caller disabled refresh.
            @Override
            public void enableRefresh(boolean enable) {
                if (NormalWebViewActivity.this.enableRefresh) {
                    NormalWebViewActivity.this.isH5EnableRefresh = enable;
                    NormalWebViewActivity.this.refreshLayout.setEnableRefresh(enable);
                }
            }

            // Refresh can engage only with the page at the top: for example scrollY 120 disables
            // it, and scrolling back to 0 re-enables it only if the H5 page has not turned it off.
            @Override
            public void onScrollChanged(int scrollY) {
                if (NormalWebViewActivity.this.enableRefresh) {
                    if (scrollY == 0) {
                        if (NormalWebViewActivity.this.isH5EnableRefresh) {
                            NormalWebViewActivity.this.refreshLayout.setEnableRefresh(true);
                        }
                    } else {
                        NormalWebViewActivity.this.refreshLayout.setEnableRefresh(false);
                    }
                }
            }

            @Override
            public void introClick() {
                super.introClick();
                NormalWebViewActivity.this.onEvaIntroClick();
            }

            // Runs the subclass hook and then closes this page without setting a result code.
            @Override
            public void openEvaluationHome(long tradeId) {
                super.openEvaluationHome(tradeId);
                NormalWebViewActivity.this.onOpenEvaluationHome();
                NormalWebViewActivity.this.finish();
            }

            // The needShow argument is not read; the tag follows
            // globalService.isJoinDistribution() alone.
            @Override
            public void showDistributionShareIcon(boolean needShow) {
                if (NormalWebViewActivity.this.globalService.isJoinDistribution()) {
                    NormalWebViewActivity.this.mDistTag.setVisibility(View.VISIBLE);
                } else {
                    NormalWebViewActivity.this.mDistTag.setVisibility(View.GONE);
                }
            }

            // The stored name is what dailySignNormalWebView passes back to the page when a sign
            // event arrives.
            @Override
            public void startVueInstanceListener(String callback) {
                NormalWebViewActivity.this.callback = callback;
            }
        };
        CoreWebView webView = webViewHolder.initWebView();
        if (null != webView) {
            llWebViewContainer.addView(webView);
        }
    }

    /**
     * Hook for subclasses when the H5 intro is clicked; this version only logs.
     */
    protected void onEvaIntroClick() {
        NLog.info(TAG, "onEvaIntroClick");
    }

    /**
     * Also reused by getRetryAction, so a retry reloads the same processed url.
     */
    private void initEvent() {
        NLog.info(TAG, "url = " + url);
        webViewHolder.loadUrl(url);
    }

    /**
     * Starts true so that scrolling back to the top re-enables refresh until the H5 page calls
     * enableRefresh(false).
     */
    private boolean isH5EnableRefresh = true; //针对H5特殊情况下禁止下拉刷新

    /**
     * Back first walks the web history. Only at its root does onBackPressedBeforeFinish get a say,
     * and if it returns false nothing happens. The pintuan V2 share page shows the retain dialog
     * instead of closing.
     */
    @Override
    public void onBackPressed() {
        if (webViewHolder.canGoBack()) {
            webViewHolder.goBack();
        } else {
            if (onBackPressedBeforeFinish()) {

                //若是拼团V2的分享页需要显示挽留弹窗
                if (webViewHolder.isPinTuanV2RetainShare()) {
                    showPintuanV2RetainDialog();
                    return;
                }

                // The same 402 result as the retain dialog's give-up button, so the caller cannot
                // tell the two exits apart.
                setResult(402);
                finish();
                //若是商品详情页返回需要回退节点
                if (webViewHolder.isGoodsDetail()) {
                    // finish() only schedules closing, so this node reversal still runs after it.
                    YieldTrace.INSTANCE.reverseLastNode();
                }
            }
        }
    }

    /**
     * 展示拼团v2分享挽留弹窗
     */
    private void showPintuanV2RetainDialog() {
        // The positive button leaves with result 402 as a normal back would, while the negative
        // one dismisses the dialog and opens the share page, keeping the user here.
        pintuanV2RetainDialog = new DialogStyle2.Builder(this)
                .setDesc("还没把链接分享给亲友哦～\n快邀请大家来一起拼吧")
                .setDescTextSize(17)
                .setDescTextColor(getResources().getColor(R.color.base_222222))
                .setPositiveDesc("暂时放弃")
                .setGativeDrawable(getResources().getDrawable(R.drawable.base_icon_dialog_share_now))
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setOnDialogListener(new DialogStyle2.OnDialogListener() {
                    @Override
                    public void positive() {
                        pintuanV2RetainDialog.dismiss();
                        setResult(402);
                        trackerPopClick("暂时放弃");
                        finish();
                    }

                    @Override
                    public void negative() {
                        pintuanV2RetainDialog.dismiss();
                        trackerPopClick("马上分享");
                        webViewHolder.openSharePage();
                    }
                })
                .build();
        // The popup view is tracked just before show, once per back press that reaches the dialog.
        trackPopView();
        pintuanV2RetainDialog.show();
    }


    /**
     * 埋点，弹窗点击事件
     * @param elementName 点击元素名称
     */
    private void trackerPopClick(String elementName){
        // Position and type are fixed, so only the clicked button name tells the two tracked
        // events apart.
        Tracker.App.popupClick(new CommonPopupClickBean.Builder()
                .elementName(elementName)
                .popupPosition("拼团团详情页")
                .popupType("挽留弹窗")
        );
    }

    /**
     * 埋点，弹窗埋点展示
     */
    private void trackPopView(){
        Tracker.App.popupview(new PopupViewBean.Builder()
                .popup_position("拼团团详情页")
                .popup_type("挽留弹窗")
                .build()
        );
    }

    /**
     * Dispatches by request code: 400 is the payment page, 401 the pay-result page this method
     * opens itself, 412 and 413 pass pay or member results on, 10028 resumes the page, and 1001
     * returns from the address page opened by earlyLearnResultSkip.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("webpay", "requestCode = " + requestCode + ",resultCode = " + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        // The holder sees every result before the branches below, whatever the codes are.
        webViewHolder.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 400 && resultCode == 409) {
            // Both helpers return null rather than throw when the extra is missing or of another
            // type, so every branch below checks for null.
            PayPageTransferVO transfer = getSerializablePayment(data);
            PayTradeBean trade = getSerializableTrade(data);
            // On success the branches are tried in order: an H5-supplied success url wins, then
            // mall group buy, early-learn group buy, early learn, mall trade, and otherwise a
            // plain refresh. For example, a trade that is both isMallGroupBy and isMallTrade takes
            // the group-buy branch because it is tested first.
            if (transfer != null && transfer.isPayResult()) {
                Tracker.Mall.cTyieldtrace(webViewHolder.getPingPayCTyieldtraceBean());
                String paySuccessUrl = webViewHolder.getPaySuccessUrl();
                if(!TextUtils.isEmpty(paySuccessUrl) && H5LinkSkipper.isValidUrl(paySuccessUrl)){
                    //支付成功 返回上一页
                    webViewHolder.goBackOrForward(-1);
                    //刷新上一页
                    webViewHolder.refreshWebView();
                    // The skip happens after stepping back one history entry and refreshing it, so
                    // returning from the target lands on the refreshed earlier page.
                    H5LinkSkipper.newInstance().skip(paySuccessUrl);
                    Log.d("webpay", "paySuccessUrl:"+paySuccessUrl);
                }else if(trade != null && trade.isMallGroupBy()){
                    //支付成功: 返回上一页。跳拼团详情页
                    webViewHolder.goBackOrForward(-1);
                    final String groupByDetailUrl = trade.getGroupByDetailUrl();
                    // The route waits 200 ms after the history step; an empty groupByDetailUrl
                    // skips navigation, but the back step has already happened.
                    llWebViewContainer.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!TextUtils.isEmpty(groupByDetailUrl)) {
                                ARouterEx.Mall.skipToMallPageByUrl(groupByDetailUrl)
                                        .navigation();
                            }
                        }
                    }, 200);
                }else if(trade != null && trade.isGroupBuyEarlyGam()){
                    //跳新的早教加入开课界面
                    if (trade.getGroupBuyDefineId() != 0) {
                        // With a define id of 0 no page is opened, yet finish below still closes
                        // this one.
                        ARouterEx.Base.skipToNormalWebPage(AppUrlAddress.gamCoursePaySuccess(trade.getGroupBuyId(), trade.getGroupBuyDefineId()))
                                .navigation();
                    }
                    finish();
                }else if(trade != null && trade.isEarlyLearnTrade()){
                    // Asynchronous: the credit query's outcome picks what is shown next, and this
                    // activity stays open meanwhile.
                    earlyLearnPayResult(trade);
                }else if(trade != null && trade.isMallTrade()){
                    //通用商城支付
                    //支付成功 返回上一页
                    webViewHolder.goBackOrForward(-1);
                    // Started with request code 401, so the pay-result page's answer comes back to
                    // the 401 branch below.
                    ARouterEx.Pay.skipToPayResultActivity()
                            .withSerializable("paymentBean", transfer)
                            .withBoolean("hasNextSettlementUrl", webViewHolder.hasNextSettlementUrl())
                            .navigation(this, 401);
                } else {
                    //其余情况不跳转，刷新页面
                    webViewHolder.refreshWebView();
                }

            } else {
                // On failure, or when the transfer is missing, the page always refreshes first;
                // then an H5 fail url wins over the mall pay-result page, which additionally needs
                // a non-null transfer.
                webViewHolder.refreshWebView();

                String payFailUrl = webViewHolder.getPayFailUrl();
                if(!TextUtils.isEmpty(payFailUrl) && H5LinkSkipper.isValidUrl(payFailUrl)){
                    H5LinkSkipper.newInstance().skip(payFailUrl);
                }else if(trade != null && trade.isMallTrade() && transfer != null){
                    ARouterEx.Pay.skipToPayResultActivity()
                            .withSerializable("paymentBean", transfer)
                            .withBoolean("hasNextSettlementUrl", webViewHolder.hasNextSettlementUrl())
                            .navigation(this, 401);
                }

            }
        } else if (requestCode == 401) {
            if (resultCode == 408) {
                // Result 408 from the pay-result page asks the holder to retry the payment.
                webViewHolder.payAgain();
            } else if (resultCode == 404) {
                //有订单id则跳转订单详情
                long tradeId = data.getLongExtra("extra_trade_id", -1);
                // The -1 default means no id was returned, and then the page just refreshes
                // instead of opening the trade detail.
                if (tradeId > 0) {
                    ARouterEx.Base.skipToNormalWebPage(AppUrlAddress.getTradeDetail(tradeId)).navigation();
                    finish();
                } else {
                    webViewHolder.refreshWebView();
                }
            } else if (resultCode == 402) {
                webViewHolder.goBackOrForward(-1);
                // After stepping back, payNext is tried 200 ms later; if it reports nothing left
                // to pay, the shopcar page opens and this page finishes.
                llWebViewContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        boolean success = webViewHolder.payNext();
                        if (!success) {
                            webViewHolder.openShopcarPage();
                            finish();
                        }
                    }
                }, 200);

            } else if (requestCode == 401) {
                // Any other result code from request 401 also steps back one history entry.
                webViewHolder.goBackOrForward(-1);
            } else {
                webViewHolder.goBackOrForward(-1);
            }
        } else if (requestCode == ActivityConstant.ASSISTED_FISSION_SHARE_POSTER_REQUEST_CODE && resultCode == ActivityConstant.ASSISTED_FISSION_SHARE_POSTER_RESULT_CODE) {
            // Fires only for the poster request and result pair from ActivityConstant.
            webViewHolder.assistedFissionShareCallback();
        } else if(requestCode == 412 && resultCode == 422){
            // A missing payment bean shows a toast and returns without finishing; otherwise the
            // pay flag, plus the trade bean only on success, is passed to the caller with result
            // 421.
            if(data.getSerializableExtra("extra_paymentBean") == null){
                ToastUtils.toast("支付参数有误");
                return;
            }

            Intent intent = new Intent();
            boolean paySucc = data.getBooleanExtra("extra_pay_success", false);
            intent.putExtra("extra_pay_success", paySucc);
            if(paySucc){
                PayTradeBean payTradeBean = (PayTradeBean) data.getSerializableExtra("extra_payTradeBean");
                intent.putExtra("extra_payTradeBean", payTradeBean);
            }

            setResult(421, intent);
            finish();
        }else if(requestCode == 413 && (resultCode == 423 || resultCode == 428)) {
            //升级会员和续费会员
            if(data.getSerializableExtra("extra_paymentBean") == null){
                ToastUtils.toast("支付参数有误");
                return;
            }

            // Only success acts: a phone-able account opens vip detail with from=buyMemberShip for
            // result 423 or from=renewMemberShip for 428, an account without a phone opens
            // vip/updatePhone, and then this page finishes. A failed payment leaves the page open.
            boolean paySucc = data.getBooleanExtra("extra_pay_success", false);
            if(paySucc){
                if(LoginUtils.isPhoneAble(this)){
                    if(resultCode == 423){
                        ARouterEx.Person.skipToMemberWebPage(AppUrlAddress.getAppHostUrl() + "vip/vipDetail?from=buyMemberShip",
                                "buyMember")
                                .withBoolean("finishOpenPerson", true)
                                .navigation();
                    }

                    if(resultCode == 428){
                        ARouterEx.Person.skipToMemberWebPage(AppUrlAddress.getAppHostUrl() + "vip/vipDetail?from=renewMemberShip",
                                "renewMember")
                                .withBoolean("finishOpenPerson", true)
                                .navigation();
                    }
                }else{
                    ARouterEx.Person.skipToMemberWebPage(AppUrlAddress.getAppHostUrl() + "vip/updatePhone",
                            "nophone")
                            .withBoolean("finishOpenPerson", true)
                            .navigation();
                }

                finish();
            }
        } else if(requestCode == 10028 &&
                resultCode == 10030){
            if(webViewHolder != null){
                // The lifecycle string from JsOrderConfig is loaded as a url, so the page receives
                // a "resume" notice when the requested screen returns 10030.
                webViewHolder.loadUrl(JsOrderConfig.getLifeCircleStr("resume"));
            }
        } else if (requestCode == 1001) {
            // Any result from the address page opened by earlyLearnResultSkip leads to the learn
            // home game and closes this page.
            ARouterEx.Learn.skipToLearnHomeGame(0).navigation();
            finish();
        }
    }

    /**
     * A positive credit value shows the points dialog before moving on, while zero, a null
     * response or a failed query moves on at once; start ignores the Disposable.
     */
    private void earlyLearnPayResult(PayTradeBean trade) {
        CreditModel.queryTradeCreditVal(trade.getTradeId(), LoginUtils.getUserId())
                .subscribe(new RxObserver<QueryTradeCreditRes>("QueryTradeCreditVal") {
                    @Override
                    public void success(QueryTradeCreditRes res) {
                        if (res != null && res.getCreditValue() > 0) {
                            showEarlyLearnPayIntegral(res, trade);
                        } else {
                            earlyLearnResultSkip(trade);
                        }
                    }

                    @Override
                    public void fail(Throwable throwable) {
                        earlyLearnResultSkip(trade);
                    }

                    @Override
                    public void start(Disposable d) {
                    }
                });
    }

    private void showEarlyLearnPayIntegral(QueryTradeCreditRes res, final PayTradeBean trade) {
        // The first-order flag only switches the dialog's heading text; the credit value is shown
        // either way.
        GainIntegralDialogUtil.startLoadIntegralView(this, res.isFirstOrder() ? "恭喜你获得双倍积分" :
                "已获得积分", res.getCreditValue());
        // The task is tagged with this activity as its token and due 2000 ms after now, so
        // onDestroy's removeCallbacksAndMessages can drop it.
        ThreadUtils.getMainHandler().postAtTime(new Runnable() {
            @Override
            public void run() {
                GainIntegralDialogUtil.stopLoad();
                earlyLearnResultSkip(trade);
            }
        }, NormalWebViewActivity.this, SystemClock.uptimeMillis() + 2000L);
    }

    private void earlyLearnResultSkip(PayTradeBean trade) {
        // Sub type 2 goes straight to the learn home game; any other value opens the address
        // editor with request code 1001, whose result onActivityResult handles.
        if (trade.getEarlyTradeSubType() == 2) {
            ARouterEx.Learn.skipToLearnHomeGame(0).navigation();
            finish();
        } else {
            ARouterEx.Learn.skipToEditAddress(trade.getTradeId())
                    .navigation(this, 1001);

        }
    }

    /**
     * The catch also covers a null dataIntent and a value of another class, so both give null
     * instead of an exception.
     */
    private PayPageTransferVO getSerializablePayment(Intent dataIntent){
        try{
            return (PayPageTransferVO)dataIntent.getSerializableExtra("extra_paymentBean");
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
    private PayTradeBean getSerializableTrade(Intent dataIntent){
        try{
            return (PayTradeBean)dataIntent.getSerializableExtra("extra_payTradeBean");
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A pull gesture reloads through the holder, and the spinner stops in
        // onWebViewPageFinished or onWebViewReceivedError.
        webViewHolder.refreshWebView();
    }

    public void closePage() {
        // Result 403 marks a close requested by the H5 page, as opposed to the 402 of a back
        // press.
        setResult(403);
        finish();
    }

    @Override
    public Runnable getRetryAction() {
        Runnable action = new Runnable() {
            @Override
            public void run() {
                // Shows the loading state before reloading, and the holder callbacks later switch
                // to content or error.
                showLoading();
                initEvent();
            }
        };
        return action;
    }

    @Override
    public View generateMultiStatusPage() {
        return refreshLayout;
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.iv_close) {
            // Close goes through onBackPressed, so it also walks the web history and can show the
            // retain dialog instead of closing.
            onBackPressed();
        } else if (vId == R.id.iv_shopcar) {
            webViewHolder.openShopcarPage();
        } else if (vId == R.id.share_container) {
            webViewHolder.openSharePage();
        } else if (vId == R.id.rl_kefu) {
            // Tracking is wrapped so that a failure there still lets the kefu page open.
            try {
                CommonAppElementClickBean.Builder builder = new CommonAppElementClickBean.Builder();
                builder.pageName("早教续费");
                builder.elementName("客服");
                Tracker.App.appElementClick(builder);
            } catch (Exception e) {
                e.printStackTrace();
            }
            webViewHolder.openKefuPage();
        }
    }

    /**
     * 状态栏设置
     */
    protected void initStatusBar() {
        // The null check makes repeated calls keep the first ImmersionBar instead of creating a
        // second one.
        if (mImmersionBar == null) {
            mImmersionBar = ImmersionBar.with(this)
                    .statusBarDarkFont(true);
            mImmersionBar.init();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        // The web view is detached from the container before the holder is destroyed.
        if (llWebViewContainer != null && webViewHolder != null && webViewHolder.getWebView() != null) {
            llWebViewContainer.removeView(webViewHolder.getWebView());
        }
        if (webViewHolder != null) {
            webViewHolder.onDestroy();
        }

        // Unregistering stops the @Subscribe methods below from running on a destroyed page.
        EventBusX.unregister(this);
        // Drops this page's delayed main-handler tasks, such as the 800 ms finish and the points
        // dialog skip, so none runs after destroy.
        ThreadUtils.getMainHandler().removeCallbacksAndMessages(NormalWebViewActivity.this);
    }

    /**
     * Set by the H5 page through startVueInstanceListener; while it is empty, sign events are
     * ignored.
     */
    private String callback;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dailySignNormalWebView(NotifyDailySignNormalWebEvent event) {
        if (TextUtils.isEmpty(callback)) {
            return;
        }
        // Acts only on the punch-the-clock page; when all four event ids are 0 it reports a share
        // success, otherwise it reports a play success carrying those ids.
        if (url.contains("/knowledge/punchTheClock/index")) {
            if (event.getGoodsId() == 0 && event.getKnowledgeType() == 0 &&
                    event.getRelationId() == 0 && event.getSourceCode() == 0) {
                webViewHolder.dailySignShareSuccess(callback);
            } else {
                webViewHolder.dailySignPlaySuccess(callback, event.getGoodsId(), event.getRelationId(),
                        event.getKnowledgeType(), event.getSourceCode());
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMemberConfigRefreshEvent(MemberConfigRefreshEvent event){
        if(webViewHolder != null){
            webViewHolder.refreshWebView();
        }
    }

    private BindPhoneOrWxDialog bindWxDialog;

    /**
     * Left empty; binding is started from the H5 side through bindPhoneWithWx instead.
     */
    @Override
    public void bindWx() {

    }

    private void bindPhoneWithWx() {
        // Without the app that DeviceUtils.isWeixinAvilible checks for, only a toast is shown and
        // no bind is attempted.
        if (DeviceUtils.isWeixinAvilible(this)) {
            BindPhoneOrWxHelper.getInstance().bindWx(AppUtils.getWxAppId(BaseApplication.appContext),
                    AppUtils.getBindTerminal(), this, "我的订单");
        } else {
            ToastUtils.toast("您还没有安装微信");
        }
    }

    @Override
    public void showBindWxDialog() {
        // A new dialog is created on each call, and updataDialogUI and dialogDismiss act on
        // whichever one was created last.
        bindWxDialog = new BindPhoneOrWxDialog();
        bindWxDialog.showStyle(0);
        bindWxDialog.setBindListener(this, "我的订单");
        bindWxDialog.show(getFragmentManager(), "BindWxDialog");
    }

    @Override
    public void updataDialogUI(BindResultRes bindRes) {
        if (bindWxDialog != null) {
            bindWxDialog.updataUI(bindRes);
        }
    }

    @Override
    public void dialogDismiss() {
        if (bindWxDialog != null) {
            bindWxDialog.dismiss();
        }
    }

    /**
     * Order: post the login event, store the merged master account, bind push to the master user
     * id, then check required profile info.
     */
    @Override
    public void onMergeSuccess(BindResultRes bindRes) {
        //刷新用户信息,未登录状态是false
        EventBus.getDefault().post(new LoginStatusEvent(true));
        Long userId = bindRes.getMasterUserId();//合并之后的userId
        //构造一个AccountVo，将必要的参数存进存进去
        AccountVo vo = new AccountVo();
        vo.setUserId(bindRes.getMasterUserId());
        vo.setAccessToken(bindRes.getMasterToken());
        vo.setBindWx(true);
        vo.setBindPhone(true);
        saveAccountVo(vo);
        //与push账号绑定
        pushService.bindPushAccount(userId);
        //检查必要信息
        checkMergeResultRequired(userId);

    }

    /**
     * The returned info is not used here; errors are only printed, and nothing runs when
     * appService was not found.
     */
    private void checkMergeResultRequired(Long userId) {
        if (appService != null) {
            appService.checkRequiredObservable(true).subscribe(new Consumer<PersonRequiredInfo>() {
                @Override
                public void accept(PersonRequiredInfo personRequiredInfo) throws Exception {
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    throwable.printStackTrace();
                }
            });
        }

    }

    private void saveAccountVo(AccountVo accountVo) {
        LoginUtils.saveUserId(this, accountVo.getUserId());
        LoginUtils.saveAccessToken(this, accountVo.getAccessToken());
        LoginUtils.saveBindSatus(this, accountVo.isBindWx(), accountVo.isBindPhone());
        // Cookies are rebuilt after the new id and token are saved, so web requests carry the
        // merged account.
        WebViewCookieUtils.initCookie(this);
    }


    @Override
    public void openAddBabyInfoPage() {
        Log.v("accountbind", "order:openAddBabyInfoPage");
        ARouterEx.App.skipToPersonInfoInitActivity().navigation();
    }

    /**
     * NEW_TASK with CLEAR_TASK removes this page and the rest of the task below the home page.
     */
    @Override
    public void openHomeMainPage() {
        Log.v("accountbind", "order:openHomeMainPage");
        //页面跳转到首页
        ARouterEx.App.skipToMainHomeActivity()
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation();
    }

    @Override
    public void openAddBabyInfoPageAndSkipChangeAccount() {
        Log.v("accountbind", "order:openAddBabyInfoPageAndSkipChangeAccount");
        //页面跳转到个人资料填写
        ARouterEx.App.skipToPersonInfoInitActivity()
                .withBoolean("changeAccount", true)
                .navigation();
    }

    @Override
    public void onAccountNotChange(boolean whetherNotChange) {
        Log.v("accountbind", "order:onAccountNotChange");
        // Refreshes only when the account did not change; otherwise another callback handles
        // navigation.
        if (whetherNotChange) {
            //刷新原生页面
            if (webViewHolder != null) {
                webViewHolder.refreshWebView();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountNotChange(BindSuccessWithAccountNotChangeEvent event) {
        Log.v("accountbind", "order:event");
        //刷新原生页面
        if (webViewHolder != null) {
            webViewHolder.refreshWebView();
        }
    }

    /**
     * Finishes 800 ms later only when the paid item matches this page's kind: an early-learn trade
     * on the learn index sale page, or a series course on the series presale page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccess(PaySuccessEvent paySuccessEvent) {
        if (webViewHolder == null) {
            return;
        }
        if (paySuccessEvent.isEarlyLearnTrade() && webViewHolder.isLearnIndexSale()) {
            ThreadUtils.getMainHandler().postAtTime(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, NormalWebViewActivity.this, SystemClock.uptimeMillis() + 800);
        } else if (paySuccessEvent.isSeriesCourse() && webViewHolder.isSeriesPreSale()) {
            ThreadUtils.getMainHandler().postAtTime(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, NormalWebViewActivity.this, SystemClock.uptimeMillis() + 800);
        }
    }

    /**
     * Subclass hook: returning false keeps the page open when back is pressed with no web history
     * left.
     */
    protected boolean onBackPressedBeforeFinish(){
        return true;
    }
    /**
     * Subclass hook run after the holder handles the H5 add-to-pay request; empty here.
     */
    protected void openAddtoPayOrder(){

    }

    @Override
    public void onLoginStateUpdate(long userId) {
        super.onLoginStateUpdate(userId);
        // Reloads so the page picks up the new login state.
        webViewHolder.refreshWebView();
    }
}
