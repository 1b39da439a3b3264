/*
 * Data for the AI-recommended goods list, extending the V2 bean with the parameters the executor
 * sends: list size, id string, scenario id and a test flag.
 */
package com.ralvavan.niangaomama.micropage.component.action_ai;

import com.ralvavan.niangaomama.micropage.component.actionv2.MicroActionListBeanV2;

/**
 * AI 推荐数据
 */
public class MicroActionListBeanAI extends MicroActionListBeanV2 {

    /**
     * Sent as the request size, that is, how many goods to ask for.
     */
    private int listLength;

    /**
     * Raw id string, converted to a long array before it is sent.
     */
    private String ids;

    private int scenarioId;

    private boolean isEnableTest;

    /**
     * Package-private, unlike the other fields, and not read by the executor.
     */
    String requestUUid;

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

    public void setRequestUUid(String requestUUid) {
        this.requestUUid = requestUUid;
    }

    public String getRequestUUid() {
        return requestUUid;
    }

    public boolean isEnableTest() {
        return isEnableTest;
    }

    public void setEnableTest(boolean enableTest) {
        isEnableTest = enableTest;
    }
}
