/*
 * Exposes the follow-reading network calls as Observables. Each method forwards its request
 * unchanged to one service endpoint and composes the stream with RxHelper.handleResult(), so it
 * emits the response type that method declares. Five methods use the GenduService held in the
 * object. The play-auth lookup instead fetches the knowledge service from the factory on every
 * call.
 */
package com.dorrotor.base_lib.model

import com.dorrotor.base_lib.net.ServiceFactory
import com.dorrotor.base_lib.net.helper.RxHelper
import com.dorrotor.base_lib.net.req.common.CommonGetPlayAuthReq
import com.dorrotor.base_lib.net.req.gendu.GetFollowReadPoetryDetailReq
import com.dorrotor.base_lib.net.req.gendu.GetFollowReadScoreReq
import com.dorrotor.base_lib.net.req.gendu.GetFollowReadSourceReq
import com.dorrotor.base_lib.net.req.gendu.GetUploadVideoReq
import com.dorrotor.base_lib.net.req.gendu.SaveMyFollowRead
import com.dorrotor.base_lib.net.res.common.CommonGetPlayAuthRes
import com.dorrotor.base_lib.net.res.gendu.GetFollowReadPoetryDetailRes
import com.dorrotor.base_lib.net.res.gendu.GetFollowReadScoreRes
import com.dorrotor.base_lib.net.res.gendu.GetFollowReadSourceRes
import com.dorrotor.base_lib.net.res.gendu.GetUploadVideoRes
import com.dorrotor.base_lib.net.service.GenduService

import io.reactivex.Observable

object GenduModel {

    /**
     * Resolved once, when the object is first used, and shared by every call below.
     */
    private var genduService = ServiceFactory.getServiceFactory().getKnowledgeService(GenduService::class.java)

    /**
     * 获取上传视频信息
     */
    fun getUploadVideo(req: GetUploadVideoReq): Observable<GetUploadVideoRes> {
        return genduService.getUploadVideo(req).compose(RxHelper.handleResult())
    }

    /**
     * 保存我的跟读
     */
    fun saveMyFollowRead(req: SaveMyFollowRead): Observable<Int> {
        // Unlike the other methods here, the save endpoint's result reaches the caller as a plain
        // Int rather than a response class.
        return genduService.saveMyFollowRead(req).compose(RxHelper.handleResult())
    }

    /**
     * 获取跟读资源
     */
    fun getFollowReadSource(req: GetFollowReadSourceReq): Observable<GetFollowReadSourceRes> {
        return genduService.getFollowReadSource(req).compose(RxHelper.handleResult())
    }

    /**
     * 获取资源播放凭证
     */
    fun getSourcePlayAuth(req: CommonGetPlayAuthReq): Observable<CommonGetPlayAuthRes> {
        // Here the factory is asked for the knowledge service with no class argument, so this call
        // bypasses the genduService field. It looks that service up again on each call before
        // invoking getEducationSourcePlayAuth.
        return ServiceFactory.getServiceFactory().getKnowledgeService().getEducationSourcePlayAuth(req).compose(RxHelper.handleResult())
    }

    /**
     * 获取gendu评分
     */
    fun getFollowReadScore(req: GetFollowReadScoreReq): Observable<GetFollowReadScoreRes> {
        return genduService.getFollowReadScore(req).compose(RxHelper.handleResult())
    }

    /**
     * 查询诗信息
     */
    fun getFollowReadPoetryDetail(req: GetFollowReadPoetryDetailReq): Observable<GetFollowReadPoetryDetailRes> {
        return genduService.getFollowReadPoetryDetail(req).compose(RxHelper.handleResult())
    }
}
