package com.dorrotor.base_lib.review.bean;

import com.dorrotor.base_lib.net.req.vote.RateReq;

import java.util.List;

/**
 * What the feedback screen submits: the chosen tags and, with the custom tag, the text, picture,
 * contact and whether customer service should call back.
 */
public class RateParamBean {
    private List<RateReq.RateItemBean> rateItemList;
    private String content;
    private String ratePic;
    private String userContact;
    private String callBack;

    public List<RateReq.RateItemBean> getRateItemList() {
        return rateItemList;
    }

    public void setRateItemList(List<RateReq.RateItemBean> rateItemList) {
        this.rateItemList = rateItemList;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRatePic() {
        return ratePic;
    }

    public void setRatePic(String ratePic) {
        this.ratePic = ratePic;
    }

    public String getUserContact() {
        return userContact;
    }

    public void setUserContact(String userContact) {
        this.userContact = userContact;
    }

    public String getCallBack() {
        return callBack;
    }

    public void setCallBack(String callBack) {
        this.callBack = callBack;
    }
}
