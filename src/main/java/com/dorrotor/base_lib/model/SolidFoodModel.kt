/*
 * Exposes the solid-food endpoints as suspend functions. Each one looks up the service through
 * ServiceFactory.getServiceFactory() on every call, passes the caller's request unchanged to the
 * matching solidFoodService method, and runs that call inside a handleResult block, which produces
 * the HttpResponse it returns. The object holds no state beyond its tag, so its functions can be
 * called in any order.
 */
package com.dorrotor.base_lib.model

import com.dorrotor.base_lib.net.ServiceFactory
import com.dorrotor.base_lib.net.base.BaseListResponse
import com.dorrotor.base_lib.net.helper.HttpResponse
import com.dorrotor.base_lib.net.helper.handleResult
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
import com.dorrotor.base_lib.net.service.SolidFoodService

object SolidFoodModel {

    val TAG = "SolidFoodModel"

    /**
     * Must be called from a coroutine; the service call sits inside the handleResult lambda rather
     * than being made beforehand, so handleResult wraps the call itself.
     */
    suspend fun queryRecipeById(req: RecipeDetailReq): HttpResponse<RecipeDetailRes> {
        return handleResult{
            ServiceFactory.getServiceFactory().solidFoodService.queryRecipeById(req)
        }
    }

    /**
     * Unlike the other list queries, the payload here is the service's nested
     * SolidFoodListResponse, not BaseListResponse, so callers unwrap tags differently.
     */
    suspend fun queryTagList(req: TagListReq): HttpResponse<SolidFoodService.SolidFoodListResponse<TagListRes>> {
        return handleResult{
            ServiceFactory.getServiceFactory().solidFoodService.queryTagList(req)
        }
    }

    suspend fun queryOtherTagList(req: OtherTagListReq): HttpResponse<BaseListResponse<TagListRes>> {
        return handleResult{
            ServiceFactory.getServiceFactory().solidFoodService.queryOtherTagList(req)
        }
    }

    suspend fun queryRecipeRecommendList(req: RecipeRecommendListReq): HttpResponse<BaseListResponse<SolidDetailTagListRes>> {
        return handleResult{
            ServiceFactory.getServiceFactory().solidFoodService.queryRecipeRecommendList(req)
        }
    }

    /**
     * The payload is a bare List with no list-response wrapper around it.
     */
    suspend fun queryRecommendGoodsList(req: QueryRecommendGoodsListReq): HttpResponse<List<QueryRecommendGoodsListRes>> {
        return handleResult{
            ServiceFactory.getServiceFactory().solidFoodService.queryRecommendGoodsList(req)
        }
    }

    suspend fun queryDetailedTitle(req: DetailedTitleReq): HttpResponse<DetailedTitleRes> {
        return handleResult{
            ServiceFactory.getServiceFactory().solidFoodService.queryDetailedTitle(req)
        }
    }

    /**
     * Forwards to the service's addItem; the Boolean payload is whatever that endpoint reports.
     */
    suspend fun addRecipeItem(req: RecipeItemReq): HttpResponse<Boolean> {
        return handleResult{
            ServiceFactory.getServiceFactory().solidFoodService.addItem(req)
        }
    }

    /**
     * Takes the same RecipeItemReq type as addRecipeItem but routes to deleteItem, so one request
     * shape serves both actions.
     */
    suspend fun deleteRecipeItem(req: RecipeItemReq): HttpResponse<Boolean> {
        return handleResult{
            ServiceFactory.getServiceFactory().solidFoodService.deleteItem(req)
        }
    }

    /**
     * Despite the name, the payload is a single QueryRecipeGoodsListRes object rather than a List
     * like queryRecommendGoodsList returns.
     */
    suspend fun queryRecipeGoodsList(req: QueryRecipeGoodsListReq): HttpResponse<QueryRecipeGoodsListRes> {
        return handleResult{
            ServiceFactory.getServiceFactory().solidFoodService.queryRecipeGoodsList(req)
        }
    }
}
