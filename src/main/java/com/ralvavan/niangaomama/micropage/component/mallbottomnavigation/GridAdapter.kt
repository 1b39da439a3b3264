/*
 * Shows a micro-page table component as a vlayout grid of images and starts loading navigation-bar
 * goods once the user scrolls to its end. The constructor flattens the table's JSON rows into
 * tablist and fixes the column count and cell width. Binding then loads each cell's first image
 * and registers exposure tracking and a click handler. A scroll listener on the page's
 * RecyclerView waits until the last visible position reaches this adapter's layout range end. It
 * then shows a loading dialog, asks HomePageNavBarDataManager for data with its last month and tab
 * id, and hands the result to HomePageNavBarDataCallback. Both helpers are looked up by
 * fragment.toString(), and startSuccess and bean.needListen stop a second load from starting.
 */
package com.ralvavan.niangaomama.micropage.component.mallbottomnavigation

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import com.dorrotor.base_lib.exposure.ExposureTracker
import com.dorrotor.base_lib.exposure.bean.MicroPageExposureBean
import com.dorrotor.base_lib.micropage.MicroImageBean
import com.dorrotor.base_lib.net.goods.AllTypeGoodsBean
import com.dorrotor.base_lib.net.helper.RxHelper
import com.dorrotor.base_lib.utils.AliOssPhotoUtils
import com.dorrotor.base_lib.utils.MicroViewUtil
import com.dorrotor.base_lib.utils.ScreenUtils
import com.dorrotor.base_lib.widget.dialog.MathLoadingDialog
import com.ralvavan.niangaomama.library.R
import com.ralvavan.niangaomama.micropage.MicroPageFragment
import com.ralvavan.niangaomama.micropage.component.base.BaseMicroAdapter
import com.ralvavan.niangaomama.micropage.component.base.MicroImageLoadUtil
import com.ralvavan.niangaomama.micropage.component.base.MicroNodeUtil
import com.ralvavan.niangaomama.micropage.component.imagelist.MicroImageListVH
import com.ralvavan.niangaomama.micropage.component.mallbottomnavigation.bean.MicroNavBarBean
import com.ralvavan.niangaomama.micropage.component.mallbottomnavigation.net.HomePageNavBarDataManager
import com.ralvavan.niangaomama.micropage.component.table.MicroTableCellBean

import io.reactivex.functions.Consumer

import java.lang.reflect.Type

class GridAdapter(    var context1: Context,
                      var bean: InfoData,
                      var navBarBean: MicroNavBarBean,
                      var fragment: MicroPageFragment
) : BaseMicroAdapter<MicroNavBarBean, MicroImageListVH>(context1, navBarBean) {
    /**
     * bean.tableBean, and its tableInfo read in init, must be non-null, or construction throws.
     */
    var tableBean: AllTypeGoodsBean = bean.tableBean!!
    val layoutInflater = LayoutInflater.from(context)
    /**
     * Cached view type, where 0 means it has not been fetched yet; see getItemViewType.
     */
    var itemType: Int = 0
    var tablist: MutableList<MicroTableCellBean> = mutableListOf<MicroTableCellBean>()
    val gson = Gson()
    var type: Type? =
        object : TypeToken<List<MicroTableCellBean?>?>() {}.type
    /**
     * True while a load started by the scroll listener is running, which blocks further loads
     * until its callback resets it.
     */
    var startSuccess: Boolean = false
    val homePageNavBarDataCallback: HomePageNavBarDataCallback =
        HomePageNavBarDataCallback.getInstance(fragment.toString())
    var mLogoLoadingDialog: MathLoadingDialog? = null
    var row: Int = 0
    var tablistFirst: List<MicroTableCellBean>? = null
    var column: Int = 1
    var componentName: String
    /**
     * Cell width in pixels, computed once in init and used both as the image request width and for
     * the view height.
     */
    var imageWidth: Float = 0f

    /**
     * Assigned in initExposure and read by getComponentName_2, so the component name cannot be
     * built before the first bind has registered exposure.
     */
    lateinit var homePageNavBarDataManager: HomePageNavBarDataManager

    /**
     * Parses one row's JSON array into cells, using the type token held in type.
     */
    fun gsonToList(tableJsonArray: JsonArray?): List<MicroTableCellBean> {
        return Gson().fromJson(tableJsonArray, type)
    }

    init {
        // Copies the page tracking identifiers from the callback into the base adapter fields that
        // exposure and click tracking read.
        pageName = homePageNavBarDataCallback.microPageName
        cIndex = homePageNavBarDataCallback.mCIndex
        pageId = homePageNavBarDataCallback.microPageId
        pageType = homePageNavBarDataCallback.appType

        row = tableBean.tableInfo!!.size
        // Flattens every row into tablist in order. column ends up as the size of the last non-empty
        // row (1 when no row has cells), so the grid assumes all rows have the same length.
        for (i in 0..<row) {
            this.tablistFirst = this.gsonToList(tableBean.tableInfo?.get(i))
            tablistFirst?.size?.takeIf { it > 0 }?.let { column = it }
            this.tablist.addAll(tablistFirst!!)
        }
        // For example, a width of 1080 with 3 columns gives 360.5, which binding truncates to 360.
        imageWidth = ScreenUtils.getScreenWidth() / column + (1 * 0.5f)
        addListener()
        // componentName has no initializer, so it must be assigned here; getComponentName_2
        // overwrites it later.
        componentName = ""
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MicroImageListVH {
        return MicroImageListVH(
            layoutInflater.inflate(
                R.layout.library_micro_layout_recycler_item_image,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return tablist.size
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        // The scroll listener reads this stored helper to get the range of positions this grid
        // covers.
        layoutHelper = GridLayoutHelper(column)
        return layoutHelper
    }

    override fun onBindViewHolder(holder: MicroImageListVH, position: Int) {
        val bean: MicroTableCellBean? = tablist!![position]
            val imageBean = bean!!.data[0]
            var imageUrl: String? = null
            if ((tablist!![position] != null
                        ) && (tablist!![position].data[0] != null)
            ) {
                imageUrl =tablist!![position].data[0].image
            }
            // Asks for the image at the cell width, then sizes the view from the same width and
            // URL before loading.
            val newUrl = AliOssPhotoUtils.limitWidthSize(imageUrl, imageWidth.toInt())
            MicroViewUtil.setViewHeight(holder.iv, imageWidth.toInt(), newUrl)
            // After the load, exposure is registered, then a click handler goes through
            // RxHelper.viewClick with 1000. It records the id lastCount * 1000 + 1000000 +
            // position + 1 (lastCount 2 and position 4 give 1002005) and opens the cell's first
            // image target.
            MicroImageLoadUtil.load(context, holder.iv, newUrl)

            //注册曝光事件
            initExposure(holder, imageBean, position)
            //注册点击事件
            RxHelper.viewClick(holder.itemView, 1000, Consumer {

                //组件埋点
                navBarBean!!.setTrackerAlias(getComponentName_2())
                //添加点击回调
                recordExViewClick(this@GridAdapter.bean.lastCount * 1000 + 1000000 + position + 1, holder.iv)

                //执行跳转
                MicroNodeUtil.onMicroImageClick(this, tablist[position]?.data?.get(0))
            })
    }

    override fun getItemViewType(position: Int): Int {
        // Keeps the first non-zero value from getViewType, so every item in this adapter shares
        // one view type.
        if (itemType == 0) itemType = HomePageNavBarDataCallback.getViewType()
        return itemType
    }

    private fun addListener() {
        // recyclerView is set even when no listener is added, because initExposure reads it.
        this.recyclerView = bean.rv
        // Any exception during listener setup is swallowed, which leaves the grid without scroll
        // loading.
        try {
            if (bean.needListen && bean.rv != null) {
                val recyclerView = this.recyclerView
                recyclerView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        if (bean.needListen) {
                            val adapter =
                                recyclerView.getAdapter() as DelegateAdapter
                            val voidVirtualLayoutManager =
                                recyclerView.getLayoutManager() as VirtualLayoutManager
                            //第一个元素的下标
                            val firstVisibleItemPosition =
                                voidVirtualLayoutManager.findFirstVisibleItemPosition()
                            val homePageNavBarDataCallback =
                                HomePageNavBarDataCallback.getInstance(fragment.toString())
                            // isJump becomes true once the first visible item is past
                            // recommandAdapterPos.
                            homePageNavBarDataCallback.isJump =
                                firstVisibleItemPosition > homePageNavBarDataCallback.recommandAdapterPos

                            val last = voidVirtualLayoutManager.findLastVisibleItemPosition()

                            //当前位置的adapter

                            val finalAdapterByPosition = adapter.findAdapterByPosition(last)

                            // Finds the sub-adapter that owns the last visible position; the as?
                            // cast yields null for other adapter types, so the equality check
                            // fails.
                            val currentAdapter = finalAdapterByPosition?.second as? BaseMicroAdapter<*, *>
                            if (this@GridAdapter == currentAdapter) {
                                val layoutHelper =
                                    (currentAdapter as GridAdapter).layoutHelper
                                val range = layoutHelper.getRange()
                                //布局最后一个位置的下标
                                val upper = range.upper
                                // range.upper is the last position this grid's helper covers, so a
                                // load starts when the final cell is visible and no load is
                                // running.
                                if ((last >= upper) && !startSuccess) {
                                    startSuccess = true
                                    showLoading(true)
                                    val homePageNavBarDataManager =
                                        HomePageNavBarDataManager.getInstance(fragment.toString())
                                    homePageNavBarDataManager.loadNavBarData(
                                        homePageNavBarDataManager.lastMonth,
                                        homePageNavBarDataManager.lastTabId
                                    ) { result ->
                                        bean.needListen = false
                                        // needListen was cleared just above, so no later scroll
                                        // starts a load; the dialog is hidden and the result goes
                                        // to the callback for handling.
                                        showLoading(false)
                                        homePageNavBarDataCallback.handleGoodsData(
                                            context1,
                                            adapter,
                                            recyclerView,
                                            navBarBean,
                                            result,
                                            null,
                                            fragment
                                        )
                                        startSuccess = false
                                    }
                                }
                            }
                        }
                    }
                })
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * 添加loading
     */
    fun showLoading(isShow: Boolean) {
        if (isShow) {
            // The dialog is created once and reused for later loads.
            if (mLogoLoadingDialog == null) {
                mLogoLoadingDialog = MathLoadingDialog.newInstance()
                mLogoLoadingDialog!!.setShadow(false)
                mLogoLoadingDialog!!.setCancelable(true)
            }
            // The isAdded check keeps the same dialog fragment from being shown twice; context1
            // must be a FragmentActivity.
            if (!mLogoLoadingDialog!!.isAdded()) {
                mLogoLoadingDialog!!.show(
                    (context1 as FragmentActivity).getSupportFragmentManager(),
                    "loading"
                )
            }
        } else {
            if (mLogoLoadingDialog != null) {
                // dismissAllowingStateLoss lets the dialog close even after the activity has saved
                // its state.
                mLogoLoadingDialog!!.dismissAllowingStateLoss()
            }
        }
    }


    /*****
     * 以下是曝光埋点的逻辑
     */
    private fun initExposure(holder: MicroImageListVH, imageBean: MicroImageBean, position: Int) {

        // Reads the recyclerView that addListener assigned.
        val recyclerView: RecyclerView = this.recyclerView
        val adapter = recyclerView.getAdapter() as DelegateAdapter

        // Assigns the lateinit manager that getComponentName_2 needs on the next line.
        homePageNavBarDataManager =
            HomePageNavBarDataManager.getInstance(fragment.toString())

        val componentName = getComponentName_2()

        // The component index is lastCount + 1 and the second index is position + 1, so the first
        // cell reports 1.
        val builder = MicroPageExposureBean.Builder()
        builder.setMicro_page_name(pageName)
            .setMicro_page_id(pageId.toString())
            .setMicro_cindex(cIndex)
            //图文类组件 + 套图(二级指标)
            .convertExposureBean(imageBean)
            .setComponent_name(componentName)
            .setMicro_component_type(navBarBean!!.getType())
            .setMicro_cindex_background(navBarBean!!.getTrackFloorIndex())
            .setMicro_component_sindex(bean.lastCount + 1)
            .setMicro_component_secondSindex(position + 1)
        //初始化曝光埋点信息
        ExposureTracker.newInstance().initExposureMicroView(holder.iv, builder)
    }

    private fun getComponentName_2(): String {
        // Joins the callback's component name, the age label for lastMonth and the tab label for
        // lastTabId with underscores; a missing map entry appears as "null".
        componentName = homePageNavBarDataCallback.mComponentName + "_"
        componentName +=
            HomePageNavBarDataCallback.mapAges.get(homePageNavBarDataManager.lastMonth) + "_"

        componentName +=
            HomePageNavBarDataCallback.mapTabs.get(homePageNavBarDataManager.lastTabId)
        return componentName
    }
}
