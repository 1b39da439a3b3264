/*
 * Pairs a birth status with a baby id, both boxed so either can stay null; the empty constructor
 * leaves both null and the two-argument one stores whatever it is given.
 */
package com.dorrotor.base_lib.net.req.birthstatus;

public class SetUserBabyInfoReq {

    private Integer birthStatus;
    private Long babyId;

    public SetUserBabyInfoReq() {
    }

    public SetUserBabyInfoReq(Integer birthStatus, Long babyId) {
        this.birthStatus = birthStatus;
        this.babyId = babyId;
    }

    public Integer getBirthStatus() {
        return birthStatus;
    }

    public void setBirthStatus(Integer birthStatus) {
        this.birthStatus = birthStatus;
    }

    public Long getBabyId() {
        return babyId;
    }

    public void setBabyId(Long babyId) {
        this.babyId = babyId;
    }
}
