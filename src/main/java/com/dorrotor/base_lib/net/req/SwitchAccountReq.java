/*
 * Holds two user ids plus terminal and from strings; the constructor sets only the first three, so
 * from stays null unless setFrom is called.
 */
package com.dorrotor.base_lib.net.req;

public class SwitchAccountReq {
    private Long phoneUserId;
    private Long authLoginUserId;
    private String terminal;
    private String from;

    public SwitchAccountReq() {

    }

    /**
     * Takes primitive longs and boxes them, so ids set here are never null, while the empty
     * constructor and the setters allow null ids.
     */
    public SwitchAccountReq(long phoneUserId, long authLoginUserId, String terminal) {
        this.phoneUserId = phoneUserId;
        this.authLoginUserId = authLoginUserId;
        this.terminal = terminal;
    }

    public Long getPhoneUserId() {
        return phoneUserId;
    }

    public void setPhoneUserId(Long phoneUserId) {
        this.phoneUserId = phoneUserId;
    }

    public Long getAuthLoginUserId() {
        return authLoginUserId;
    }

    public void setAuthLoginUserId(Long authLoginUserId) {
        this.authLoginUserId = authLoginUserId;
    }

    public String getTerminal() {
        return terminal;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }
}
