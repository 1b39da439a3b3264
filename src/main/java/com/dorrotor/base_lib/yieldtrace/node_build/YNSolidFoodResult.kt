/*
 * Builds tracking records for the solid-food recipe screens. Each method creates a fresh
 * YieldNodeBean and fills in a node name and page fields. It adds item fields taken from the view
 * objects passed in, stamps the bean with the current time in milliseconds and hands it to
 * record(). The nested objects group the methods by screen: list, detail and home. They share no
 * state except the home object's PAGE_TYPE, which feeds the page fields of that object's records.
 * Calls are independent, every parameter is nullable, and null input never throws, it only leaves
 * fields null or unset.
 */
package com.dorrotor.base_lib.yieldtrace.node_build

import com.dorrotor.base_lib.common.solidfood.bean.SolidFoodPlaceHolderVO
import com.dorrotor.base_lib.common.solidfood.bean.SolidFoodRecipeItemVO
import com.dorrotor.base_lib.net.req.solidfood.GoodsVO
import com.dorrotor.base_lib.net.req.solidfood.QueryRecommendGoodsListRes
import com.dorrotor.base_lib.net.res.solidfood.CookBookBean
import com.dorrotor.base_lib.net.res.solidfood.FoodKnow
import com.dorrotor.base_lib.net.res.solidfood.FoodMenuDetail
import com.dorrotor.base_lib.net.res.solidfood.GoodsVos
import com.dorrotor.base_lib.net.res.solidfood.RecipeDetailRes
import com.dorrotor.base_lib.yieldtrace.YieldNodeBean

/**
 * Holds no state of its own and only groups the nested singleton objects, so callers reach a
 * method as YNSolidFoodResult.SolidfoodDetail.recordRecipeDetailShopDialog(...) and so on.
 */
class YNSolidFoodResult {


    object SolidFoodCategoryList {

        fun recordRecipeList(
            index: Int?,
            recipeVO: SolidFoodRecipeItemVO?,
            recipeCategoryName:String?
        ) {
            val yn = YieldNodeBean()
            // Turns the zero-based list position into a one-based one: index 0 gives sIndex 1 and
            // index 4 gives 5, while a null index stays null.
            yn.sIndex = index?.let { it + 1 }

            // The category name is spliced in as text, so each category gets its own node name; a
            // null name becomes the literal suffix "null" under Kotlin string templates.
            yn.nodeName = "辅食大全列表页_${recipeCategoryName}"

            yn.pageName = recipeVO?.title

            // pageId is the item id converted to Long and then to text; if the item or its id is
            // null, the safe-call chain yields null and pageId is set to null.
            yn.pageId = recipeVO?.id?.toLong()?.toString()

            yn.t = System.currentTimeMillis()

            yn.record()
        }


    }


    /**
     * Every method here writes the same pageType and takes pageName and pageId from the recipe
     * detail object passed in.
     */
    object SolidfoodDetail {

        fun recordRecipeDetailRecommendGood(
            viewData: RecipeDetailRes?,
            goodVo: QueryRecommendGoodsListRes?
        ) {

            val yn = YieldNodeBean()
            yn.nodeName = "底部好物推荐"
            yn.pageName = viewData?.title

            // Unlike the list page, pageId is assigned only when an id exists, so a null recipe or
            // id leaves the bean's pageId as it was when constructed.
            viewData?.id?.toLong()?.let { yn.pageId = it.toString() }

            yn.goodsId = goodVo?.id


            yn.goodsName = goodVo?.name
            yn.pageType = "辅食大全详情页"

            yn.t = System.currentTimeMillis()
            yn.record()
        }

        /**
         * Records the main-ingredient section of the ingredient list with only the recipe's title
         * and id, the page type and the time.
         */
        fun recordRecipeDetailMainIngredient(
            index: Int?,
            goodsList: List<GoodsVos>?,
            recipeDetailRes: RecipeDetailRes?
        ) {
            val yn = YieldNodeBean()
            yn.nodeName = "食材清单_主料"
            yn.pageName = recipeDetailRes?.title
            recipeDetailRes?.id?.toLong()?.let { yn.pageId = it.toString() }

            yn.pageType = "辅食大全详情页"
            yn.t = System.currentTimeMillis()

            yn.record()
        }

        fun recordRecipeDetailToolIngredient(
            index: Int?,
            goodsList: List<GoodsVos>?,
            recipeDetailRes: RecipeDetailRes?,
        ) {
            val yn = YieldNodeBean()
            yn.nodeName = "食材清单_工具"
            yn.pageName = recipeDetailRes?.title
            recipeDetailRes?.id?.toLong()?.let { yn.pageId = it.toString() }

            yn.pageType = "辅食大全详情页"

            yn.t = System.currentTimeMillis()

            yn.record()
        }


        /**
         * Records one goods item picked in the ingredient shop dialog under the main-ingredient
         * group, carrying that item's goodsId and goodsName; the tool-ingredient method below
         * differs only in node name.
         */
        fun recordRecipeDetailShopDialogMainIngredient(

            recipeVO: RecipeDetailRes?,
            goodVO: GoodsVO?
        ) {
            val yn = YieldNodeBean()
            yn.nodeName = "食材清单_商品列表_主料"
            yn.pageName = recipeVO?.title
            recipeVO?.id?.toLong()?.let { yn.pageId = it.toString() }
            yn.goodsId = goodVO?.goodsId
            yn.goodsName = goodVO?.goodsName
            yn.pageType="辅食大全详情页"

            yn.t=System.currentTimeMillis()
            yn.record()
        }

        fun recordRecipeDetailShopDialogToolIngredient(

            recipeVO: RecipeDetailRes?,
            goodVO: GoodsVO?
        ) {
            val yn = YieldNodeBean()
            yn.nodeName = "食材清单_商品列表_工具"
            yn.pageName = recipeVO?.title
            recipeVO?.id?.toLong()?.let { yn.pageId = it.toString() }
            yn.goodsName = goodVO?.goodsName
            yn.goodsId = goodVO?.goodsId
            yn.pageType="辅食大全详情页"
            yn.t=System.currentTimeMillis()
            yn.record()
        }

        /**
         * Records the cart entry in the ingredient shop dialog, which carries recipe page fields
         * but no goods fields.
         */
        fun recordRecipeDetailShopDialog(
            viewData: RecipeDetailRes?
        ) {
            val yn = YieldNodeBean()
            yn.nodeName = "食材清单_商品列表_购物车"
            yn.pageName = viewData?.title
            viewData?.id?.toLong()?.let { yn.pageId = it.toString() }
            yn.pageType="辅食大全详情页"
            yn.t=System.currentTimeMillis()
            yn.record()
        }

        /**
         * The recommended recipe is an item view object, so its title and id describe the
         * recommended recipe, not the detail page being viewed.
         */
        fun recordRecipeDetailRecommendList(
            index: Int?,
            recipeVO: SolidFoodRecipeItemVO?
        ) {
            val yn = YieldNodeBean()
            yn.sIndex = index?.let { it + 1 }
            yn.pageName = recipeVO?.title
            recipeVO?.id?.toLong()?.let { yn.pageId = it.toString() }
            yn.nodeName = "辅食大全详情页_辅食推荐"
            yn.pageType="辅食大全详情页"
            yn.t=System.currentTimeMillis()
            yn.record()
        }

        fun recordRecipeDetailRecommenGoodAll(
            recipeVO: RecipeDetailRes?,

            ) {
            val yn = YieldNodeBean()
            yn.nodeName="辅食大全详情页_好物推荐全部"
            yn.pageName=recipeVO?.title
            recipeVO?.id?.toLong()?.let { yn.pageId = it.toString() }
            yn.pageType="辅食大全详情页"
            yn.t=System.currentTimeMillis()
            yn.record()
        }
    }

    /**
     * Every method here reports the recipe home page, and the tapped element goes into cName,
     * goodsId and goodsName.
     */
    object SolidfoodIndex {
        /**
         * Used by every method here as pageType and pageReferType and by most as pageName; the
         * private setter means only code inside this object can change it.
         */
        var PAGE_TYPE = "辅食大全主页"
            private set


        fun recordRecipeIndexFoodKnow(
            index: Int?,
            foodKnow: FoodKnow?
        ) {
            var yn = YieldNodeBean()
            yn.sIndex = index?.let { it + 1 }

            yn.pageName = PAGE_TYPE

            yn.nodeName = "辅食小知识"

            yn.cName = "辅食小知识"
            yn.pageReferType = PAGE_TYPE
            // The knowledge entry's id and title fill goodsId and goodsName, the same slots the
            // other home methods use for the element tapped.
            yn.goodsId = foodKnow?.id
            yn.goodsName = foodKnow?.title

            yn.pageType = PAGE_TYPE

            yn.t = System.currentTimeMillis()


            yn.record()
        }


        fun recordRecipeIndexCookBook(

            index: Int?,
            cookBook: CookBookBean?
        ) {
            var yn = YieldNodeBean()
            yn.sIndex = index?.let { it + 1 }

            yn.pageName = PAGE_TYPE

            yn.nodeName = "食谱分类"

            yn.cName = "食谱分类"
            yn.goodsId = cookBook?.id
            yn.pageReferType = PAGE_TYPE
            yn.goodsName = cookBook?.tagName
            yn.pageType = PAGE_TYPE
            yn.t = System.currentTimeMillis()
            yn.record()
        }


        /**
         * Shares nodeName and cName with recordRecipeIndexFeedFlow, so placeholder cards and
         * recipe cards in the feed land under one node; this one takes its label from name, the
         * other from title.
         */
        fun recordRecipeIndexFeedPlaceHolder(
            index: Int?,
            recipeVO: SolidFoodPlaceHolderVO?
        ) {
            val yn = YieldNodeBean()
            yn.sIndex = index?.let { it + 1 }
            yn.pageName = PAGE_TYPE
            yn.nodeName = "辅食大全主页_feed流"
            yn.cName = "feed流"
            yn.pageReferType = PAGE_TYPE
            yn.goodsId = recipeVO?.id
            yn.goodsName = recipeVO?.name
            yn.pageType = PAGE_TYPE
            yn.t = System.currentTimeMillis()

            yn.record()
        }

        fun recordRecipeIndexFeedFlow(index: Int?, recipeVO: SolidFoodRecipeItemVO?) {
            var yn = YieldNodeBean()
            yn.sIndex = index?.let { it + 1 }
            yn.nodeName = "辅食大全主页_feed流"
            yn.cName = "feed流"
            yn.pageName = PAGE_TYPE
            yn.pageReferType = PAGE_TYPE
            yn.goodsId = recipeVO?.id
            yn.goodsName = recipeVO?.title
            yn.pageType = PAGE_TYPE
            yn.t = System.currentTimeMillis()
            yn.record()

        }


        fun recordRecipeIndexMenu(index: Int?, flowItem: FoodMenuDetail.TagBean?) {
            var yn = YieldNodeBean()
            yn.sIndex = index?.let { it + 1 }
            yn.cName = "辅食餐单"
            yn.nodeName = "辅食大全主页_餐单"
            yn.pageReferType = PAGE_TYPE
            // The menu tag id is converted to Long before it goes into goodsId; a null tag or id
            // leaves goodsId null.
            yn.goodsId = flowItem?.id?.toLong()
            yn.goodsName = flowItem?.title
            yn.pageType = PAGE_TYPE
            yn.t = System.currentTimeMillis()
            yn.record()

        }

        fun recordBannerNode(bannerLocationTag: String?) {
            var yn = YieldNodeBean()
            yn.pageName = PAGE_TYPE
            // The banner tag is appended unchanged, so a null tag gives a node name ending in
            // "null", while cName below falls back to an empty string.
            yn.nodeName = "辅食大全主页_" + bannerLocationTag
            yn.cName = bannerLocationTag ?: ""
            yn.pageReferType = PAGE_TYPE
            yn.pageType = PAGE_TYPE
            yn.t = System.currentTimeMillis()
            yn.record()
        }

        /**
         * Records a tap on the home page cart, with fixed labels and no position or item fields.
         */
        fun recordShopCart() {
            var yn = YieldNodeBean()
            yn.pageName = PAGE_TYPE
            yn.nodeName = "辅食大全主页_购物车"
            yn.cName = "购物车"
            yn.pageReferType = PAGE_TYPE
            yn.pageType = PAGE_TYPE
            yn.t = System.currentTimeMillis()
            yn.record()
        }

    }


}
