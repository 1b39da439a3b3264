/*
 * Defines the contract between the detail screen and its presenter. The presenter loads the recipe
 * by id and adds or removes it by server id. It reports each request's outcome through paired
 * success and failure callbacks on View.
 */
package com.ralvavan.fushi.detail

import com.dorrotor.base_lib.base.BasePresenter
import com.dorrotor.base_lib.common.solidfood.bean.SolidFoodItemVO
import com.dorrotor.base_lib.net.req.solidfood.DetailedTitleRes
import com.dorrotor.base_lib.net.req.solidfood.QueryRecommendGoodsListRes
import com.dorrotor.base_lib.net.res.solidfood.RecipeDetailRes
import com.dorrotor.base_lib.utils.ToastUtils
import com.ralvavan.fushi.widget.SolidFoodSupermarketDialog

interface FushiDetailContract {
    interface View {
        fun initSuccessDetailedTitle(data: DetailedTitleRes?)


        /**
         * This is left empty, so a title failure is ignored unless the view overrides it.
         */
        fun initFailDetailedTitle(errorCode: Int?, errorMessage: String?) {

        }

        fun initSuccess(data: RecipeDetailRes?)

        fun initFail(code: Int?, message: String?)

        fun successAddRecipe()

        fun fallAddRecipe(errorCode: Int?, errorMessage: String?)

        fun successDeleteRecipe()

        fun fallDeleteRecipe(errorCode: Int?, errorMessage: String?)

        fun initSuccessRecipeGoodsList(data: SolidFoodSupermarketDialog.SolidFoodMallDialogVO?)

        fun initFailRecipeGoodsList(errorCode: Int?, errorMessage: String?)

        fun initRecommendGoodsList(data: List<QueryRecommendGoodsListRes>?)

        /**
         * By default, a failure on either recommendation list only shows the server message as a
         * toast.
         */
        fun initFailRecommendGoodsList(errorCode: Int?, errorMessage: String?) {
            ToastUtils.toast(errorMessage)
        }

        fun initRecommendRecipeList(data: List<SolidFoodItemVO>?)

        fun initFailRecommendRecipeList(errorCode: Int?, errorMessage: String?) {
            ToastUtils.toast(errorMessage)
        }
    }

    /**
     * Binds BasePresenter to this contract's View type.
     */
    abstract class Presenter: BasePresenter<View>(){
        abstract fun init(recipeId: Long?)

        abstract fun addRecipeItem(serverId: Long?)

        abstract fun deleteRecipeImte(serverId: Long?)

    }
}
