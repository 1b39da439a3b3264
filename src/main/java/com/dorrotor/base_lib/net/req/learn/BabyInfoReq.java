/*
 * Holds a baby id, name and birthday, with the birthday kept as a raw string; each field has its
 * own setter.
 */
package com.dorrotor.base_lib.net.req.learn;

public class BabyInfoReq {
    private long babyId;
    private String babyName;
    private String babyBirthday;

    public void setBabyId(long babyId) {
        this.babyId = babyId;
    }

    public void setBabyName(String babyName) {
        this.babyName = babyName;
    }

    public void setBabyBirthday(String babyBirthday) {
        this.babyBirthday = babyBirthday;
    }
}
