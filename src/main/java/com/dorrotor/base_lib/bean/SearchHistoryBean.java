package com.dorrotor.base_lib.bean;

import java.util.List;

/**
 * The words searched before, kept as JSON in the preferences.
 */
public class SearchHistoryBean {
    private List<String> historyList;

    public SearchHistoryBean() {
    }

    public SearchHistoryBean(List<String> historyList) {
        this.historyList = historyList;
    }

    public List<String> getHistoryList() {
        return historyList;
    }

    public void setHistoryList(List<String> historyList) {
        this.historyList = historyList;
    }
}
