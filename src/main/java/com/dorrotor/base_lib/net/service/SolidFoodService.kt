/*
 * Declares the Retrofit endpoints for the solid-food section: tag lists, recipe detail and
 * recommendations, collection add and delete, and goods and title queries. Every method is a
 * suspend function, so Retrofit runs the request when a coroutine calls it and returns the decoded
 * envelope directly. When the request or the decoding fails, the call throws instead of returning.
 * Results are plain BaseResponse values, with paged lists nested as BaseListResponse or as the
 * subclass declared below.
 */
package com.dorrotor.base_lib.net.service

import com.dorrotor.base_lib.net.base.BaseListResponse
import com.dorrotor.base_lib.net.base.BaseResponse
import com.dorrotor.base_lib.net.req.solidfood.DetailedTitleReq
import com.dorrotor.base_lib.net.req.solidfood.DetailedTitleRes
import com.dorrotor.base_lib.net.req.solidfood.OtherTagListReq
import com.dorrotor.base_lib.net.req.solidfood.QueryRecipeGoodsListReq
import com.dorrotor.base_lib.net.req.solidfood.QueryRecipeGoodsListRes
import com.dorrotor.base_lib.net.req.solidfood.QueryRecommendGoodsListReq
import com.dorrotor.base_lib.net.req.solidfood.QueryRecommendGoodsListRes
import com.dorrotor.base_lib.net.req.solidfood.RecipeDetailReq
import com.dorrotor.base_lib.net.req.solidfood.RecipeItemReq
import com.dorrotor.base_lib.net.req.solidfood.RecipeRecommendListReq
import com.dorrotor.base_lib.net.req.solidfood.TagListReq
import com.dorrotor.base_lib.net.res.solidfood.RecipeDetailRes
import com.dorrotor.base_lib.net.res.solidfood.SolidDetailTagListRes
import com.dorrotor.base_lib.net.res.solidfood.TagListRes

import retrofit2.http.Body
import retrofit2.http.POST

interface SolidFoodService {

    /**
     * Only this call decodes its page into the nested SolidFoodListResponse, so it alone receives
     * the ageTag flag.
     */
    @POST("/solidfoods/newTag/list")
    suspend fun queryTagList(
                @Body req: TagListReq
    ): BaseResponse<SolidFoodListResponse<TagListRes>>

    /**
     * Extends BaseListResponse to add one flag. As a class nested in an interface, it is public
     * and holds no reference to an outer instance.
     */
    class SolidFoodListResponse<T> : BaseListResponse<T>() {
        // Starts as true when an instance is created. The flag is nullable, so readers must handle
        // null as well as true or false.
        var ageTag:Boolean? = true
    }

    @POST("/solidfoods/tagOther/list")
    suspend fun queryOtherTagList(
                @Body req: OtherTagListReq
    ): BaseResponse<BaseListResponse<TagListRes>>

    @POST("/solidfoods/recipe/queryRecipeById")
    suspend fun queryRecipeById(
                @Body req: RecipeDetailReq
    ): BaseResponse<RecipeDetailRes>

    @POST("/solidfoods/recipe/recipeRecommendList")
    suspend fun queryRecipeRecommendList(
                @Body req: RecipeRecommendListReq
    ): BaseResponse<BaseListResponse<SolidDetailTagListRes>>

    /**
     * Uses the same collection path as ChildRearingService.collectAddItem but under the 101
     * segment instead of 100, and posts a RecipeItemReq.
     */
    @POST("/education/101/childRearing/usercollection/addItem")
    suspend fun addItem(
                @Body req: RecipeItemReq
    ): BaseResponse<Boolean>

    /**
     * Mirrors addItem with the same RecipeItemReq and the same 101 segment, removing the
     * collection entry. Both calls return a Boolean payload.
     */
    @POST("/education/101/childRearing/usercollection/deleteItem")
    suspend fun deleteItem(
                @Body req: RecipeItemReq
    ): BaseResponse<Boolean>

    @POST("/solidfoods/getSolidRecipeGoodsList")
    suspend fun queryRecipeGoodsList(@Body req: QueryRecipeGoodsListReq): BaseResponse<QueryRecipeGoodsListRes>

    @POST("/solidfoods/recipe/detailedTitle")
    suspend fun queryDetailedTitle(@Body req: DetailedTitleReq): BaseResponse<DetailedTitleRes>

    /**
     * Returns a bare list of recommended goods rather than a paged wrapper.
     */
    @POST("/solidfoods/recipe/queryRecommendGoods")
    suspend fun queryRecommendGoodsList(@Body req: QueryRecommendGoodsListReq): BaseResponse<List<QueryRecommendGoodsListRes>>

}
