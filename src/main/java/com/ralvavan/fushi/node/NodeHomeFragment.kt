/*
 * Hosts a micro page whose header reacts to the app bar collapsing, with a throttled search entry
 * and a back button shown only in standalone mode. onViewCreated wires the offset, click and
 * scroll listeners and installs the banner listener. onActivityCreated later sets up the immersive
 * status bar and starts the resource request. Results from that request reach
 * showResourcePlaceholder, and the banner listener already in place reports popup views, clicks
 * and dismissals to Tracker.
 */
package com.ralvavan.fushi.node

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.util.Pair
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.gyf.barlibrary.ImmersionBar
import com.jakewharton.rxbinding2.view.RxView
import com.dorrotor.base_lib.base.BaseApplication
import com.dorrotor.base_lib.base.lifecycle.LifecycleEvent
import com.dorrotor.base_lib.constant.AppUrlAddress
import com.dorrotor.base_lib.net.res.ad.AdPopupDetailHo
import com.dorrotor.base_lib.net.res.ad.AdPopupHo
import com.dorrotor.base_lib.resource.ResourceBannerView
import com.dorrotor.base_lib.resource.ResourceManager
import com.dorrotor.base_lib.resource.ResourceTracker
import com.dorrotor.base_lib.tracker.Tracker
import com.dorrotor.base_lib.utils.ARouterEx
import com.dorrotor.base_lib.utils.nlog.NLog
import com.dorrotor.base_lib.widget.ScrollDetector
import com.dorrotor.base_lib.widget.micro.MicroRadianBackgroundView
import com.dorrotor.base_lib.yieldtrace.node_build.YNBannerResult
import com.ralvavan.fushi.R
import com.ralvavan.niangaomama.micropage.MicroPageFragment

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class NodeHomeFragment : MicroPageFragment() {

    companion object {
        /**
         * Builds the fragment and sets standAlone on the instance before any view exists.
         * onViewCreated reads it to decide the back button's visibility.
         */
        fun newInstance(standAlone: Boolean): NodeHomeFragment {
            return NodeHomeFragment().apply {
                this.standAlone = standAlone
            }
        }
    }

    var standAlone: Boolean = false

    override fun getAppType(): Int {
        return 4
    }

    /**
     * A retry from the base page reloads through refreshData.
     */
    override fun getRetryAction(): Runnable {
        return Runnable { refreshData() }
    }

    override fun isShowLoadingView(): Boolean {
        return false
    }

    override fun getWebUrl(): String {
        return AppUrlAddress.getParentingH5Url()
    }

    override fun getLayoutId(): Int {
        return R.layout.fushi_fragment_node_home
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val headView = mFragmentView.findViewById<MicroRadianBackgroundView>(R.id.headView)

        val appBarLayout = mFragmentView.findViewById<AppBarLayout>(R.id.view_appBarLayout)
        // An offset of 0 means fully expanded, so the header gets its color and the top bar is
        // fully opaque. When the offset's magnitude reaches totalScrollRange, the bar is
        // collapsed, the header turns transparent and the top bar is hidden through alpha 0.
        appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                if (verticalOffset == 0) {
                    //展开状态
                    headView.setHeadColor(Color.parseColor("#7380CB"))
                    requireView().findViewById<RelativeLayout>(R.id.flWikiTop).alpha = 1f
                } else {
                    val abs = Math.abs(verticalOffset)
                    if (abs >= appBarLayout!!.totalScrollRange) {
                        //关闭状态
                        headView.transparent();
                        requireView().findViewById<RelativeLayout>(R.id.flWikiTop).alpha = 0f
                    } else {
                        //中间状态
                        val distance = Math.abs(verticalOffset).toFloat()
                        val height = appBarLayout.totalScrollRange.toFloat()
                    }
                }


            }
        })
        // throttleFirst lets only the first click in each one-second window open search. An error
        // in the stream is only printed.
        RxView.clicks(mFragmentView.findViewById<Toolbar>(R.id.ll_search_container)).throttleFirst(1,TimeUnit.SECONDS)
            .subscribe({ openSearchPage() }) { throwable: Throwable -> throwable.printStackTrace() }
        // Gives the header its expanded color before any offset callback arrives.
        headView.setHeadColor(Color.parseColor("#7380CB"))

        view.findViewById<RecyclerView>(R.id.rv_list).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Scrolling that ScrollDetector reports as upward hides the resource banner, and
                // downward scrolling shows it again.
                if (ScrollDetector.isDistanceYScrollUp(dy)) {
                    NLog.info("AssistedFoodFragment", "开始隐藏")
                    requireView().findViewById<ResourceBannerView>(R.id.resourceBannerView).hide()
                }
                if (ScrollDetector.isDistanceYScrollDown(dy)) {
                    NLog.info("AssistedFoodFragment", "开始显示")
                    requireView().findViewById<ResourceBannerView>(R.id.resourceBannerView).show()
                }
            }
        })

        val ivBack = requireView().findViewById<ImageView>(R.id.ivBack)
        // The back button is visible only when the fragment was created as standalone. Tapping it
        // finishes the host activity.
        ivBack.visibility = if (standAlone) View.VISIBLE else View.GONE
        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                activity?.finish()
            }
        })
        // Installed here so the tracking listener is in place before initResource, which runs from
        // onActivityCreated, can show a resource.
        initResourceBanner()



    }

    /**
     * Copies the page title into the custom title view, and a null title clears it to an empty
     * string.
     */
    override fun updateMicroPageTitle(title: String?) {
        super.updateMicroPageTitle(title)
        val titleView = requireView().findViewById<TextView>(R.id.tv_node_page_title)
        titleView.text = title ?: ""
    }



    /**
     * Sends a search tracking event with fixed flags, an empty keyword and zero.
     */
    private fun recordAction() {
        Tracker.Search.appSearchNew(false, false, "", 0, "育儿大全首页")
    }
    private fun initResourceBanner() {
        // View and click events are tracked only when both halves of the pair are non-null. A
        // click also records the banner node through YNBannerResult.
        requireView().findViewById<ResourceBannerView>(R.id.resourceBannerView).setResourceBannerViewListener(object : ResourceBannerView.ResourceBannerViewListener {
            override fun onClickPopup(terminal: String, resourceData: Pair<AdPopupHo?, AdPopupDetailHo?>) {
                resourceData.first?.let { adPopupHo ->
                    resourceData.second?.let { adPopupDetailHo ->
                        Tracker.App.popupClick(
                            ResourceTracker.popupClick(terminal, adPopupHo, adPopupDetailHo)
                                .pageTitle("百科大全首页")
                                .elementName("跳转链接")
                                .popupPosition("百科大全首页")
                        )
                        YNBannerResult.recordCommonBannerNode("百科大全首页")
                    }
                }
            }

            override fun onViewPopup(terminal: String, resourceData: Pair<AdPopupHo?, AdPopupDetailHo?>) {
                resourceData.first?.let { adPopupHo ->
                    resourceData.second?.let { adPopupDetailHo ->
                        Tracker.App.popupView(
                            ResourceTracker.popupView(terminal, adPopupHo, adPopupDetailHo)
                                .pageTitle("百科大全首页")
                                .popupPosition("百科大全首页")
                        )
                    }
                }
            }

            // Unlike click and view, a dismissal is tracked with the pair halves passed as they
            // are, even when either one is null.
            override fun onDismissPopup(terminal: String, resourceData: Pair<AdPopupHo?, AdPopupDetailHo?>) {
                Tracker.App.popupClick(
                    ResourceTracker.popupClick(terminal, resourceData.first, resourceData.second)
                        .pageTitle("百科大全首页")
                        .elementName("关闭")
                        .popupPosition("百科大全首页")
                )
            }
        })
    }
    /**
     * Requests the APP_WIKI resource and hands each emitted pair to showResourcePlaceholder.
     */
    private fun initResource() {
        // Observed on the main thread because onNext touches views, and ended when the page is
        // destroyed; an error is only printed and leaves the banner as it was.
        ResourceManager.newInstance(BaseApplication.appContext).getResource("APP_WIKI").observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(LifecycleEvent.ON_DESTROY)).subscribe(object : Observer<Pair<AdPopupHo?, AdPopupDetailHo?>> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(adPopupHoPair: Pair<AdPopupHo?, AdPopupDetailHo?>) {
                showResourcePlaceholder(adPopupHoPair)
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
            }

            override fun onComplete() {}
        })
    }
    /**
     * A null pair leaves the banner untouched. Otherwise the detail half is logged when present,
     * and the banner is made visible and given the pair under the APP_WIKI key, even if both
     * halves are null.
     */
    private fun showResourcePlaceholder(adPopupHoPair: Pair<AdPopupHo?, AdPopupDetailHo?>?) {
        if (adPopupHoPair == null) {
            return
        }
        if (adPopupHoPair.second != null) {
            NLog.info("EncyclopedicIndexFragment", "百科资源位:${adPopupHoPair.second}")

        }
        requireView().findViewById<ResourceBannerView>(R.id.resourceBannerView)?.setVisibility(View.VISIBLE)
        requireView().findViewById<ResourceBannerView>(R.id.resourceBannerView)?.showResource("APP_WIKI", adPopupHoPair)
    }
    /**
     * Opens the search page through ARouterEx with argument 1 and a searchSource extra naming this
     * page.
     */
    private fun openSearchPage() {
        ARouterEx.Search.skipToSearchPage(1)
            .withString("searchSource","育儿大全首页").navigation()
    }

    /**
     * The refresh layout is the container the base page uses for its content.
     */
    override fun getContainerView(): View {
        return refreshLayout;
    }

    /**
     * The status bar padding is applied to the search container. The resource request starts here,
     * after onViewCreated has created the banner view and set its listener.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ImmersionBar.with(this).titleBar(R.id.ll_search_container).init()
        initResource()
    }
}
