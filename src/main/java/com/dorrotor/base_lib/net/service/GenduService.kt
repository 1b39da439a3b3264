/*
 * Declares the Retrofit endpoints behind read-along practice: fetching an upload-video record, the
 * read-along source and poem detail, requesting a score, and saving the user's reading. Each call
 * posts its request object as the body and returns an RxJava Observable that wraps the shared
 * response envelope. Every path starts with a slash, so Retrofit resolves it against the host root
 * and drops any path segment in the base URL. The first path sits under a common segment, while
 * the other four share the followRead segment.
 */
package com.dorrotor.base_lib.net.service

import com.dorrotor.base_lib.net.base.BaseResponse
import com.dorrotor.base_lib.net.req.gendu.GetFollowReadPoetryDetailReq
import com.dorrotor.base_lib.net.req.gendu.GetFollowReadScoreReq
import com.dorrotor.base_lib.net.req.gendu.GetFollowReadSourceReq
import com.dorrotor.base_lib.net.req.gendu.GetUploadVideoReq
import com.dorrotor.base_lib.net.req.gendu.SaveMyFollowRead
import com.dorrotor.base_lib.net.res.gendu.GetFollowReadPoetryDetailRes
import com.dorrotor.base_lib.net.res.gendu.GetFollowReadScoreRes
import com.dorrotor.base_lib.net.res.gendu.GetFollowReadSourceRes
import com.dorrotor.base_lib.net.res.gendu.GetUploadVideoRes

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * saveMyFollowRead takes a request type without the Req suffix used by the other calls, and it
 * returns an integer payload rather than a result object.
 */
interface GenduService {

    /**
     * 获取上传视频
     */
    @POST("/education/common/getUploadVideo")
    fun getUploadVideo(@Body req: GetUploadVideoReq): Observable<BaseResponse<GetUploadVideoRes>>

    /**
     * 获取跟读资源信息
     */
    @POST("/education/10/followRead/getFollowReadSource")
    fun getFollowReadSource(@Body req: GetFollowReadSourceReq): Observable<BaseResponse<GetFollowReadSourceRes>>

    /**
     * 获取跟读诗歌详情
     */
    @POST("/education/10/followRead/getFollowReadPoetryDetail")
    fun getFollowReadPoetryDetail(@Body req: GetFollowReadPoetryDetailReq): Observable<BaseResponse<GetFollowReadPoetryDetailRes>>

    /**
     * 获取跟读打分
     */
    @POST("/education/10/followRead/getFollowReadScore")
    fun getFollowReadScore(@Body req: GetFollowReadScoreReq): Observable<BaseResponse<GetFollowReadScoreRes>>

    /**
     * 保存我的跟读
     */
    @POST("/education/10/followRead/saveMyFollowRead")
    fun saveMyFollowRead(@Body req: SaveMyFollowRead): Observable<BaseResponse<Int>>

}
