/*
 * Data holder for a micro page view: the page name and id, plus the viewing user's id and type,
 * which are set separately.
 */
package com.dorrotor.base_lib.tracker.bean.app;

/**
 * 微页面-页面浏览
 */
public class MicroPageViewBean {
    String micro_page_name;// 微页面名称
    String micro_page_id;// 微页面id
    String userid;// 用户id
    String user_type;

    /**
     * Sets only the name and id; userid and user_type remain null until their setters are called.
     */
    public MicroPageViewBean(String micro_page_name, String micro_page_id) {
        this.micro_page_name = micro_page_name;
        this.micro_page_id = micro_page_id;
    }

    /**
     * The no-argument form leaves every field null, for callers that fill all values through
     * setters.
     */
    public MicroPageViewBean() {
    }

    public String getMicro_page_name() {
        return micro_page_name;
    }

    public void setMicro_page_name(String micro_page_name) {
        this.micro_page_name = micro_page_name;
    }

    public String getMicro_page_id() {
        return micro_page_id;
    }

    public void setMicro_page_id(String micro_page_id) {
        this.micro_page_id = micro_page_id;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUserid() {
        return userid;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }
}
