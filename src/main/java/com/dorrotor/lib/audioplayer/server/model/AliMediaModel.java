/*
 * Static helpers for three network calls made through the shared knowledge service that
 * ServiceFactory returns. Two of them fetch play authorization for a source and one reports how
 * far playback got. Each call's result passes through RxHelper.handleResult, and the shaping of
 * the response into the returned type is left to that helper.
 */
package com.dorrotor.lib.audioplayer.server.model;

import com.dorrotor.base_lib.bean.PlayAuthBean;
import com.dorrotor.base_lib.bean.UpdatePlayPrecentInfoBean;
import com.dorrotor.base_lib.net.ServiceFactory;
import com.dorrotor.base_lib.net.helper.RxHelper;
import com.dorrotor.base_lib.net.req.GetSourcePlayAuthReq;
import com.dorrotor.base_lib.net.req.UpdatePlayPrecentReq;
import com.dorrotor.base_lib.net.req.common.CommonGetPlayAuthReq;
import com.dorrotor.base_lib.net.res.common.CommonGetPlayAuthRes;

import io.reactivex.Observable;

public class AliMediaModel {
    /**
     * Sends the caller's request unchanged to getSourcePlayAuth.
     */
    public static Observable<PlayAuthBean> getPlayAuth(GetSourcePlayAuthReq req) {
        return ServiceFactory.getServiceFactory().getKnowledgeService()
                .getSourcePlayAuth(req)
                .compose(RxHelper.handleResult());
    }

    /**
     * Works like getPlayAuth, but calls the education endpoint with the common request type.
     */
    public static Observable<CommonGetPlayAuthRes> getFreeCoursePlayAuth(CommonGetPlayAuthReq req) {
        return ServiceFactory.getServiceFactory().getKnowledgeService()
                .getEducationSourcePlayAuth(req)
                .compose(RxHelper.handleResult());
    }

    /**
     * Builds the request from the three arguments. Percent is passed on without a range check, so
     * its scale is whatever the caller and the server agree on.
     */
    public static Observable<UpdatePlayPrecentInfoBean> uploadPlayPrecent(long goodsId, long relationId, float percent) {
        UpdatePlayPrecentReq req = new UpdatePlayPrecentReq();
        req.setGoodsId(goodsId);
        req.setRelationId(relationId);
        req.setPlayPercent(percent);
        return ServiceFactory.getServiceFactory().getKnowledgeService().updatePlayPrecent(req)
                .compose(RxHelper.handleResult());
    }
}
