package com.dorrotor.base_lib.tracker.bean.app;

/**
 * Properties of the "TabClick" event: the tab tapped.
 */
public class TabClickBean {

    private String tab_name;

    public TabClickBean(String tab_name) {
        this.tab_name = tab_name;
    }

    public String getTab_name() {
        return tab_name;
    }
}
