/*
 * Holds user and baby details: userId, babyId, babyName, birthDay, sexId and ageDesc. birthDay and
 * sexId are stored as raw long values with no conversion, so any date or code meaning is left to
 * the code that reads them. ageDesc is a ready-made string kept apart from birthDay, and nothing
 * here keeps the two in step.
 */
package com.dorrotor.base_lib.net.fushimicropage;

public class MicroFuShiUserInfoBean {
    private long userId;
    private String babyName;
    private long babyId;
    private long birthDay;
    private long sexId;
    private String ageDesc;


    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getBabyName() {
        return babyName;
    }

    public void setBabyName(String babyName) {
        this.babyName = babyName;
    }

    public long getBabyId() {
        return babyId;
    }

    public void setBabyId(long babyId) {
        this.babyId = babyId;
    }

    public long getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(long birthDay) {
        this.birthDay = birthDay;
    }

    public long getSexId() {
        return sexId;
    }

    public void setSexId(long sexId) {
        this.sexId = sexId;
    }

    public String getAgeDesc() {
        return ageDesc;
    }

    public void setAgeDesc(String ageDesc) {
        this.ageDesc = ageDesc;
    }
}
