/*
 * Holds a goods id, a channel code and a fetched KnowledgeBean for one knowledge commodity, and
 * offers a query that builds a goods-info request and sends it through the knowledge service. The
 * query works only from its arguments and neither reads nor writes the held fields; those change
 * only through the setters.
 */
package com.dorrotor.base_lib.model;

import android.content.Context;

import com.dorrotor.base_lib.bean.KnowledgeBean;
import com.dorrotor.base_lib.net.ServiceFactory;
import com.dorrotor.base_lib.net.helper.RxHelper;
import com.dorrotor.base_lib.net.req.GetGoodsInfoReq;

import io.reactivex.Observable;

public class KnowledgeCommodityModel {

    private KnowledgeBean knowledgeBean;

    private long goodsId;

    String channelCode;

    public KnowledgeCommodityModel(long goodsId) {
        this.goodsId = goodsId;
    }

    public Observable<KnowledgeBean> queryKnowledgeDetail(Context context, Long userId, long goodsId) {

        GetGoodsInfoReq getGoodsInfoReq = new GetGoodsInfoReq();
        getGoodsInfoReq.setGoodsId(goodsId);
        // A null user id leaves the request's user id unset, so the query can be made with no user
        // id at all.
        if (userId!= null){
            getGoodsInfoReq.setUserId(userId);
        }

        return ServiceFactory.getServiceFactory().getKnowledgeService().getGoodsInfo_Ob(getGoodsInfoReq)
                .compose(RxHelper.handleResult());
    }

    public KnowledgeBean getKnowledgeBean() {
        return knowledgeBean;
    }

    public void setKnowledgeBean(KnowledgeBean knowledgeBean) {
        this.knowledgeBean = knowledgeBean;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }
}
