/*
 * Carries a single tab number, set at construction and replaceable through setTabNum.
 */
package com.dorrotor.base_lib.event.search;

public class SearchTabEvent {
    private int tabNum;

    public int getTabNum() {
        return tabNum;
    }

    public void setTabNum(int tabNum) {
        this.tabNum = tabNum;
    }

    public SearchTabEvent(int tabNum){
        this.tabNum = tabNum;
    }
}
