/*
 * Shows a single-row age selector: a label with the current age, a grid of age tags that expands
 * and collapses, and a first-use guide bubble. The grid's natural height is measured once after
 * the first layout, then the grid is collapsed to zero height. Later toggles animate the height
 * between zero and that stored value. Choosing a different age shows a loading dialog and reloads
 * the navigation bar data for that age, and the result is pushed back into the parent
 * DelegateAdapter.
 */
package com.ralvavan.niangaomama.micropage.component.mallbottomnavigation

import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.dorrotor.base_lib.net.helper.RxHelper
import com.dorrotor.base_lib.tracker.Tracker
import com.dorrotor.base_lib.utils.SharePreferenceUtils
import com.dorrotor.base_lib.widget.dialog.MathLoadingDialog
import com.ralvavan.niangaomama.library.R
import com.ralvavan.niangaomama.micropage.MicroPageFragment
import com.ralvavan.niangaomama.micropage.component.base.BaseMicroAdapter
import com.ralvavan.niangaomama.micropage.component.mallbottomnavigation.bean.MicroNavBarBean
import com.ralvavan.niangaomama.micropage.component.mallbottomnavigation.net.HomePageNavBarDataManager
import io.reactivex.functions.Consumer

class MicroAgeAdapter(
    var context1: Context,
    var bean: MicroNavBarBean,
    var fragment: MicroPageFragment
) :BaseMicroAdapter<MicroNavBarBean, MicroAgeVH>(context1, bean){
    val layoutInflater: LayoutInflater = LayoutInflater.from(context1)
    var mLogoLoadingDialog: MathLoadingDialog? = null
    var ages = HomePageNavBarDataCallback.ages
    var mapAges = HomePageNavBarDataCallback.mapAges
    /**
     * Adapter for the tag grid; it is built once and reused on every bind, so its selection and
     * click listener carry over between rebinds.
     */
    var ageAdapter: AgeAdapter = AgeAdapter(context1, ages)
    // 初始选择全部
    var mNowAge = "全部"
    lateinit var mGlideLin : LinearLayout
    var mLisntenFirst = false
    // 展开展示所有的年龄tag
    var mAgeExpand = false
    /**
     * Full grid height in pixels, measured before the first collapse; the expand animation scales
     * this value.
     */
    var mAgeExpandHeight = 0
    /**
     * False until the first posted collapse runs; it decides whether setZeroHeight records the
     * height and whether a rebind rebuilds the grid.
     */
    var initFirst = false
    /**
     * Offset of this row reported through onBindViewHolderWithOffset; the scroll listener compares
     * it against the first visible position.
     */
    var mAgeAdapterPos = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MicroAgeVH {
        val view = layoutInflater.inflate(R.layout.library_micro_layout_age, parent, false)
        return MicroAgeVH(view)
    }

    override fun onBindViewHolder(holder: MicroAgeVH, position: Int) {
        if(bean.isShowMonthAgeLabel == "1"){
            holder.mRvContainer.visibility = View.VISIBLE
            holder.mAge.text = mNowAge
            // The guide stays visible until goneGlideLin saves the flag, so it is shown at most
            // until the first dismissal.
            holder.mGlideLin.visibility = if(!SharePreferenceUtils.getFirstAgeGuide()) View.VISIBLE else View.INVISIBLE
            mGlideLin = holder.mGlideLin as LinearLayout
            addListener()
            // On the first bind the grid is filled before it is measured, so the stored height
            // covers all tags. On later binds a collapsed grid goes through setZeroHeight, which
            // fills it after collapsing, and an expanded grid is only refilled.
            if(!initFirst){
                bindRv(holder)
                setZeroHeight(holder)
            } else {
                if(!mAgeExpand){
                    setZeroHeight(holder)
                } else {
                    bindRv(holder)
                }
            }
            holder.mArrowDirection.rotation = if(mAgeExpand) -90f else 90F
            RxHelper.viewClick(holder.mAgeSelect, 700, Consumer<Any> {
                goneGlideLin(holder.mGlideLin)
                ageExpandAnimator(holder)
                Tracker.App.appElementClick("首页导航组件_全部_右上角", pageName, "电商首页")
            })
            ageAdapter.setItemClickListen {
                holder.mAge.text = ages[it]
                val delegateAdapter = recyclerView!!.adapter as DelegateAdapter
                // Selecting the tag that is already current skips the reload, but the click is
                // still tracked below.
                if(mNowAge != ages[it]){
                    mNowAge = ages[it]
                    showLoading(true)
                    val dataManager = HomePageNavBarDataManager.getInstance(fragment.toString())
                    // getKeyByValue turns the label back into its data key, and lastTabId keeps
                    // the currently selected tab while only the age changes.
                    dataManager.loadNavBarData(HomePageNavBarDataCallback.getKeyByValue(ages[it]), dataManager.lastTabId){
                        showLoading(false)
                        HomePageNavBarDataCallback.getInstance(fragment.toString()).handleGoodsData(context, delegateAdapter, recyclerView, bean, it, null, fragment)
                    }
                }
                Tracker.App.appElementClick("首页导航组件_${ages[it]}", pageName, "电商首页")
            }
            RxHelper.viewClick(holder.mCloseGlide, 700, Consumer<Any> {
                goneGlideLin(holder.mGlideLin)
            })
        }else {
            holder.mRvContainer.visibility = View.GONE
            holder.mGlideLin.visibility = View.INVISIBLE
            holder.mAgeSelect.visibility = View.GONE
        }
    }

    private fun goneGlideLin(glideLin: View) {
        glideLin.visibility = View.INVISIBLE
        SharePreferenceUtils.setFirstAgeGuide()
    }

    private fun setZeroHeight(holder: MicroAgeVH){
        // Posted so that the height is read after layout. Reading it during bind could return
        // zero.
        holder.mRvContainer.post {
            val layoutParams = holder.mRvContainer.layoutParams
            if(!initFirst){
                mAgeExpandHeight = holder.mRvContainer.height
            }
            layoutParams.height = 0
            holder.mRvContainer.layoutParams = layoutParams
            if(initFirst){
                bindRv(holder)
            }
            // Set inside the posted block, so any bind that runs before this block still sees the
            // first-bind path.
            initFirst = true
        }
    }
    private fun bindRv(holder: MicroAgeVH){
        holder.mRvAge.apply {
            // 初始预选择匹配月龄
            ageAdapter.updateSelect(ages.indexOf(mNowAge))
            // Four columns; the number of tags therefore sets the row count and the stored
            // expanded height.
            layoutManager = GridLayoutManager(context1, 4)
            isNestedScrollingEnabled = false
            adapter = ageAdapter
        }
    }

    override fun onBindViewHolderWithOffset(
        holder: MicroAgeVH,
        position: Int,
        offsetTotal: Int
    ) {
        mAgeAdapterPos = offsetTotal
    }

    private fun ageExpandAnimator(holder: MicroAgeVH) {
        // The flag flips before the animation starts, so the arrow and the direction of the
        // animation both follow the new state.
        mAgeExpand = !mAgeExpand
        holder.mArrowDirection.rotation = if(mAgeExpand) -90f else 90F
        ObjectAnimator.ofFloat(
            holder.mRvContainer,
            "heightChange",
            if (mAgeExpand) 0F else 1F,
            if (mAgeExpand) 1f else 0F
        ).setDuration(500).let {
            it.addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                // The update listener sets the height directly. For example, a stored height of
                // 240 at an animated value of 0.5 gives 120 px.
                holder.mRvContainer.layoutParams.height = (mAgeExpandHeight * value).toInt()
                holder.mRvContainer.requestLayout()
            }
            it.start()
        }
    }

    // recycleview rv 页面滑动监听滑动月龄引导
    private fun addListener(){
        // The scroll listener is removed once the guide is hidden, and added at most once while
        // the guide is visible. mLisntenFirst records that it has been added.
        if(mGlideLin.visibility != View.VISIBLE && mLisntenFirst){
                recyclerView!!.removeOnScrollListener(onScrollListener)
        } else if(recyclerView != null &&!mLisntenFirst){
            if(mGlideLin.visibility == View.VISIBLE){
                mLisntenFirst = true
                recyclerView!!.addOnScrollListener(onScrollListener)
            }
        }
    }

    var onScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener(){
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutManager = recyclerView.layoutManager as VirtualLayoutManager
            // Once the first visible item is past this row's offset, the row has scrolled off the
            // top, and the guide is dismissed for good.
            if(layoutManager.findFirstVisibleItemPosition() > mAgeAdapterPos){
                goneGlideLin(mGlideLin)
            }
        }

    }


    // 更新初始匹配月龄
    fun updateInitAge(age: String) {
        // An age with no entry in mapAges falls back to 全部. notifyDataSetChanged rebinds the row
        // so the label and grid selection pick up the new value.
        mNowAge = mapAges[age] ?: "全部"
        notifyDataSetChanged()
    }

    fun showLoading(isShow: Boolean) {
        if (isShow) {
            // The dialog is created once and reused. The isAdded check keeps a second show call
            // from adding it again while it is already showing.
            if (mLogoLoadingDialog == null) {
                mLogoLoadingDialog = MathLoadingDialog.newInstance()
                mLogoLoadingDialog!!.setShadow(false)
                mLogoLoadingDialog!!.isCancelable = true
            }
            if (!mLogoLoadingDialog!!.isAdded) {
                mLogoLoadingDialog!!.show((context1 as FragmentActivity?)!!.supportFragmentManager, "loading")
            }
        } else {
            if (mLogoLoadingDialog != null) {
                mLogoLoadingDialog!!.dismissAllowingStateLoss()
            }
        }
    }
    /**
     * Always a single row; the tag list lives in the inner grid adapter.
     */
    override fun getItemCount(): Int = 1
}
