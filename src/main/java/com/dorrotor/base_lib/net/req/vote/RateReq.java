/*
 * Builds a rating submission from the rated server item's id, type and title, the biz and rate
 * types, the user's name and contact, a text, a picture, a callback string and a list of option
 * items. Callers fill every field through a setter, and only serverId and rateType have getters,
 * so those two are the only values other code can read back from a built instance.
 */
package com.dorrotor.base_lib.net.req.vote;

import java.util.List;

public class RateReq {
    private long serverId;
    private int bizType;
    private int rateType;
    private String userName;
    private int serverType;
    private String serverTitle;
    /**
     * Null until setRateItemList is called, and the setter stores the given list reference itself,
     * so later changes the caller makes to that list show up here.
     */
    private List<RateReq.RateItemBean> rateItemList;
    private String rateContent;
    private String ratePicture;
    private String userContact;
    private String callBack;

    public long getServerId() {
        return serverId;
    }

    public void setServerId(long serverId) {
        this.serverId = serverId;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public int getRateType() {
        return rateType;
    }

    public void setRateType(int rateType) {
        this.rateType = rateType;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setServerType(int serverType) {
        this.serverType = serverType;
    }

    public void setServerTitle(String serverTitle) {
        this.serverTitle = serverTitle;
    }

    public void setRateItemList(List<RateReq.RateItemBean> rateItemList) {
        this.rateItemList = rateItemList;
    }

    public void setRateContent(String rateContent) {
        this.rateContent = rateContent;
    }

    public void setRatePicture(String ratePicture) {
        this.ratePicture = ratePicture;
    }

    public void setUserContact(String userContact) {
        this.userContact = userContact;
    }

    public void setCallBack(String callBack) {
        this.callBack = callBack;
    }

    /**
     * One chosen option made of an option code and an option name, both filled by setters and
     * neither readable back.
     */
    public static class RateItemBean {
        private String optionCode;
        private String optionName;

        public void setOptionCode(String optionCode) {
            this.optionCode = optionCode;
        }

        public void setOptionName(String optionName) {
            this.optionName = optionName;
        }
    }
}
