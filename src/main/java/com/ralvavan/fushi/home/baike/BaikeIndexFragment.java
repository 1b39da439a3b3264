/*
 * Shows a categorized content page inside an embedded web view, with a floating category bar,
 * pull-to-refresh, a one-time hint, a guest add-baby prompt and a promotional banner. Views are
 * bound in onViewCreated. onActivityCreated then builds the web view holder, creates the
 * presenter, calls init(null) and loads the default URL. The presenter answers through
 * initPageData, which loads the selected category's URL and fills the bar, and through
 * showResourcePlaceholder, which shows the banner. Pull-to-refresh, baby state updates and
 * PersonInfoChangedEvent all go through refreshPage, which reruns the presenter's init. Web view
 * scrolling toggles the top shadow and the banner.
 */
package com.ralvavan.fushi.home.baike;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import com.dorrotor.base_lib.base.BabyDataManager;
import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.base.BaseFragment;
import com.dorrotor.base_lib.base.tourist.GuestEngine;
import com.dorrotor.base_lib.constant.AppUrlAddress;
import com.dorrotor.base_lib.event.EventBusX;
import com.dorrotor.base_lib.event.person.PersonInfoChangedEvent;
import com.dorrotor.base_lib.jsbridge.BaseWebViewHolder;
import com.dorrotor.base_lib.jsbridge.webview.CoreWebView;
import com.dorrotor.base_lib.net.myBean.BabyInfo;
import com.dorrotor.base_lib.net.res.ad.AdPopupDetailHo;
import com.dorrotor.base_lib.net.res.ad.AdPopupHo;
import com.dorrotor.base_lib.net.res.parent_channel.CategoryIndexRes;
import com.dorrotor.base_lib.resource.ResourceBannerView;
import com.dorrotor.base_lib.resource.ResourceTracker;
import com.dorrotor.base_lib.tracker.Tracker;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.dorrotor.base_lib.utils.nlog.NLog;
import com.dorrotor.base_lib.widget.ScrollDetector;
import com.dorrotor.base_lib.widget.guide.AddBabyGuideView;
import com.dorrotor.base_lib.yieldtrace.node_build.YNBannerResult;
import com.ralvavan.fushi.R;
import com.ralvavan.fushi.home.baike.widget.BaikeSuspensionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaikeIndexFragment extends BaseFragment implements BaikeIndexContract.View {

    public static final String TAG = "EncyclopedicIndexFragment";
    /** 百科大全二级页面*/
    private String webPageUrlFormat = AppUrlAddress.getAppHostUrl() + "parentingChannel/baike/index?parentId=%d";
    /**
     * Starts as the default URL without parentId; loadWebUrl overwrites it, so it always holds the
     * last loaded URL.
     */
    private String webPageUrl = AppUrlAddress.getAppHostUrl() + "parentingChannel/baike/index" ;


    private ResourceBannerView resourceBannerView;
    /**
     * Shared instance returned by newInstance. Cleared in onDestroy when it is this instance.
     */
    public static BaikeIndexFragment baikeIndexFragment;
    private SmartRefreshLayout refreshLayout;
    private BaikeIndexPresenter mPresenter;
    private BaikeSuspensionBar baikeSuspensionBar;
    private View tipView;
    private View viewShadow;
    private AddBabyGuideView addBabyGuideView;
    /**
     * Kept as a field so showPostTipAnim can tell whether an earlier run is still playing.
     */
    ObjectAnimator postTipAnim;
    private BaseWebViewHolder webViewHolder;
    private LinearLayout webviewContainer;
    /**
     * Callbacks for a host: onBannerResourceShow after a banner view is tracked,
     * onResourceBannerDismiss after a dismissal is tracked.
     */
    public interface EncyclopedicIndexFragmentListener {
        void onBannerResourceShow();
        void onResourceBannerDismiss();
    }

    /**
     * Hands out the static shared instance, creating it only when the field is null, so repeated
     * calls return the same fragment until onDestroy clears it.
     */
    public static Fragment newInstance() {
        if(baikeIndexFragment == null){
            baikeIndexFragment = new BaikeIndexFragment();
        }
       return baikeIndexFragment;
    }

    /**
     * May stay null; every use below checks for null first.
     */
    private EncyclopedicIndexFragmentListener fragmentListener;

    public BaikeIndexFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so onBabyInfoChange receives
        // events for the fragment's whole lifetime, not only while its view exists.
        EventBusX.register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fushi_home_fragment_encyclopedic_index, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webviewContainer = view.findViewById(R.id.ll_webview_container);
        refreshLayout = view.findViewById(R.id.refresh_layout_parent_channel_encyclopedic);
        baikeSuspensionBar = view.findViewById(R.id.encyclopedic_suspension_bar);
        tipView = view.findViewById(R.id.iv_tips);
        viewShadow = view.findViewById(R.id.view_shadow);
        addBabyGuideView = view.findViewById(R.id.view_add_baby_guide);
        resourceBannerView = view.findViewById(R.id.resourceBannerView);

        // The hint is shown only while the stored flag is true; hideTipsView clears the flag, so
        // the hint does not return on later launches.
        if(LoginUtils.getParentChannelIndexTips()){
            showPostTipAnim();
        }
        baikeSuspensionBar.setListener(new BaikeSuspensionBar.EncyclopedicSuspensionBarListener() {
            @Override
            public void switchAgeCategory(CategoryIndexRes.FirstCategoryItem firstCategoryItem) {
                // The category id fills the %d in webPageUrlFormat, e.g. id 12 gives
                // "...baike/index?parentId=12"; only the web view reloads, and category data is
                // not fetched again.
                String url = String.format(webPageUrlFormat, firstCategoryItem.getId());
                loadWebUrl(url);
            }

            @Override
            public void openUserCollectionPage() {

                // Navigation to the collection page runs as the first Runnable passed to
                // GuestEngine; the second Runnable does nothing.
                GuestEngine.INSTANCE.pretreatmentMethod(3, new Runnable() {
                    @Override
                    public void run() {
                        String url = AppUrlAddress.getAppHostUrl() + "parentingChannel/mySilkBag";
                        ARouterEx.Base.skipToNormalWebPage(url).navigation();
                    }
                }, true, new Runnable() {
                    @Override
                    public void run() {

                    }
                });

            }

            @Override
            public void openSearchPage() {
                ARouterEx.Search.skipToSearchPage(1).navigation();
            }

            @Override
            public void hideTopTips() {
                hideTipsView();
            }
        });
        tipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideTipsView();
            }
        });
        // Only pull-down refresh is used; the spinner is ended either by the presenter's
        // finishRefresh or by the web page finishing.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                /**检测宝宝信息**/
                BabyDataManager.INSTANCE.updateCurrentBabyInfo();
                refreshPage();
            }
        });
        // These callbacks only record tracking events and notify fragmentListener; showing and
        // hiding the banner happen elsewhere.
        resourceBannerView.setResourceBannerViewListener(new ResourceBannerView.ResourceBannerViewListener() {

            @Override
            public void onClickPopup(String cardSourceId, Pair<AdPopupHo, AdPopupDetailHo> popupHoPair) {
                AdPopupHo popupHo = popupHoPair.first;
                AdPopupDetailHo detailHo = popupHoPair.second;
                // If either half of the pair is missing, nothing is tracked.
                if(popupHo == null || detailHo == null){
                    return;
                }
                Tracker.App.popupClick(ResourceTracker.popupClick(cardSourceId, popupHo, detailHo).pageTitle("百科大全首页").elementName("跳转链接"));
                YNBannerResult.INSTANCE.recordCommonBannerNode("百科大全首页");
            }

            @Override
            public void onViewPopup(String cardSourceId, Pair<AdPopupHo, AdPopupDetailHo> popupHoPair) {
                AdPopupHo popupHo = popupHoPair.first;
                AdPopupDetailHo detailHo = popupHoPair.second;
                if(popupHo == null || detailHo == null){
                    return;
                }
                Tracker.App.popupView(ResourceTracker.popupView(cardSourceId, popupHo, detailHo).pageTitle("百科大全首页"));
                // The host is notified only after the view has been tracked, and only when both
                // halves of the pair were present.
                if(fragmentListener != null){
                    fragmentListener.onBannerResourceShow();
                }
            }

            @Override
            public void onDismissPopup(String cardSourceId, Pair<AdPopupHo, AdPopupDetailHo> popupHoPair) {
                // A dismissal is recorded as a popup click with its own element name, then
                // forwarded to the host.
                Tracker.App.popupClick(ResourceTracker.popupClick(cardSourceId, popupHoPair.first , popupHoPair.second).pageTitle("百科大全首页").elementName("关闭"));
                if(fragmentListener != null){
                    fragmentListener.onResourceBannerDismiss();
                }
            }
        });

        // The prompt is decided here and again in onBabyStateUpdate, so it follows later changes
        // in baby state.
        initAddBabyGuestView();
    }

    /**
     * A baby state change updates the guest prompt and then reloads the page data.
     */
    @Override
    public void onBabyStateUpdate(BabyInfo info) {
        initAddBabyGuestView();
        refreshPage();
    }

    /**
     * The prompt is visible only when guest mode is open and there is no current baby info; in
     * every other case it is GONE.
     */
    private void initAddBabyGuestView() {
        if (GuestEngine.INSTANCE.isOpenGuest()) {
            if (BaseApplication.getShareInfo().getBabyInfo().getValue() == null) {
                addBabyGuideView.setVisibility(View.VISIBLE);
            } else {
                addBabyGuideView.setVisibility(View.GONE);
            }
        } else {
            addBabyGuideView.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the hint and stores false, so the check in onViewCreated skips it from then on.
     */
    private void hideTipsView() {
        tipView.setVisibility(View.GONE);
        LoginUtils.setParentChannelIndexTips(false);
    }

    public void showPostTipAnim() {
        // Called before views are bound, the method does nothing.
        if (tipView == null) return;
        tipView.setVisibility(View.VISIBLE);
        // Visibility is still set, but a running animation is not restarted.
        if (postTipAnim != null && postTipAnim.isRunning()) {
            return;
        }
        // Moves the hint down by 4dp and back; with a 1s duration and two repeats it plays three
        // cycles, about 3s in total.
        postTipAnim = ObjectAnimator.ofFloat(tipView, "translationY", 0f,
                ScreenUtils.dip2px(BaseApplication.appContext, 4), 0f);

        postTipAnim.setDuration(1000);                                // 时间1s
        postTipAnim.setRepeatCount(2);                                // 重复两次
        postTipAnim.setInterpolator(new LinearInterpolator());        // 匀速
        postTipAnim.setRepeatMode(ObjectAnimator.RESTART);            // 重新执行
        postTipAnim.start();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without an activity, neither the web view nor the presenter is created, so refreshPage
        // and loadWebUrl silently do nothing afterwards.
        if (getActivity() == null) {
            return;
        }
        webViewHolder = new BaseWebViewHolder(getActivity()){

            @Override
            public void onWebViewPageFinished() {
                super.onWebViewPageFinished();
                // A finished page load also stops the pull-to-refresh spinner, since a refresh can
                // end with only the web content reloaded.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onScrollChanged(int scrollY) {
                super.onScrollChanged(scrollY);

                NLog.info(TAG, "scrollY = " + scrollY);
                // canScrollVertically(-1) is true when the content can still scroll up, i.e. it is
                // not at the top; the shadow shows only then.
                boolean canScrollVertically = webViewHolder.getWebView().canScrollVertically(-1);
                if(canScrollVertically){
                    viewShadow.setVisibility(View.VISIBLE);
                }else {
                    viewShadow.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrollChanged2(int l, int t, int oldl, int oldt) {
                super.onScrollChanged2(l, t, oldl, oldt);
                NLog.info(TAG, "onScrollChanged2 l = "+ l +",t = "+ t +",oldL"+ oldl + ",oldt" + oldt);

                // Direction comes from comparing the new and old top offsets; one direction hides
                // the banner and the other shows it again.
                if(ScrollDetector.isScrollUp(t, oldt)){
                    NLog.info(TAG, "向上滑动");
                    resourceBannerView.hide();
                }

                if(ScrollDetector.isScrollDown(t, oldt)){
                    NLog.info(TAG, "向下滑动");
                    resourceBannerView.show();
                }
            }
        };
        CoreWebView coreWebView = webViewHolder.initWebView();

        // A null web view is simply not added; the presenter is still created and started.
        if(coreWebView != null){
            webviewContainer.addView(coreWebView);
        }
        // The presenter is created only after webViewHolder exists, so the loadWebUrl call in
        // initPageData has a web view to load into.
        mPresenter = new BaikeIndexPresenter(this);
        mPresenter.init(null);
        // The default page loads at once; initPageData replaces it with the selected category's
        // URL when the data arrives.
        loadWebUrl(webPageUrl);
    }

    private void refreshPage() {
        // mPresenter is null until onActivityCreated, so refreshes and events arriving earlier are
        // dropped.
        if (mPresenter != null) {
            mPresenter.init(null);
        }
    }

    private void loadWebUrl(String url) {
        // Both webPageUrl and the load are skipped when the holder does not exist yet.
        if(webViewHolder != null){
            this.webPageUrl = url;
            NLog.info(TAG, "loadWebUrl = "+ webPageUrl);
            webViewHolder.loadUrl(this.webPageUrl);
        }
    }

    @Override
    public void initPageData(CategoryIndexRes categoryIndexRes) {
        if (categoryIndexRes == null) {
            return;
        }

        // The location index selects the category to open; e.g. index 1 with list [A, B, C] loads
        // B's URL and tells the bar to select position 1.
        int locationIndex = categoryIndexRes.getFirstCategoryLocationIndex();
        List<CategoryIndexRes.FirstCategoryItem> firstCategoryList = categoryIndexRes.getFirstCategoryList();
        if(!CollectionUtils.isEmpty(firstCategoryList)){
            CategoryIndexRes.FirstCategoryItem firstCategoryItem = firstCategoryList.get(locationIndex);

            if(firstCategoryItem != null){
                String url = String.format(webPageUrlFormat, firstCategoryItem.getId());
                loadWebUrl(url);
            }
        }

        // The bar is initialised even when the list is null or empty, with the same index.
        baikeSuspensionBar.init(locationIndex, firstCategoryList);
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void showResourcePlaceholder(Pair<AdPopupHo, AdPopupDetailHo> popupHoPair) {
        // The detail is logged only when it is present, but the banner is shown whenever the pair
        // itself is non-null.
        if(popupHoPair != null && popupHoPair.second != null){
            NLog.info(TAG, "百科资源位:" + popupHoPair.second.toString());
        }

        if(popupHoPair != null){
            resourceBannerView.setVisibility(View.VISIBLE);
            // Uses the same resource key the presenter requests.
            resourceBannerView.showResource("APP_WIKI", popupHoPair);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusX.unregister(this);
        // The shared reference is cleared only when it points to this fragment, so destroying
        // another instance leaves the shared one in place.
        if (baikeIndexFragment == this) {
            baikeIndexFragment = null;
        }
    }

    /**
     * 宝宝信息变化
     *
     * @param event 信息变更事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBabyInfoChange(PersonInfoChangedEvent event) {
        // Delivered on the main thread. Unlike onBabyStateUpdate, this only reloads data and does
        // not update the guest prompt.
        refreshPage();
    }

    public void setFragmentListener(EncyclopedicIndexFragmentListener fragmentListener) {
        this.fragmentListener = fragmentListener;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        NLog.info(TAG, "onHiddenChanged " + hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        NLog.info(TAG, "isVisibleToUser " + isVisibleToUser);
    }
}
