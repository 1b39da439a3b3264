/*
 * Holds the fields that describe a baby profile and its owning user. The fields are filled through
 * one of the constructors or through the setters, with no validation and no derived values. Object
 * fields stay null and primitives stay zero or false until set, so each caller decides which
 * subset is present.
 */
package com.dorrotor.base_lib.net.req;

public class AddBabyInfoReqParams {
    /**
     * Typed as Object, so any identifier type can be stored here; it stays null when the
     * five-argument constructor is used.
     */
    private Object babyId;
    private Long userId;
    private String babyName;
    private String dueDate;
    private String babyBirthday;
    private int phase;
    private int sexId;
    private String babyDp;
    private boolean setDefaultBaby;

    public AddBabyInfoReqParams() {
    }

    /**
     * Leaves babyId, dueDate and babyDp null and setDefaultBaby false; the parameter order differs
     * from the field order, with sexId coming before phase.
     */
    public AddBabyInfoReqParams(String babyBirthday, int sexId, int phase, Long userId,String babyName) {
        this.babyBirthday = babyBirthday;
        this.sexId = sexId;
        this.phase = phase;
        this.userId = userId;
        this.babyName = babyName;
    }

    /**
     * Sets every field except setDefaultBaby, which stays false until setSetDefaultBaby is called;
     * here phase comes before sexId, the reverse of the short constructor.
     */
    public AddBabyInfoReqParams(Object babyId, Long userId, String babyName, String dueDate, String babyBirthday, int phase, int sexId, String babyDp) {
        this.babyId = babyId;
        this.userId = userId;
        this.babyName = babyName;
        this.dueDate = dueDate;
        this.babyBirthday = babyBirthday;
        this.phase = phase;
        this.sexId = sexId;
        this.babyDp = babyDp;
    }

    public Object getBabyId() {
        return babyId;
    }

    public void setBabyId(Object babyId) {
        this.babyId = babyId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getBabyName() {
        return babyName;
    }

    public void setBabyName(String babyName) {
        this.babyName = babyName;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getBabyBirthday() {
        return babyBirthday;
    }

    public void setBabyBirthday(String babyBirthday) {
        this.babyBirthday = babyBirthday;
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

    public String getBabyDp() {
        return babyDp;
    }

    public void setBabyDp(String babyDp) {
        this.babyDp = babyDp;
    }

    public boolean getSetDefaultBaby() {
        return setDefaultBaby;
    }

    public void setSetDefaultBaby(boolean setDefaultBaby) {
        this.setDefaultBaby = setDefaultBaby;
    }
}
