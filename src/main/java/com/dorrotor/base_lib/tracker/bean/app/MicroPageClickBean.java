/*
 * Mutable record of one click on a component inside a micro page: which page, which component
 * block and position, and where the component links. Callers fill it through setters, nothing is
 * validated, and String fields stay null until set.
 */
package com.dorrotor.base_lib.tracker.bean.app;

public class MicroPageClickBean {
    private String micro_page_id;// 微页面id
    private String micro_page_name;// 微页面名称
    private String micro_component_type;// 微页面组件类型
    /**
     * Being an int, this reads 0 when never set, so an unset block position cannot be told apart
     * from position 0.
     */
    private int micro_cindex;// c块统计位置
    /**
     * Same default rule as micro_cindex: it reads 0 when the setter never ran.
     */
    private int micro_component_sindex;// c块中组件位置
    private String micro_component_link;// c块中组件跳转链接
    private String component_name;// c块中组件名称

    private String exposure_id;
    private String exposure_content;

    private String commodity_id;
    private String commodity_name;

    private String time_length;// 时长

    /**
     * Unlike the numeric positions, a missing user id shows as null rather than as a default
     * value.
     */
    private String userid;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getMicro_page_id() {
        return micro_page_id;
    }

    public void setMicro_page_id(String micro_page_id) {
        this.micro_page_id = micro_page_id;
    }

    public String getMicro_page_name() {
        return micro_page_name;
    }

    public void setMicro_page_name(String micro_page_name) {
        this.micro_page_name = micro_page_name;
    }

    public String getMicro_component_type() {
        return micro_component_type;
    }

    public void setMicro_component_type(String micro_component_type) {
        this.micro_component_type = micro_component_type;
    }

    public int getMicro_cindex() {
        return micro_cindex;
    }

    public void setMicro_cindex(int micro_cindex) {
        this.micro_cindex = micro_cindex;
    }

    public int getMicro_component_sindex() {
        return micro_component_sindex;
    }

    public void setMicro_component_sindex(int micro_component_sindex) {
        this.micro_component_sindex = micro_component_sindex;
    }

    public String getMicro_component_link() {
        return micro_component_link;
    }

    public void setMicro_component_link(String micro_component_link) {
        this.micro_component_link = micro_component_link;
    }

    public String getComponent_name() {
        return component_name;
    }

    public void setComponent_name(String component_name) {
        this.component_name = component_name;
    }
}
