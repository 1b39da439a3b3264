/*
 * Holds the hint text for each search area: encyclopedia, complementary food, home, college, store
 * and community. Every field starts with the same default Chinese prompt, so a getter returns that
 * prompt until its setter is called. Passing null to a setter makes the matching getter return
 * null.
 */
package com.dorrotor.base_lib.service.search;

public class SearchTipsBean {

    private String encyclopedia="搜你想搜的一切";//百科
    private String assistedFood="搜你想搜的一切";//辅食
    private String home="搜你想搜的一切";
    private String college="搜你想搜的一切";
    private String store="搜你想搜的一切";
    private String community="搜你想搜的一切";//社区

    public String getEncyclopedia() {
        return encyclopedia;
    }

    public void setEncyclopedia(String encyclopedia) {
        this.encyclopedia = encyclopedia;
    }

    public String getAssistedFood() {
        return assistedFood;
    }

    public void setAssistedFood(String assistedFood) {
        this.assistedFood = assistedFood;
    }

    public String getHome() {
        return home;
    }

    public void setHome(String home) {
        this.home = home;
    }

    public String getCollege() {
        return college;
    }

    public void setCollege(String college) {
        this.college = college;
    }

    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public String getCommunity() {
        return community;
    }

    public void setCommunity(String community) {
        this.community = community;
    }
}
