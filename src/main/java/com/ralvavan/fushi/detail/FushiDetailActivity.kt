/*
 * Hosts the recipe detail screen. The routed activity reads recipeId and recipeName from its
 * launch extras, puts one tagged FushiDetailFragment into the container, and switches between
 * content, empty and error pages. onCreate must inject the extras before it builds the fragment,
 * because newInstance reads them. The fragment is found again by its tag for retry and teardown.
 * Each page-state switch reapplies system bar settings through the shared ImmersionBar.
 */
package com.ralvavan.fushi.detail

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.barlibrary.ImmersionBar
import com.dorrotor.base_lib.yieldtrace.YieldTrace
import com.dorrotor.lib.base.BaseMediaControlActivity
import com.ralvavan.fushi.R

@Route(path = "/fushi/detail/activity")
class FushiDetailActivity : BaseMediaControlActivity(), FushiDetailInteraction {

    /**
     * The fragment is added under this tag and found by it later, so every lookup must use this
     * same string.
     */
    private val FUSHI_DETAIL_FRAGMENT_TAG: String = "fushi"

    @Autowired
    @JvmField
    var recipeId: Long = 0L

    @Autowired
    @JvmField
    var recipeName: String? = ""

    var immersionBar: ImmersionBar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This fills recipeId and recipeName, so it must run before initDetailFragment passes them
        // to the fragment.
        ARouter.getInstance().inject(this)
        setContentView(R.layout.fushi_layout_activity_fushi_detail)
        initMultiStatusPage()
        initSystemBar()
        initDetailFragment()
    }

    fun initSystemBar() {
        val current = immersionBar
        // An existing bar instance is reused, so calling this again does not create a second one.
        immersionBar = current ?: ImmersionBar.with(this)
        immersionBar?.navigationBarEnable(false)?.init()
    }

    fun initDetailFragment() {
        // A fragment restored with the saved state is kept as it is.
        if (supportFragmentManager.findFragmentByTag(FUSHI_DETAIL_FRAGMENT_TAG) != null) {
            return
        }
        supportFragmentManager.beginTransaction()
            .add(R.id.fl_container, FushiDetailFragment.newInstance(recipeId, recipeName), FUSHI_DETAIL_FRAGMENT_TAG)
            ?.commitAllowingStateLoss()
    }

    override fun getRetryAction(): Runnable? {
        // The retry button reloads data through the existing fragment instead of recreating it.
        return Runnable { refreshDetailFragment() }
    }

    fun refreshDetailFragment() {
        val fragment = supportFragmentManager.findFragmentByTag(FUSHI_DETAIL_FRAGMENT_TAG)
        // Nothing happens when no fragment has the tag or when it is another type.
        if (fragment is FushiDetailFragment) {
            fragment.fresh()
        }
    }

    fun destroyDetailFragment() {
        val fragment = supportFragmentManager.findFragmentByTag(FUSHI_DETAIL_FRAGMENT_TAG)
        if (fragment is FushiDetailFragment) {
            fragment.destroy()
        }
    }

    fun initMultiStatusPage() {
        this.initPageManager(true)
        //设置title的返回页面消失
        this.findViewById<ImageView>(R.id.iv_back_base_multi_pager_empty)
            .setOnClickListener { closePage() }
        this.findViewById<ImageView>(R.id.iv_back_base_multi_pager_error)
            .setOnClickListener { closePage() }
        val emptyNoticeTv = findViewById<TextView>(R.id.base_view_search_empty_notice)
        emptyNoticeTv.text = "文章暂时找不到了"
    }

    override fun generateMultiStatusPage(): FrameLayout? {
        // The container that holds the fragment also hosts the empty and error pages.
        return findViewById(R.id.fl_container)
    }

    override fun generateEmptyLayoutId(): Int {
        return R.layout.base_multi_page_title_style1_empty
    }

    override fun generateRetryLayoutId(): Int {
        return R.layout.base_multi_page_title_style1_error
    }

    fun closePage() {
        finish()
        // finish only schedules teardown, so the fragment is still attached and can be found by
        // its tag here.
        destroyDetailFragment()
    }

    override fun showContent() {
        super.showContent()
        // Content is drawn under the system bars, while the empty and error pages fit the window
        // and use dark status text.
        immersionBar?.fitsSystemWindows(false)?.init()
    }

    override fun showEmpty() {
        super.showEmpty()
        immersionBar?.fitsSystemWindows(true)
            ?.statusBarDarkFont(true)?.init()
    }

    override fun showError() {
        super.showError()
        immersionBar?.fitsSystemWindows(true)
            ?.statusBarDarkFont(true)?.init()
    }

    override fun isContentAlwaysHolder(): Boolean {
        return true
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // This runs after the default back handling and steps the trace back one node.
        YieldTrace.reverseLastNode()
    }
}
