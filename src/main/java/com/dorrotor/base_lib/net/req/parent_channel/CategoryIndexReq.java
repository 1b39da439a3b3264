/*
 * Holds a first-level category id and a baby stage code, both boxed so either stays null until its
 * setter runs, with a plain getter and setter for each.
 */
package com.dorrotor.base_lib.net.req.parent_channel;

public class CategoryIndexReq {
    /**
     * 一级品类ID
     */
    private Long firstCategoryId;

    /**
     * 孩子阶段
     */
    private Integer babyBirthStatus;

    public Long getFirstCategoryId() {
        return firstCategoryId;
    }

    public void setFirstCategoryId(Long firstCategoryId) {
        this.firstCategoryId = firstCategoryId;
    }

    public Integer getBabyBirthStatus() {
        return babyBirthStatus;
    }

    public void setBabyBirthStatus(Integer babyBirthStatus) {
        this.babyBirthStatus = babyBirthStatus;
    }
}
