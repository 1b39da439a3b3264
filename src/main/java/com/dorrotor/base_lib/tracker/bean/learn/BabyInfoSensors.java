/*
 * Holds a user id plus the baby's age and name. Every value is a string, baby_age included, so any
 * format passes through unparsed, and unset fields read null.
 */
package com.dorrotor.base_lib.tracker.bean.learn;

/**
 * Properties of the invite-family events: the user and the baby.
 */
public class BabyInfoSensors {

    private String userid;
    private String baby_age;
    private String baby_name;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getBaby_age() {
        return baby_age;
    }

    public void setBaby_age(String baby_age) {
        this.baby_age = baby_age;
    }

    public String getBaby_name() {
        return baby_name;
    }

    public void setBaby_name(String baby_name) {
        this.baby_name = baby_name;
    }
}
