/*
 * Value key identifying live-room goods by id plus category, so mall goods and courses that share
 * an id stay distinct as keys in hash maps and sets.
 */
package com.dorrotor.base_lib.net.live;

import com.dorrotor.base_lib.net.live.im.LiveChangeSpeakingGoodsBean;

public class LiveGoodsKey {

    //BigType==goodsType

    private long goodsId;
    private int goodsType;

    public LiveGoodsKey(long goodsId, int goodsType) {
        this.goodsId = goodsId;
        this.goodsType = goodsType;
    }

    /**
     * The category comes from the message's getBigType, which uses the LiveGoodsBigType numbering;
     * courses are keyed by course id with the Knowledge type.
     */
    public static LiveGoodsKey create(LiveChangeSpeakingGoodsBean liveBean){
        return new LiveGoodsKey(liveBean.getGoodsId(), liveBean.getBigType());
    }

    public static LiveGoodsKey create(QueryLiveGoodsListBean.KnowledgeGoodsBean knowledgeGoodsBean){
        return new LiveGoodsKey(knowledgeGoodsBean.getCourseId(), LiveGoodsBigType.Knowledge);
    }

    public static LiveGoodsKey create(QueryLiveGoodsListBean.MallGoodsBean mallGoodsBean){
        return new LiveGoodsKey(mallGoodsBean.getGoodsId(), LiveGoodsBigType.MALL);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LiveGoodsKey)) return false;

        LiveGoodsKey that = (LiveGoodsKey) o;

        if (goodsId != that.goodsId) return false;
        return goodsType == that.goodsType;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int the way Long.hashCode does, then mixes in the type. For
        // example, goodsId 5 with goodsType 2 gives 5*31+2 = 157.
        return (int) (goodsId ^ (goodsId >>> 32)) * 31 + goodsType;
    }
}
