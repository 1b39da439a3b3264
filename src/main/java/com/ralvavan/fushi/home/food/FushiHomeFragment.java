/*
 * Food home screen that stacks many section adapters into one vlayout list, with pull-to-refresh,
 * load-more paging, a floating search and cart bar, and a resource banner. onViewCreated creates
 * the presenter, binds the views and listeners, builds the adapter chain, then calls init.
 * Refresh, baby-info events and baby state updates run init again; a baby state update also
 * rebuilds the list first. The presenter reports back through refreshFinish, loadMoreFinish and
 * showResourcePlaceholder, while scrolling hides or shows the banner.
 */
package com.ralvavan.fushi.home.food;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.dorrotor.base_lib.base.BabyDataManager;
import com.dorrotor.base_lib.base.BaseFragment;
import com.dorrotor.base_lib.base.tourist.GuestEngine;
import com.dorrotor.base_lib.event.EventBusX;
import com.dorrotor.base_lib.event.mall.ShopCartNumberChangeEvent;
import com.dorrotor.base_lib.event.notify.BabyInfoChangedEvent;
import com.dorrotor.base_lib.net.myBean.BabyInfo;
import com.dorrotor.base_lib.net.res.ad.AdPopupDetailHo;
import com.dorrotor.base_lib.net.res.ad.AdPopupHo;
import com.dorrotor.base_lib.resource.ResourceBannerView;
import com.dorrotor.base_lib.resource.ResourceTracker;
import com.dorrotor.base_lib.service.IMallService;
import com.dorrotor.base_lib.tracker.Tracker;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.utils.ToastUtils;
import com.dorrotor.base_lib.utils.nlog.NLog;
import com.dorrotor.base_lib.widget.ScrollDetector;
import com.dorrotor.base_lib.yieldtrace.node_build.YNBannerResult;
import com.dorrotor.base_lib.yieldtrace.node_build.YNSolidFoodResult;
import com.ralvavan.fushi.R;
import com.ralvavan.fushi.home.food.widget.FoodSuspensionBar;
import com.ralvavan.niangaomama.micropage.component.base.MicroNullRecycledViewPool;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FushiHomeFragment extends BaseFragment implements FushiHomeContract.View ,
        OnRefreshListener, OnLoadmoreListener {

    public static final String TAG = "AssistedFoodFragment";
    /**
     * Created in onViewCreated and null before that, so setUserVisibleHint and the baby-info
     * handler check it first.
     */
    private FushiHomePresenter mPresenter;

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private FoodSuspensionBar foodSuspensionBar;
    private ResourceBannerView resourceBannerView;

    private VirtualLayoutManager vLayoutManager;
    private DelegateAdapter vAdapter;
    private AssistedFoodFragmentListener fragmentListener;
    /**
     * Kept so that a rebuild can remove the previous scroll listener before adding a new one;
     * otherwise each rebuild would stack another hide/show listener.
     */
    private RecyclerView.OnScrollListener scrollListener;

    public static Fragment newInstance() {
        return new FushiHomeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment subscribes in onCreate and unsubscribes in onDestroy, so events can arrive
        // before the view exists; the handlers null-check mPresenter and foodSuspensionBar for
        // this reason.
        EventBusX.register(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NLog.info(TAG,"setUserVisibleHint = " + isVisibleToUser);
        // Each time the page becomes visible, it logs a page view and reloads the resource banner,
        // but only once the presenter exists, because this hint can arrive before onViewCreated.
        if (isVisibleToUser) {
            Tracker.App.APPPageView("辅食大全主页","辅食大全主页");

            if (mPresenter != null) {
                mPresenter.initResource();
            }
        }

        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroy() {
        EventBusX.unregister(this);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fushi_home_food_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        NLog.info(TAG,"onViewCreated");
        // Order matters: views are bound before listeners and the list are set up, and init runs
        // last, after the presenter's adapters are attached to the list.
        mPresenter = new FushiHomePresenter(this);
        initView(view);
        initListener();
        initRecyclerView();
        mPresenter.init();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Asks the mall service to refresh the cart count each time the fragment starts; a new
        // count is shown when a ShopCartNumberChangeEvent arrives.
        syncShopCartNumber();
    }

    private void initListener(){
        // The casts pick which listener interface each setter receives, since the fragment
        // implements both.
        refreshLayout.setOnRefreshListener((OnRefreshListener)this);
        refreshLayout.setOnLoadmoreListener((OnLoadmoreListener)this);
        resourceBannerView.setResourceBannerViewListener(new ResourceBannerView.ResourceBannerViewListener() {
            @Override
            public void onClickPopup(String s, Pair<AdPopupHo, AdPopupDetailHo> placeholderData) {
                AdPopupHo headerData = placeholderData.first;
                AdPopupDetailHo bannerData = placeholderData.second;
                // Tracking runs only when both halves of the pair are present.
                if(headerData != null && bannerData != null){
                    Tracker.App.popupClick(ResourceTracker.popupClick(s, headerData, bannerData)
                            .pageTitle("辅食大全首页")
                            .elementName("跳转链接"));
                    YNBannerResult.INSTANCE.recordCommonBannerNode("辅食大全首页");
                }
            }

            @Override
            public void onViewPopup(String s, Pair<AdPopupHo, AdPopupDetailHo> placeholderData) {
                AdPopupHo headerData = placeholderData.first;
                AdPopupDetailHo bannerData = placeholderData.second;
                if(headerData != null && bannerData != null){
                    Tracker.App.popupView(ResourceTracker.popupView(s, headerData, bannerData)
                            .pageTitle("辅食大全首页"));
                    if (fragmentListener != null) {
                        fragmentListener.onBannerResourceShow();
                    }
                }
            }

            @Override
            public void onDismissPopup(String s, Pair<AdPopupHo, AdPopupDetailHo> placeholderData) {
                Tracker.App.popupClick(ResourceTracker.popupClick(s, placeholderData.first, placeholderData.second)
                        .pageTitle("辅食大全首页")
                        .elementName("关闭"));
                if (fragmentListener != null) {
                    fragmentListener.onBannerResourceDismiss();
                }
            }
        });
    }

    private void initRecyclerView(){
        vLayoutManager = new VirtualLayoutManager(getActivity());
        recyclerView.setLayoutManager(vLayoutManager);
        recyclerView.setRecycledViewPool(new MicroNullRecycledViewPool());
        // initRecyclerView runs again on baby state updates, so any earlier listener is removed
        // first.
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                NLog.info(TAG, "dx = " + dx + ",dy = " + dy);
                // An upward scroll hides the banner and a downward scroll shows it; ScrollDetector
                // decides from dy alone, so a small or zero dy may trigger neither.
                if (ScrollDetector.isDistanceYScrollUp(dy)) {
                    //向上滑动
                    NLog.info(TAG, "开始隐藏");
                    resourceBannerView.hide();
                }

                if (ScrollDetector.isDistanceYScrollDown(dy)) {
                    //向下滑动
                    NLog.info(TAG, "开始显示");
                    resourceBannerView.show();
                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);

        // A new DelegateAdapter is built on every call, and the order of the addAdapter calls
        // below is the on-screen order of the sections, from top to bottom.
        vAdapter = new DelegateAdapter(vLayoutManager);

        //页面顶部宝宝信息展示
        vAdapter.addAdapter((DelegateAdapter.Adapter) mPresenter.getTopBabyInfoAdapter());
        //抽屉上banner
        vAdapter.addAdapter(mPresenter.getFoodMenuUpBannerAdapter());
        //辅食抽屉
        vAdapter.addAdapter((DelegateAdapter.Adapter) mPresenter.getFoodMenuAdapter());
        //抽屉下banner
        vAdapter.addAdapter(mPresenter.getFoodMenuDownBannerAdapter());
        //辅食百科标题
        vAdapter.addAdapter((DelegateAdapter.Adapter) mPresenter.getFoodKnowTitleAdapter());
        //辅食百科列表
        vAdapter.addAdapter((DelegateAdapter.Adapter) mPresenter.getFoodKnowAdapter());
        // 宝宝专属食谱标题
        vAdapter.addAdapter((DelegateAdapter.Adapter) mPresenter.getCookbookTitleAdapter());
        // 宝宝专属食谱列表
        vAdapter.addAdapter((DelegateAdapter.Adapter) mPresenter.getCookbookAdapter());
        // 宝宝专属食谱列表下banner
        vAdapter.addAdapter(mPresenter.getCookBookDownBannerAdapter());
        // 全部辅食列表标题
        vAdapter.addAdapter((DelegateAdapter.Adapter) mPresenter.getFoodFlowTitleAdapter());
        // 全部辅食列表
        vAdapter.addAdapter((DelegateAdapter.Adapter) mPresenter.getFoodFlowAdapter());
        //加载全部
        vAdapter.addAdapter((DelegateAdapter.Adapter) mPresenter.getLoadAllAdapter());
        recyclerView.setAdapter(vAdapter);
    }

    private void initView(View view){
        refreshLayout = (SmartRefreshLayout)view.findViewById(R.id.refresh_layout_parent_channel_complementary);
        foodSuspensionBar = (FoodSuspensionBar)view.findViewById(R.id.complementary_suspension_bar);
        recyclerView = (RecyclerView)view.findViewById(R.id.recyclerView);
        resourceBannerView = view.findViewById(R.id.widget_resource_banner_view);
        // Search and cart taps from the floating bar are handled here; the bar only reports the
        // taps, and this fragment does the navigation and tracking.
        foodSuspensionBar.setListener(new FoodSuspensionBar.ComplementarySuspensionBarListener() {
            @Override
            public void openSearchPage() {
                ARouterEx.Search.skipToSearchPage(4).navigation();
                Tracker.App.appElementClick("搜索框","辅食大全主页","辅食大全主页");
            }

            @Override
            public void openShopCart() {
                // Opening the cart goes through the guest check; the first Runnable opens the cart
                // and records the taps, and the second Runnable is empty.
                GuestEngine.INSTANCE.pretreatmentMethod(3, new Runnable() {
                    @Override
                    public void run() {
                        ARouterEx.Mall.skipToCart().navigation();
                        Tracker.App.appElementClick("购物车","辅食大全主页","辅食大全主页");
                        YNSolidFoodResult.SolidfoodIndex.INSTANCE.recordShopCart();
                    }
                }, true, new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        });
    }

    @Override
    public void onBabyStateUpdate(BabyInfo babyInfo) {
        super.onBabyStateUpdate(babyInfo);
        // The old adapter's sections are cleared, then the list is rebuilt with a fresh adapter
        // chain and reloaded through init.
        vAdapter.clear();
        initRecyclerView();
        mPresenter.init();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if(getActivity() == null){
            return;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Updates the current baby info and reloads the page; the refresh spinner stops when the
        // presenter calls refreshFinish.
        BabyDataManager.INSTANCE.updateCurrentBabyInfo();
        mPresenter.init();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // When no more pages remain, the footer is stopped here and a toast is shown; otherwise it
        // stops when the presenter calls loadMoreFinish.
        if (mPresenter.canLoadMore()) {
            mPresenter.loadMoreRecipe();
        } else {
            this.refreshLayout.finishLoadmore();
            ToastUtils.toast("没有更多食谱啦～");
        }
    }

    @Override
    public void refreshFinish() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void loadMoreFinish() {
        refreshLayout.finishLoadmore();
    }

    @Override
    public Context getViewContext() {
        // Returns the host activity, which is null while the fragment is not attached.
        return getActivity();
    }

    @Override
    public void showResourcePlaceholder(Pair<AdPopupHo, AdPopupDetailHo> placeholderData) {
        // A null pair leaves the banner as it is; a non-null pair is logged, then the banner is
        // made visible and shows the resource under the APP_COMP_FOOD key.
        if (placeholderData != null) {
            NLog.info(TAG,"辅食资源位:" + placeholderData.second.toString());
            resourceBannerView.setVisibility(View.VISIBLE);
            resourceBannerView.showResource("APP_COMP_FOOD", placeholderData);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBabyInfoChangde(BabyInfoChangedEvent babyInfoChangedEvent){
       if (mPresenter != null) {
           mPresenter.init();
       }
    }

    public void setFragmentListener(AssistedFoodFragmentListener fragmentListener) {
        this.fragmentListener = fragmentListener;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShopCartNumberChangeEvent(ShopCartNumberChangeEvent shopCartNumberChangeEvent){
        // The bar is null until onViewCreated, but the subscription starts in onCreate.
        if(foodSuspensionBar !=null){
            foodSuspensionBar.updateShopCartNumber(shopCartNumberChangeEvent.getShopCartNumber());
        }
    }

    /**
     * The mall service is looked up by its interface through ARouter, and the sync is skipped when
     * no implementation is returned.
     */
    private void syncShopCartNumber(){
        IMallService mall = ARouter.getInstance().navigation(IMallService.class);
        if(mall !=null){
            mall.updateShopCartNumber();
        }
    }

    /**
     * Implemented by the host to learn when the resource banner is shown or dismissed; both calls
     * are skipped when no listener is set.
     */
    public interface AssistedFoodFragmentListener {
        void onBannerResourceShow();

        void onBannerResourceDismiss();
    }
}
