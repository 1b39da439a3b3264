/*
 * Shows the recipes for one tag in a vertical list built from stacked sections: a title and a
 * recipe list at indexes 0 and 1, a second title and list at 2 and 3, and a footer at 4.
 * onViewCreated finds the views and builds these adapters. onActivityCreated then creates the
 * presenter and starts the first load, so the views and adapters exist before any presenter
 * callback reads them. Each callback finds its section by index, then fills, appends to or clears
 * it. The base class's show methods decide whether refresh and load-more are enabled, and
 * load-more asks either for more tag recipes or for more recommendations depending on a presenter
 * flag.
 */
package com.ralvavan.fushi.tag.list

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.dorrotor.base_lib.base.BaseStatusFragment
import com.dorrotor.base_lib.common.solidfood.RecipeListAdapter
import com.dorrotor.base_lib.common.solidfood.RecipePostVH
import com.dorrotor.base_lib.common.solidfood.bean.SolidFoodItemVO
import com.dorrotor.base_lib.common.solidfood.bean.SolidFoodRecipeItemVO
import com.dorrotor.base_lib.constant.AppUrlAddress
import com.dorrotor.base_lib.exposure.ExposureTracker
import com.dorrotor.base_lib.exposure.bean.NativeConvertExBean
import com.dorrotor.base_lib.utils.ToastUtils
import com.dorrotor.base_lib.widget.DecorListFrameLayout
import com.dorrotor.base_lib.yieldtrace.node_build.YNSolidFoodResult
import com.ralvavan.fushi.R
import com.ralvavan.fushi.detail.adapter.FootAdapter
import com.ralvavan.fushi.tag.list.adapter.PhaseSolidFoodTitleAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class TagListFragment : BaseStatusFragment(), TagListContract.View {

    companion object {
        /**
         * Sets the fields directly on the new instance; either may be null, and a null tagName
         * appears as the text "null" in the exposure labels built from it.
         */
        fun newInstance(tagId: Long?, tagName: String?): TagListFragment {
            return TagListFragment().apply {
                this.tagId = tagId
                this.tagName = tagName
            }
        }
    }

    /**
     * Passed unchanged to every presenter call, including refresh, retry and both load-more paths.
     */
    var tagId: Long? = null
    var tagName: String? = null

    lateinit var rvList: RecyclerView
    lateinit var refreshLayout: SmartRefreshLayout
    lateinit var flDecorList: DecorListFrameLayout

    /**
     * Stays null if initRecyclerView finds no context, and every later ?. call on it then does
     * nothing.
     */
    var delegateAdapter: DelegateAdapter? = null
    /**
     * Created only in onActivityCreated, so a refresh or load-more event that arrives earlier
     * calls nothing through presenter?.
     */
    var presenter: TagListPresenter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fushi_fragment_tag_list, container, false)
    }

    /**
     * initView must run first, because the two init methods after it read lateinit views, and
     * reading those before assignment throws UninitializedPropertyAccessException.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)

        initRecyclerView()
        initSmartRefreshLayout()
    }

    fun initView(view: View) {
        rvList = view.findViewById(R.id.recyclerView)
        refreshLayout = view.findViewById(R.id.view_smartRefreshLayout)
        flDecorList = view.findViewById(R.id.decorList)
    }

    fun initSmartRefreshLayout() {
        refreshLayout.apply {
            // Both gestures stay off until showContent, showEmpty or showError turns them on
            // through enableSmartRefreshLayout.
            setEnableRefresh(false)
            setEnableLoadmore(false)

            setOnRefreshListener(object : OnRefreshListener{
                override fun onRefresh(layout: RefreshLayout) {
                    presenter?.initTagList(tagId)
                }
            })
            setOnLoadmoreListener(object : OnLoadmoreListener{
                override fun onLoadmore(layout: RefreshLayout) {
                    // Only an explicit false loads more of the tag's own recipes; true goes to
                    // recommendations, and a null presenter also takes the else branch, where
                    // presenter?. makes the call a no-op.
                    if (presenter?.needRecommenListData == false) {
                        presenter?.loadMoreTagList(tagId)
                    } else {
                        presenter?.loadMoreOtherTagList(tagId)
                    }
                }
            })
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Created after onViewCreated has built the adapters, so the first success callback can
        // find sections 0 to 3.
        presenter = TagListPresenter(this)
        initEvent()
    }

    fun initEvent() {
        presenter?.initTagList(tagId)
    }

    fun initRecyclerView() {
        // Without a context no adapter is built and rvList keeps no adapter.
        context?.let { context ->
            val layoutManager = VirtualLayoutManager(context, RecyclerView.VERTICAL)
            delegateAdapter = DelegateAdapter(layoutManager)

            val titleAdapter = PhaseSolidFoodTitleAdapter(context)
            // Passes an empty object for the interaction listener, so it overrides none of that
            // interface's members.
            val recipeListAdapter = RecipeListAdapter(context, object : RecipePostVH.RecipePostInteractionListener{})
            recipeListAdapter.recipeEventListener = object : RecipePostVH.OnEventListener {
                override fun onBindRecipeItemView(
                    view: View,
                    recipeVO: SolidFoodRecipeItemVO,
                    position: Int,
                ) {
                    // The shown position is 1-based, so the item at adapter position 0 is reported
                    // as 1.
                    ExposureTracker.newInstance().initExposureNativeView(view, 0, NativeConvertExBean("辅食大全列表页_$tagName", recipeVO.title, "${recipeVO.id}", "辅食菜谱", position + 1, "FushiDetailActivity"))
                }

                override fun onBindTagView(
                    view: View,
                    tagVO: SolidFoodRecipeItemVO.TagVO,
                    i: Int,
                ) {
                    ExposureTracker.newInstance().initExposureNativeView(view, 0, NativeConvertExBean("辅食大全列表页_$tagName", "${tagName}_标签_${tagVO.tagName}", "${tagVO.tagId}", "辅食菜谱", i + 1, "FushiDetailActivity"))
                }

                override fun onClickRecipeTag(tagView: View) {
                    ExposureTracker.newInstance().exViewClick(tagView)
                }

                override fun onClickItem(
                    clickView: View,
                    recipeVO: SolidFoodRecipeItemVO,
                    position: Int,
                ) {
                    ExposureTracker.newInstance().exViewClick(clickView)
                }
            }

            // The order of addAdapter calls fixes the indexes 0 to 4 that the view callbacks look
            // up with findAdapterByIndex; reordering these calls sends data to the wrong section.
            delegateAdapter?.addAdapter(titleAdapter)
            delegateAdapter?.addAdapter(recipeListAdapter)

            val recipeTitleAdapter = PhaseSolidFoodTitleAdapter(context)
            val reicpeListAdapter1 = RecipeListAdapter(context, object : RecipePostVH.RecipePostInteractionListener{})
            // exposeListener is a property initializer, so it is already set when the fragment is
            // constructed, before this method reads it in onViewCreated.
            reicpeListAdapter1.recipeEventListener = exposeListener

            delegateAdapter?.addAdapter(recipeTitleAdapter)
            delegateAdapter?.addAdapter(reicpeListAdapter1)

            val footerAdapter = FootAdapter(context)
            // An alpha of 00 makes the footer color fully transparent.
            footerAdapter.footColor = Color.parseColor("#00FFFFFF")
            delegateAdapter?.addAdapter(footerAdapter)

            rvList.layoutManager = layoutManager
            rvList.adapter = delegateAdapter
            // With no item animator, the notify calls below update rows without change animations.
            rvList.itemAnimator = null
        }

    }

    override fun getContainerView(): View {
        return rvList
    }

    /**
     * Retry repeats the first load for the same tagId.
     */
    override fun getRetryAction(): Runnable {
        return Runnable {
            initEvent()
        }
    }

    /**
     * The refresh is finished and the message is toasted every time; the page state changes only
     * when code is non-null: 0 shows the empty page and any other value shows the error page.
     */
    override fun initFailTagList(code: Int?, message: String?) {
        refreshLayout.finishRefresh()
        ToastUtils.toast(message)
        code?.let {
            when(code) {
                0 -> {
                    showEmpty()
                }
                else -> {
                    showError()
                }
            }
        }
    }

    override fun initSuccess(isEmpty: Boolean) {
        refreshLayout.finishRefresh()
        if (isEmpty) showEmpty() else showContent()
    }

    /**
     * Fills sections 0 and 1 with the tag's recipes and resets sections 2 and 3. When data is null
     * or empty it returns at once, and the adapters and end style stay as they were.
     */
    override fun initSuccessTagList(
        data: List<SolidFoodItemVO>?,
        isCurrentAge: Boolean,
        isCurrentReciptListFinish: Boolean
    ) {
        if (data.isNullOrEmpty()) return

        val phaseTitleAdapter = delegateAdapter?.findAdapterByIndex(0)
        val phramercySolidFoodAdapter1 = delegateAdapter?.findAdapterByIndex(1)
        // When isCurrentAge is true, this title is left exactly as it was.
        if (!isCurrentAge && phaseTitleAdapter is PhaseSolidFoodTitleAdapter) {
            phaseTitleAdapter.isShow = true
            phaseTitleAdapter.phaseTitle = "这些菜谱适合你的宝宝"
            phaseTitleAdapter.notifyDataSetChanged()
        }

        if (phramercySolidFoodAdapter1 is RecipeListAdapter) {
            phramercySolidFoodAdapter1.data = data.toMutableList()
            // Padding is added only when the current list is finished; for example, 5 recipes
            // become 6 with one placeholder whose id is -1.
            if (isCurrentReciptListFinish) {
                // 个数为奇数时补一个占位项，使个数为偶数
                if ((phramercySolidFoodAdapter1.data?.size ?: 0) % 2 != 0) {
                    phramercySolidFoodAdapter1.data?.add(SolidFoodItemVO(null, SolidFoodRecipeItemVO(-1, null, null, null, null, null, null, null, null, null)))
                }
            }
            // The range covers the whole new list, placeholder included, starting at 0.
            phramercySolidFoodAdapter1.notifyItemRangeInserted(0, phramercySolidFoodAdapter1.data?.size ?: 0)
        }

        val phaseTitleAdapter2 = delegateAdapter?.findAdapterByIndex(2)
        val phramercySolidFoodAdapter2 = delegateAdapter?.findAdapterByIndex(3)
        if (phaseTitleAdapter2 is PhaseSolidFoodTitleAdapter) {
            phaseTitleAdapter2.isShow = false
            phaseTitleAdapter2.notifyDataSetChanged()
        }

        if (phramercySolidFoodAdapter2 is RecipeListAdapter) {
            // Clearing the recommendation list means a fresh load of the tag list drops any
            // recommendations shown before it.
            phramercySolidFoodAdapter2.data = null
            phramercySolidFoodAdapter2.notifyDataSetChanged()
        }

        // 如果是本阶段并且也没有更多，显示没有更多
        if (isCurrentAge && isCurrentReciptListFinish) {
            flDecorList.setEndStyle(true)
        } else {
            flDecorList.setEndStyle(false)
        }
    }

    /**
     * Fills the recommendation sections, 2 and 3. How many recipes section 1 holds decides how the
     * title looks and how changes are signalled.
     */
    override fun initSuccessOtherTagList(
        data: List<SolidFoodItemVO>?,
        isFinish: Boolean
    ) {
        refreshLayout.finishRefresh()

        // The end style is set before the empty check, so a finished but empty reply still marks
        // the list's end.
        if (isFinish) {
            flDecorList.setEndStyle(true)
        }

        if (data.isNullOrEmpty()) return

        val phramercySolidFoodAdapter1 = delegateAdapter?.findAdapterByIndex(1)
        val phaseTitleAdapter = delegateAdapter?.findAdapterByIndex(2)
        val recipeListAdpater2 = delegateAdapter?.findAdapterByIndex(3)

        val recipeList = (phramercySolidFoodAdapter1 as? RecipeListAdapter)?.data

        // For example, with 8 recipes above, the title is shown with top spacing and signalled as
        // one inserted row; with 0 recipes it is hidden and the section is redrawn in full.
        val count = recipeList?.size ?: 0
        if (phaseTitleAdapter is PhaseSolidFoodTitleAdapter) {
            if (count > 0) {
                phaseTitleAdapter.hasTopEmpty = true
                phaseTitleAdapter.isShow = true
            } else {
                phaseTitleAdapter.hasTopEmpty = false
                phaseTitleAdapter.isShow = false
            }
            phaseTitleAdapter.phaseTitle = "更多菜谱推荐"

            // 非刷新页面刷新
            if (count == 0) {
                phaseTitleAdapter.notifyDataSetChanged()
            } else {
                phaseTitleAdapter.notifyItemInserted(0)
            }
        }

        if (recipeListAdpater2 is RecipeListAdapter) {
            recipeListAdpater2.data = data.toMutableList()

            // 非刷新页面刷新
            if (count == 0) {
                recipeListAdpater2.notifyDataSetChanged()
            } else {
                recipeListAdpater2.notifyItemRangeInserted(0, data.size)
            }
        }
    }

    override fun initFailOtherTagList(errorCode: Int?, errorMessage: String?) {
        ToastUtils.toast(errorMessage)
    }

    override fun generateEmptyLayoutId(): Int {
        return R.layout.base_multi_page_style1_empty
    }

    /**
     * Each show method below passes its own pair: loading turns both gestures off, empty and error
     * allow only refresh, and content allows both.
     */
    fun enableSmartRefreshLayout(isEnableRefresh: Boolean, isEnableLoadMore: Boolean) {
        refreshLayout.setEnableRefresh(isEnableRefresh)
        refreshLayout.setEnableLoadmore(isEnableLoadMore)
    }

    override fun showEmpty() {
        super.showEmpty()
        enableSmartRefreshLayout(true, false)
    }

    override fun showLoading() {
        super.showLoading()
        enableSmartRefreshLayout(false, false)
    }

    override fun showError() {
        super.showError()
        enableSmartRefreshLayout(true, false)
    }

    // 正常显示页面
    override fun showContent() {
        super.showContent()
        enableSmartRefreshLayout(true, true)
    }

    override fun loadMoreSuccessTagList(
        data: List<SolidFoodItemVO>?,
        isFinish: Boolean,
        currentListIsFinish: Boolean
    ) {
        // A delay of 0 ends the load-more indicator at once.
        refreshLayout.finishLoadmore(0)

        if (isFinish) {
            flDecorList.setEndStyle(true)
        }

        if (data.isNullOrEmpty()) return

        val phramercySolidFoodAdapter1 = delegateAdapter?.findAdapterByIndex(1)
        if (phramercySolidFoodAdapter1 is RecipeListAdapter) {
            // The old size is read before appending, so that the notify range starts at the first
            // new row.
            val itemStartCount = phramercySolidFoodAdapter1.data?.size ?: 0
            // If the adapter's data is null, addAll is skipped and the range below starts at 0.
            phramercySolidFoodAdapter1.data?.addAll(data)

            if (currentListIsFinish) {
                // 个数为奇数时补一个占位项，使个数为偶数
                if ((phramercySolidFoodAdapter1.data?.size ?: 0) % 2 != 0) {
                    phramercySolidFoodAdapter1.data?.add(SolidFoodItemVO(null, SolidFoodRecipeItemVO(-1, null, null, null, null, null, null, null, null, null)))
                }
            }

            // The range runs from the old size up to the adapter's itemCount. For example, with 6
            // recipes, 5 more and one placeholder, and itemCount equal to the list size, 6 rows
            // are inserted starting at index 6.
            phramercySolidFoodAdapter1.notifyItemRangeInserted(itemStartCount, phramercySolidFoodAdapter1.itemCount - itemStartCount)
        }
    }

    override fun loadMoreFailTagList(errorCode: Int?, errorMessage: String?) {
        refreshLayout.finishLoadmore(0)
        errorMessage?.let {
            ToastUtils.toast(it)
        }
    }

    override fun loadMoreSuccessOtherTagList(data: List<SolidFoodItemVO>?) {
        refreshLayout.finishLoadmore(0)

        // A null or empty page counts as the end of the recommendations: the user is told there
        // are no more recipes and the end style is set.
        if (data.isNullOrEmpty()) {
            ToastUtils.toast("没有更多食谱啦~")
            flDecorList.setEndStyle(true)
            return
        }

        val recipeListAdpater2 = delegateAdapter?.findAdapterByIndex(3)
        if (recipeListAdpater2 is RecipeListAdapter) {
            // Uses the same pattern as the tag list: the old size is the start of the range, and
            // the rows come after it.
            val startIndex = recipeListAdpater2.data?.size ?: 0
            recipeListAdpater2.data?.addAll(data)
            recipeListAdpater2.notifyItemRangeInserted(startIndex, recipeListAdpater2.itemCount - startIndex)
        }
    }

    override fun loadMoreFailOtherTagList(errorCode: Int?, errorMessage: String?) {
        refreshLayout.finishLoadmore(0)
        ToastUtils.toast(errorMessage)
    }

    override fun isContentAlwaysHolder(): Boolean {
        return true
    }

    /**
     * Used for section 3. Unlike the listener in initRecyclerView, it reports a detail or tag-list
     * URL from AppUrlAddress as the target and records each item click.
     */
    var exposeListener: RecipePostVH.OnEventListener = object : RecipePostVH.OnEventListener {
        override fun onBindRecipeItemView(
            view: View,
            recipeVO: SolidFoodRecipeItemVO,
            position: Int,
        ) {
            // Any exception while building or registering the exposure is printed and not passed
            // on, so binding the row carries on.
            try {
                val id = recipeVO.id
                ExposureTracker.newInstance().initExposureNativeView(
                    view,
                    0,
                    NativeConvertExBean(
                        "辅食大全列表页_$tagName",
                        recipeVO.title,
                        "${recipeVO.id}",
                        "辅食菜谱",
                        position + 1,
                        AppUrlAddress.getMicroFuShiDetailUrl(id ?: -1L)
                    )
                )
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        override fun onBindTagView(
            view: View,
            tagVO: SolidFoodRecipeItemVO.TagVO,
            itemPosition: Int,
        ) {
            try {
                val tagId = tagVO.tagId
                ExposureTracker.newInstance().initExposureNativeView(
                    view,
                    0,
                    NativeConvertExBean(
                        "辅食大全列表页_$tagName",
                        "${tagName}_标签_${tagVO.tagName}",
                        "${tagVO.tagId}",
                        "辅食菜谱",
                        itemPosition + 1,
                        AppUrlAddress.getMicroFuShiTagListUrl(tagId ?: -1L)
                    )
                )
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        override fun onClickRecipeTag(tagView: View) {
            ExposureTracker.newInstance().exViewClick(tagView)
        }

        override fun onClickItem(
            clickView: View,
            recipeVO: SolidFoodRecipeItemVO,
            position: Int,
        ) {
            ExposureTracker.newInstance().exViewClick(clickView)
            // The click is recorded with the item's adapter position and recipe, and with an empty
            // string when tagName is null.
            YNSolidFoodResult.SolidFoodCategoryList.recordRecipeList(position, recipeVO, tagName ?: "")
        }
    }
}
