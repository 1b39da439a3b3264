/*
 * Converts recommendation beans into the micro page goods model, and parses comma-separated id
 * strings into Long lists. convertGoodsRecommend2MicroGoods copies each recommendation field by
 * field into a new MicroGoodsBean, with name and subName becoming title1 and title2. It copies the
 * nested price map and group-buy entity only when the source has them. string2LongArray swallows
 * parse failures and returns whatever it parsed before the failure.
 */
package com.ralvavan.niangaomama.micropage;

import android.text.TextUtils;

import com.dorrotor.base_lib.micropage.MicroGoodsBean;
import com.dorrotor.base_lib.net.goods.AlgoGoodsRecommendBean;
import com.dorrotor.base_lib.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class MicroBeanConvertUtil {

    /**
     * Returns null rather than an empty list when CollectionUtils.isEmpty reports the input empty,
     * so callers must null-check. Otherwise the result holds one bean per input element, in input
     * order.
     */
    public static List<MicroGoodsBean> convertGoodsRecommend2MicroGoods(List<AlgoGoodsRecommendBean> algoGoodsRecommendBeanList) {
        if (CollectionUtils.isEmpty(algoGoodsRecommendBeanList)) {
            return null;
        }

        List<MicroGoodsBean> microGoodsList = new ArrayList<>();
        for (AlgoGoodsRecommendBean recommend : algoGoodsRecommendBeanList) {
            MicroGoodsBean microGoods = new MicroGoodsBean();
            microGoods.setOriginalPrice(recommend.getOriginalPrice());
            microGoods.setOldUserAppPrice(recommend.getOldUserAppPrice());
            microGoods.setGoodsId(recommend.getGoodsId());
            microGoods.setSellPrice(recommend.getSellPrice());
            microGoods.setStock(recommend.getStock());
            microGoods.setPictures(recommend.getPictures());
            microGoods.setAppPrice(recommend.getAppPrice());
            microGoods.setTitle1(recommend.getName());
            microGoods.setTitle2(recommend.getSubName());
            microGoods.setActivityId(recommend.getActivityId());
            microGoods.setBgImage(recommend.getBgImage());
            microGoods.setExtension(recommend.getExtension());
            microGoods.setTestStatus(recommend.getTestStatus());
            microGoods.setTestId(recommend.getTestId());
            microGoods.setAlgoId(recommend.getAlgoId());

            MicroGoodsBean.PriceMap priceMap = new MicroGoodsBean.PriceMap();
            AlgoGoodsRecommendBean.PriceMap algoPriceMap = recommend.getPriceMap();
            // The PriceMap is attached only when the recommendation has one, so a missing source
            // map leaves the target's price map unset rather than attaching an empty one.
            if (algoPriceMap != null) {
                priceMap.setAppPrice(algoPriceMap.getAppPrice());
                priceMap.setMemberPrice(algoPriceMap.getMemberPrice());
                priceMap.setOriginSellPrice(algoPriceMap.getOriginSellPrice());
                microGoods.setPriceMap(priceMap);
            }

            MicroGoodsBean.GroupBuyEntity groupBuyEntity = new MicroGoodsBean.GroupBuyEntity();
            AlgoGoodsRecommendBean.GroupBuyEntity algoGroupBuyEntity = recommend.getGroupBuyEntity();
            // The group-buy entity follows the same rule as the price map: it is attached only
            // when the source has one.
            if (recommend.getGroupBuyEntity() != null) {
                groupBuyEntity.setGroupPrice(algoGroupBuyEntity.getGroupPrice());
                groupBuyEntity.setSellPrice(algoGroupBuyEntity.getSellPrice());
                groupBuyEntity.setSkuId(algoGroupBuyEntity.getSkuId());
                microGoods.setGroupBuyEntity(groupBuyEntity);
            }

            microGoodsList.add(microGoods);
        }

        return microGoodsList;
    }

    /**
     * Splits on commas and parses each piece with Long.parseLong; a null or empty string gives an
     * empty list.
     */
    public static List<Long> string2LongArray(String string){
        List<Long> result = new ArrayList<>();
        try {
            if (!TextUtils.isEmpty(string)) {
                String[] strArr = string.split(",");
                for (String str : strArr) {
                    // Pieces are not trimmed, so " 2" throws, and so does the empty piece in
                    // "1,,2". The catch ends the loop, so "1,2,x,4" yields [1, 2].
                    result.add(Long.parseLong(str));
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return result;
    }
}
