/*
 * Plain node implementing IMicroNodeBean that carries a natively built item into
 * MicroPageExposureBean.Builder.convertExposureBean: goods name and id, component name, positions,
 * link, A/B values and algoId. The constructors fill the name, id, component, position and link,
 * and the seven-argument one also sets pageId. The second-level index, test fields, algoId and
 * goods flag are set only through setters, and the builder reads them from there when it converts
 * this node.
 */
package com.dorrotor.base_lib.exposure.bean;

import com.dorrotor.base_lib.micropage.IMicroNodeBean;

public class NativeConvertExBean implements IMicroNodeBean {
    private String pageName;
    private String goodsName;
    private String goodsId;
    private String component_name;
    private int position;
    private int secondSindex;
    /**
     * Protected so the search subclass can return it from its own buildUrl override; both
     * getBuildUrl and buildUrl return it unchanged.
     */
    protected String buildUrl;
    private String pageId;
    private String test_status;
    private String test_id;
    /**
     * The builder copies this only when positive, so leaving it at 0 keeps whatever algoId the
     * builder already holds.
     */
    private long algoId;
    /**
     * When true, convertExposureBean also copies goodsId and goodsName into the commodity fields.
     */
    private boolean isGoods = false;

    public NativeConvertExBean() {
    }

    public NativeConvertExBean(String pageName, String goodsName, String goodsId, String componentName,
                               int position, String buildUrl) {
        this.pageName = pageName;
        this.goodsName = goodsName;
        this.goodsId = goodsId;
        this.component_name = componentName;
        this.position = position;
        this.buildUrl = buildUrl;
    }

    /**
     * Same as the six-argument constructor, plus pageId; note that pageId comes first, before
     * pageName.
     */
    public NativeConvertExBean(String pageId, String pageName, String goodsName, String goodsId, String componentName,
                               int position, String buildUrl) {
        this(pageName, goodsName, goodsId, componentName, position,buildUrl);
        this.pageId = pageId;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getComponent_name() {
        return component_name;
    }

    public void setComponent_name(String component_name) {
        this.component_name = component_name;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getSecondSindex() {
        return secondSindex;
    }

    public void setSecondSindex(int secondSindex) {
        this.secondSindex = secondSindex;
    }

    public String getBuildUrl() {
        return buildUrl;
    }

    public void setBuildUrl(String buildUrl) {
        this.buildUrl = buildUrl;
    }

    public void setAlgoId(long algoId) {
        this.algoId = algoId;
    }

    public long getAlgoId() {
        return algoId;
    }

    public String getTest_status() {
        return test_status;
    }

    public void setTest_status(String test_status) {
        this.test_status = test_status;
    }

    public String getTest_id() {
        return test_id;
    }

    public void setTest_id(String test_id) {
        this.test_id = test_id;
    }

    public boolean isGoods() {
        return isGoods;
    }

    public void setGoods(boolean goods) {
        isGoods = goods;
    }

    /**
     * Returns the stored string as it is; the builder reports it as micro_component_link.
     */
    @Override
    public String buildUrl() {
        return buildUrl;
    }
}
