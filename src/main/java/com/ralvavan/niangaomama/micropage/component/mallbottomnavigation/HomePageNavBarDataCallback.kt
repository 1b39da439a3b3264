/*
 * Turns one page of mixed goods data into vlayout sub-adapters that are appended to a shared
 * DelegateAdapter. handleGoodsData walks typeGoods in order and buffers goods of type 1 or 2. It
 * flushes the buffer into a NormalAndCardGoodsAdapter, either a new one or merged into the
 * previous one, whenever a type 3 table entry or the end of the list is reached, and each table
 * gets its own GridAdapter. Recommended goods are appended after that, followed by a
 * GoodsBottomAdapter. Every adapter added is recorded in mCurrentAdapters so that a change of
 * month or tab can remove them all, while lastCount and lastAdapterType carry state between calls
 * on the instance that getInstance caches per key.
 */
package com.ralvavan.niangaomama.micropage.component.mallbottomnavigation

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.dorrotor.base_lib.base.BaseApplication
import com.dorrotor.base_lib.net.goods.AllTypeGoodsBean
import com.ralvavan.niangaomama.library.R
import com.ralvavan.niangaomama.micropage.MicroPageFragment
import com.ralvavan.niangaomama.micropage.component.mallbottomnavigation.bean.MicroNavBarBean
import com.ralvavan.niangaomama.micropage.component.mallbottomnavigation.net.HomePageNavBarDataManager
import com.ralvavan.niangaomama.micropage.component.mallbottomnavigation.net.MixGoodsData
import com.ralvavan.niangaomama.micropage.listener.MicroGoodsAddCartListener

class HomePageNavBarDataCallback {

    companion object {

        /**
         * Display labels in the same order as the values of mapAges; getKeyByValue searches
         * mapAges, not this list.
         */
        var ages = mutableListOf("全部", "孕期", "0-6m", "6-12m", "1-2岁", "2-3岁", "3-6岁", "6岁+")
        var mapAges = mapOf("ALL" to "全部", "PREGNANCY" to "孕期", "BELOW_SIX_MONTH" to "0-6m",
            "SIX_TWELVE_MONTH" to "6-12m", "ONE_TWO_YEAR" to "1-2岁",
            "TWO_THREE_YEAR" to "2-3岁", "THREE_SIX_YEAR" to "3-6岁", "ABOVE_SIX_YEAR" to "6岁+")

        /**
         * Returns one instance per key, creating and caching it on first request, so repeated
         * calls with the same key get the same object. It also overwrites the shared
         * homePageNavBarDataCallback field, which therefore holds the most recent lookup.
         */
        fun getInstance(adapterHashCode: String): HomePageNavBarDataCallback {

            homePageNavBarDataCallback = dataManagerMap[adapterHashCode]

            if (homePageNavBarDataCallback == null) {
                homePageNavBarDataCallback = HomePageNavBarDataCallback()
                dataManagerMap[adapterHashCode] = homePageNavBarDataCallback!!
            }

            return homePageNavBarDataCallback!!
        }

        var dataManagerMap = HashMap<String, HomePageNavBarDataCallback>()
        var homePageNavBarDataCallback: HomePageNavBarDataCallback? = null

        var mapTabs: LinkedHashMap<Long, String> = LinkedHashMap()

        /**
         * Codes compared with mixGoodsData.getType(): 1 lets the final goods block or table
         * listen, 5 adds the bottom adapter straight after typeGoods, and END_TYPE_GOODS is the
         * end type given to the bottom adapter after recommended goods.
         */
        val END_TYPE_GOODS_LISTEN = 1//列表末尾需要加载监听
        var END_TYPE_GOODS = 2
        var END_TYPE_BOTH = 3
        var END_TYPE_RECOMMAND = 4
        var END_TYPE_NO = 5

        var count = 1234

        /**
         * Hands out increasing ints starting at 1234, for example 1234 and then 1235; the counter
         * is shared by all instances.
         */
        fun getViewType(): Int {
            return count++
        }


        /**
         * Reverse lookup in mapAges, so getKeyByValue("0-6m") returns "BELOW_SIX_MONTH", and an
         * unknown label falls back to "ALL".
         */
        fun getKeyByValue(value: String): String {
            for (key in mapAges.keys) {
                if (mapAges[key] == value) {
                    return key
                }
            }
            return "ALL"
        }
    }

    var microPageId: Long = 0

    var microPageName: String = ""

    var mComponentName: String = ""

    val TYPE_TABLE = 1

    /**
     * Compared with lastAdapterType to decide whether the previous adapter may take more goods.
     */
    var TYPE_GOODS = 0
        private set

    /**
     * Running item count handed to new adapters; it is seeded from mixGoodsData.lastCount1 on each
     * call, then grows by each goods batch size and by one per table.
     */
    var lastCount = 0

    var mCIndex: Int = 0

    /**
     * Holds -1 until the first adapter is added, then TYPE_GOODS or TYPE_TABLE.
     */
    var lastAdapterType = -1//0表示商品，1表示表格

    var recommandAdapterPos: Int = 0//榜单位置的position

    /**
     * Every adapter this instance added, in order; used to remove them on a month or tab change
     * and to find the last goods adapter.
     */
    var mCurrentAdapters: MutableList<DelegateAdapter.Adapter<out RecyclerView.ViewHolder>> = ArrayList()

    var appType: Int = 0
    val LAST_ADAPTER_TYPE_TABLE = 3
    var isJump = false

    /**
     * pMicroPageFragment must be non-null whenever typeGoods has entries, because each flush
     * dereferences it with !!.
     */
    fun handleGoodsData(
        context: Context,
        mDelegateAdapter: DelegateAdapter,
        rvList: RecyclerView,
        navBarBean: MicroNavBarBean,
        mixGoodsData: MixGoodsData,
        lastAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>?,
    pMicroPageFragment: MicroPageFragment?
    ) {

        this.lastCount = mixGoodsData.lastCount1
        val temp = ArrayList<AllTypeGoodsBean>()



        val typeGoodsFullData = mixGoodsData.typeGoods
        val recommandGoodsFullData = mixGoodsData.recommandGoods
        val type = mixGoodsData.getType()


        // Month and tab are compared with those held by the data manager keyed by the fragment's
        // toString(). If either differs, all adapters this instance added are removed before new
        // ones are built.
        val instance = HomePageNavBarDataManager.getInstance(pMicroPageFragment.toString())
        if (mixGoodsData.currentMonth != instance.lastMonth || mixGoodsData.currentTabId != instance.lastTabId) {
            mCurrentAdapters.forEach {
                mDelegateAdapter.removeAdapter(it)
            }

            mCurrentAdapters.clear()

            if (isJump) {//isJump为true时，跳转到榜单的位置
                (rvList.layoutManager as VirtualLayoutManager).scrollToPositionWithOffset(recommandAdapterPos, obtainStickyOffest())
            }


        }


        val goodListFullTypeGoods = typeGoodsFullData.dataList
        if (goodListFullTypeGoods != null) {
            for ((goodListFullTypeGoodsIndex, goodListTypeFullGoods) in goodListFullTypeGoods.withIndex()) {

                if (goodListTypeFullGoods.type == 1 || goodListTypeFullGoods.type == 2) {//表示商品类型

                    temp.add(goodListTypeFullGoods)//添加到追加队列

                    // At the last entry the buffer is flushed. If recommended goods follow and the
                    // buffer count is odd, the last item is dropped, so 5 goods become 4 and rows
                    // stay even.
                    if (goodListFullTypeGoodsIndex == goodListFullTypeGoods.size - 1) {

                        if (recommandGoodsFullData.dataList != null) {
                            val dataList = recommandGoodsFullData.dataList
                            if (dataList != null) {
                                if (dataList.isNotEmpty() && temp.size % 2 != 0) {
                                    //有推荐商品且当前商品数量为奇数时，去掉最后一个
                                    temp.removeAt(temp.size - 1)
                                }
                            }
                        }

                        var needListen = false
                        if (type == END_TYPE_GOODS_LISTEN) {
                            needListen = true
                        }

                        // The previous adapter is reused only if the last adapter added was a
                        // goods adapter; after a table, or before any adapter exists, a new one is
                        // created.
                        var tempAdapter = lastAdapter

                        if (lastAdapterType != TYPE_GOODS) {
                            tempAdapter = null
                        }

                        // A copy is passed so that later clears of temp do not change the list the
                        // adapter holds.
                        val temp2 = ArrayList<AllTypeGoodsBean>()
                        temp2.addAll(temp)
                        addGoodsAdapter(type, needListen, tempAdapter, mDelegateAdapter, context, temp2, rvList, navBarBean, pMicroPageFragment!!)
                    }

                } else if (goodListTypeFullGoods.type == 3) {
                    // A table entry closes the current goods run: buffered goods are flushed first
                    // so they appear above the table, and then the buffer is reset.
                    if (temp.isNotEmpty()) {

                        var tempAdapter = lastAdapter

                        if (lastAdapterType != TYPE_GOODS) {
                            tempAdapter = null
                        }

                        val temp2 = ArrayList<AllTypeGoodsBean>()
                        temp2.addAll(temp)
                        addGoodsAdapter(type, false, tempAdapter, mDelegateAdapter, context, temp2, rvList, navBarBean, pMicroPageFragment!!)

                    }
                    temp.clear()

                    // Only a table that is the final entry gets the listen flag, and only when
                    // type is END_TYPE_GOODS_LISTEN.
                    val addListenc =
                        ((goodListFullTypeGoodsIndex == goodListFullTypeGoods.size - 1) && (type == END_TYPE_GOODS_LISTEN))

                    val infoData = InfoData(tableBean = goodListTypeFullGoods, needListen = addListenc, rv = rvList, lastCount = lastCount)

                    val gridAdapter = GridAdapter(context, infoData, navBarBean, pMicroPageFragment!!)

                    // A table counts as one item in the running count.
                    lastCount++

                    mDelegateAdapter.addAdapter(gridAdapter)

                    mCurrentAdapters.add(gridAdapter)


                    lastAdapterType = TYPE_TABLE
                    if (goodListFullTypeGoodsIndex == goodListFullTypeGoods.size - 1) {//列表的底部
                        addFootAdapter(context, navBarBean, mDelegateAdapter)
                    }

                }
            }


        }


        // With END_TYPE_NO the bottom adapter is added directly after the typeGoods content, ahead
        // of any recommended goods.
        if (type == END_TYPE_NO)
        {
            addBottomAdapter(END_TYPE_NO, context, navBarBean, mDelegateAdapter, -1)
        }


        //表示热门商品有数据
        val dataList1 = recommandGoodsFullData.dataList
        if (dataList1 != null && dataList1.isNotEmpty()) {
            if (mCurrentAdapters.isNotEmpty()) {
                // Before recommended goods are added, the last goods adapter is trimmed to an even
                // count. For example, with itemCount 7 its last data item is removed and position
                // 6 is notified.
                if (mCurrentAdapters[mCurrentAdapters.size - 1] is NormalAndCardGoodsAdapter) {
                    //最后一个adapter是商品Adapter时才处理
                    if (mCurrentAdapters[mCurrentAdapters.size - 1].itemCount % 2 != 0) {
                        //如果最后一行只有一个商品，那么删除掉
                        val normalAndCardGoodsAdapter = mCurrentAdapters[mCurrentAdapters.size - 1] as NormalAndCardGoodsAdapter
                        val size = normalAndCardGoodsAdapter.dataList.size
                        normalAndCardGoodsAdapter.dataList.removeAt(size - 1)
                        normalAndCardGoodsAdapter.notifyItemRemoved(size - 1)
                    }
                }

            }

            // Tells the recommended adapter whether it is the first adapter in the list.
            val firstAdapter = mCurrentAdapters.isEmpty()

            val infoData = InfoData(dataList = dataList1 as MutableList<AllTypeGoodsBean>, bottomType = type, rv = rvList, noRecommand = false, firstAdapter = firstAdapter)

            val normalAndCardGoodsAdapter = NormalAndCardGoodsAdapter(context, infoData, navBarBean, pMicroPageFragment)
            mDelegateAdapter.addAdapter(normalAndCardGoodsAdapter)

            mCurrentAdapters.add(normalAndCardGoodsAdapter)

            // The bottom adapter after recommendations gets END_TYPE_GOODS as its end type and the
            // page type as recommandEndType.
            if (type != END_TYPE_NO) {
                addBottomAdapter(END_TYPE_GOODS, context, navBarBean, mDelegateAdapter, type)
            }
        }

    }

    /**
     * Records the bottom adapter in mCurrentAdapters so that it is removed with the rest on a
     * month or tab change.
     */
    private fun addBottomAdapter(
        endType: Int,
        context: Context,
        navBarBean: MicroNavBarBean,
        mDelegateAdapter: DelegateAdapter,
        recommandEndType: Int
    ) {
        val infoData = InfoData(bottomType = endType)
        val adapter = GoodsBottomAdapter(context, infoData, navBarBean, recommandEndType)
        adapter.setEndType(endType)
        mDelegateAdapter.addAdapter(adapter)

        mCurrentAdapters.add(adapter)

    }

    /**
     * An empty batch does nothing. With no reusable adapter, a new one is created and the fragment
     * is registered as its add-cart listener, which requires the fragment to implement
     * MicroGoodsAddCartListener. Otherwise a reused NormalAndCardGoodsAdapter receives the batch
     * through update. If the reused adapter is of another class, the batch is not added, but
     * lastCount and lastAdapterType still advance.
     */
    private fun addGoodsAdapter(
        endType: Int,
        needListen: Boolean,
        lastAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>?,
        mDelegateAdapter: DelegateAdapter,
        context: Context,
        temp: MutableList<AllTypeGoodsBean>,
        rvList: RecyclerView,
        navBarBean: MicroNavBarBean,
        pMicroPageFragment: MicroPageFragment
    ) {
        if (temp.isNotEmpty()) {

            if (lastAdapter == null) {

                val infoData = InfoData(dataList = temp, needListen = needListen, bottomType = endType, rv = rvList, lastCount = lastCount, firstAdapter = mCurrentAdapters.isEmpty())

                val normalAndCardGoodsAdapter = NormalAndCardGoodsAdapter(context, infoData, navBarBean, pMicroPageFragment)

                normalAndCardGoodsAdapter.setMicroGoodsAddCartListener(pMicroPageFragment as MicroGoodsAddCartListener)
                mDelegateAdapter.addAdapter(normalAndCardGoodsAdapter)

                mCurrentAdapters.add(normalAndCardGoodsAdapter)


            } else if (lastAdapter is NormalAndCardGoodsAdapter) {
                val infoData = InfoData(dataList = temp, needListen = needListen, bottomType = endType, rv = rvList)
                lastAdapter.update(infoData)
            }
            if (needListen) {
                addFootAdapter(context, navBarBean, mDelegateAdapter)
            }
            lastCount += temp.size

            lastAdapterType = TYPE_GOODS

        }
    }


    private fun addFootAdapter(context: Context, navBarBean: MicroNavBarBean, mDelegateAdapter: DelegateAdapter) {
    }


    /**
     * The appType set here decides the offset that obtainStickyOffest returns.
     */
    fun setMicroPageInfo(pageId: Long, pageName: String, appType: Int) {
        microPageId = pageId
        microPageName = pageName
        this.appType = appType
    }

    //table吸顶时距离顶部的偏移
    fun obtainStickyOffest(): Int {
        // Only appType 1 offsets by the header height, truncated from a dimension to whole pixels;
        // every other type uses 0.
        return if (appType == 1) {
            BaseApplication.appContext.resources.getDimension(R.dimen.library_home_header_view_height).toInt()
        } else {
            0
        }
    }

    fun setComponentInfo(cIndex: Int, name: String) {
        mCIndex = cIndex
        mComponentName = name
    }

}
