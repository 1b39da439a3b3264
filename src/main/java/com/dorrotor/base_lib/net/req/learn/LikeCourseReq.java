/*
 * Mutable holder built from a subject id and an action code, with a business symbol and a trial
 * flag added later through setters.
 */
package com.dorrotor.base_lib.net.req.learn;

public class LikeCourseReq {
    /**
     * 专辑ID
     */
    private Long subjectId;

    /**
     * 操作1喜欢，2取消
     */
    private Integer action;

    /**
     * 喜欢专辑所在的业务类型 2动动脑 3早教音乐 4:VIP课
     */
    private String bizSymbol;

    /**
     * 类型（0正式，1试听）
     */
    private int onTrail;

    /**
     * Leaves bizSymbol null and onTrail at 0 until their setters run; neither subjectId nor action
     * is checked, so null or any other code is stored as given.
     */
    public LikeCourseReq(Long subjectId, Integer action) {
        this.subjectId = subjectId;
        this.action = action;
    }

    public Long getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(Long subjectId) {
        this.subjectId = subjectId;
    }

    public Integer getAction() {
        return action;
    }

    public void setAction(Integer action) {
        this.action = action;
    }

    public String getBizSymbol() {
        return bizSymbol;
    }

    public void setBizSymbol(String bizSymbol) {
        this.bizSymbol = bizSymbol;
    }

    public int getOnTrail() {
        return onTrail;
    }

    public void setOnTrail(int onTrail) {
        this.onTrail = onTrail;
    }
}
