/*
 * Holds a list of baby records and the id of the current one; currentBabyId is a primitive, so it
 * reads 0 when unset, and nothing checks that it matches a listed baby.
 */
package com.dorrotor.base_lib.net.req.birthstatus;

import com.dorrotor.base_lib.net.myBean.BabyInfo;

import java.util.List;

public class GetUserBabyInfoRes {

    private List<BabyInfo> babyList;
    private long currentBabyId;

    public List<BabyInfo> getBabyList() {
        return babyList;
    }

    public void setBabyList(List<BabyInfo> babyList) {
        this.babyList = babyList;
    }

    public long getCurrentBabyId() {
        return currentBabyId;
    }

    public void setCurrentBabyId(long currentBabyId) {
        this.currentBabyId = currentBabyId;
    }
}
