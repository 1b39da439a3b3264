/*
 * Shows a sticky, horizontally scrolling bar of recommendation tabs, built from a
 * MicroNavBarBean's list, as one item inside a vlayout DelegateAdapter. Binding fills a
 * RecommandAdapter, measures each tab's text width once and scrolls so the selected tab sits at
 * the screen center; a drop-down ChooseColumnTabPop lists the same tabs. Picking a new tab shows a
 * loading dialog, asks HomePageNavBarDataManager for that tab's data and hands the result to
 * HomePageNavBarDataCallback. A scroll listener also reports this bar's position and sticky state
 * to HomePageNavBarDataCallback. Both HomePageNavBarDataManager and HomePageNavBarDataCallback are
 * looked up per fragment by fragment.toString().
 */
package com.ralvavan.niangaomama.micropage.component.mallbottomnavigation

import android.graphics.Paint
import android.graphics.Rect
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.StickyLayoutHelper
import com.dorrotor.base_lib.net.helper.RxHelper
import com.dorrotor.base_lib.tracker.Tracker
import com.dorrotor.base_lib.utils.ScreenUtils
import com.dorrotor.base_lib.widget.dialog.MathLoadingDialog
import com.ralvavan.niangaomama.library.R
import com.ralvavan.niangaomama.micropage.MicroPageFragment
import com.ralvavan.niangaomama.micropage.component.base.BaseMicroAdapter
import com.ralvavan.niangaomama.micropage.component.mallbottomnavigation.bean.AllGoodsBeanNotUse
import com.ralvavan.niangaomama.micropage.component.mallbottomnavigation.bean.MicroNavBarBean
import com.ralvavan.niangaomama.micropage.component.mallbottomnavigation.net.HomePageNavBarDataManager
import com.ralvavan.niangaomama.micropage.component.pageColumn.floorview.more.ChooseColumnTabAdapter
import com.ralvavan.niangaomama.micropage.component.pageColumn.floorview.more.ChooseColumnTabPop
import com.ralvavan.niangaomama.micropage.component.pageColumn.floorview.more.TabBean

class MicroRecommandAdapter(var context1: Context, var bean: MicroNavBarBean, var fragment: MicroPageFragment) :
    BaseMicroAdapter<MicroNavBarBean, MicroRecommandVH>(context1, bean) {
    // Null entries get no tab, so the casts below to a list of non-null tabs hold.
    var recommandData: List<AllGoodsBeanNotUse?>? = bean.list?.filterNotNull()
    var commandAdapter = RecommandAdapter(context1)
    lateinit var mCommandList: RecyclerView
    val chooseColumnTabPop = ChooseColumnTabPop(context1)
    var textWidth = 0
    var mWidths: MutableList<Int> = mutableListOf()
    var left = 0
    var mCommandExpand = false
    /**
     * Index into recommandData of the selected tab; 0 until a click, updateTab or the pop changes
     * it.
     */
    var mCommandSelect = 0
    var firstClick = false
    /**
     * Pixel distance from the list start to the selected tab's center, rebuilt from zero on each
     * bind.
     */
    var offsetTotal1 = 0
    var mLogoLoadingDialog: MathLoadingDialog? = null
    var lastPos = 0
    /**
     * Position of this bar within the whole DelegateAdapter, set in onBindViewHolderWithOffset and
     * read by the scroll listener.
     */
    var positionOfAll = 0
    var itemWidth = 0
    lateinit var manager: CenterLayoutManager
    var showPop = false
    var state: Int


    init {
        // Registers every tab's name in the shared mapTabs under its id, using 0L for a missing id
        // and an empty name for a missing sessionName.
        if (recommandData != null) {
            for (i in recommandData!!) {
                // A later duplicate id overwrites the earlier name.
                HomePageNavBarDataCallback.mapTabs.put(
                    i?.id ?: 0L, i?.sessionName ?: ""
                )
            }

        }
        state = -1
    }


    override fun onCreateLayoutHelper(): LayoutHelper {
        // The helper's offset comes from this fragment's HomePageNavBarDataCallback, so the bar
        // sticks at that distance below the top.
        layoutHelper = StickyLayoutHelper(true)
        (layoutHelper as StickyLayoutHelper).setOffset(HomePageNavBarDataCallback.getInstance(fragment.toString()).obtainStickyOffest())
        return layoutHelper
    }

    val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MicroRecommandVH {
        // Relies on the base class's recyclerView already being set; the firstListen guard keeps
        // repeated view creation from stacking listeners.
        addListen()
        val view = layoutInflater.inflate(R.layout.library_micro_layout_recommand, parent, false)
        return MicroRecommandVH(view)
    }

    var firstListen: Boolean = false
    private fun addListen() {
        if (!firstListen) {
            firstListen = true
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val virtualLayoutManager: VirtualLayoutManager =
                        recyclerView.layoutManager as VirtualLayoutManager
                    val floatContainer =
                        recyclerView.adapter as DelegateAdapter
                    val first: Int =
                        virtualLayoutManager.findFirstVisibleItemPosition() //第一个可见的位置
                    // True once the first visible item has reached or passed this bar's own
                    // position, meaning the bar has scrolled up to the top.
                    showPop = first >= positionOfAll
                    // 根据上频道页的滑动位置 判断子频道的吸顶状态
                    val recommandAdapterPos = HomePageNavBarDataCallback.getInstance(
                        fragment.toString()
                    ).recommandAdapterPos
                    val instance = HomePageNavBarDataCallback.getInstance(fragment.toString())
                    // Uses the same position that onBindViewHolderWithOffset stored, so isJump
                    // turns true only when the first visible item lies strictly below the bar.
                    instance.isJump = first > recommandAdapterPos
                }
            })
        }
    }

    override fun getItemCount(): Int {
        // The whole tab strip is a single item, shown only when at least one tab exists.
        return if (!recommandData.isNullOrEmpty()) 1 else 0
    }

    /**
     * Returns the index of the first tab with this id, or 0 when no tab matches.
     */
    fun getIndex(tabId: Long): Int {
        return recommandData!!.firstOrNull {
            tabId == it?.id
        }?.let {
            recommandData!!.indexOf(it)
        } ?: 0
    }

    override fun onBindViewHolder(holder: MicroRecommandVH, position: Int) {
        // Each bind gets a fresh layout manager, which the click listener and the centering scroll
        // below then use.
        manager = CenterLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mCommandList = holder.mRvCommand
        mCommandList.layoutManager = manager
        commandAdapter.apply {
            setDataList(recommandData as MutableList<AllGoodsBeanNotUse>)
            setIsBigStyle(!bean.isShowMonthAgeLabelBoolean())
            selectIndex = mCommandSelect
        }
        mCommandList.adapter = commandAdapter
        offsetTotal1 = 0



        // Widths are measured on the first bind only and reused on later ones.
        if (mWidths.isEmpty()) {
            /**
             * 测量子Item的宽度
             */
            measureWidth(recommandData as MutableList<AllGoodsBeanNotUse>)
        }

        /**
         * 加载完居中子Item
         */
        if (mCommandSelect != 0) {
            if (mCommandSelect >= 0) {
                // Example: widths [100, 120, 80] with tab 2 selected give 100 + 120 + 80/2 = 260;
                // on a 1080px screen the list start goes to 540 - 260 = 280, putting tab 2's
                // center at 540.
                for (each in 0..mCommandSelect) {
                    if (each == mCommandSelect) {
                        //居中部分需要特殊处理
                        offsetTotal1 += mWidths[each] / 2
                    } else {
                        offsetTotal1 += mWidths[each]
                    }
                }
            }
            manager.scrollToPositionWithOffset(0, -offsetTotal1 + ScreenUtils.getScreenWidth() / 2)
        }

        // With more than four tabs the arrow is shown and 36dp of right padding is kept at the end
        // of the list.
        holder.mArrowAll.visibility = if (recommandData!!.size > 4) {
            View.VISIBLE
        } else {
            View.GONE
        }

        if (recommandData!!.size > 4) {
            holder.mRvCommand.setPadding(0, 0, ScreenUtils.dp2px(36), 0)
        }
        initPopView(holder)
        // Fires only for a tab other than the current one, so tapping the selected tab loads
        // nothing.
        commandAdapter.setItemClickListen { widths, i ->
            if (mCommandSelect != i) {
                manager.smoothScrollToPosition(mCommandList, RecyclerView.State(), i)
                mCommandSelect = i
                showLoading(true)
                // Keeps the pop's highlighted row in step with the strip.
                chooseColumnTabPop.setPositionChanged(mCommandSelect)
                val floatContainer =
                    recyclerView.adapter as DelegateAdapter

                // Loads data for the previously requested month and the new tab's id (0L if
                // missing); the callback closes the loading dialog and lets handleGoodsData update
                // the outer list.
                HomePageNavBarDataManager.getInstance(fragment.toString()).loadNavBarData(
                    HomePageNavBarDataManager.getInstance(fragment.toString()).lastMonth,
                    recommandData!![i]?.id ?: 0L
                ) {

                    showLoading(false)
                    HomePageNavBarDataCallback.getInstance(fragment.toString()).handleGoodsData(
                        context,
                        floatContainer,
                        recyclerView,
                        bean,
                        it,
                        null,
                        fragment
                    )
                }
                // Records the click under an event name that ends in the tab's session name.
                Tracker.App.appElementClick(
                    "首页导航组件_${recommandData?.get(i)?.sessionName}",
                    pageName,
                    "电商首页"
                )
            }
        }
        RxHelper.viewClick(holder.mArrowLin, 1000, {
            // mCommandExpand is kept by the pop's show and dismiss callbacks, so the arrow toggles
            // between opening and closing it.
            if (!mCommandExpand) {
                chooseColumnTabPop.showAsDropDown(
                    holder.mRvCommand,
                    0, 0
                )
            } else {
                chooseColumnTabPop.dismiss()
            }
        })

    }

    /**
     * Builds one TabBean per tab, with its name and its index as floor, so a row picked in the pop
     * maps straight back to a strip index.
     */
    private fun initPopView(holder: MicroRecommandVH) {
        val list = ArrayList<TabBean>()
        for (i in 0 until recommandData!!.size) {
            val tab = TabBean()
            tab.fontContent = recommandData!![i]?.sessionName
            tab.floor = i
            list.add(tab)
        }

        chooseColumnTabPop.setPopDismissListener(object : ChooseColumnTabPop.OnPopDismissListener {
            override fun popDismiss() {
                // The arrow rotates to 90 degrees while the pop is open and back to 0 when it
                // closes.
                holder.mArrow.animate().rotation(0f).start()
                mCommandExpand = false
            }

            override fun popShow() {
                holder.mArrow.animate().rotation(90f).start()
                mCommandExpand = true
            }
        })
        chooseColumnTabPop.setLayoutId(R.layout.library_micro_column_nav_tab_item)
        chooseColumnTabPop.setColumnTabData(
            list,
            object : ChooseColumnTabAdapter.TabClickListener {
                override fun columnChooseClick(position: Int) {
                    chooseColumnTabPop.dismiss()
                    // A pop choice closes the pop first, then moves the strip's selection through
                    // the same adapter.
                    commandAdapter.updateSelect(position)
                }

            },
            mCommandSelect,
            3,
            "#FFFF4F58",
            this
        )
    }

    override fun onBindViewHolderWithOffset(
        holder: MicroRecommandVH,
        position: Int,
        offsetTotal: Int
    ) {
        // offsetTotal is this adapter's starting position in the DelegateAdapter; it is stored for
        // the scroll listener and shared with the callback.
        positionOfAll = offsetTotal
        HomePageNavBarDataCallback.getInstance(fragment.toString()).recommandAdapterPos =
            offsetTotal
    }

    /**
     * The dialog is created once and reused; it is shown only when not already added, and context1
     * must be a FragmentActivity for its fragment manager.
     */
    fun showLoading(isShow: Boolean) {
        if (isShow) {
            if (mLogoLoadingDialog == null) {
                mLogoLoadingDialog = MathLoadingDialog.newInstance()
                mLogoLoadingDialog!!.setShadow(false)
                mLogoLoadingDialog!!.isCancelable = true
            }
            if (!(mLogoLoadingDialog!!.isAdded)) {
                val supportFragmentManager: FragmentManager =
                    (context1 as FragmentActivity).supportFragmentManager
                mLogoLoadingDialog!!.show(supportFragmentManager, "loading")
            }
        } else {
            // Dismissing allows state loss, so it can run after the activity has saved its state.
            mLogoLoadingDialog?.dismissAllowingStateLoss()
        }
    }

    /**
     * An unknown id selects the first tab; the data refresh rebinds the strip, which centers the
     * new selection.
     */
    fun updateTab(tabId: Long) {
        mCommandSelect = recommandData!!.firstOrNull { tabId == it?.id }?.let {
            recommandData!!.indexOf(it)
        } ?: 0
        notifyDataSetChanged()
    }

    fun measureWidth(data: MutableList<AllGoodsBeanNotUse>) {
        mWidths.clear()
        for (i in data) {
            val widthText: String = i.sessionName
            val paint = Paint()
            val rect = Rect()
            // Each width is the tab name's text bounds at 14dp plus RecommandAdapter.space, and
            // mWidths keeps the same order as the tabs.
            paint.textSize = ScreenUtils.dp2pxFloat(14)
            paint.getTextBounds(widthText, 0, widthText.length, rect)
            textWidth = rect.width()
            mWidths.add(textWidth + RecommandAdapter.space)
        }
    }

}
