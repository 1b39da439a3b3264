/*
 * Loads recipes for a tag page by page and falls back to a recommended list of other tags when the
 * tag's own results run out. Each request runs in a coroutine on the main dispatcher, calls
 * SolidFoodModel, converts items with SolidFoodTagProcessor and reports to the view. Two page
 * counters and needRecommenListData are shared state. initTagList resets the recipe counter and
 * the flag, and initOtherTagList resets the recommended counter. Each load-more asks for its
 * stored page plus one, so it depends on the matching init having run first.
 */
package com.ralvavan.fushi.tag.list

import com.dorrotor.base_lib.net.base.BaseListResponse
import com.dorrotor.base_lib.net.req.solidfood.OtherTagListReq
import com.dorrotor.base_lib.net.req.solidfood.TagListReq
import com.dorrotor.base_lib.net.res.solidfood.TagListRes
import com.dorrotor.base_lib.net.service.SolidFoodService
import com.dorrotor.base_lib.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.dorrotor.base_lib.model.SolidFoodModel

val TAG = "TagListPresenter"

class TagListPresenter(view: TagListContract.View) : TagListContract.Presenter(view) {
    // 当前tag 处理到哪一页了
    var currentReciptPageNumber: Long = 0L

    // 当前推荐页处理到哪一页了
    var otherTagPageNumer: Long = 0L

    // 是否为推荐数据
    var needRecommenListData = false

    companion object {
        var pageSize = 40L
            private set
    }

    override fun initTagList(tagId: Long?) {
        if (tagId == null) {
            view.initFailTagList(0, "无效的tagId")
            return
        }
        var currentTagId = tagId
        var isAgeTag = true

        // Reset before the request so a repeated init starts again at page 1 and clears any
        // earlier switch to recommendations.
        currentReciptPageNumber = 1L
        needRecommenListData = false

        GlobalScope.launch(Dispatchers.Main) {
            var req = TagListReq(currentTagId, currentReciptPageNumber, pageSize)
            val resp = SolidFoodModel.queryTagList(req)
            val listResp =
                resp.data as SolidFoodService.SolidFoodListResponse?
            if (listResp == null) {
                view.initFailTagList(resp.errorCode, resp.errorMessage)
                return@launch
            }
            val recipeList = listResp.data
            // A missing ageTag counts as true, which keeps the plain empty or end-of-list handling
            // instead of the recommended fallback.
            isAgeTag = listResp.ageTag ?: true
            val remoteTotalPage = listResp.totalPage.toLong()
            currentReciptPageNumber = listResp.currentPage.toLong()
            if (null == recipeList || recipeList.isEmpty()) {
                if (isAgeTag) {
                    view.initSuccess(true)
                } else {
                    //非当前月龄的数据,且第一页,直接拉取推荐的数据
                    needRecommenListData = true
                    // The callback turns the recommended result into the empty state: null or
                    // empty gives initSuccess(true). If that request fails the callback is not
                    // called, and the view gets initFailOtherTagList instead.
                    initOtherTagList(currentTagId) {
                        view.initSuccess(it == null || it.isEmpty())
                    }
                }
                return@launch
            }
            view.initSuccess(false)
            val list = SolidFoodTagProcessor.processData(recipeList)

            view.initSuccessTagList(
                list,
                isAgeTag,
                currentReciptPageNumber == remoteTotalPage
            )
            // Example: totalPage 1, currentPage 1 and ageTag false show the single page marked
            // finished, then request recommendations.
            if (currentReciptPageNumber == remoteTotalPage && !isAgeTag) {
                //非当前月龄的数据,且已是最后一页,拉取推荐的数据
                needRecommenListData = true
                initOtherTagList(currentTagId) {}
            }
        }

    }

    override fun loadMoreTagList(tagId: Long?) {
        if (null == tagId) {
            view.loadMoreFailTagList(0, "无效数据")
            return
        }
        var currentTagId = tagId


        GlobalScope.launch(Dispatchers.Main) {
            // Asks for the page after the last one that returned recipes; the counter is only
            // advanced at the end for a non-empty page, so an empty reply leaves it unchanged.
            var req = TagListReq(currentTagId, currentReciptPageNumber + 1, pageSize)
            val resp = SolidFoodModel.queryTagList(req)
            val listResp =
                resp.data as SolidFoodService.SolidFoodListResponse?
            if (listResp == null) {
                view.loadMoreFailTagList(resp.errorCode, resp.errorMessage)
                return@launch
            }
            val recipeList = listResp.data
            val hasMoreData = listResp.ageTag ?: true
            // These feed the view's flags. The list counts as finished when currentPage equals
            // totalPage and ageTag is true, e.g. page 3 of 3 on an age tag. currentListIsFinish is
            // set only when totalNumber is 0.
            val currentPage = listResp.currentPage
            val totalPage = listResp.totalPage
            val totalNumber = listResp.totalNumber
            val list = SolidFoodTagProcessor.processData(recipeList)

            //当有更多页时,也要判斯是否还有更多数据
            //（目前的策略是,监听到加载更多数据的时候,如果返回没有更多数据,就去加载推荐数据）
            view.loadMoreSuccessTagList(
                list,
                currentPage == totalPage && hasMoreData,
                totalNumber == 0
            )
            // An empty page ends the tag's list: for an age tag the user is told there are no more
            // recipes, otherwise loading switches to recommendations.
            if (null == recipeList || recipeList.isEmpty()) {
                if (hasMoreData) {
                    //已经到底了
                    ToastUtils.toast("没有更多食谱啦~")
                } else {
                    //非当前月龄的数据,加载更多直接拉取推荐的数据
                    needRecommenListData = true
                    initOtherTagList(currentTagId) {

                    }
                }

                return@launch
            }
            currentReciptPageNumber = currentPage.toLong()
        }

    }

    override fun initOtherTagList(tagId: Long?, something: (ArrayList<TagListRes>?) -> Unit) {
        if (tagId == null) {
            view.initFailOtherTagList(0, "无效的tagId")
            return
        }
        GlobalScope.launch(Dispatchers.Main) {
            //每次请求都更新当前的页码
            otherTagPageNumer = 1L
            val req = OtherTagListReq(otherTagPageNumer, pageSize, tagId)
            val resp = SolidFoodModel.queryOtherTagList(req)
            val tagRes = resp.data as BaseListResponse<TagListRes>?

            if (tagRes == null) {
                view.initFailOtherTagList(0, "无效的tagId")
                return@launch
            }

            val recipeList = tagRes.data
            val remoteTotalPage = tagRes.totalPage
            val currentPage = tagRes.currentPage

            // Gets the raw list before conversion and runs before the view update, so
            // initTagList's initSuccess arrives first.
            something.invoke(recipeList)
            if (null != recipeList && recipeList.isNotEmpty()) {
                // The counter takes the server's page only when items came back; otherwise it
                // stays at 1.
                otherTagPageNumer = currentPage.toLong()
            }

            val list = SolidFoodTagProcessor.processData(recipeList)

            view.initSuccessOtherTagList(
                list,
                currentPage == remoteTotalPage
            )
        }
    }

    override fun loadMoreOtherTagList(tagId: Long?) {
        if (null == tagId) {
            view.loadMoreFailOtherTagList(0, "无效数据")
            return
        }

        GlobalScope.launch(Dispatchers.Main) {
            // Requests the page after the last non-empty recommended page; an empty reply keeps
            // the counter, so the same page is asked for next time.
            val req = OtherTagListReq(otherTagPageNumer + 1, pageSize, tagId)
            val resp = SolidFoodModel.queryOtherTagList(req)
            val tagRes = resp.data as BaseListResponse<TagListRes>?
            if (tagRes == null) {
                view.loadMoreFailOtherTagList(resp.errorCode, resp.errorMessage)
                return@launch
            }

            val recipeList = tagRes.data
            val currentPage = tagRes.currentPage

            if (null != recipeList && recipeList.isNotEmpty()) {
                otherTagPageNumer = currentPage.toLong()
            }
            val list = SolidFoodTagProcessor.processData(recipeList)
            view.loadMoreSuccessOtherTagList(list)
        }
    }

    override fun isFitTagListOver(): Boolean {
        // Reports the flag set when the tag's list gave way to recommendations; initTagList clears
        // it.
        return needRecommenListData
    }
}
