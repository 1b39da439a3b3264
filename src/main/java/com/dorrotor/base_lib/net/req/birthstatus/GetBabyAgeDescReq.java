/*
 * Holds either a birthday or a due date plus a phase flag; the static factory fills it from the
 * baby info held in the application's shared state.
 */
package com.dorrotor.base_lib.net.req.birthstatus;

import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.net.myBean.BabyInfo;

public class GetBabyAgeDescReq {

    private String birthday;
    private String dueDate;
    private Integer babyPhase;


    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public Integer getBabyPhase() {
        return babyPhase;
    }

    public void setBabyPhase(Integer babyPhase) {
        this.babyPhase = babyPhase;
    }

    /**
     * Returns null unless that shared baby info exists, its id is not -999 and isGuest is true.
     */
    public static GetBabyAgeDescReq getMicroMainHomeHeaderReq() {
        BabyInfo mBabyInfo = BaseApplication.getShareInfo().getBabyInfo().getValue();
        if (mBabyInfo != null && mBabyInfo.getBabyId() != -999 && mBabyInfo.isGuest()) {
            GetBabyAgeDescReq getBabyAgeDescReq = new GetBabyAgeDescReq();
            // Phase 1 copies the birthday and sets babyPhase 1; any other phase, such as 0 or 2,
            // copies the due date and sets babyPhase 0, leaving the other date null.
            if (mBabyInfo.getPhase() == 1) {
                getBabyAgeDescReq.birthday = mBabyInfo.getBabyBirthday();
                getBabyAgeDescReq.babyPhase = 1;
            } else {
                getBabyAgeDescReq.dueDate = mBabyInfo.getDueDate();
                getBabyAgeDescReq.babyPhase = 0;
            }
            return getBabyAgeDescReq;
        } else {
            return null;
        }
    }


}
