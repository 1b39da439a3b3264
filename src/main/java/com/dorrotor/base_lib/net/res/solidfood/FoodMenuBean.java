/*
 * Groups a description, a bossTalk text and a list of FoodMenuDetail entries; SolidFoodsHomeRes
 * holds lists of this type in calendarList and changeCalendarList.
 */
package com.dorrotor.base_lib.net.res.solidfood;

import java.util.List;

public class FoodMenuBean {

    private String calendarTypeDesc;

    private String bossTalk;

    /**
     * Null until set; the getter returns this same list, not a copy.
     */
    private List<FoodMenuDetail> detailList;

    public String getCalendarTypeDesc() {
        return calendarTypeDesc;
    }

    public void setCalendarTypeDesc(String calendarTypeDesc) {
        this.calendarTypeDesc = calendarTypeDesc;
    }

    public String getBossTalk() {
        return bossTalk;
    }

    public void setBossTalk(String bossTalk) {
        this.bossTalk = bossTalk;
    }

    public List<FoodMenuDetail> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<FoodMenuDetail> detailList) {
        this.detailList = detailList;
    }
}
