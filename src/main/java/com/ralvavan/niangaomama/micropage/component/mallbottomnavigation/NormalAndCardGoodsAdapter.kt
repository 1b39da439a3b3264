/*
 * Shows one page of micro-page goods as a two-column vlayout grid inside a DelegateAdapter. Each
 * entry becomes an image card, a recommend cell or a goods cell. The constructor copies
 * bean.dataList into dataList, and later pages are appended by update. getItemViewType picks the
 * cell kind, and onBindViewHolder hands it to a bind method that sizes the views, wires throttled
 * clicks and registers exposure tracking. When bean.needListen is set, a scroll listener on
 * bean.rv loads the next page once the last visible row reaches this adapter's range. It shows a
 * loading dialog and passes the result to handleGoodsData; startSuccess blocks repeat requests
 * while one is pending.
 */
package com.ralvavan.niangaomama.micropage.component.mallbottomnavigation

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.dorrotor.base_lib.exposure.ExposureTracker
import com.dorrotor.base_lib.exposure.bean.MicroPageExposureBean
import com.dorrotor.base_lib.exposure.view.contract.ExViewContract
import com.dorrotor.base_lib.net.goods.AllTypeGoodsBean
import com.dorrotor.base_lib.net.helper.RxHelper
import com.dorrotor.base_lib.utils.ARouterEx
import com.dorrotor.base_lib.utils.AliOssPhotoUtils
import com.dorrotor.base_lib.utils.AmountUtils
import com.dorrotor.base_lib.utils.ScreenUtils
import com.dorrotor.base_lib.utils.StringUtils
import com.dorrotor.base_lib.widget.dialog.MathLoadingDialog
import com.ralvavan.niangaomama.library.R
import com.ralvavan.niangaomama.micropage.MicroPageFragment
import com.ralvavan.niangaomama.micropage.component.base.BaseMicroAdapter
import com.ralvavan.niangaomama.micropage.component.base.MicroImageLoadUtil
import com.ralvavan.niangaomama.micropage.component.base.MicroNodeUtil
import com.ralvavan.niangaomama.micropage.component.mallbottomnavigation.bean.MicroNavBarBean
import com.ralvavan.niangaomama.micropage.component.mallbottomnavigation.net.HomePageNavBarDataManager
import com.ralvavan.niangaomama.micropage.widget.MicroPriceTextView

import io.reactivex.functions.Consumer

/**
 * bean carries the page items, the paging flags (needListen, noRecommand, firstAdapter), lastCount
 * and the host RecyclerView; navBarBean holds the component's styling and cart settings.
 */
class NormalAndCardGoodsAdapter(
    var context1: Context,
    var bean: InfoData,
    var navBarBean: MicroNavBarBean,
    var fragment: MicroPageFragment?
) : BaseMicroAdapter<MicroNavBarBean, RecyclerView.ViewHolder>(context1, navBarBean) {

    val layoutInflater: LayoutInflater = LayoutInflater.from(context1)
    /**
     * A value of 0 means the id has not been fetched yet; getItemViewType fills each one on first
     * use.
     */
    var TYPE_GOODS = 0
    var TYPE_RECOMMAND = 0
    var TYPE_CARD = 0
    var rvPaddingHorizontal = 0 //左右padding
    var shadow = 0
    var vGap1 = 0
    var imageWidth = 0f
    /**
     * Owned copy of the items; update appends to it, so positions keep growing across pages.
     */
    var dataList: MutableList<AllTypeGoodsBean> = ArrayList()
    var mLogoLoadingDialog: MathLoadingDialog? = null
    /**
     * True while a next-page request is pending; it stops repeated onScrolled calls from starting
     * a second load.
     */
    var startSuccess = false
    var saleNumber = ""

    val otherHeight: Float =
        (ScreenUtils.dp2px(132) + (ScreenUtils.dp2px(132) - ScreenUtils.dp2px(132) / 3 * ScreenUtils.getDensity())).toFloat()

    /**
     * Looked up by fragment.toString(), so every adapter in the same fragment gets the same
     * instance; a null fragment yields the key "null". It is declared above init because init
     * reads it, and property initializers run in declaration order.
     */
    val homePageNavBarDataCallback: HomePageNavBarDataCallback =
        HomePageNavBarDataCallback.getInstance(fragment.toString())

    override fun onCreateLayoutHelper(): LayoutHelper {
        // Two spans per row; autoExpand off keeps an odd last item at one column width instead of
        // stretching it across the row.
        layoutHelper = GridLayoutHelper(2)
        val gridLayoutHelper = layoutHelper as GridLayoutHelper
        gridLayoutHelper.setAutoExpand(false)
        // Only the first sub-adapter gets the 8dp top padding, so later pages join the grid
        // without a gap.
        if (bean.firstAdapter) {  // 第一个子adapter
            gridLayoutHelper.setPadding(rvPaddingHorizontal, ScreenUtils.dp2px(8), rvPaddingHorizontal, 0)
        } else {
            gridLayoutHelper.setPadding(rvPaddingHorizontal, 0, rvPaddingHorizontal, 0)
        }
        if (bean.bottomType == HomePageNavBarDataCallback.END_TYPE_GOODS_LISTEN
            || bean.bottomType == HomePageNavBarDataCallback.END_TYPE_GOODS
            || bean.bottomType == HomePageNavBarDataCallback.END_TYPE_BOTH
        ) {
            // For the goods bottom types a non-empty borderColor tints the grid background,
            // otherwise it is white; parseColor throws IllegalArgumentException on a malformed
            // colour string.
            if ("" != navBarBean.borderColor) {
                gridLayoutHelper.setBgColor(Color.parseColor(navBarBean.borderColor))
            } else {
                gridLayoutHelper.setBgColor(Color.parseColor("#ffffff"))
            }
        } else {
            gridLayoutHelper.setBgColor(Color.parseColor("#ffffff"))
        }
        return layoutHelper
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Card is checked first, so a viewType that matches TYPE_CARD always inflates the
        // image-corner layout.
        return if (viewType == TYPE_CARD) {
            var view = layoutInflater.inflate(R.layout.library_micro_layout_recycler_item_image_corner, parent, false)
            CardVH(
                view
            )
        } else if (viewType == TYPE_RECOMMAND) {
            var view = layoutInflater.inflate(R.layout.library_micro_layout_mall_navigation_recommand_goods, parent, false)
            MicroRecommandGoodsVH(
                view
            )
        } else {
            var view = layoutInflater.inflate(R.layout.library_micro_layout_mall_navigation_goods, parent, false)
            MicroGoodsVH(
                view
            )
        }
    }

    init {
        rvPaddingHorizontal = ScreenUtils.dp2px(8) //左右padding
        shadow = 24
        vGap1 = ScreenUtils.dp2px(8)
        // Half of the width left after shadow and padding on both sides, plus one pixel. Example:
        // screen 1080, padding 24 → (1080 − 48 − 48) / 2 + 1 = 493.0.
        imageWidth = (ScreenUtils.getScreenWidth() - shadow * 2 - rvPaddingHorizontal * 2) / 2.0f + 1.0f
        addListener()
        pageName = homePageNavBarDataCallback.microPageName
        cIndex = homePageNavBarDataCallback.mCIndex
        pageId = homePageNavBarDataCallback.microPageId
        pageType = homePageNavBarDataCallback.appType
        dataList.clear()
        // Fails with a NullPointerException if the InfoData has no list.
        dataList.addAll(bean.dataList!!)
    }

    private fun addListener() {
        // The base recyclerView field is set even when no listener is added.
        recyclerView = bean.rv
        try {
            // The try covers only registering the listener, not the later onScrolled calls.
            if (bean.needListen && bean.rv != null) {
                recyclerView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // Checked again on every scroll because the load callback clears
                        // needListen, which turns this listener into a no-op without removing it.
                        if (bean.needListen) {
                            val adapter = recyclerView.adapter as DelegateAdapter
                            val layoutManager = recyclerView.layoutManager as VirtualLayoutManager
                            val first = layoutManager.findFirstVisibleItemPosition()
                            val manageCallback: HomePageNavBarDataCallback = HomePageNavBarDataCallback.getInstance(fragment.toString())
                            // isJump becomes true once the first visible position passes the
                            // recommend adapter's position.
                            manageCallback.isJump = first > manageCallback.recommandAdapterPos
                            val calPosition = layoutManager.findLastVisibleItemPosition()
                            // The last visible global position is mapped to the sub-adapter that
                            // owns it; only this adapter's own rows can trigger a load.
                            val pair = adapter.findAdapterByPosition(calPosition)
                            val itemAdapter = pair?.second as? BaseMicroAdapter<*, *>
                            val t = this@NormalAndCardGoodsAdapter == itemAdapter
                            if (t) {
                                //最后一个加载到底了
                                val rang = (itemAdapter as NormalAndCardGoodsAdapter).layoutHelper
                                    .range
                                // range.upper is the last global position covered by this
                                // adapter's layout helper, so the load starts when its final row
                                // scrolls into view.
                                val rangIndex = rang.upper
                                if (calPosition >= rangIndex && !startSuccess) {
                                    startSuccess = true
                                    val dataManager: HomePageNavBarDataManager = HomePageNavBarDataManager.getInstance(fragment.toString())
                                    showLoading(true)
                                    // The request reuses the month and tab last used by the shared
                                    // data manager.
                                    dataManager.loadNavBarData(dataManager.lastMonth, dataManager.lastTabId) {
                                        // needListen is cleared before handleGoodsData runs, so
                                        // this adapter stops paging from then on.
                                        bean.needListen = false
                                        showLoading(false)
                                        manageCallback.handleGoodsData(
                                            context1, adapter, recyclerView,
                                            navBarBean, it, this@NormalAndCardGoodsAdapter, fragment
                                        )
                                        // The flag is reset only inside the callback, so if the
                                        // callback never runs, this adapter does not request
                                        // again.
                                        startSuccess = false
                                    }
                                }
                            }
                        }
                    }
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun update(infoData: InfoData) {
        // Swapping bean changes lastCount and noRecommand for every later bind and exposure index.
        this.bean = infoData
        // Rows are appended after the current ones, e.g. 10 existing items plus 6 new ones start
        // at index 10.
        val start = dataList.size
        dataList.addAll(infoData.dataList!!)
        notifyItemRangeChanged(start, dataList.size)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Type 2 items are cards. Any other item is a recommend cell unless bean.noRecommand is
        // set, in which case it is a plain goods cell.
        return if (dataList[position].type == 2) {
            if (TYPE_CARD == 0) {
                TYPE_CARD = HomePageNavBarDataCallback.getViewType()
            }
            TYPE_CARD
        } else {
            if (!bean.noRecommand) {
                if (TYPE_RECOMMAND == 0) {
                    TYPE_RECOMMAND = HomePageNavBarDataCallback.getViewType()
                }
                TYPE_RECOMMAND
            } else {
                if (TYPE_GOODS == 0) {
                    TYPE_GOODS = HomePageNavBarDataCallback.getViewType()
                }
                TYPE_GOODS
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CardVH) {
            bindCard(holder, position)
        } else if (holder is MicroGoodsVH) {
            bindGoods(holder, position, dataList[position])
        } else {
            bindRecommandGoods(
                holder as MicroRecommandGoodsVH,
                position,
                dataList[position]
            )
        }
    }

    //拼接专属卡片模式
    private fun bindCard(holder: CardVH, position: Int) {
        // The image URL is limited to imageWidth so the server returns an image no wider than the
        // cell.
        MicroImageLoadUtil.load(context1, holder.iv, AliOssPhotoUtils.limitWidthSize(dataList[position].image, imageWidth.toInt()))
        adjuestItemHeight(holder.mContainer)
        RxHelper.viewClick(holder.itemView, 1000L, object : Consumer<Any?> {
            override fun accept(o: Any?) {
                // The recorded index is one-based across pages, e.g. lastCount 20 and position 0
                // give 21.
                recordExViewClick(bean.lastCount + position + 1, holder.mContainer)
                // Cards open useUrlApp in the web page route, not the mall goods page.
                ARouterEx.Base.skipToNormalWebPage(dataList[position].useUrlApp).navigation()
            }
        })
        initExposure(
            holder.mContainer,
            dataList[position], position
        )
    }

    private fun bindGoods(holder: MicroGoodsVH, position: Int, bean: AllTypeGoodsBean) {
        MicroImageLoadUtil.load(
            context1, holder.goodsImage,
            AliOssPhotoUtils.limitWidthSize(
                bean.getPictures()?.get(0),
                imageWidth.toInt()
            )
        )
        if (!TextUtils.isEmpty(navBarBean.saleCornerLabel)) {
            holder.ivSaleMark.visibility = View.VISIBLE
            MicroImageLoadUtil.load(context1, holder.ivSaleMark, AliOssPhotoUtils.limitWidthSize(navBarBean.saleCornerLabel, ScreenUtils.dp2px(40)))
        } else {
            holder.ivSaleMark.visibility = View.GONE
        }
        val timeLimitV2: Boolean = bean.timeLimitV2
        // The time-limit overlay appears only when timeLimitV2 is set, priceMap exists and
        // priceMap.originSellPrice exceeds sellPrice. The struck price shown is
        // bean.originSellPrice.
        if (timeLimitV2 && bean.priceMap != null && bean.priceMap.originSellPrice > bean.sellPrice) {
            holder.imgContainer.visibility = View.VISIBLE
            holder.mLinLimitV2.visibility = View.VISIBLE
            holder.mLimitV2Price.setParams(
                MicroPriceTextView.Params.Builder()
                    .hilightColor(
                        Color.parseColor("#ffffff")
                    )
                    .price1(
                        AmountUtils.changeF2Y(
                            bean.sellPrice
                        )
                    )
                    .price1Bold(true)
                    .showPrice2(
                        true
                    )
                    .price2(
                        "¥" + AmountUtils.changeF2Y(
                            bean.originSellPrice
                        )
                    )
                    .normalColor(
                        Color.parseColor("#ffffff")
                    )
                    .textSizeFraction(
                        2.0f
                    ).build()
            )
        } else {
            holder.imgContainer.visibility = View.GONE
            holder.mLinLimitV2.visibility = View.GONE
        }
        // Visibility is set in both branches because recycled holders keep the previous item's
        // state.
        holder.ivVideoTag.visibility = if (bean.showVideoTag()) View.VISIBLE else View.GONE
        holder.title.text = bean.name
        wrapLabel(bean, holder)
        holder.priceNow.setParams(
            MicroPriceTextView.Params.Builder()
                .hilightColor(-0x0000b0a8)
                .price1(
                    AmountUtils.changeF2Y(
                        bean.sellPrice
                    )
                )
                .decimalNormal(true)
                .showPrice2(false)
                .build()
        )
        saleNumber = bean.sales.toString() + ""
        // Sales above 9999 show a fixed "9999+" text, 1..9999 use the formatted string, and 0 or
        // below hides the text with INVISIBLE so the row keeps its height.
        if (bean.sales > 9999) {
            holder.payNumber.visibility = View.VISIBLE
            holder.payNumber.text = "已售9999+"
        } else if (bean.sales > 0) { //有销量
            holder.payNumber.visibility = View.VISIBLE
            holder.payNumber.text = String.format(
                context1.getString(R.string.library_pay_number),
                bean.sales
            )
        } else {
            holder.payNumber.visibility = View.INVISIBLE
        }
        holder.memberlinePrice.wrapperPriceForNavbarGoods(bean)
        wrapCart(holder, bean)
        adjuestImageHeight(holder.goodsImage)
        adjuestItemHeight(holder.mContainer)
        // Clicks are wired before exposure is registered, in the same bind call.
        initClickListen(holder, bean, position)
        initExposure(holder.mContainer, bean, position)
    }

    private fun bindRecommandGoods(holder: MicroRecommandGoodsVH, position: Int, bean: AllTypeGoodsBean) {
        MicroImageLoadUtil.load(context1, holder.goodsImage, AliOssPhotoUtils.limitWidthSize(bean.getPictures()?.get(0), imageWidth.toInt()))
        // Recommend cells never show the sale corner label.
        holder.ivSaleMark.visibility = View.GONE

        holder.ivVideoTag.visibility = if (bean.showVideoTag()) View.VISIBLE else View.GONE
        holder.title1.text = StringUtils.notNullToString(bean.getName())
        holder.title2.text = StringUtils.notNullToString(bean.getSubName())
        try {
            holder.priceNow.setParams(
                MicroPriceTextView.Params.Builder()
                    .hilightColor(-0x0000b0a8)
                    .price1(
                        AmountUtils.changeF2Y(
                            bean.sellPrice
                        )
                    )
                    .price2(
                        AmountUtils.changeF2Y(
                            bean.originalPrice
                        )
                    )
                    .showPrice2(
                        bean.originSellPrice > bean.sellPrice
                    )
                    .decimalNormal(true)
                    .build()
            )
            RxHelper.viewClick(holder.itemView, 1000L, object : Consumer<Any?> {
                @Throws(Exception::class)
                override fun accept(o: Any?) {
                    // Here the raw adapter position is recorded, without lastCount.
                    viewRecordExViewClick(position, holder.mContainer, false, bean)
                    ARouterEx.Mall.skipToMallPageById(bean.goodsId).navigation()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }

        initExposure(holder.mContainer, bean, position)
        adjuestImageHeight(holder.goodsImage)
    }

    var componentName = ""
    /**
     * Set on each initExposure; updateComponentName reads it, so it must be set before any click
     * reaches viewRecordExViewClick. Every bind that wires such a click also calls initExposure.
     */
    lateinit var homePageNavBarDataManager: HomePageNavBarDataManager

    private fun initExposure(exView: View, goodsBean: AllTypeGoodsBean, position: Int) {
        // The manager is fetched again on every bind, so the component name reflects the current
        // month and tab.
        homePageNavBarDataManager = HomePageNavBarDataManager.getInstance(fragment.toString())
        updateComponentName()
        val micro_page_name = pageName //微页面名称
        val micro_page_id = pageId //微页面id
        val extMapBuilder = MicroPageExposureBean.Builder()
        extMapBuilder.setMicro_page_name(micro_page_name)
            .setMicro_page_id(micro_page_id.toString())
            .setMicro_cindex(cIndex) //微页面备注
            .setComponent_name(componentName)
            .setMicro_component_type(navBarBean.type) //组件类型
            .setMicro_cindex_background(navBarBean.trackFloorIndex) //组件楼层--打底图楼层
            .setMicro_component_sindex(bean.lastCount + position + 1) //组件子楼层
        // Items that are not type 1 in noRecommand mode report only image and link. Every other
        // item goes through convertExposureBean.
        if (goodsBean.type != 1 && bean.noRecommand) {
            extMapBuilder.setExposure_content(goodsBean.image)
                .setExposure_content_link(goodsBean.useUrlApp)
        } else {
            extMapBuilder.convertExposureBean(goodsBean)
        }
        ExposureTracker.newInstance().initExposureMicroView(
            exView,
            extMapBuilder
        )
    }

    private fun updateComponentName() {
        // Joins the base component name with the age and tab labels for the manager's last month
        // and tab, separated by "_".
        componentName = (homePageNavBarDataCallback.mComponentName + "_" +
                HomePageNavBarDataCallback.mapAges[homePageNavBarDataManager.lastMonth] + "_" +
                HomePageNavBarDataCallback.mapTabs[homePageNavBarDataManager.lastTabId])
        // Recommend mode gets an extra suffix, so clicks and exposures from both modes can be told
        // apart.
        if (!bean.noRecommand) {
            componentName += "_拼接推荐模块"
        }
    }

    private fun wrapLabel(bean: AllTypeGoodsBean, holder: MicroGoodsVH) {
        val labels = bean.goodsLabel
        // A null list leaves both label views as they were. An empty list hides both but keeps
        // their space, and only the first two labels are shown.
        if (labels != null) {
            if (labels.size == 1) {
                holder.label1.visibility = View.VISIBLE
                holder.label2.visibility = View.INVISIBLE
                holder.label1.text = labels[0]
            } else if (labels.size >= 2) {
                holder.label1.visibility = View.VISIBLE
                holder.label2.visibility = View.VISIBLE
                holder.label1.text = labels[0]
                holder.label2.text = labels[1]
            } else {
                holder.label1.visibility = View.INVISIBLE
                holder.label2.visibility = View.INVISIBLE
            }
        }
    }

    private fun wrapCart(holder: MicroGoodsVH, goodsBean: AllTypeGoodsBean) {
        // The drawable level drives what a cart tap does in initClickListen: 1 group buy, 2
        // go-to-buy, 3 add to cart. Recommend mode never shows the button.
        if (bean.noRecommand) {
            // A group-buy entity takes priority over the cart and go-buy settings.
            if (goodsBean.groupBuyEntity == null) {
                if (navBarBean.isShowCart == 1) {
                    holder.mImgCart.setImageLevel(3) //显示购物车
                } else if (navBarBean.isShowGoBuyBtn == 1) {
                    holder.mImgCart.setImageLevel(2) //显示 Go购物车
                } else {
                    holder.mImgCart.visibility = View.GONE
                }
            } else {
                holder.mImgCart.setImageLevel(1) //显示拼团
            }
        } else {
            holder.mImgCart.visibility = View.GONE
        }
    }

    private fun initClickListen(holder: MicroGoodsVH, goodsBean: AllTypeGoodsBean, position: Int) {
        RxHelper.viewClick(holder.itemView, 1000L, object : Consumer<Any?> {
            override fun accept(o: Any?) {
                handlerClick(goodsBean)
                // Goods clicks record lastCount + position, with no +1.
                viewRecordExViewClick(bean.lastCount + position, holder.itemView, false, goodsBean)
            }
        })
        val shopCartView = holder.mImgCart
        RxHelper.viewClick(shopCartView, 1000L, object : Consumer<Any?> {
            override fun accept(o: Any?) {
                viewRecordExViewClick(bean.lastCount + position, holder.itemView, true, goodsBean)
                // The level set by wrapCart is read back at tap time. Levels 1 and 2 act like
                // tapping the item, level 3 adds to the cart through the base listener, and any
                // other level only records the click.
                val level = shopCartView.drawable.level
                if (level == 1 || level == 2) {
                    handlerClick(goodsBean)
                } else if (level == 3) {
                    if (microGoodsAddCartListener != null) {
                        microGoodsAddCartListener!!.onClickAddCart(
                            data, goodsBean,
                            shopCartView
                        )
                    }
                }
            }
        })
    }

    private fun viewRecordExViewClick(pos: Int, clickView: View, clickCart: Boolean, goodsBean: AllTypeGoodsBean) {
        updateComponentName()
        // The rebuilt component name is stored into navBarBean.trackerAlias before
        // recordExViewClick runs.
        navBarBean.trackerAlias = componentName
        // For cart taps on a tracked view, the exposure content is rewritten to the goods name
        // plus a cart suffix, so a cart tap is recorded apart from an item tap.
        if (clickCart && clickView is ExViewContract) {
            val clickInfoMap: MicroPageExposureBean.Builder = (clickView as ExViewContract).viewData
            clickInfoMap.setExposure_content(goodsBean.name + "_购物车按钮")
        }
        recordExViewClick(pos, clickView)
    }

    private fun handlerClick(goodsBean: AllTypeGoodsBean) {
        // Item actions are delegated with this adapter as context.
        MicroNodeUtil.onMicroActionClick(this, goodsBean)
    }

    private fun adjuestImageHeight(view: View) {
        var h = imageWidth
        val l = view.layoutParams
        // Forces a square image of imageWidth on each side, e.g. 493×493.
        l.height = h.toInt()
        l.width = h.toInt()
        view.layoutParams = l
    }

    private fun adjuestItemHeight(view: View) {
        var h = imageWidth
        val l = view.layoutParams
        // Only the width changes: imageWidth plus the shadow, e.g. 493 + 24 = 517; the height is
        // left to the layout.
        l.width = h.toInt() + shadow
        view.layoutParams = l
    }

    fun showLoading(isShow: Boolean) {
        if (isShow) {
            // One dialog is created lazily and reused for later loads.
            if (mLogoLoadingDialog == null) {
                mLogoLoadingDialog = MathLoadingDialog.newInstance()
                mLogoLoadingDialog!!.setShadow(false)
                mLogoLoadingDialog!!.setCancelable(true)
            }
            // The isAdded check keeps the same dialog fragment from being shown twice while a load
            // is still in progress. The cast requires context1 to be a FragmentActivity.
            if (!mLogoLoadingDialog!!.isAdded) {
                mLogoLoadingDialog!!.show((context1 as FragmentActivity).supportFragmentManager, "loading")
            }
        } else {
            // dismissAllowingStateLoss lets the callback close the dialog even after the activity
            // state is saved; the call does nothing if no dialog was ever created.
            mLogoLoadingDialog?.dismissAllowingStateLoss()
        }
    }
}
