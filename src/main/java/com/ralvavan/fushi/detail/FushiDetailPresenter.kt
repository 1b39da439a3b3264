/*
 * Loads a recipe's detail screen and hands each server reply to the attached view. init fetches
 * the recipe first and, only on success, starts four separate loads: goods list, title,
 * recommended goods and recommended recipes. Each load runs in its own coroutine on the main
 * dispatcher, so their callbacks may reach the view in any order. Each result is destructured into
 * data, code and message, and the code alone chooses the success or failure callback. Adding and
 * deleting a recipe item follow the same request-then-callback pattern.
 */
package com.ralvavan.fushi.detail

import com.dorrotor.base_lib.constant.NgmmConstant
import com.dorrotor.base_lib.net.req.solidfood.DetailedTitleReq
import com.dorrotor.base_lib.net.req.solidfood.GoodsVO
import com.dorrotor.base_lib.net.req.solidfood.QueryRecipeGoodsListReq
import com.dorrotor.base_lib.net.req.solidfood.QueryRecipeGoodsListRes
import com.dorrotor.base_lib.net.req.solidfood.QueryRecommendGoodsListReq
import com.dorrotor.base_lib.net.req.solidfood.RecipeDetailReq
import com.dorrotor.base_lib.net.req.solidfood.RecipeItemReq
import com.dorrotor.base_lib.net.req.solidfood.RecipeRecommendListReq
import com.ralvavan.fushi.tag.list.SolidFoodTagProcessor
import com.ralvavan.fushi.widget.SolidFoodSupermarketDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.dorrotor.base_lib.model.SolidFoodModel

/**
 * The constructor's view is attached once at creation. Member functions reach the view through the
 * inherited view member, because a plain constructor parameter is visible only in init blocks and
 * initializers.
 */
class FushiDetailPresenter(view: FushiDetailContract.View) : FushiDetailContract.Presenter() {
    companion object {
        /**
         * TAG is private and mutable, so other classes can only read it through getTAG.
         */
        private var TAG: String = "FushiDetailPresenter"
        fun getTAG(): String {
            return TAG
        }
    }

    init {
        attachView(view)
    }

    override fun init(recipeId: Long?) {
        // Launching on Dispatchers.Main runs the view callbacks on the main thread.
        GlobalScope.launch(Dispatchers.Main) {
            val (data, code, msg) = SolidFoodModel.queryRecipeById(RecipeDetailReq(recipeId))
            when (code) {
                NgmmConstant.NET_SUCCESS_CODE -> {
                    // The follow-up loads start only after initSuccess. Each one launches its own
                    // coroutine, so none of them waits for another.
                    view.initSuccess(data)
                    initRecipeGoodsList(recipeId)
                    initReciptTitle()
                    initRecipeRecommendGoodsList(recipeId)
                    initRecipeRecommendList(recipeId)
                }
                else -> {
                    when (code) {
                        // This one code is handled like a success, but the view gets null instead
                        // of data and no follow-up loads start.
                        1666660002 -> {
                            view.initSuccess(null)
                        }
                        else -> {
                            view.initFail(code, msg)
                        }
                    }
                }
            }
        }
    }

    /**
     * 初始化推荐菜谱列表
     */
    private fun initRecipeRecommendList(recipeId: Long?) {
        GlobalScope.launch(Dispatchers.Main) {
            // Only recipeId varies between calls; the other three arguments are fixed.
            val (data, code, msg) = SolidFoodModel.queryRecipeRecommendList(
                RecipeRecommendListReq(
                    101,
                    recipeId,
                    50L,
                    1L
                )
            )
            when (code) {
                NgmmConstant.NET_SUCCESS_CODE -> {
                    // The list inside the response goes through
                    // SolidFoodTagProcessor.processDetailData before display. A response with no
                    // body passes null to it.
                    view.initRecommendRecipeList(SolidFoodTagProcessor.processDetailData(data?.data))
                }
                else -> {
                    view.initFailRecommendRecipeList(code, msg)
                }
            }
        }
    }

    private fun initRecipeRecommendGoodsList(recipeId: Long?) {
        GlobalScope.launch(Dispatchers.Main) {
            val (data, code, msg) = SolidFoodModel.queryRecommendGoodsList(
                QueryRecommendGoodsListReq(
                    recipeId
                )
            )
            when (code) {
                NgmmConstant.NET_SUCCESS_CODE -> {
                    view.initRecommendGoodsList(data)
                }
                else -> {
                    view.initFailRecommendGoodsList(code, msg)
                }
            }
        }
    }

    private fun initReciptTitle() {
        GlobalScope.launch(Dispatchers.Main) {
            // The title request takes no recipe id.
            val (data, code, msg) = SolidFoodModel.queryDetailedTitle(DetailedTitleReq())
            when (code) {
                NgmmConstant.NET_SUCCESS_CODE -> {
                    view.initSuccessDetailedTitle(data)
                }
                else -> {
                    view.initFailDetailedTitle(code, msg)
                }
            }
        }
    }

    private fun initRecipeGoodsList(recipeId: Long?) {
        GlobalScope.launch(Dispatchers.Main) {
            val (data, code, msg) = SolidFoodModel.queryRecipeGoodsList(
                QueryRecipeGoodsListReq(
                    recipeId
                )
            )
            when (code) {
                NgmmConstant.NET_SUCCESS_CODE -> {
                    // Goods are split by processorGoodData before display.
                    view.initSuccessRecipeGoodsList(processorGoodData(originalData = data))
                }
                else -> {
                    view.initFailRecipeGoodsList(code, msg)
                }
            }
        }
    }


    /**
     * Sorts goods by type, keeping server order: type 1 goes to the first list, type 2 to the
     * second, and any other type is dropped. It returns null only when the whole response is null.
     * A null goodsVOS gives two empty lists. Example: types [1, 2, 3, 1] give a first list of two
     * items and a second list of one.
     */
    fun processorGoodData(originalData: QueryRecipeGoodsListRes?): SolidFoodSupermarketDialog.SolidFoodMallDialogVO? {
        if (originalData == null) {
            return null
        }
        val peritemsGood = ArrayList<GoodsVO>()
        val bigcakeGood = ArrayList<GoodsVO>()
        val originalGoodsVOS = originalData.goodsVOS
        val iterator = originalGoodsVOS?.iterator()
        // The iterator is null when goodsVOS is missing, which ends the loop at once.
        while (iterator != null && iterator.hasNext()) {
            val nextOrigin = iterator.next()
            when (nextOrigin.type) {
                1 -> {
                    peritemsGood.add(nextOrigin)
                }
                2 -> {
                    bigcakeGood.add(nextOrigin)
                }
                else -> {
                    //ignore such thing
                }
            }
        }
        return SolidFoodSupermarketDialog.SolidFoodMallDialogVO(
            peritemsGood,
            bigcakeGood
        )
    }

    override fun addRecipeItem(serverId: Long?) {
        GlobalScope.launch(Dispatchers.Main) {
            // Only code decides the outcome; data is unused.
            val (data, code, msg) = SolidFoodModel.addRecipeItem(RecipeItemReq(serverId))
            when (code) {
                NgmmConstant.NET_SUCCESS_CODE -> {
                    view.successAddRecipe()
                }
                else -> {
                    view.fallAddRecipe(code, msg)
                }
            }
        }
    }

    override fun deleteRecipeImte(serverId: Long?) {
        GlobalScope.launch(Dispatchers.Main) {
            // As with adding, only code picks the view callback.
            val (data, code, msg) = SolidFoodModel.deleteRecipeItem(RecipeItemReq(serverId))
            when (code) {
                NgmmConstant.NET_SUCCESS_CODE -> {
                    view.successDeleteRecipe()
                }
                else -> {
                    view.fallDeleteRecipe(code, msg)
                }
            }
        }
    }
}
