/*
 * Holds login values in one of two shapes, chosen by the constructor: a phone with an SMS code, or
 * a mobile token. Both shapes carry terminal, and there is no no-argument constructor.
 */
package com.dorrotor.base_lib.net.req;

public class LoginReqParams {
    private String phone;
    private String smsCode;
    private String terminal;
    private String mobileToken;

    /**
     * Leaves mobileToken null.
     */
    public LoginReqParams(String phone,String smsCode,String terminal){
        this.phone=phone;
        this.smsCode=smsCode;
        this.terminal=terminal;
    }

    /**
     * Assigns through the setters rather than directly; phone and smsCode stay null.
     */
    public LoginReqParams(String mobileToken,String terminal){
        this.setTerminal(terminal);
        this.setMobileToken(mobileToken);
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public String getTerminal() {
        return terminal;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public void setMobileToken(String mobileToken) {
        this.mobileToken = mobileToken;
    }

    public String getMobileToken() {
        return mobileToken;
    }
}
