package com.dorrotor.base_lib.review.bean;

/**
 * State of the custom feedback zone: the picked picture ("default" = none), the typed text and
 * contact, and the call-back switch (1 = on).
 */
public class RateCustomParamBean {
    private String imgPath = "default";
    private String content;
    private String userContact;
    private int callBack;

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUserContact() {
        return userContact;
    }

    public void setUserContact(String userContact) {
        this.userContact = userContact;
    }

    public int getCallBack() {
        return callBack;
    }

    public void setCallBack(int callBack) {
        this.callBack = callBack;
    }
}
