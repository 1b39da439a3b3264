/*
 * Holds one baby's profile for the home response in SolidFoodsHomeRes: ids for the baby and the
 * user, a name, an avatar, a birthday, phase and sex codes, and text fields for tips and an age
 * description.
 */
package com.dorrotor.base_lib.net.res.solidfood;

public class FuShiUserInfo {

    private long babyId;

    /**
     * A long whose unit the class does not fix; ageDesc below is separate text, and nothing here
     * derives it from this value.
     */
    private long birthDay;

    private String babyName;

    private long userId;

    private String tips;

    private String avatar;

    /**
     * phase and sexId are int codes with no values defined here, so 0 cannot be told apart from an
     * unset field.
     */
    private int phase;

    private int sexId;

    private String ageDesc;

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

    public String getBabyName() {
        return babyName;
    }

    public void setBabyName(String babyName) {
        this.babyName = babyName;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getPhase() {
        return phase;
    }

    public void setPhase(int phase) {
        this.phase = phase;
    }

    public int getSexId() {
        return sexId;
    }

    public void setSexId(int sexId) {
        this.sexId = sexId;
    }

    public String getAgeDesc() {
        return ageDesc;
    }

    public void setAgeDesc(String ageDesc) {
        this.ageDesc = ageDesc;
    }
}
