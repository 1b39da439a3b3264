/*
 * Adds a list of settlement URLs to the inherited payment fields, for payments that carry several
 * URLs rather than one.
 */
package com.dorrotor.base_lib.jsbridge.bean;

import java.util.List;

public class PingPayMultiBean extends PingPayBean {

    private List<String> settlementUrls;//多个

    public List<String> getSettlementUrls() {
        return settlementUrls;
    }

    public void setSettlementUrls(List<String> settlementUrls) {
        this.settlementUrls = settlementUrls;
    }
}
