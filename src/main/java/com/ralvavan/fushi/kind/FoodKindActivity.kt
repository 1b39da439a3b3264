/*
 * Screen listing all recipe categories. On create it builds a RecyclerView with a
 * VirtualLayoutManager and a DelegateAdapter that stacks five section adapters, then asks
 * FoodKindPresenter for the tag category list. The presenter reports back through updateViewData,
 * which picks the error, empty or content status page. On content, each adapter gets its slice of
 * the response through DataConvertUtil. Retry shows the loading page and repeats the request.
 */
package com.ralvavan.fushi.kind

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.gyf.barlibrary.ImmersionBar
import com.dorrotor.base_lib.base.BaseStatusActivity
import com.dorrotor.base_lib.net.res.solidfood.GetTagCategoryListRes
import com.dorrotor.base_lib.tracker.Tracker
import com.dorrotor.base_lib.widget.title.TitleBar
import com.ralvavan.fushi.R
import com.ralvavan.fushi.home.food.bottom.data.DataConvertUtil
import com.ralvavan.fushi.kind.adapter.FoodAgeAdapter
import com.ralvavan.fushi.kind.adapter.FoodCommonAdapter
import com.ralvavan.fushi.kind.adapter.FoodKindAdapter
import com.ralvavan.fushi.kind.adapter.FoodPabulumAdapter
import com.ralvavan.fushi.kind.adapter.FoodSickAdapter

/**
 * ARouter opens this screen by this path string.
 */
@Route(path = "/fushi/food/kind")
class FoodKindActivity : BaseStatusActivity(), FoodKindContract.IView {

    /*****************************************************************************************************
     * VIEW
     ****************************************************************************************************/
    private lateinit var title: TitleBar
    private lateinit var content: FrameLayout
    private lateinit var recycler: RecyclerView

    /**
     * Holds the five section adapters in the order they are added in initView; this is the adapter
     * the RecyclerView is given.
     */
    private lateinit var vAdapter: DelegateAdapter
    private lateinit var foodAgeAdapter: FoodAgeAdapter
    private lateinit var foodPabulumAdapter: FoodPabulumAdapter
    private lateinit var foodCommonAdapter: FoodCommonAdapter
    private lateinit var foodSickAdapter: FoodSickAdapter
    private lateinit var foodKindAdapter: FoodKindAdapter

    /*****************************************************************************************************
     * INIT
     ****************************************************************************************************/
    private lateinit var immersionBar: ImmersionBar

    private lateinit var presenter: FoodKindPresenter

    /*****************************************************************************************************
     * LIFE
     ****************************************************************************************************/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fushi_activity_food_kind)

        immersionBar = ImmersionBar.with(this)
        // Transparent status bar with dark icons; fitsSystemWindows(false) lets the content draw
        // under the bar.
        immersionBar.transparentStatusBar()
                .fitsSystemWindows(false)
                .statusBarDarkFont(true).init()

        // initView must come first: it sets content, which generateMultiStatusPage returns, and
        // creates the adapters that decorateView later fills.
        initView()
        presenter = FoodKindPresenter(this)
        initPageManager()

        // The result comes back through updateViewData.
        presenter.obtainData()

        Tracker.App.APPPageView("食谱分类页", "食谱分类页")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the ImmersionBar set up in onCreate.
        immersionBar.destroy()
    }

    /*****************************************************************************************************
     * 基础逻辑
     ****************************************************************************************************/
    override fun updateViewData(isSuccess: Boolean, res: GetTagCategoryListRes?) {
        // Failure, or success with a null response, shows the error page; success whose
        // tagCategoryList is null or empty shows the empty page. For example, success with an
        // empty list gives showEmpty, and success with three categories gives showContent and then
        // decorateView.
        if (isSuccess) {
            if (res == null) {
                showError()
            } else {
                val cate = res.tagCategoryList
                if (cate == null || cate.isEmpty()) {
                    showEmpty()
                } else {
                    showContent()
                    decorateView(res)
                }
            }
        } else {
            showError()
        }
    }

    override fun getRetryAction(): Runnable {
        // Shows the loading page before asking again; the outcome comes back through
        // updateViewData just as on the first load.
        return Runnable {
            showLoading()
            presenter.obtainData()
        }
    }

    override fun generateMultiStatusPage(): View {
        return content
    }

    private fun initView() {
        title = findViewById(R.id.fushi_activity_food_kind_title)
        content = findViewById(R.id.fushi_activity_food_kind_content)
        recycler = findViewById(R.id.fushi_activity_food_kind_recycler)

        title.setLeftImg(R.drawable.fushi_activity_food_kind_back)
        title.setCenterStr("全部食谱")
        title.setItemClickListener(object : TitleBar.SimpleItemClickListener() {
            override fun onLeftClick() {
                super.onLeftClick()
                finish()
            }
        })

        val manager = VirtualLayoutManager(this)
        recycler.layoutManager = manager
        vAdapter = DelegateAdapter(manager)

        foodAgeAdapter = FoodAgeAdapter(this)
        // DelegateAdapter lays sections out in the order they are added: age, pabulum, common,
        // sick, then kind.
        vAdapter.addAdapter(foodAgeAdapter)

        foodPabulumAdapter = FoodPabulumAdapter(this)
        vAdapter.addAdapter(foodPabulumAdapter)

        foodCommonAdapter = FoodCommonAdapter(this)
        vAdapter.addAdapter(foodCommonAdapter)

        foodSickAdapter = FoodSickAdapter(this)
        vAdapter.addAdapter(foodSickAdapter)

        foodKindAdapter = FoodKindAdapter(this)
        vAdapter.addAdapter(foodKindAdapter)

        recycler.adapter = vAdapter
    }

    /**
     * Each adapter takes only its own part of the response, and the last two take lists through
     * updateDataList. A single notifyDataSetChanged on the DelegateAdapter then redraws every
     * section.
     */
    private fun decorateView(res: GetTagCategoryListRes) {
        foodAgeAdapter.updateData(DataConvertUtil.obtainAgeData(res))
        foodPabulumAdapter.updateData(DataConvertUtil.obtainPabulumData(res))
        foodCommonAdapter.updateData(DataConvertUtil.obtainCommonData(res))
        foodSickAdapter.updateDataList(DataConvertUtil.obtainSickData(res))
        foodKindAdapter.updateDataList(DataConvertUtil.obtainKindData(res))
        vAdapter.notifyDataSetChanged()
    }
}
