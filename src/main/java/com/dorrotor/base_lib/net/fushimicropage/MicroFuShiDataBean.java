/*
 * Groups a day count, one MicroFuShiUserInfoBean and a list of MicroFuShiFoodTimeBean entries. The
 * getters return the stored references directly, so changes made to the returned list or user
 * object show through this bean. Each field is 0 or null until it is set.
 */
package com.dorrotor.base_lib.net.fushimicropage;

import java.util.List;

public class MicroFuShiDataBean {
    private int dayNum;
    private MicroFuShiUserInfoBean userInfo;
    private List<MicroFuShiFoodTimeBean> detailList;

    public int getDayNum() {
        return dayNum;
    }

    public void setDayNum(int dayNum) {
        this.dayNum = dayNum;
    }

    public MicroFuShiUserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(MicroFuShiUserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public List<MicroFuShiFoodTimeBean> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<MicroFuShiFoodTimeBean> detailList) {
        this.detailList = detailList;
    }
}
