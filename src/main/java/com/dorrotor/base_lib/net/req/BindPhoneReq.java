/*
 * Carries the values for binding a phone in one of two shapes: a phone number with an SMS code, or
 * a mobile token. Each shape also carries the terminal and bindTerminal strings. The constructor
 * that is called decides which shape's fields are left null, and the setters can later fill or
 * overwrite any field.
 */
package com.dorrotor.base_lib.net.req;

public class BindPhoneReq {
    private String mobileToken;
    private String phoneNumber;
    private String smsCode;
    private String terminal;
    private String bindTerminal;

    public BindPhoneReq(){

    }

    /**
     * Leaves mobileToken null.
     */
    public BindPhoneReq(String phoneNumber,String smsCode,String terminal,String bindTerminal){
        this.phoneNumber=phoneNumber;
        this.smsCode=smsCode;
        this.terminal=terminal;
        this.bindTerminal=bindTerminal;
    }

    /**
     * Leaves phoneNumber and smsCode null.
     */
    public BindPhoneReq(String mobileToken,String terminal,String bindTerminal){
        this.mobileToken=mobileToken;
        this.terminal =terminal;
        this.bindTerminal=bindTerminal;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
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

    public String getBindTerminal() {
        return bindTerminal;
    }

    public void setBindTerminal(String bindTerminal) {
        this.bindTerminal = bindTerminal;
    }

    public void setMobileToken(String mobileToken) {
        this.mobileToken = mobileToken;
    }

    public String getMobileToken() {
        return mobileToken;
    }
}
