package com.dorrotor.base_lib.jsbridge.bean;

/**
 * What the H5 page sends with "pingPay": the trade to pay in the cashier ("/pay/cashier"), the
 * pages to load after success or failure, and where the payment comes from. fastjson fills it
 * through the setters.
 */
public class PingPayBean {

    private long tradeId;
    private int fqNum;
    private String succUrl;
    private String failUrl;
    /**
     * "tradeCheck", "buyMember", "renewMember" or another page
     */
    private String from;
    private String source_from;
    private String card_name;
    private CTyieldtraceBean cTyieldtraceBean;

    public long getTradeId() {
        return tradeId;
    }

    public void setTradeId(long tradeId) {
        this.tradeId = tradeId;
    }

    public int getFqNum() {
        return fqNum;
    }

    public void setFqNum(int fqNum) {
        this.fqNum = fqNum;
    }

    public String getSuccUrl() {
        return succUrl;
    }

    public void setSuccUrl(String succUrl) {
        this.succUrl = succUrl;
    }

    public String getFailUrl() {
        return failUrl;
    }

    public void setFailUrl(String failUrl) {
        this.failUrl = failUrl;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getSource_from() {
        return source_from;
    }

    public void setSource_from(String source_from) {
        this.source_from = source_from;
    }

    public String getCard_name() {
        return card_name;
    }

    public void setCard_name(String card_name) {
        this.card_name = card_name;
    }

    public CTyieldtraceBean getcTyieldtraceBean() {
        return cTyieldtraceBean;
    }

    public void setcTyieldtraceBean(CTyieldtraceBean cTyieldtraceBean) {
        this.cTyieldtraceBean = cTyieldtraceBean;
    }
}
