/*
 * Declares the Retrofit endpoints for the parenting-knowledge channel: listing categories and
 * nodes, reading a node, adding or removing a collection item, praising, and fetching
 * recommendations and a category index. Each method posts its request object as the body,
 * serialized by the configured converter, and returns an RxJava Observable. Nothing is sent until
 * something subscribes, and each new subscription sends the request again. Every path here lacks a
 * leading slash, so Retrofit resolves it relative to the base URL's own path rather than from the
 * host root.
 */
package com.dorrotor.base_lib.net.service

import com.dorrotor.base_lib.net.base.BaseResponse
import com.dorrotor.base_lib.net.req.nico60.PraiseReq
import com.dorrotor.base_lib.net.req.parent_channel.CategoryIndexReq
import com.dorrotor.base_lib.net.req.parent_channel.CategoryListReq
import com.dorrotor.base_lib.net.req.parent_channel.CollectAddItemReq
import com.dorrotor.base_lib.net.req.parent_channel.CollectDeleteItemReq
import com.dorrotor.base_lib.net.req.parent_channel.NodeDetailReq
import com.dorrotor.base_lib.net.req.parent_channel.NodeListReq
import com.dorrotor.base_lib.net.req.parent_channel.NodeRecommendReq
import com.dorrotor.base_lib.net.res.parent_channel.CategoryIndexRes
import com.dorrotor.base_lib.net.res.parent_channel.CategoryListRes
import com.dorrotor.base_lib.net.res.parent_channel.NodeDetailRes
import com.dorrotor.base_lib.net.res.parent_channel.NodeListRes
import com.dorrotor.base_lib.net.res.parent_channel.NodeRecommendRes

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Desc : 育儿
 */
public interface ChildRearingService {

    /**
     * 育儿知识儿频道 - 分类列表
     */
    @POST("education/100/childRearing/category/list")
    fun categoryList(@Body req: CategoryListReq): Observable<BaseResponse<CategoryListRes>>

    /**
     * 育儿知识儿频道 - 节点列表
     */
    @POST("education/100/childRearing/node/list")
    fun nodeList(@Body req: NodeListReq): Observable<BaseResponse<NodeListRes>>

    /**
     * 育儿知识儿频道 - 节点详情
     */
    @POST("education/100/childRearing/node/detail")
    fun nodeDetail(@Body req: NodeDetailReq): Observable<BaseResponse<NodeDetailRes>>

    /**
     * 育儿知识儿频道 - 添加收藏
     */
    @POST("education/100/childRearing/usercollection/addItem")
    fun collectAddItem(@Body req: CollectAddItemReq): Observable<BaseResponse<Boolean>>

    /**
     * 育儿知识儿频道 - 删除收藏
     */
    @POST("education/100/childRearing/usercollection/deleteItem")
    fun collectDeleteItem(@Body req: CollectDeleteItemReq): Observable<BaseResponse<Boolean>>

    /**
     * 育儿知识儿频道 - 点赞
     */
    @POST("education/100/useraction/praise")
    fun praise(@Body praiseReq: PraiseReq): Observable<BaseResponse<Boolean>>

    /**
     * Unlike the list calls above, which use dedicated result types, the recommendation payload is
     * a bare list of NodeRecommendRes items.
     */
    @POST("education/100/childRearing/node/recommend")
    fun nodeRecommend(@Body req: NodeRecommendReq): Observable<BaseResponse<List<NodeRecommendRes>>>

    /**
     * Fetches the category index as a single CategoryIndexRes object, using the same relative path
     * scheme as the category list call.
     */
    @POST("education/100/childRearing/category/index")
    fun categoryIndex(@Body req: CategoryIndexReq): Observable<BaseResponse<CategoryIndexRes>>
}
