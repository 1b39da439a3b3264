/*
 * Shows one solid-food recipe. The header is either a cover image or a video player, under a
 * collapsing app bar whose toolbar restyles as it collapses. The body is a RecyclerView built from
 * eight sub-adapters joined by a vlayout DelegateAdapter. onActivityCreated, login changes and
 * fresh() all ask the presenter to load recipeId. Results return through the
 * FushiDetailContract.View overrides, which store the detail in viewData and push data into
 * sub-adapters found by their position in the DelegateAdapter. Sharing, collecting and the
 * shopping-cart dialog all read viewData and return early, or show a toast, until initSuccess has
 * set it.
 */
package com.ralvavan.fushi.detail

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.appbar.AppBarLayout
import com.gyf.barlibrary.ImmersionBar
import com.jakewharton.rxbinding2.view.RxView
import com.dorrotor.base_lib.base.BaseFragment
import com.dorrotor.base_lib.base.tourist.GuestEngine
import com.dorrotor.base_lib.common.solidfood.RecipePostVH
import com.dorrotor.base_lib.common.solidfood.bean.SolidFoodItemVO
import com.dorrotor.base_lib.common.solidfood.bean.SolidFoodRecipeItemVO
import com.dorrotor.base_lib.constant.AppUrlAddress
import com.dorrotor.base_lib.constant.SharePosterParams
import com.dorrotor.base_lib.exposure.ExposureTracker
import com.dorrotor.base_lib.exposure.bean.NativeConvertExBean
import com.dorrotor.base_lib.net.goods.GoodsDetailBean
import com.dorrotor.base_lib.net.goods.GoodsSkuBean
import com.dorrotor.base_lib.net.myBean.BabyInfo
import com.dorrotor.base_lib.net.req.solidfood.DetailedTitleRes
import com.dorrotor.base_lib.net.req.solidfood.QueryRecommendGoodsListRes
import com.dorrotor.base_lib.net.res.solidfood.IngredientVO
import com.dorrotor.base_lib.net.res.solidfood.RecipeDetailRes
import com.dorrotor.base_lib.service.IGlobalService
import com.dorrotor.base_lib.tracker.Tracker
import com.dorrotor.base_lib.tracker.bean.common.CommonAppElementClickBean
import com.dorrotor.base_lib.tracker.bean.common.CommonPlayCourseBean
import com.dorrotor.base_lib.tracker.bean.common.CommonShareCommodityBean
import com.dorrotor.base_lib.tracker.bean.mall.Add2ShoppingCar
import com.dorrotor.base_lib.tracker.bean.video.VideoAudioTrackBean
import com.dorrotor.base_lib.utils.ARouterEx
import com.dorrotor.base_lib.utils.JSONUtils
import com.dorrotor.base_lib.utils.NetworkUtils
import com.dorrotor.base_lib.utils.SharePreferenceUtils
import com.dorrotor.base_lib.utils.ToastUtils
import com.dorrotor.base_lib.utils.glide.GlideHelper
import com.dorrotor.base_lib.utils.nlog.L
import com.dorrotor.base_lib.utils.nlog.NLog
import com.dorrotor.base_lib.widget.CollapsingToolbarLayoutState
import com.dorrotor.base_lib.widget.share.ShareDialog
import com.dorrotor.base_lib.widget.share.params.ShareLinkParams
import com.dorrotor.base_lib.yieldtrace.node_build.YNSolidFoodResult
import com.dorrotor.lib.video.ali.AliVideoPlayerFactory
import com.dorrotor.lib.video.expand.NicoVideoBuilder
import com.dorrotor.lib.video.expand.player.UrlPlayerCreator
import com.dorrotor.lib.video.widget.NicoVideoSeekbarView
import com.ralvavan.fushi.R
import com.ralvavan.fushi.detail.adapter.DividerAdapter
import com.ralvavan.fushi.detail.adapter.FoodManifestListener
import com.ralvavan.fushi.detail.adapter.FoodStepAdapter
import com.ralvavan.fushi.detail.adapter.FoodStepListener
import com.ralvavan.fushi.detail.adapter.FootAdapter
import com.ralvavan.fushi.detail.adapter.IntroAdapter
import com.ralvavan.fushi.detail.adapter.IntroEventListener
import com.ralvavan.fushi.detail.adapter.IntroListener
import com.ralvavan.fushi.detail.adapter.OnRecommendGoodEventListener
import com.ralvavan.fushi.detail.adapter.RecommendGoodsAdapter
import com.ralvavan.fushi.detail.adapter.RecommendGoodsListener
import com.ralvavan.fushi.detail.adapter.RecommendRecipeAdapter
import com.ralvavan.fushi.detail.adapter.SolidFoodCollectAdapter
import com.ralvavan.fushi.detail.adapter.SolidFoodManifestAdapter
import com.ralvavan.fushi.detail.widiget.FushiToolBar
import com.ralvavan.fushi.widget.SolidFoodSupermarketDialog
import dyp.com.library.player.IVideoToken
import dyp.com.library.view.callback.VideoCallbackAdapter
import java.util.concurrent.TimeUnit

/**
 * The fragment is also the FoodManifestListener and FoodStepListener that initRecyclerView hands
 * to the manifest and step adapters as `this`.
 */
class FushiDetailFragment : BaseFragment(), FushiDetailContract.View, FoodManifestListener, FoodStepListener {

    /**
     * Assigned only in initRecyclerView, and only when a context exists; every callback that calls
     * findAdapterByIndex depends on that assignment having happened.
     */
    private lateinit var delegateAdapter: DelegateAdapter

    /**
     * The views below are bound by initView during onViewCreated; reading any of them earlier
     * throws, because they are lateinit.
     */
    lateinit var rvContentView: RecyclerView
    lateinit var fushiToolBar: FushiToolBar
    lateinit var videoView: NicoVideoSeekbarView
    lateinit var appBarLayout: AppBarLayout
    lateinit var ivCover: ImageView
    lateinit var ivShopcar: ImageView



    /**
     * Remembers the last app bar state, so the offset listener restyles the toolbar and status bar
     * only on a change of state, not on every scrolled pixel.
     */
    var collapseState = CollapsingToolbarLayoutState.EXPANDED
    var shareDialog: ShareDialog? = null

    /**
     * Set in onAttach only when the host activity implements FushiDetailInteraction; otherwise the
     * showContent, showEmpty and showError calls are skipped. destroy() clears it again.
     */
    var interaction: FushiDetailInteraction? = null

    var presenter: FushiDetailPresenter? = null

    /**
     * Null until initSuccessRecipeGoodsList stores it; openShopcarDialog refuses to open while
     * this or viewData is still null.
     */
    private var recipeGoodsListData: SolidFoodSupermarketDialog.SolidFoodMallDialogVO? = null
    /**
     * Built on the first successful open with the goods data held at that time, then reused for
     * every later open.
     */
    var shopCarDialog: SolidFoodSupermarketDialog? = null


    /**
     * Detail from the last initSuccess, null before it. successAddRecipe and successDeleteRecipe
     * flip its isCollect flag, so the next collect tap picks the opposite action.
     */
    internal var viewData: RecipeDetailRes? = null

    /**
     * Created in onActivityCreated; before that, every `immersionBar?.` call in this class is
     * skipped.
     */
    var immersionBar: ImmersionBar? = null

    /**
     * Comes from newInstance or from restored state, and is passed unchanged to presenter.init by
     * initEvent, even when it is null.
     */
    var recipeId: Long? = null

    /**
     * Used as the page title for the page-view event in onActivityCreated; initSuccess replaces it
     * with the loaded recipe title.
     */
    var recipeName: String? = null

    var aliVideoPlayerFactory: AliVideoPlayerFactory? = null

    /**
     * Filled by ARouter.getInstance().inject in onCreate; isDistUser treats a missing service as a
     * non-distribution user.
     */
    @Autowired
    @JvmField
    var globalService: IGlobalService? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)
        L.i(TAG, "onAttach")
        // A host that is not a FushiDetailInteraction leaves interaction null, and the load
        // results then change no outer page state.
        if (context is FushiDetailInteraction) {
            interaction = context
        }
    }

    /**
     * Creates the bar at most once, so later calls keep the same instance and its settings.
     */
    private fun initSystemBarAfterOnAttach() {
        if (immersionBar == null) {
            immersionBar = ImmersionBar.with(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before onViewCreated, so initToolBar can already read globalService
        // through isDistUser.
        ARouter.getInstance().inject(this)
        // The presenter must exist before onActivityCreated calls initEvent; otherwise
        // presenter?.init would be skipped and nothing would load.
        presenter = FushiDetailPresenter(this)
        // A fragment restored after its activity is recreated gets its recipe back from the state.
        savedInstanceState?.run {
            recipeId = getSerializable("recipeId") as Long?
            recipeName = getString("recipeName")
        }
    }

    /**
     * The keys here must match the ones read back in onCreate, because they carry the newInstance
     * values across recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("recipeId", recipeId)
        outState.putString("recipeName", recipeName)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent; the fragment framework attaches the returned view to the
        // container itself.
        return View.inflate(context, R.layout.fushi_layout_fragment_fushi_detail, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        L.i(TAG, "onViewCreated")
        // initView must run first: initRecyclerView, initToolBar and the listeners below all touch
        // the lateinit views it binds.
        initView(view)
        initRecyclerView()
        initToolBar()
        // Maps the offset to a state. With totalScrollRange 600, an offset of 0 means expanded,
        // -300 means intermediate, and -600 or beyond means collapsed.
        appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appbarLayout: AppBarLayout?, verticalOffset: Int) {
                if (verticalOffset == 0) {
                    // 完全展开
                    if (collapseState != CollapsingToolbarLayoutState.EXPANDED) {
                        collapseState = CollapsingToolbarLayoutState.EXPANDED

                        fushiToolBar.setStyle(true)
                        // The title is cleared while expanded, so it appears only once the bar has
                        // collapsed.
                        fushiToolBar.tvTitle.text = ""

                        // Expanded means light status bar icons over the header image; the
                        // collapsed branch switches to dark ones.
                        immersionBar?.statusBarDarkFont(false)?.init()
                    }
                } else if (Math.abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                    // 完全折叠
                    if (collapseState != CollapsingToolbarLayoutState.COLLAPSED) {
                        collapseState = CollapsingToolbarLayoutState.COLLAPSED

                        fushiToolBar.setStyle(false)

                        // 更改状态栏图标、文字颜色
                        immersionBar?.statusBarDarkFont(true)?.init()

                        // Before any detail has loaded, the collapsed toolbar shows an empty
                        // title.
                        fushiToolBar.tvTitle.text = viewData?.title?:""
                    }
                } else {
                    // 中间状态
                    if (collapseState != CollapsingToolbarLayoutState.INTERNEDIATE) {
                        collapseState = CollapsingToolbarLayoutState.INTERNEDIATE
                    }
                }
            }
        })

        appBarLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                // The listener removes itself on the first layout pass, so the size is logged
                // once.
                appBarLayout.removeOnLayoutChangeListener(this)
                val width = v?.width
                val height = v?.height
                L.i(TAG, "appBarLayout width = $width,height = $height")
            }

        })

        // This listener is never removed, so the cover size is logged on every layout pass.
        ivCover.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                val width = v?.width
                val height = v?.height
                L.i(TAG, "ivCover width = $width,height = $height")
            }

        })

        RxView.clicks(ivShopcar)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe({
                openShopcarDialog()
                Tracker.App.appElementClick(
                    CommonAppElementClickBean.Builder()
                        .pageTitle(viewData?.title).pageName(PAGE_NAME)
                        .elementName("辅食详情页_购物车")
                )
            }, { it.printStackTrace() })
    }

    /**
     * The IDs must exist in fushi_layout_fragment_fushi_detail; findViewById returns null
     * otherwise, and assigning that null to these non-null fields fails at once.
     */
    fun initView(view: View) {
        fushiToolBar = view.findViewById(R.id.fushiToolBar_fushi_detail)
        rvContentView = view.findViewById(R.id.content)
        videoView = view.findViewById(R.id.videoView)
        appBarLayout = view.findViewById(R.id.appBarLayout_fushi_fushi_detail)
        ivCover = view.findViewById(R.id.iv_cover_fushi_fushi_detail)
        ivShopcar = view.findViewById(R.id.iv_detail_shopcar)
    }

    private fun openShopcarDialog() {
        // `run` is inline, so the `return` below leaves openShopcarDialog itself, not just the
        // block.
        run {
            if (recipeGoodsListData == null || viewData==null) {
                ToastUtils.toast("获取食谱商品数据中...")
                return
            }

            // The current recipe detail is attached to the goods data as recipeVO before the
            // dialog is created or shown.
            recipeGoodsListData?.let{
                viewData?.let{v->
                    it.recipeVO = v
                }

                val activity = activity
                // With no activity there is no fragment manager to show the dialog with, so
                // nothing happens.
                if (activity != null) {
                    if (shopCarDialog == null) {
                        shopCarDialog = SolidFoodSupermarketDialog.newInstance(it)
                        shopCarDialog?.eventListener = object : SolidFoodSupermarketDialog.OnEventListener {
                            // Turns a successful add-to-cart in the dialog into an Add2ShoppingCar
                            // tracking event.
                            override fun onAddCarSuccess(goods: GoodsDetailBean, sku: GoodsSkuBean, itemNum: Int) {
                                val car = Add2ShoppingCar()

                                // A category name like "A-B-C-" becomes [A, B, C]. Trailing empty
                                // parts are dropped; a level the name lacks stays null.
                                val categoryNameList = goods.categoryName.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                // The category id is read as digit pairs. For 102030, level 1 is
                                // "10", level 2 is "20", and level 3 is the whole "102030". A
                                // four-digit id such as 1020 yields only level 1, because level 2
                                // needs more than four digits.
                                val categoryId = goods.categoryId.toString()

                                if (categoryId.length > 2) {
                                    car.category_id_1 = categoryId.subSequence(0, 2).toString()
                                }

                                if (categoryId.length > 4) {
                                    car.category_id_2 = categoryId.subSequence(2, 4).toString()
                                }

                                car.source_page_name = PAGE_NAME
                                car.refer_page_name = ""
                                car.source_page = null
                                car.source_unit = "辅食清单弹窗"
                                car.commodity_id = goods.id.toString()

                                car.commodity_name = goods.name
                                car.sku_id = sku.id.toLong()
                                car.sku_name = sku.optionCode
                                car.category_1 = categoryNameList.getOrNull(0)
                                car.category_2 = categoryNameList.getOrNull(1)
                                car.category_3 = categoryNameList.getOrNull(2)
                                car.category_id_3 = categoryId

                                // Prices are divided by 100 into a float; a sellPrice of 1990 is
                                // reported as 19.9.
                                car.sell_price = (goods.sellPrice / 100f)
                                car.haitaomall = goods.isHaitaoMall
                                car.commodity_price = (sku.price / 100f)
                                car.sku_num = itemNum
                                Tracker.SolidFood.add2ShoppingCar(JSONUtils.toJSONObject(car))
                            }

                            // Fires when the dialog's cart button is tapped; it tracks only once a
                            // detail has loaded.
                            override fun onClickAddCar() {
                                viewData?.let {
                                    Tracker.App.appElementClick(
                                        CommonAppElementClickBean.Builder()
                                            .pageTitle(it.title).pageName(FushiDetailFragment.PAGE_NAME)
                                            .elementName("食材清单弹窗_购物车")
                                    )

                                    YNSolidFoodResult.SolidfoodDetail.recordRecipeDetailShopDialog(it)
                                }
                            }
                        }
                    }
                    // Shown on every open under the tag "shopMallDialog", reusing the same dialog
                    // instance.
                    shopCarDialog?.show(activity.supportFragmentManager, "shopMallDialog")
                }
            }
        }
    }

    /**
     * Wires close, share and collect in that order. Collect runs through
     * GuestEngine.pretreatmentMethod as a Runnable, the same wrapper the collect adapter's button
     * uses.
     */
    private fun initToolBar() {
        fushiToolBar.setDistTagStyle(isDistUser)
        fushiToolBar.setListener(
            View.OnClickListener { closePage() },
            View.OnClickListener { share() },
            { GuestEngine.pretreatmentMethod(3, Runnable { collectRecipePost() }) }
        )
    }

    private val isDistUser: Boolean
        get() = globalService?.isJoinDistribution ?: false

    private fun closePage() {
        val activity = activity
        activity?.onBackPressed()
    }

    /**
     * Loads the header image as a bitmap first; the share dialog is built and shown only from the
     * image callback. Without a loaded detail it does nothing.
     */
    private fun share() {
        if (viewData == null) {
            return
        }

        val context = context!!

        // Receives the loaded bitmap and uses it both as the link thumbnail and as the
        // mini-program thumbnail.
        val realShare = {it: Bitmap ->
            //创建分享相关参数
            val params = ShareLinkParams()
            params.shareTitle = viewData?.title
            params.shareDesc = viewData?.subTitle
            params.shareThumbBitmap = it

            params.shareLink = AppUrlAddress.getAppHostUrl() + "static/miniprogram/fushi/detail?id=" + viewData?.id
            //小程序分享参数设置--开始---
            params.wxAppOriginalID = "YOUR_WX_APP_ORIGINAL_ID"
            params.wxAppPages = "pages/detail/index?id=" + viewData?.id
            params.wxAppThumbBitmap = it
            //小程序分享参数设置--结束---

            // 点击生成海报
            val sharePosterCover = {
                if (NetworkUtils.isNetworkAvailable(this@FushiDetailFragment.context)) {
                    // The poster is built from the same link params as the share dialog, taking
                    // its link from protectedShareLink.
                    val posterParams = SharePosterParams()
                    posterParams.title = params.shareTitle
                    posterParams.desc = params.shareDesc
                    posterParams.link = params.protectedShareLink
                    posterParams.imgUrl = viewData?.headImages

                    posterParams.isHideTimeline = true
                    posterParams.sharePosition = "辅食详情页"
                    posterParams.isShowKnowledgePrice = false
                    posterParams.shareType = 9
                    ARouterEx.Base.skipToSharePosterActivity(posterParams, false).navigation()
                } else {
                    // Offline, the poster page is not opened and only a toast appears.
                    ToastUtils.toast("网络异常")
                }
            }

            if (shareDialog == null) {
                // Built once, on the first share. Later shares reuse this dialog together with the
                // params and poster lambda captured on that first call.
                shareDialog = ShareDialog.Builder(activity)
                    .setShareItems(
                        "wxSession",
                        "createCover"
                    )
                    .setShareLinkParams(params)
                    .setShareListener(object : ShareDialog.SimpleShareListener() {
                        override fun sharePostCover(shareLink: String?) {
                            // The dialog is dismissed after the poster page has been launched.
                            sharePosterCover()

                            shareDialog?.dismiss()
                        }

                        override fun startShare(shareMethod: String?, shareLink: String?) {
                            // Tracks the chosen share method; a null method is sent as an empty
                            // string.
                            Tracker.App.shareTrackerCommon(
                                CommonShareCommodityBean.Builder().businessLine("免费知识")
                                    .columnName("辅食大全").position("辅食大全详情页")
                                    .shareUrl(params.protectedShareLink).shareMethod(shareMethod ?: "")
                            )
                        }

                        override fun shareSuccess() {
                            super.shareSuccess()
                        }

                        override fun shareFail(msg: String?) {
                            super.shareFail(msg)
                        }
                    }).build()
            }
            shareDialog?.show()

        }
        // A positive size from preferences scales the bitmap to size × size (for example 200 gives
        // 200×200). Zero or less keeps Glide's default size.
        val builder = Glide.with(context).asBitmap().load(viewData?.headImages)
        val size = SharePreferenceUtils.Solidfood.getSolidFoodShareSize()
        val realRequestBuilder: RequestBuilder<Bitmap>
        if(size>0) {
            realRequestBuilder = builder.override(size, size)
        }else{
            realRequestBuilder = builder
        }

        // Only onResourceReady is overridden, so if the image fails to load, no share dialog
        // appears.
        realRequestBuilder.into(object: SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                realShare.invoke(resource)
            }
        })
    }

    /**
     * Called by initSuccess only for recipes with a contentId. It binds the player, the outside
     * seek bar and the cover URL to the view's video widget.
     */
    private fun initVideoView(data: RecipeDetailRes) {

        val videoCallback = object : VideoCallbackAdapter() {
            // Reports how far playback got. A position of 30000 out of a duration of 120000 gives
            // a process of 0.25; the play counts as finished only when the position is above zero
            // and equals the duration.
            override fun onVideoStop(videoToken: IVideoToken) {
                try {
                    NLog.info(tag,"onVideoStop")
                    val currentPositionWhenPlaying: Long = videoView.videoView.currentPositionWhenPlaying
                    val duration: Long = videoView.videoView.duration

                    val ratio = currentPositionWhenPlaying / duration.toFloat()
                    val isFinished = currentPositionWhenPlaying > 0 && currentPositionWhenPlaying ==duration

                    Tracker.Content.nico60PlayCourse(
                        CommonPlayCourseBean.Builder()
                            .videoTitle(viewData?.title).videoId(viewData?.contentId)
                            .isFinished(isFinished).nativePageName("辅食大全详情页")
                            .process(ratio).playtime(currentPositionWhenPlaying.toFloat())
                            .columnName("辅食大全")
                    )
                } catch (e: Exception) {
                    // Errors while reading the player or tracking are only printed, so they never
                    // reach the player callback.
                    e.printStackTrace()
                }
            }

            override fun onVideoPrepareDone(videoToken: IVideoToken) {

            }

            override fun onVideoAutoComplete(videoToken: IVideoToken) {

            }

            override fun doubleTap() {

            }

            override fun onVideoFirstFrameStart() {

            }
        }

        NicoVideoBuilder(activity)
            .videoView(videoView.videoView)
            .videoCallback(videoCallback)
            .videoPlayerCreator(
                UrlPlayerCreator(
                    data.contentId, data.id.toString() + "",
                    data.title, VideoAudioTrackBean.BUSINESS_FREE_KNOW, "辅食大全"
                )
            )
            .outsideSeekBar(videoView.seekBar)
            .coverUrl(data.headImages)
            .build()
    }

    /**
     * The order of addAdapter calls below fixes every index used elsewhere: 0 intro, 1 manifest, 2
     * divider, 3 steps, 4 collect, 5 goods, 6 recommended recipes, 7 footer. Reordering breaks
     * initSuccess and the ADAPTER_INDEX constants.
     */
    private fun initRecyclerView() {
        val context = context
        if (context != null) {
            // Tag taps in the intro section go to clickRecipeTag.
            val introAdapter = IntroAdapter(context, object : IntroListener {
                override fun clickTag(tagVO: SolidFoodRecipeItemVO.TagVO) {
                    clickRecipeTag(tagVO)
                }

            }, object : IntroEventListener {
                override fun onBindView(view: View, tagVO: SolidFoodRecipeItemVO.TagVO) {


                }

            })

            val solidFoodManifestAdapter = SolidFoodManifestAdapter(context, this)
            val foodStepAdapter = FoodStepAdapter(context, this)
            val virtualLayoutManager = VirtualLayoutManager(context, VirtualLayoutManager.VERTICAL)
            val footAdapter = FootAdapter(context)
            val dividerAdapter = DividerAdapter(context)
            val recommendGoodsAdapter = RecommendGoodsAdapter(context, object : RecommendGoodsListener {
                // Opens the mall page only when the item has an id. The recommendation click is
                // recorded even when the item or its id is null.
                override fun queryRecommendGood(data: QueryRecommendGoodsListRes?) {
                    if(data!=null){
                        val goodsId = data.id
                        if (goodsId != null) {
                            ARouterEx.Mall.skipToMallPageById(goodsId.toLong(), "好物推荐").navigation()
                        }
                    }
                    viewData?.let{
                        YNSolidFoodResult.SolidfoodDetail.recordRecipeDetailRecommendGood(it, data)
                    }
                }

                // The web page shows all goods for this recipe and takes the recipe id as a query
                // parameter.
                override fun  queryAllRecommendGoods() {
                    ARouterEx.Base.skipToNormalWebPage(AppUrlAddress.getAppHostUrl() + "fushi/goodsList?id=" + viewData?.id).navigation()
                    YNSolidFoodResult.SolidfoodDetail.recordRecipeDetailRecommenGoodAll(viewData)
                }

            }, object :OnRecommendGoodEventListener{

                // Each bound goods view gets its own exposure tracker; viewPosition is reported
                // 1-based, so the first card is position 1.
                override fun onBindGoodView(
                    viewPosition: Int,
                    view: View,
                    goodVO: QueryRecommendGoodsListRes
                ) {
                    try {
                        val exposureTracker = ExposureTracker.newInstance()

                        exposureTracker.initExposureNativeView(
                            view,
                            0, NativeConvertExBean(
                                this@FushiDetailFragment.viewData?.id?.toString()?:"",
                                "辅食大全详情页_${this@FushiDetailFragment.viewData?.title}",
                                goodVO.name?:"",
                                goodVO.id?.toString()?:"",
                                "底部好物推荐",
                                viewPosition+1,
                                AppUrlAddress.getAppHostUrl()+ "goods/${goodVO.id}?source_from=好物推荐"
                            ).apply{
                                isGoods = true
                            }
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            })

            // Exposure tracking for recommended recipes mirrors the goods section. A recipe
            // without an id gets a detail URL built from -1.
            val recommendRecipeAdapter = RecommendRecipeAdapter(context,object: RecipePostVH.OnEventListener{
                override fun onBindRecipeItemView(
                    view: View,
                    recipeVO: SolidFoodRecipeItemVO,
                    position: Int
                ) {
                    try {
                        val exposureTracker = ExposureTracker.newInstance()
                        exposureTracker.initExposureNativeView(
                            view,
                            0, NativeConvertExBean(
                                this@FushiDetailFragment.viewData?.id?.toString()?:"",
                                "辅食大全详情页_${this@FushiDetailFragment.viewData?.title}",
                                recipeVO.title,
                                ""+recipeVO.id,
                                "底部辅食食谱",
                                position+1,
                                AppUrlAddress.getMicroFuShiDetailUrl(recipeVO.id?.toLong()?:-1)
                            )
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Tag views are tracked under the same recommended-recipe section; a missing tag
                // id builds the list URL from -1.
                override fun onBindTagView(view: View, tagVO: SolidFoodRecipeItemVO.TagVO, position:Int) {
                    try {
                        val exposureTracker = ExposureTracker.newInstance()
                        val tagId = tagVO.tagId
                        val exBean = NativeConvertExBean(
                            "辅食大全详情页_${this@FushiDetailFragment.viewData?.title}",
                            "${this@FushiDetailFragment.viewData?.title}_标签_${tagVO.tagName}",
                            "" + tagVO.tagId,
                            "底部辅食食谱",
                            position+1,
                            AppUrlAddress.getMicroFuShiTagListUrl(tagId?.toLong() ?: -1)
                        )

                        exposureTracker.initExposureNativeView(
                            view,
                            0, exBean
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onClickRecipeTag(tagView: View) {
                    ExposureTracker.newInstance().exViewClick(tagView)
                }

                // Records the click on the exposure tracker and on the yield trace, using the
                // item's adapter position.
                override fun onClickItem(clickView:View, recipeVO: SolidFoodRecipeItemVO, position: Int) {
                    ExposureTracker.newInstance().exViewClick(clickView)
                    YNSolidFoodResult.SolidfoodDetail.recordRecipeDetailRecommendList(position, recipeVO)
                }

            })

            // Collecting from the page body goes through the same guest wrapper as the toolbar
            // button.
            val solidFoodCollectAdapter = SolidFoodCollectAdapter(context
            ) { GuestEngine.pretreatmentMethod(3, Runnable { collectRecipePost() }) }

            delegateAdapter = DelegateAdapter(virtualLayoutManager)
            delegateAdapter.addAdapter(introAdapter)
            delegateAdapter.addAdapter(solidFoodManifestAdapter)
            delegateAdapter.addAdapter(dividerAdapter)
            delegateAdapter.addAdapter(foodStepAdapter)
            delegateAdapter.addAdapter(solidFoodCollectAdapter)
            delegateAdapter.addAdapter(recommendGoodsAdapter)
            delegateAdapter.addAdapter(recommendRecipeAdapter)
            delegateAdapter.addAdapter(footAdapter)

            // The VirtualLayoutManager is set before the adapter, because the DelegateAdapter was
            // created around that same manager.
            rvContentView.setLayoutManager(virtualLayoutManager)
            rvContentView.setAdapter(delegateAdapter)
            delegateAdapter.notifyDataSetChanged()
            delegateAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Toggles the collect state. A collected recipe triggers a delete request; otherwise the click
     * is tracked and an add request is sent. isCollect changes only in the success callbacks.
     */
    internal fun collectRecipePost() {
        if (viewData == null) {
            return
        }

        val isCollect = viewData?.isCollect
        if (isCollect!!) presenter?.deleteRecipeImte(viewData?.id) else {
            Tracker.App.appElementClick(
                CommonAppElementClickBean.Builder()
                    .pageTitle(viewData?.title).pageName(FushiDetailFragment.PAGE_NAME).elementName(
                        "收藏"
                    )
            )
            presenter?.addRecipeItem(viewData?.id)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The immersion bar is created here, before any load result can call initPictureStyle or
        // initVideoStyle.
        initSystemBarAfterOnAttach()
        initEvent()

        // recipeName here is still the value passed to newInstance or restored from state, since
        // the detail has not loaded yet.
        Tracker.App.APPPageView(
            recipeName?:"", PAGE_NAME
        )
    }

    /**
     * A login change reloads the recipe, so per-user fields such as isCollect are fetched again.
     */
    override fun onLoginStateUpdate(userId: Long) {
        super.onLoginStateUpdate(userId)
        initEvent()
    }

    override fun onBabyStateUpdate(babyInfo: BabyInfo?) {
        super.onBabyStateUpdate(babyInfo)

    }

    private fun initEvent() {
        val id = recipeId
        presenter?.init(id)
    }

    /**
     * Picture mode hides the player and shows the cover; the toolbar is registered as
     * ImmersionBar's title bar.
     */
    fun initPictureStyle() {
        videoView.visibility = View.GONE
        ivCover.visibility = View.VISIBLE

        immersionBar?.statusBarDarkFont(false)
            ?.titleBar(R.id.toolBar_fushi_detail)
            ?.navigationBarEnable(false)?.init()
    }

    fun initVideoStyle() {
        videoView.visibility = View.VISIBLE
        ivCover.visibility = View.GONE

        immersionBar?.statusBarDarkFont(false)
            ?.titleBar(R.id.toolBar_fushi_detail)
            ?.navigationBarEnable(false)?.init()
    }

    /**
     * A null result shows the empty state and stops. Otherwise it picks the picture or video
     * header by contentId, styles collect, loads the cover, and fills the intro, manifest, steps
     * and collect sections by index.
     */
    override fun initSuccess(data: RecipeDetailRes?) {
        if(data ==null){
            interaction?.showEmpty()
            return
        }
        interaction?.showContent()

        viewData = data
        try {
            if (TextUtils.isEmpty(data.contentId)) {
                initPictureStyle()
            } else {
                initVideoStyle()
                initVideoView(data)
            }

            fushiToolBar.setCollectStyle(data.isCollect)

            recipeName = data.title

            context?.let{
                Glide.with(it)
                    .load(data.headImages)
                    .transition(DrawableTransitionOptions.withCrossFade(100))
                    .apply(GlideHelper.getNormalOptions(it))
                    .into(ivCover)
            }

            // Index 0 is the intro adapter, per the order in initRecyclerView.
            val introAdapter = delegateAdapter.findAdapterByIndex(0)
            if (introAdapter is IntroAdapter) {
                introAdapter.data = data
                introAdapter.notifyDataSetChanged()
            }

            // Splits ingredients by type: 1 is main, 2 is tools, and other types are dropped. The
            // set records which groups exist; types [1, 1, 3] give two main items, no tools and
            // the set {1}. The lists are written back onto data, where the manifest adapter reads
            // them.
            val mainIngredientList = mutableListOf<IngredientVO>()
            val toolsIngredientVO = mutableListOf<IngredientVO>()
            val ingredientTypeList = mutableSetOf<Int>()

            data.apply {
                ingredients?.let {
                    for (ingredientVO in it) {
                        when (ingredientVO.type) {
                            1 -> {
                                mainIngredientList.add(ingredientVO)
                                ingredientTypeList.add(1)
                            }
                            2 -> {
                                toolsIngredientVO.add(ingredientVO)
                                ingredientTypeList.add(2)
                            }
                        }
                    }
                    this.toolsIngredientVO = toolsIngredientVO
                    this.mainIngredientList = mainIngredientList
                    this.ingredientTypeList = ingredientTypeList

                    // When ingredients is null, this block is skipped and the manifest adapter
                    // keeps its previous data.
                    val manifestAdapter = delegateAdapter.findAdapterByIndex(1)
                    if (manifestAdapter is SolidFoodManifestAdapter) {
                        manifestAdapter.recipeDetailRes = data
                        manifestAdapter.notifyDataSetChanged()
                    }
                }

                val mStepAdapter = delegateAdapter.findAdapterByIndex(3)
                if (mStepAdapter is FoodStepAdapter) {
                    mStepAdapter.data = data
                }
                mStepAdapter.notifyDataSetChanged()

                // The payload "payload" asks for a partial rebind of the collect row rather than a
                // full rebind.
                val mCollectAdapter = delegateAdapter.findAdapterByIndex(4)
                if (mCollectAdapter is SolidFoodCollectAdapter) {
                    mCollectAdapter.viewData = viewData
                    mCollectAdapter.notifyItemChanged(0,"payload")
                }
            }
        } catch (e: Exception) {
            // Any failure while filling the page is only printed; the sections already updated
            // keep their new data.
            e.printStackTrace()
        }

    }



    override fun initFail(code: Int?, message: String?) {
        // A null message skips the toast, but the error state is shown either way.
        message?.let{ToastUtils.toast(it)}
        interaction?.showError()
    }


    /**
     * Called from outside to reload the same recipeId.
     */
    fun fresh() {
        initEvent()
    }

    /**
     * Not a lifecycle override, so the owner must call it; it drops the host callback and releases
     * the video widget.
     */
    fun destroy() {
        interaction = null
        videoView.videoView.release()
    }

    fun clickRecipeTag(tagVO: SolidFoodRecipeItemVO.TagVO) {
        // A missing tag id navigates with 0, and a missing name with an empty string.
        ARouterEx.FuShi.skipToTagListPage(tagVO.tagId?.toLong()?:0,tagVO.tagName?:"").navigation()
        Tracker.App.appElementClick(
            CommonAppElementClickBean.Builder()
                .elementName(tagVO.tagName)
                .pageTitle(
                    viewData?.title?:"${recipeId}"
                )
                .pageName(PAGE_NAME)
        )
    }

    override fun successAddRecipe() {
        ToastUtils.toast("收藏成功，在我的页面查看您的收藏~")
        // Marking the loaded detail as collected makes the next collect tap send a delete request.
        viewData?.isCollect = true
        fushiToolBar.setCollectStyle(true)

        // Refreshes only the collect row, using the same payload as initSuccess.
        val adapter = delegateAdapter.findAdapterByIndex(ADAPTER_INDEX_COLLECT)
        if (adapter is SolidFoodCollectAdapter) {
            adapter.viewData = viewData
            adapter.notifyItemChanged(0,"payload")
        }

    }

    override fun fallAddRecipe(errorCode: Int?, errorMessage: String?) {
        ToastUtils.toast(errorMessage)
    }

    override fun successDeleteRecipe() {
        // Clearing the flag makes the next collect tap send an add request again.
        viewData?.isCollect = false
        fushiToolBar.setCollectStyle(false)

        val adapter = delegateAdapter.findAdapterByIndex(ADAPTER_INDEX_COLLECT)
        if (adapter is SolidFoodCollectAdapter) {
            adapter.viewData = viewData
            adapter.notifyItemChanged(0,"payload")
        }
    }

    override fun fallDeleteRecipe(errorCode: Int?, errorMessage: String?) {
        ToastUtils.toast(errorMessage)
    }

    override fun initSuccessRecipeGoodsList(data: SolidFoodSupermarketDialog.SolidFoodMallDialogVO?) {
        recipeGoodsListData = data
        // The cart button is hidden when the data is null or has neither food nor tool
        // ingredients. Nothing here shows it again, so it stays hidden until the view is
        // recreated.
        if(data?.foodIngredients.isNullOrEmpty() && data?.toolsIngredients.isNullOrEmpty()){
            ivShopcar.visibility = View.GONE
        }
    }

    override fun initFailRecipeGoodsList(errorCode: Int?, errorMessage: String?) {
        ivShopcar.visibility = View.GONE
        ToastUtils.toast(errorMessage)
    }

    /**
     * Sets the titles of the recommended-recipe and recommended-goods sections. Row 0 is refreshed
     * only when the adapter reports more than one item; otherwise the title is only stored for the
     * next bind.
     */
    override fun initSuccessDetailedTitle(data: DetailedTitleRes?) {
        //recommend recipe title
        val recipeTitleIndex = ADAPTER_INDEX_RECOMMEND_RECIPE
        delegateAdapter.findAdapterByIndex(recipeTitleIndex).apply {
            if(this is RecommendRecipeAdapter){
                this.title = data?.detailRecipeRecommend
                if(itemCount > 1){
                    notifyItemChanged(0)
                }
            }
        }
        //recommend goods title
        val goodsTitleIndex = ADAPTER_INDEX_RECOMMEND_GOOD
        delegateAdapter.findAdapterByIndex(goodsTitleIndex).apply {
            if(this is RecommendGoodsAdapter){
                this.title = data?.detailHaowu
                if(itemCount > 1){
                    notifyItemChanged(0)
                }
            }
        }
    }

    /**
     * Replaces the goods list wholesale, so a null list is handed to the adapter as is.
     */
    override fun initRecommendGoodsList(data: List<QueryRecommendGoodsListRes>?) {
        delegateAdapter.findAdapterByIndex(ADAPTER_INDEX_RECOMMEND_GOOD).apply {
            if(this is RecommendGoodsAdapter){
                this.data = data
                notifyDataSetChanged()
            }
        }

    }

    /**
     * A null list changes nothing. The index check keeps findAdapterByIndex within the adapters
     * actually added. The first data.size rows are rebound with a payload.
     */
    override fun initRecommendRecipeList(data: List<SolidFoodItemVO>?) {
        if(data !=null && ADAPTER_INDEX_RECOMMEND_RECIPE<delegateAdapter.adaptersCount){
            delegateAdapter.findAdapterByIndex(ADAPTER_INDEX_RECOMMEND_RECIPE).apply {
                if(this is RecommendRecipeAdapter){
                    this.data = data
                    notifyItemRangeChanged(0,data.size,"payload")
                }
            }
        }
    }


    /**
     * These indices must match the addAdapter order in initRecyclerView.
     */
    companion object {
        const val ADAPTER_INDEX_COLLECT = 4
        const val ADAPTER_INDEX_RECOMMEND_GOOD = 5
        const val ADAPTER_INDEX_RECOMMEND_RECIPE = 6

        val TAG = "FushiDetailFragment"
        val PAGE_NAME = "辅食大全详情页"

        /**
         * Values are stored on the instance rather than in arguments; onSaveInstanceState and
         * onCreate carry them across recreation.
         */
        fun newInstance(recipeId: Long?, recipeName: String?): FushiDetailFragment {
            L.i(TAG, "recipeId = $recipeId,recipeName = $recipeName")
            return FushiDetailFragment().apply {
                this.recipeId = recipeId
                this.recipeName = recipeName
            }
        }
    }
}
