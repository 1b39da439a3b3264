/*
 * Holds the settings and the loaded goods of a recommended-goods component. listLength, ids,
 * scenarioId and isEnableTest feed the recommendation request, and list holds the goods shown. The
 * single code isShowLinePrice maps to the three IMemberLinePrice flags, so at most one of them is
 * true, and any value other than 1, 2 or 3 turns all of them off.
 */
package com.ralvavan.niangaomama.micropage.component.bottomrecommend;

import com.dorrotor.base_lib.micropage.BaseMicroComponentBean;
import com.dorrotor.base_lib.micropage.MicroGoodsBean;
import com.ralvavan.niangaomama.micropage.component.base.IMemberLinePrice;

import java.util.List;

/**
 * Description: 商品列表，比如 商品推荐，用到这个bean
 */
public class MicroBottomRecommendBean extends BaseMicroComponentBean implements IMemberLinePrice {

    /**
     * Replaced by the executor after a successful fetch; may be null until then, which the adapter
     * treats as zero items.
     */
    private List<MicroGoodsBean> list;
    //是否展示划线价 1：展示抹零的划线价 2：展示会员价划线价 3：展示拼团价划线价
    private int isShowLinePrice;


    /**
     * Sent as the requested number of goods.
     */
    private int listLength;
    /**
     * Converted to a long array with MicroBeanConvertUtil before it is sent.
     */
    private String ids;
    private int scenarioId;

    /**
     * Passed to the request as its goods test flag.
     */
    private boolean isEnableTest;

    public int getListLength() {
        return listLength;
    }

    public void setListLength(int listLength) {
        this.listLength = listLength;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public int getScenarioId() {
        return scenarioId;
    }

    public void setScenarioId(int scenarioId) {
        this.scenarioId = scenarioId;
    }

    public List<MicroGoodsBean> getList() {
        return list;
    }

    public void setList(List<MicroGoodsBean> list) {
        this.list = list;
    }

    public int getIsShowLinePrice() {
        return isShowLinePrice;
    }

    public void setIsShowLinePrice(int isShowLinePrice) {
        this.isShowLinePrice = isShowLinePrice;
    }

    @Override
    public boolean showLinePriceBoolean() {
        return isShowLinePrice == 1;
    }

    @Override
    public boolean showMemberPriceBoolean() {
        return isShowLinePrice == 2;
    }

    @Override
    public boolean showGroupBuyPriceBoolean() {
        return isShowLinePrice == 3;
    }

    public boolean isEnableTest() {
        return isEnableTest;
    }

    public void setEnableTest(boolean enableTest) {
        isEnableTest = enableTest;
    }
}
