/*
 * Renders a server-configured page as a stack of component adapters in a RecyclerView. It falls
 * back to a WebView when the page data is empty or rendering throws. onViewCreated wires the
 * scroll listener and the shopping-cart presenter, then asks MicroPagePresenter to load, and the
 * presenter answers through the View callbacks such as showMicroPageData. A render releases the
 * old adapters, builds new ones through MicroAdapterFactory, then sets up storey floors, a bottom
 * barrage or renewal banner, and the cart badge. Reloads from pull-to-refresh, the retry button,
 * delayed EventBus events and debounced login or baby-state changes all end in refreshData, which
 * calls presenter.loadData. Subclasses supply the layout and web URL and override the empty hooks
 * for titles, sharing and scroll reactions.
 */
package com.ralvavan.niangaomama.micropage;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.google.gson.JsonObject;
import com.dorrotor.base_lib.base.BabyDataManager;
import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.base.rx.RefreshDebounce;
import com.dorrotor.base_lib.base.tourist.GuestEngine;
import com.dorrotor.base_lib.bean.MicroPageDataVo;
import com.dorrotor.base_lib.constant.AppUrlAddress;
import com.dorrotor.base_lib.constant.NgmmConstant;
import com.dorrotor.base_lib.event.EventBusX;
import com.dorrotor.base_lib.event.buy.PaySuccessEvent;
import com.dorrotor.base_lib.event.mall.ShopCartNumberChangeEvent;
import com.dorrotor.base_lib.event.member.MemberConfigRefreshEvent;
import com.dorrotor.base_lib.event.member.RefreshKeyFromBuyMemberEvent;
import com.dorrotor.base_lib.jsbridge.BaseWebViewHolder;
import com.dorrotor.base_lib.jsbridge.webview.CoreWebView;
import com.dorrotor.base_lib.micropage.BaseMicroComponentBean;
import com.dorrotor.base_lib.micropage.MicroCouponBean;
import com.dorrotor.base_lib.micropage.MicroGoodsBean;
import com.dorrotor.base_lib.micropage.groupbuy.MicroPageGroupBuyDataManager;
import com.dorrotor.base_lib.net.base.BaseResponse;
import com.dorrotor.base_lib.net.myBean.BabyInfo;
import com.dorrotor.base_lib.net.res.FetchCouponRes;
import com.dorrotor.base_lib.net.res.FetchGroupBuyPopupCouponRes;
import com.dorrotor.base_lib.net.res.QueryGroupBuyPopupRes;
import com.dorrotor.base_lib.net.res.nico60.HomeLoreRes;
import com.dorrotor.base_lib.service.IGlobalService;
import com.dorrotor.base_lib.service.IMallService;
import com.dorrotor.base_lib.tracker.Tracker;
import com.dorrotor.base_lib.tracker.bean.app.MicroPageViewBean;
import com.dorrotor.base_lib.tracker.bean.common.CommonPopupViewBean;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.JSONUtils;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.dorrotor.base_lib.utils.ToastUtils;
import com.dorrotor.base_lib.utils.nlog.NLog;
import com.dorrotor.base_lib.widget.GainCouponDialogHelper;
import com.dorrotor.base_lib.widget.ToolbarShopCartView;
import com.dorrotor.lib.base.BaseMediaControlFragment;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.base.BaseMicroAdapter;
import com.ralvavan.niangaomama.micropage.component.base.BaseMicroAdapterObserver;
import com.ralvavan.niangaomama.micropage.component.base.MicroNullRecycledViewPool;
import com.ralvavan.niangaomama.micropage.component.mallbottomnavigation.HomePageNavBarDataCallback;
import com.ralvavan.niangaomama.micropage.component.nico60.Douyin60LikeEvent;
import com.ralvavan.niangaomama.micropage.component.nico60.MicroNico60Adapter;
import com.ralvavan.niangaomama.micropage.component.nicoradio.MicroNicoRadioAdapter;
import com.ralvavan.niangaomama.micropage.component.nicoradio.MicroNicoRadioExecutor;
import com.ralvavan.niangaomama.micropage.component.renewmember.MicroReNewInnerBean;
import com.ralvavan.niangaomama.micropage.component.renewmember.MicroReNewMemberBean;
import com.ralvavan.niangaomama.micropage.component.storeyfloor.FloorView2;
import com.ralvavan.niangaomama.micropage.component.storeyfloor.FloorViewIndicatorOnRecycler;
import com.ralvavan.niangaomama.micropage.component.storeyfloor.MicroStoreyBean;
import com.ralvavan.niangaomama.micropage.core.MicroAdapterFactory;
import com.ralvavan.niangaomama.micropage.listener.MicroFetchCouponListener;
import com.ralvavan.niangaomama.micropage.listener.MicroGoodsAddCartListener;
import com.ralvavan.niangaomama.micropage.listener.MicroSliderColorChangeListener;
import com.ralvavan.niangaomama.micropage.shopcart.MicroShopCartContract;
import com.ralvavan.niangaomama.micropage.shopcart.MicroShopCartPresenter;
import com.ralvavan.niangaomama.micropage.widget.FetchCouponSuccessDialog;
import com.ralvavan.niangaomama.micropage.widget.MicroGroupBuyBarrageView;
import com.ralvavan.niangaomama.micropage.widget.MicroGroupReNewMemberView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Acts as the view for both the page presenter and the cart presenter, and as the listener that
 * adapters call for add-to-cart, coupon clicks and slider color changes. getAppType returns -1
 * here, so a subclass that overrides it changes load-more, the barrage tracking position and each
 * adapter's index-page flag.
 */
public abstract class MicroPageFragment extends BaseMediaControlFragment
        implements MicroPageContract.View
        , OnRefreshListener, MicroShopCartContract.View, MicroGoodsAddCartListener
        , MicroSliderColorChangeListener, MicroFetchCouponListener {
    /**
     * Log tag for the shopping-cart lines written by refreshData, showMicroPageData and
     * updateShopCartNumber. REFRESH_TAG below marks the lifecycle and refresh trace lines.
     */
    public static final String TAG = "排查购物车问题";
    public static final String REFRESH_TAG = "MicroPageFragment";
    /**
     * Both views are looked up in onViewCreated and are null before it, which is why the state and
     * load-more methods null-check refreshLayout.
     */
    protected SmartRefreshLayout refreshLayout;
    protected RecyclerView rvList;
    /**
     * Returned by getContainerView to the base fragment.
     */
    private FrameLayout frameContainer;
    /**
     * Holds the fallback WebView. showMicroPageData and showWebView always set its visibility to
     * the opposite of rvList's.
     */
    private LinearLayout llWebViewContainer;
    /**
     * 当前类的布局
     */
    protected View mFragmentView;
    /**
     * Created lazily by initWebViewHolder the first time showWebView runs, and again whenever the
     * container has been emptied.
     */
    BaseWebViewHolder webViewHolder;

    /**
     * 渲染
     */
    protected MicroPagePresenter presenter;
    /**
     * 购物车
     */
    private MicroShopCartPresenter shopCartPresenter;

    /**
     * Replaced on every successful render by initAdapterList. The previous instance is cleared
     * first, so its items leave the list before the new one is attached.
     */
    protected DelegateAdapter delegateAdapter;
    /**
     * Component adapters of the current page, in render order. Each render replaces this with a
     * new list, which is then handed to the presenter for async data, real-time data and feed
     * load-more.
     */
    protected List<BaseMicroAdapter> adapters = new ArrayList<>();

    /**
     * True only when the presenter enables load-more and getAppType is 1 or 4. onItemScrolled
     * reads it on every scroll.
     */
    private boolean isLoadMoreEnable;
    /**
     * Set once the page-view event carrying the user type has been sent, so later renders skip
     * that lookup. It is reset in onCreate.
     */
    private boolean isViewTracked = false;

    /**
     * Time of the last accepted retry tap, in epoch milliseconds. Taps within one second of it are
     * dropped.
     */
    private long lastClick;

    /**
     * Created on the first page that has storey data by inflating its ViewStub. Later renders
     * reuse it and only show or hide it.
     */
    private FloorViewIndicatorOnRecycler floorViewIndicator;

    /**
     * Subscription for the new-user lookup in viewTrack. onDestroy disposes it if it is still
     * active.
     */
    private Disposable trackerDispose = null;
    /**
     * 埋点收集的数据
     */
    protected String yn_pageTitle = null;
    /**
     * Id of the rendered page. It stays 0 until the first non-empty render and, like yn_pageTitle,
     * is readable by subclasses.
     */
    protected long yn_pageId = 0;

    /**
     * Same adapters seen as observers. Copy-on-write, so a loop over it works on a snapshot even
     * if notifyReleaseRecyclerAdapters clears the list meanwhile.
     */
    private CopyOnWriteArrayList<BaseMicroAdapterObserver> adapterObservers;

    /**
     * Created in onAttach and registered with refreshData, then set to null in onDetach. Login and
     * baby-state changes reach refreshData only through it.
     */
    protected RefreshDebounce refreshDebounce;
    /**
     * Inflated from its ViewStub on first need. A ViewStub can inflate only once, so all later
     * code toggles visibility on this reference.
     */
    private MicroGroupBuyBarrageView groupBuyBarrageView;
    /**
     * Must be set through setChannelCodeMall before onViewCreated, because that is the only place
     * it is copied into the cart presenter.
     */
    private String channelCodeMall;
    /**
     * The presenter is built here, before any view exists, with the web URL and app type the
     * subclass reports. isViewTracked is reset at the same time.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new MicroPagePresenter(this);
        presenter.setWebUrl(getWebUrl());
        presenter.setAppType(getAppType());
        isViewTracked = false;
        // The cart service is looked up once. If none is found, updateShopCartNumber shows 0.
        mallService = ARouter.getInstance().navigation(IMallService.class);
    }

    /**
     * EventBus registration and the debounce live from attach to detach. A fresh RefreshDebounce
     * is built on every attach, so callRefresh does nothing only while the fragment is detached.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        EventBusX.register(this);
        refreshDebounce = new RefreshDebounce();
        refreshDebounce.register(this::refreshData);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The subclass layout must contain every id looked up later: frame, ll_web_container,
        // rv_list, refresh_layout, and the ViewStubs for floors, barrage and renewal banner.
        mFragmentView = inflater.inflate(getLayoutId(), container, false);
        return mFragmentView;
    }

    protected abstract int getLayoutId();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        frameContainer = mFragmentView.findViewById(R.id.frame);
        llWebViewContainer = mFragmentView.findViewById(R.id.ll_web_container);
        rvList = mFragmentView.findViewById(R.id.rv_list);
        // The null pool is set again on every render in initAdapterList.
        rvList.setRecycledViewPool(new MicroNullRecycledViewPool());
        refreshLayout = mFragmentView.findViewById(R.id.refresh_layout);
        // Load-more starts disabled. Only loadMoreEnable turns it on.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(this);
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Both subclass hooks run first. Then a movement beyond 10 px fires onPageScrollDown
            // or onPageScrollUp and decides the bottom banner.
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                handleScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                handleRecyclerViewScrolled(recyclerView,dx,dy);
                try {
                    // Example with a 2000 px screen. Scrolling down 15 px at offset 4500 hides the
                    // bottom views. At offset 3000 it calls updateGroupBuyBarrageView. Scrolling
                    // up only re-evaluates below offset 4000.
                    if (dy > 10) {
                        onPageScrollDown();
                        if (Math.abs(dy) > 10) {
                            // The cast expects the VirtualLayoutManager installed by
                            // initAdapterList. Before the first render no layout manager is set,
                            // and the exception this raises is caught below.
                            VirtualLayoutManager layoutManager = (VirtualLayoutManager) rvList.getLayoutManager();
                            int offsetToStart = layoutManager.getOffsetToStart();
                            int screenHeight = ScreenUtils.getScreenHeight();
                            if (offsetToStart > 2 * screenHeight){
                                hideBottom();
                            }else{
                                updateGroupBuyBarrageView();
                            }
                        }
                    } else if (dy < -10) {
                        onPageScrollUp();
                        int offsetToStart = ((VirtualLayoutManager) rvList.getLayoutManager()).getOffsetToStart();
                        int screenHeight = ScreenUtils.getScreenHeight();
                        if (Math.abs(dy) > 10 && offsetToStart < 2*screenHeight) {
                            updateGroupBuyBarrageView();
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Runs for every scroll event whatever dy is. It drives load-more, the adapter
                // observers and firstViewScroll.
                onRecyclerScrollChange(recyclerView);
            }
        });
        // The cart presenter is created only after the view is ready, and it receives the channel
        // code as it stands at that moment.
        shopCartPresenter = new MicroShopCartPresenter(this);
        shopCartPresenter.setChannelCodeMall(channelCodeMall);
        // Resets a counter held in LoginUtils to 0 each time the view is created.
        LoginUtils.setMicroDailyNewDrawableCount(0);
        // First page load. The outcome comes back through the View callbacks below.
        presenter.loadData();
    }

    /**
     * Empty hook. It runs on each scroll event before the built-in handling.
     */
    protected void handleRecyclerViewScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

    }

    /**
     * Empty hook for scroll state changes, such as idle or dragging.
     */
    protected void handleScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

    }

    /**
     * Finds the first MicroNicoRadioAdapter and asks its executor to run its resume work, then
     * stops. Any later radio adapter is not touched. A cast failure or other error is only
     * printed.
     */
    protected void handlerRefreshNicoRadioData(){
        NLog.info(REFRESH_TAG,this.toString()+",handlerRefreshNicoRadioData");
        try {
            if (!CollectionUtils.isEmpty(adapters)){
                for (BaseMicroAdapter adapter : adapters) {
                    if (adapter instanceof MicroNicoRadioAdapter){
                        MicroNicoRadioExecutor microNicoRadioExecutor = (MicroNicoRadioExecutor) adapter.getAsyncDataExecutor();
                        microNicoRadioExecutor.executeWhenResume();
                        return;
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public String getChannelCodeMall() {
        return channelCodeMall;
    }
    /**
     * 监听滚动位置变化
     * @param recyclerView
     */
    private void onRecyclerScrollChange(@NonNull RecyclerView recyclerView){
        // Does nothing unless the list has a VirtualLayoutManager, so no observer hears about
        // scrolls before the first render.
        NLog.info(REFRESH_TAG,this.toString()+",onRecyclerScrollChange");
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null || !(layoutManager instanceof VirtualLayoutManager)){
            return;
        }
        VirtualLayoutManager virtualLayoutManager = (VirtualLayoutManager) layoutManager;
        int firstVisibleItemPosition = virtualLayoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = virtualLayoutManager.findLastVisibleItemPosition();
        // The load-more check only looks at the last visible position.
        onItemScrolled(lastVisibleItemPosition);
        if(!CollectionUtils.isEmpty(adapterObservers)) {
            for (BaseMicroAdapterObserver adapterObserver : adapterObservers) {
                adapterObserver.notifyRecyclerScrollChange(firstVisibleItemPosition,lastVisibleItemPosition);
            }
        }
        // dy is always passed as 0 here. The offset is the distance from the top as reported by
        // VirtualLayoutManager.
        firstViewScroll(virtualLayoutManager.getOffsetToStart(),0);
    }

    /**
     * Empty hook that receives the offset from the top after every scroll event.
     */
    protected void firstViewScroll(int offsetToStart,int dy){

    }
    /**
     * The bottom views never show while isAudioListViewExist is true. Otherwise showBttom restores
     * whichever of the renewal banner and the barrage the last render selected.
     */
    protected void updateGroupBuyBarrageView() {
        if (isAudioListViewExist()) {
            hideBottom();
        } else {
            showBttom();
        }
    }
    @Override
    public Context getViewContext() {
        return getActivity();
    }

    @Override
    public Runnable getRetryAction() {
        // A tap within 1000 ms of the last accepted one is ignored. For taps at t, t+400 and
        // t+1100 ms, only t and t+1100 reload.
        return new Runnable() { // 重试按钮的监听器
            @Override
            public void run() {
                long nowcurrent = System.currentTimeMillis();
                if (nowcurrent - lastClick < 1000) {
                    return;
                }
                lastClick = nowcurrent;
                refreshData();
            }
        };
    }

    @Override
    public View getContainerView() {
        return frameContainer;
    }

    @Override
    public void showMsg(String msg) {
        // Toasts with the bottom-tab flag.
        ToastUtils.toast(getActivity(),msg, ToastUtils.HAS_BOTTOM_TAB);
    }

    @Override
    public void finishRefresh() {
        if (refreshLayout != null) {
            // A delay of 0 closes the refresh header at once.
            refreshLayout.finishRefresh(0);
        }
    }

    /**
     * The whole render sits inside one try. An empty list, or any exception on the way, switches
     * to the WebView fallback instead.
     */
    @Override
    public void showMicroPageData(MicroPageDataVo pageDataVo) {
        NLog.info(REFRESH_TAG,this.toString()+",showMicroPageData");
        NLog.info("micropage", getClass().getSimpleName()+"showMicroPageData");
        try {
            if (pageDataVo == null || CollectionUtils.isEmpty(pageDataVo.getList())) {
                showContent();
                showWebView();
                return;
            }
            //埋点
            viewTrack(pageDataVo);
            // This must run before handlerGroupBuyBarrage, which may inflate the barrage and give
            // it this tracker bean.
            initGroupBuyViewTrakcerBean(pageDataVo);

            rvList.setVisibility(View.VISIBLE);
            llWebViewContainer.setVisibility(View.GONE);

            // Old adapters are released and the observer list is emptied before the delegate
            // adapter is cleared, so stale adapters stop receiving scroll notifications.
            notifyReleaseRecyclerAdapters();

            // delegateAdapter is null on the first render.
            if (delegateAdapter != null) {
                delegateAdapter.clear();//清除原来的数据
                delegateAdapter.notifyDataSetChanged();
            }

            updateMicroPageTitle(pageDataVo.getTitle());
            yn_pageTitle = pageDataVo.getTitle();
            yn_pageId = pageDataVo.getId();

            updateShareTitle(pageDataVo.getShareTitle());

            // An empty or null description is replaced by a fixed default text before it goes to
            // updateMicroPageDesc and its subclass overrides.
            String micropageDesc = pageDataVo.getDes();
            if (TextUtils.isEmpty(micropageDesc)) {
                micropageDesc = "科学育儿 快乐启蒙";
            }
            if (shopCartPresenter != null) {
                shopCartPresenter.setPageTitle(pageDataVo.getTitle());
            }
            updateMicroPageDesc(micropageDesc);

            // initAdapterList installs the layout manager and adapters. The storey setup below
            // needs the list it returns.
            List<DelegateAdapter.Adapter> delegateAdapters = initAdapterList(pageDataVo);
            // Hook that runs right after the new adapters are attached.
            onRecyclerViewInit();

            initStoreyFloorsIfHas(delegateAdapters , pageDataVo.getStoreyList());

            handlerGroupBuyBarrage(pageDataVo.getList());

            ToolbarShopCartView toolbarShopCartView = getToolbarShopCartView();
            if (toolbarShopCartView != null) {
                // The cart icon shows when the factory reports the page needs it or the subclass
                // forces it. The badge count is refreshed only in the shown case.
                if (MicroAdapterFactory.getInstance().needShowCart(pageDataVo) || forceShowShopCartView()) {
                    boolean login = LoginUtils.isLogin();
                    NLog.info(TAG, "showMicroPageData -> updateShopCartNumber class:" + getClass().getSimpleName()+",login = "+login);
                    updateShopCartNumber();
                    toolbarShopCartView.setVisibility(View.VISIBLE);
                } else {
                    toolbarShopCartView.setVisibility(View.GONE);
                }
            }
            updateShareBitMap(pageDataVo.getShareImage());
        } catch (Exception e) {
            e.printStackTrace();
            showContent();
            showWebView();
        }
    }
    /**
     * True when LoginUtils has no baby info for the application context.
     */
    private boolean noBabyExist(){
        return LoginUtils.getBabyInfo(BaseApplication.appContext)==null;
    }

    /**
     * 返回值表示，是否展示分层楼层
     * @param delegateAdapters
     * @param storeyJsons
     * @return
     */
    private boolean initStoreyFloorsIfHas(List<DelegateAdapter.Adapter> delegateAdapters , List<JsonObject> storeyJsons){
        // Returns false and hides any existing indicator when there are no adapters. Otherwise
        // floors are shown only when storey JSON is present, and the return value says whether
        // they were.
        NLog.info(REFRESH_TAG, this.toString() + ",initStoreyFloorsIfHas");
        if (CollectionUtils.isEmpty(delegateAdapters)){
            if (floorViewIndicator != null){
                floorViewIndicator.show(false);
            }
            return false;
        }
        boolean showDayFloorView = !CollectionUtils.isEmpty(storeyJsons);
        // A 38 dp top margin makes room for the floor indicator above the list and is reset to 0
        // without storeys. The cast requires rvList's layout params to be FrameLayout params.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rvList.getLayoutParams();
        int margins = ScreenUtils.dp2px(38);
        layoutParams.setMargins(0,showDayFloorView ? margins : 0,0,0);
        List<MicroStoreyBean> microStoreyBeans = new ArrayList<>();
        if (showDayFloorView){
            if (floorViewIndicator == null){
                // A ViewStub inflates only once. The null check on floorViewIndicator keeps this
                // branch to the first page that has storeys.
                ViewStub viewStub = mFragmentView.findViewById(R.id.vs_floorview2);
                viewStub.inflate();
                FloorView2 floorView = mFragmentView.findViewById(R.id.floor_view);
                floorViewIndicator = new FloorViewIndicatorOnRecycler(rvList, floorView);
            }
            floorViewIndicator.show(true);
            for (JsonObject storeyJson : storeyJsons) {
                // Each storey JsonObject is turned back into a string and parsed into a
                // MicroStoreyBean, keeping the server order.
                MicroStoreyBean bean = JSONUtils.parseObject(storeyJson.toString(), MicroStoreyBean.class);
                microStoreyBeans.add(bean);
            }
            floorViewIndicator.showFloors(microStoreyBeans, 0);
        }else {
            if (floorViewIndicator != null){
                floorViewIndicator.show(false);
            }
        }
        return showDayFloorView;
    }

    /**
     * Sends a plain page-view event on every render. Until a user-type lookup has succeeded, it
     * also subscribes to isMallGroupBuyNewUser and sends a second page-view event carrying a
     * new-customer or returning-customer label.
     */
    private void viewTrack(MicroPageDataVo pageDataVo){
        try {
            MicroPageViewBean bean = new MicroPageViewBean(pageDataVo.getTitle(),String.valueOf(pageDataVo.getId()));
            bean.setUserid(String.valueOf(LoginUtils.getUserId(BaseApplication.appContext)));
            Tracker.MicroPage.microPageView(bean);
            if (isViewTracked){
                return;
            }
            // Only the accept callback sets isViewTracked, so a render that comes before it starts
            // another lookup. The empty error consumer leaves the flag false, so a later render
            // tries again.
            trackerDispose = ARouter.getInstance().navigation(IGlobalService.class)
                    .isMallGroupBuyNewUser().subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean isNewUser) throws Exception {
                    MicroPageViewBean pageBean = new MicroPageViewBean(pageDataVo.getTitle(),String.valueOf(pageDataVo.getId()));
                    pageBean.setUserid(String.valueOf(LoginUtils.getUserId(BaseApplication.appContext)));

                    if (isNewUser) {
                        pageBean.setUser_type("电商新客");
                    } else {
                        pageBean.setUser_type("电商老客");
                    }
                    Tracker.MicroPage.microPageView(pageBean);
                    isViewTracked = true;
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * One tracker bean is kept for the barrage, and its page id and title are refreshed on every
     * render. App type 3 maps to the mall-home position; any other value maps to the mall-inner
     * position.
     */
    private void initGroupBuyViewTrakcerBean(MicroPageDataVo pageDataVo){
        try {
            if (mGroupBuyTrackerBean == null){
                mGroupBuyTrackerBean = new MicroGroupBuyBarrageView.TrackerBean();
            }
            mGroupBuyTrackerBean.setMicroPageId(String.valueOf(pageDataVo.getId()));
            mGroupBuyTrackerBean.setPageTitle(pageDataVo.getTitle());
            if (getAppType() == 3) {
                mGroupBuyTrackerBean.setPosition(MicroGroupBuyBarrageView.POSITION_MALL_HOME);
            } else {
                mGroupBuyTrackerBean.setPosition(MicroGroupBuyBarrageView.POSITION_MALL_INNER);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Builds a new VirtualLayoutManager and DelegateAdapter on each render. MicroAdapterFactory
     * creates the component adapters, each tagged here with its index, page type, list, page id
     * and name, before they are attached and their data is requested.
     */
    private List<DelegateAdapter.Adapter> initAdapterList(MicroPageDataVo pageDataVo){
        NLog.info(REFRESH_TAG,this.toString()+",initRecyclerView");
        // The nav-bar callback instance is keyed by this fragment's toString, so each fragment
        // instance reports its own page info.
        HomePageNavBarDataCallback.Companion.getInstance(this.toString())
                .setMicroPageInfo(pageDataVo.getId() ,pageDataVo.getTitle() , pageDataVo.getAppType());
        //构造核心控制器
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        //核心代理器
        delegateAdapter = new DelegateAdapter(layoutManager);
        List<BaseMicroAdapter> baseMicroAdapters = MicroAdapterFactory.getInstance().createMicroAdapters(this, pageDataVo, canShowSearchBar(), delegateAdapter,rvList);
        List<DelegateAdapter.Adapter> delegateAdapters = new ArrayList<>();
        List<BaseMicroAdapterObserver> observers = new ArrayList<>();
        for (BaseMicroAdapter baseMicroAdapter : baseMicroAdapters) {
            // The index is read before the add, so it equals the adapter's position: the first
            // gets 0, the second 1, and so on.
            baseMicroAdapter.setAdapterIndex(delegateAdapters.size());
            baseMicroAdapter.setPageType(getAppType());
            baseMicroAdapter.setRecyclerView(rvList);
            // Only app type 3 counts as the index page.
            baseMicroAdapter.setInIndexPage(getAppType() == 3);
            baseMicroAdapter.setPageId(pageDataVo.getId());
            baseMicroAdapter.setPageName(pageDataVo.getTitle());
            delegateAdapters.add(baseMicroAdapter);
            observers.add(baseMicroAdapter);
        }
        // New lists replace both fields. The previous observers were already cleared by
        // notifyReleaseRecyclerAdapters earlier in showMicroPageData.
        adapters = new ArrayList<>(baseMicroAdapters);
        adapterObservers = new CopyOnWriteArrayList<>(observers);

        rvList.setRecycledViewPool(new MicroNullRecycledViewPool());
        rvList.setLayoutManager(layoutManager);

        delegateAdapter.addAdapters(delegateAdapters);
        rvList.setAdapter(delegateAdapter);
        // Async component data and real-time data are requested only after the adapters are
        // attached to the list.
        if (presenter!=null){
            presenter.requestAdaptersAsyncData(adapters);
            presenter.realTimeData(adapters);
        }
        return delegateAdapters;
    }
    /**
     * The anonymous holder maps WebView callbacks onto the page states. A load error shows the
     * error view, a finished page shows content, and pull-to-refresh stays enabled only while the
     * web content is scrolled to the top.
     */
    private void initWebViewHolder() {
        webViewHolder = new BaseWebViewHolder(getActivity()) {
            @Override
            public void onWebViewReceivedError() {
                NLog.d("onWebViewReceivedError");
                showError();
            }

            @Override
            public void onWebViewPageFinished() {
                NLog.d("onWebViewPageFinished");
                showContent();
                // When the page finishes at scroll 0, the refresh layout is also scrolled back to
                // its origin.
                if (webView.getScrollY() == 0) {
                    NLog.d("fix scrollY = 0");
                    refreshLayout.scrollTo(0, 0);
                }
            }

            @Override
            public void onScrollChanged(int scrollY) {
                refreshLayout.setEnableRefresh(scrollY == 0);
            }
        };
        CoreWebView webView = webViewHolder.initWebView();
        // Any previous child is removed before the new WebView is added, so this path leaves the
        // container with exactly one child.
        if (webView != null && llWebViewContainer!=null) {
            llWebViewContainer.removeAllViews();
            llWebViewContainer.addView(webView);
        }
    }

    /**
     * Pull-to-refresh reloads the page and also asks BabyDataManager to update the current baby
     * info.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        NLog.info(REFRESH_TAG, this.toString() + ",onRefresh");
        refreshData();
        BabyDataManager.INSTANCE.updateCurrentBabyInfo();
    }

    /**
     * Common reload entry for pull-to-refresh, retry, the delayed events and the debounce. It does
     * nothing if the presenter is missing.
     */
    protected void refreshData() {
        NLog.info(TAG, "refreshData class:" + getClass().getSimpleName());
        if (presenter != null) {
            presenter.loadData();
        }
    }

    /**
     * Each state view, here and in showError and showEmpty, also closes any open pull-to-refresh
     * header.
     */
    @Override
    public void showContent() {
        super.showContent();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(0);
        }
    }

    @Override
    public void showError() {
        super.showError();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(0);
        }
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(0);
        }
    }

    /**
     * Starts load-more only when it is enabled, the last visible position is the final item, and
     * no load is running. With 20 items, position 19 triggers it and 18 does not. A null
     * delegateAdapter before the first render ends in the catch.
     */
    private void onItemScrolled(int lastVisibleItemPosition) {
        NLog.info(REFRESH_TAG, this.toString() + ",onItemScrolled");
        try {
            boolean needLoadMore = isLoadMoreEnable && (delegateAdapter.getItemCount() - 1 == lastVisibleItemPosition);
            if (needLoadMore && !refreshLayout.isLoading()) {
                refreshLayout.autoLoadmore(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Load-more is allowed only for app types 1 and 4, whatever the presenter asks. With app type
     * 3, loadMoreEnable(true) still disables it. The layout's own auto load-more stays off, since
     * onItemScrolled starts loads itself, and content is disabled while a load runs.
     */
    @Override
    public void loadMoreEnable(boolean isLoadMoreEnable) {
        NLog.info(REFRESH_TAG, this.toString() + ",loadMoreEnable," + isLoadMoreEnable);
        this.isLoadMoreEnable = (getAppType() == 1 || getAppType() == 4) && isLoadMoreEnable;
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadmore(this.isLoadMoreEnable);
            refreshLayout.setEnableAutoLoadmore(false);
            refreshLayout.setDisableContentWhenLoading(true);
            if (this.isLoadMoreEnable) {
                refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
                    @Override
                    public void onLoadmore(RefreshLayout refreshLayout) {
                        // Reads the adapters field when the load fires, so it always gets the
                        // current page's list.
                        presenter.loadMoreMicroFeedData(adapters);
                    }
                });
            } else {
                refreshLayout.setOnLoadmoreListener(null);
            }
        }
    }

    @Override
    public void finishLoadMore() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadmore(0);
        }
    }

    /**
     * Member-config, payment and member-purchase events each wait 500 ms before reloading. The
     * delay is posted on mFragmentView, so these handlers expect the view to exist.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMemberConfigRefreshEvent(MemberConfigRefreshEvent event) {
        NLog.info(REFRESH_TAG, this.toString() + ",onMemberConfigRefreshEvent");
        mFragmentView.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshData();
            }
        }, 500);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccessEvent(PaySuccessEvent event) {
        NLog.info(REFRESH_TAG, this.toString() + ",onPaySuccessEvent");
        mFragmentView.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshData();
            }
        }, 500);
    }

    /**
     * Only the badge count is updated; the page is not reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShopCartNumberChangeEvent(ShopCartNumberChangeEvent event) {
        NLog.info(REFRESH_TAG, this.toString() + ",onShopCartNumberChangeEvent");
        updateShopCartNumber();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuyMemberRefreshEvent(RefreshKeyFromBuyMemberEvent event) {
        NLog.info(REFRESH_TAG, this.toString() + ",onBuyMemberRefreshEvent");
        mFragmentView.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshData();
            }
        }, 500);
    }

    /**
     * Walks every MicroNico60Adapter and sets the praised flag on each item whose relaId matches
     * the event. Items with a null relaId are skipped. The same data object is then handed back
     * through setViewData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDouyinLikeEvent(Douyin60LikeEvent event) {
        NLog.info(REFRESH_TAG, this.toString() + ",onDouyinLikeEvent");
        try {
            if (CollectionUtils.isEmpty(adapters)) {
                return;
            }
            for (DelegateAdapter.Adapter adapter : adapters) {
                if (adapter instanceof MicroNico60Adapter) {
                    MicroNico60Adapter nico60Adapter = (MicroNico60Adapter) adapter;
                    HomeLoreRes res = nico60Adapter.getViewData();
                    if (res == null) {
                        continue;
                    }
                    List<HomeLoreRes.LoreVOListItem> loreVOList = res.getLoreVOList();
                    if (loreVOList == null) {
                        continue;
                    }
                    for (HomeLoreRes.LoreVOListItem loreVOListItem : loreVOList) {
                        Long relaId = loreVOListItem.getRelaId();
                        if (relaId == null) {
                            continue;
                        }
                        if (event.getRelaId() == relaId.longValue()) {
                            loreVOListItem.setPraised(event.isPraise());
                        }
                    }
                    nico60Adapter.setViewData(res);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Fetched through ARouter in onCreate.
     */
    private IMallService mallService;
    /**
     * Reads the count from the mall service, defaulting to 0, and writes it onto the toolbar cart
     * view if the subclass provides one.
     */
    void updateShopCartNumber() {
        NLog.info(REFRESH_TAG, this.toString() + ",updateShopCartNumber");
        int shopcartNumber = 0;
        if (mallService != null) {
            shopcartNumber = mallService.getShopCartNumber();
        }
        NLog.info(TAG, "shopcartNumber = " + shopcartNumber + " class:" + getClass().getSimpleName());
        ToolbarShopCartView toolbarShopCartView = getToolbarShopCartView();
        if (toolbarShopCartView != null) {
            toolbarShopCartView.setNumber(shopcartNumber);
        }
    }

    public void showNoticePoint(int count) {
    }

    /**
     * Unregisters events, releases the adapters and drops the debounce. After this, login and baby
     * updates no longer reload the page.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        EventBusX.unregister(this);
        notifyReleaseRecyclerAdapters();
        if (refreshDebounce != null) {
            refreshDebounce.unRegister();
            refreshDebounce = null;
        }
    }

    /**
     * Hides the list, releases the adapters, then loads getWebUrl. The holder is created first if
     * it is missing or its container is empty.
     */
    @Override
    public void showWebView() {
        rvList.setVisibility(View.GONE);
        llWebViewContainer.setVisibility(View.VISIBLE);

        notifyReleaseRecyclerAdapters();

        if (webViewHolder == null || llWebViewContainer.getChildCount() == 0) {
            initWebViewHolder();
        }
        webViewHolder.loadUrl(getWebUrl());
    }

    /**
     * Each observer gets notifyRelease once and the list is then cleared. A second call does
     * nothing until initAdapterList fills the list again.
     */
    private void notifyReleaseRecyclerAdapters(){
        NLog.info(REFRESH_TAG, this.toString() + ",notifyReleaseRecyclerAdapters");
        if (!CollectionUtils.isEmpty(adapterObservers)) {
            for (BaseMicroAdapterObserver adapterObserver : adapterObservers) {
                adapterObserver.notifyRelease();
            }
        }
        if (!CollectionUtils.isEmpty(adapterObservers)) {
            adapterObservers.clear();
        }
    }

    /**
     * Real-time data is requested again on resume with whatever adapters are current. Before the
     * first render that is the initial empty list.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.realTimeData(adapters);
    }

    /**
     * Same request when the fragment is shown again, but not when it is hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            presenter.realTimeData(adapters);
        }
    }

    /**
     * Add-to-cart is passed through GuestEngine with code 3. Only the first callback reaches the
     * cart presenter; the second does nothing.
     */
    @Override
    public void onClickAddCart(BaseMicroComponentBean componentBean, MicroGoodsBean goodsBean, View imageIcon) {
        GuestEngine.INSTANCE.pretreatmentMethod(3, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                if (shopCartPresenter != null) {
                    shopCartPresenter.onClickAddCart(componentBean, goodsBean, imageIcon);
                }
                return null;
            }
        }::invoke, false, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        return null;
                    }
                }::invoke);
    }

    @Override
    public void onClickCoupon(@NonNull MicroCouponBean couponBean) {
        presenter.fetchCoupon(couponBean);
    }

    /**
     * A coupon that pops its result, fetched with the success code or 11300004, shows
     * FetchCouponSuccessDialog. Otherwise autoSkipResult runs, with isTip false for auto-skip
     * coupons and true for all others. The use URL is empty when the response has no data.
     */
    @Override
    public void onFetchCoupon(MicroCouponBean couponBean, BaseResponse<FetchCouponRes> base) {
        int code = base.getCode();
        if (couponBean.popResult() && (code == NgmmConstant.NET_SUCCESS_CODE || code == 11300004)) {
            //领取成功弹框
            FetchCouponRes couponRes = base.getData();
            // The check for code 11300004 is what gets passed as isRepeated.
            popResult(base.getCode() == 11300004, couponRes != null ? couponRes.getUseUrlApp() : "");
        } else if (couponBean.autoSkipResult()) {
            FetchCouponRes couponRes = base.getData();
            autoSkipResult(base.getCode(), base.getDesc(), couponRes != null ? couponRes.getUseUrlApp() : "",false);
        } else {
            FetchCouponRes couponRes = base.getData();
            autoSkipResult(base.getCode(), base.getDesc(), couponRes != null ? couponRes.getUseUrlApp() : "",true);
        }
    }
    /**
     * The success code or 11300004 opens the gain-coupon dialog with the URL, and 11300004 sets
     * its third argument. Any other code opens the failure view with the server message.
     */
    protected void autoSkipResult(int code ,String msg,String url,boolean isTip){
        if (code == NgmmConstant.NET_SUCCESS_CODE || code == 11300004) {
            //领取成功弹框
            GainCouponDialogHelper.newInstance().startLoad(getActivity(), url, code == 11300004,isTip);
        }else {
            GainCouponDialogHelper.newInstance().startLoadFailView(getActivity(), msg);
        }
    }

    @Override
    public void onFetchCouponPacks(MicroCouponBean couponBean, BaseResponse<List<FetchCouponRes>> base) {
        // Same branching as onFetchCoupon, but the target URL is always the app host followed by
        // /index instead of a per-coupon URL.
        int code = base.getCode();

        if (couponBean.popResult() && (code == NgmmConstant.NET_SUCCESS_CODE || code == 11300004)) {
            //领取成功弹框
            popResult(base.getCode() == 11300004, AppUrlAddress.getAppHostUrl() + "/index");
        } else if(couponBean.autoSkipResult()){
            autoSkipResult(base.getCode(), base.getDesc(),  AppUrlAddress.getAppHostUrl() + "/index",false);
        } else {
            autoSkipResult(base.getCode(), base.getDesc(),  AppUrlAddress.getAppHostUrl() + "/index",true);
        }
    }

    /**
     * 领取结果弹框
     *
     * @param isRepeated
     */
    private void popResult(boolean isRepeated, String useurl) {
        // Builds a new dialog on each call, bound to the current activity.
        FetchCouponSuccessDialog dialog = new FetchCouponSuccessDialog(getActivity(), isRepeated, useurl);
        dialog.show();
    }

    /**
     * 结果toast
     * @param code
     * @param msg
     */
    private void toastResult(int code, String msg) {
        // Shows a fixed success text for the success code, and the server message for any other
        // code.
        ToastUtils.toast(code == NgmmConstant.NET_SUCCESS_CODE ? "领取成功，快去使用吧！" : msg);
    }

    /**
     * End view for the add-to-cart animation. It is null unless the subclass overrides
     * getToolbarShopCartView.
     */
    @Override
    public View getAnimEndView() {
        return getToolbarShopCartView();
    }

    @Override
    public Activity getAttachActivity() {
        return getActivity();
    }

    protected abstract String getWebUrl();
    /**
     * Passed to MicroAdapterFactory on every render.
     */
    protected boolean canShowSearchBar(){
        return false;
    }
    protected void updateShareTitle(String title) {

    }

    protected void updateMicroPageTitle(String title) {

    }

    protected void updateMicroPageDesc(String pageDesc) {

    }

    protected void updateShareBitMap(String shareUrl) {

    }

    /**
     * Returns -1 by default. Values 1 and 4 allow load-more, and 3 marks the index page and the
     * mall-home barrage position.
     */
    public int getAppType() {
        return -1;
    }

    /**
     * Disposes the new-user lookup if it is still running.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (trackerDispose != null && !trackerDispose.isDisposed()) {
            trackerDispose.dispose();
        }
        EventBusX.unregister(this);
    }

    public void setChannelCodeMall(String channelCodeMall){
        this.channelCodeMall = channelCodeMall;
    }

    /**
     * Null by default, which skips all cart badge and cart icon work.
     */
    public ToolbarShopCartView getToolbarShopCartView() {
        return null;
    }

    /**
     * 是否强制显示购物车
     *
     * @return
     */
    protected boolean forceShowShopCartView() {
        return false;
    }

    /**
     * The bottom-view choice made by handlerGroupBuyBarrage on each render. showBttom reuses it
     * when scrolling brings the bottom views back.
     */
    private boolean groupBuyBarrageExist = false;
    private String groupBuyBarrageAppLink = "";
    private boolean mHasReNew = false;
    private MicroGroupBuyBarrageView.TrackerBean mGroupBuyTrackerBean;
    private MicroGroupReNewMemberView mReNewView;

    /**
     * 用语音播放控件显示了的时候，barrage要隐藏掉
     *
     * @return
     */
    protected boolean isAudioListViewExist() {
        // While this returns true, neither bottom view is shown by updateGroupBuyBarrageView,
        // handlerGroupBuyBarrage or initReNew.
        return false;
    }

    /**
     * First entry of the active bottomWindow component. initReNew binds it.
     */
    MicroReNewInnerBean microReNewInnerBean;

    /**
     * Resets the bottom state, then scans components by their type field. A barrage component
     * records its appLink. A bottomWindow component wins for a logged-in user when its first
     * entry's time window contains now, and it ends the scan. Afterwards the renewal banner or the
     * barrage is shown, or both are hidden.
     */
    private void handlerGroupBuyBarrage(List<JsonObject> list) {
        NLog.info(REFRESH_TAG,this.toString()+",handlerGroupBuyBarrage");
        try {
            groupBuyBarrageExist = false;
            mHasReNew = false;
            groupBuyBarrageAppLink = "";
            if (groupBuyBarrageView != null) {
                groupBuyBarrageView.setVisibility(View.GONE);
            }
            if (mReNewView != null) {
                mReNewView.setVisibility(View.GONE);
            }
            for (JsonObject object : list) {
                JSONObject jSONObject = new JSONObject(object.toString());
                // getString throws when a component has no type, and the catch below then aborts
                // the whole scan.
                String type = jSONObject.getString("type");
                if (type.equals("barrage")) {
                    String appLink = jSONObject.getString("appLink");
                    groupBuyBarrageExist = true;
                    groupBuyBarrageAppLink = appLink;
                }
                if (type.equals("bottomWindow")) {
                    MicroReNewMemberBean microReNewMemberBean = JSONUtils.parseObject(object, MicroReNewMemberBean.class);
                    if (microReNewMemberBean.getList() == null || microReNewMemberBean.getList().isEmpty()) {
                        continue;
                    }
                    microReNewInnerBean = microReNewMemberBean.getList().get(0);
                    long startTime = microReNewInnerBean.getStartTime();
                    long endTime = microReNewInnerBean.getEndTime();
                    long now = System.currentTimeMillis();
                    // The window includes both ends: now equal to startTime or endTime still
                    // counts. Both are compared with currentTimeMillis, so they are read as epoch
                    // milliseconds.
                    if (now < startTime || now > endTime) {
                        continue;
                    }
                    // Guests, with a user id of 0 or less, skip the banner and keep scanning.
                    if (LoginUtils.getUserId() > 0L) {
                        mHasReNew = true;
                        groupBuyBarrageExist = false;
                        break;
                    }
                }
            }

            if (mHasReNew) {
                // The stub is inflated only when no banner view exists yet.
                initReNew(mReNewView == null);
            } else if (groupBuyBarrageExist && !isAudioListViewExist()) {
                if (groupBuyBarrageView == null) {
                    initGroupBuyView();
                } else {
                    groupBuyBarrageView.setVisibility(View.VISIBLE);
                    groupBuyBarrageView.updateData(groupBuyBarrageAppLink);
                }
            } else {
                if (groupBuyBarrageView != null) {
                    groupBuyBarrageView.setVisibility(View.GONE);
                }
                if (mReNewView != null) {
                    mReNewView.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * While either animation runs, startExitAnim and startEnterAnim ignore new requests.
     */
    private boolean exiting = false;
    private boolean entering = false;

    /**
     * Slides a visible view down by its own height over 600 ms and then hides it. Nothing happens
     * for a null or non-visible view, or while an animation runs.
     */
    private void startExitAnim(final View animView) {
        if (animView == null) {
            return;
        }
        if (animView.getVisibility() != View.VISIBLE) {
            return;
        }
        if (exiting || entering){
            return;
        }

        animView.startAnimation(generateExitAnim(animView));
    }

    /**
     * Counterpart of startExitAnim: only a GONE view slides up into place, from one height below.
     */
    private void startEnterAnim(final View animView) {
        if (animView == null) {
            return;
        }
        if (animView.getVisibility() != View.GONE) {
            return;
        }
        if (entering || exiting){
            return;
        }
        animView.startAnimation(generateEnterAnim(animView));
    }

    /**
     * Visibility becomes GONE only in onAnimationEnd, so the view stays visible for the whole
     * slide.
     */
    private AnimationSet generateExitAnim(final View animView) {
        AnimationSet exitAnimationSet = new AnimationSet(true);
        exitAnimationSet.setInterpolator(new AccelerateInterpolator());
        exitAnimationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                exiting = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                exiting = false;
                if (animView != null){
                    animView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Y moves from 0 to 1.0 of the view's own height, ending fully below its resting place.
        TranslateAnimation translate = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1.0f
        );
        translate.setDuration(600);
        exitAnimationSet.addAnimation(translate);
        return exitAnimationSet;
    }

    /**
     * Accelerate on exit and decelerate on entry, both over 600 ms.
     */
    private AnimationSet generateEnterAnim(final View animView) {
        AnimationSet exitAnimationSet = new AnimationSet(true);
        exitAnimationSet.setInterpolator(new DecelerateInterpolator());
        exitAnimationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                entering = true;
                // The view becomes visible at the start so the slide shows from its first frame.
                animView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                entering = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        TranslateAnimation translate = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0
        );
        translate.setDuration(600);
        exitAnimationSet.addAnimation(translate);
        return exitAnimationSet;
    }
    /**
     * Hides both bottom views without touching the flags, so showBttom can bring back the same
     * choice.
     */
    private void hideBottom(){
        if (mReNewView != null){
            mReNewView.setVisibility(View.GONE);
        }
        if (groupBuyBarrageView != null){
            groupBuyBarrageView.setVisibility(View.GONE);
        }
    }
    /**
     * Shows what the last render selected, inflating views if needed. The renewal branch clears
     * groupBuyBarrageExist before breaking out of the scan, so both flags are never true together.
     */
    private void showBttom(){
        if (mHasReNew) {
            if (mReNewView!=null){
                mReNewView.setVisibility(View.VISIBLE);
            }else{
                initReNew(true);
            }
        }
        if (groupBuyBarrageExist) {
            if (groupBuyBarrageView!=null){
                groupBuyBarrageView.setVisibility(View.VISIBLE);
            }else{
                initGroupBuyView();
            }
        }
    }

    /**
     * initView must be true the first time, because mReNewView is used right after. Every call
     * also sends a popup-view event. Visibility is held back while the audio list shows, but the
     * data is bound either way.
     */
    private void initReNew(boolean initView){
        if (initView) {
            ViewStub reNewStub = mFragmentView.findViewById(R.id.vs_group_renew_member);
            mReNewView = (MicroGroupReNewMemberView) reNewStub.inflate();
        }
        Tracker.App.popupView(new CommonPopupViewBean.Builder()
                .popupPosition("微页面")
                .popupType("会员续费悬浮banner"));
        if (!isAudioListViewExist()) {
            mReNewView.setVisibility(View.VISIBLE);
        }
        mReNewView.bindData(microReNewInnerBean);
    }

    /**
     * Inflates the barrage once, gives it the tracker bean prepared by initGroupBuyViewTrakcerBean
     * together with the current link, and subscribes to the group-buy user list to fill the
     * barrage.
     */
    private void initGroupBuyView(){
        ViewStub groupBuyStub = mFragmentView.findViewById(R.id.vs_group_buy_barrage);
        groupBuyBarrageView = (MicroGroupBuyBarrageView) groupBuyStub.inflate();
        try {
            // A failure here only skips tracking; the view is still shown and filled.
            mGroupBuyTrackerBean.setAdLink(groupBuyBarrageAppLink);
            groupBuyBarrageView.setTrackerBean(mGroupBuyTrackerBean);
            groupBuyBarrageView.trackerView();
        } catch (Exception e) {
            e.printStackTrace();
        }
        groupBuyBarrageView.setVisibility(View.VISIBLE);
        groupBuyBarrageView.updateData(groupBuyBarrageAppLink);
        MicroPageGroupBuyDataManager.getInstance().getGroupBuyUserBeanListObservable().subscribe(groupBuyUserBeans -> {
            groupBuyBarrageView.updateBarrageList(groupBuyUserBeans);
        },throwable -> {
            throwable.printStackTrace();
        });
    }

    @Override
    public void setGroupBuyInfo(QueryGroupBuyPopupRes groupBuyRes) {

    }

    @Override
    public boolean isForeverListen() {
        return true;
    }

    /**
     * Baby and login updates go through refreshDebounce, registered with refreshData in onAttach,
     * rather than reloading directly. After onDetach the field is null and nothing happens.
     */
    @Override
    public void onBabyStateUpdate(BabyInfo babyInfo) {
        NLog.info("alvin","onBabyStateUpdate babyInfo:"+ JSONUtils.toJSONString(babyInfo)+" class:"+getClass().getSimpleName());
        callRefresh(refreshDebounce);
    }

    /**
     * Takes the debounce as a parameter and ignores null.
     */
    public void callRefresh(RefreshDebounce refreshDebounce){
        if (refreshDebounce != null) {
            refreshDebounce.callRefresh();
        }
    }

    @Override
    public void onLoginStateUpdate(long userId) {
        NLog.info("alvin","onLoginStateUpdate userId:"+userId+" class:"+getClass().getSimpleName());
        callRefresh(refreshDebounce);
    }
    protected void onRecyclerViewInit(){}

    /**
     * 分组分群优惠券
     * @param groupBuyPopupCouponRes
     * @param couponBatchId
     */
    @Override
    public void fetchGroupBuyCoupon(FetchGroupBuyPopupCouponRes groupBuyPopupCouponRes, long couponBatchId) {

    }

    /**
     * 分组分群优惠券
     * @param groupId
     * @param popupId
     * @param ypExpInfo
     */
    @Override
    public void showGroupBuyV2CouponFloorView(long groupId, long popupId,String ypExpInfo) {
    }

    @Override
    public void hideGroupBuyV2CouponFloorView() {
    }

    @Override
    public void setHasGroupBuyV2Coupon(boolean isHasCoupon) {
    }

    @Override
    public void topBannerChangeIng(float progress, String from, String to) {
        //子类进行重写
    }

    /**
     * Each is called only when dy passes 10 px in its own direction.
     */
    protected void onPageScrollUp(){}
    protected void onPageScrollDown(){}
}
