/*
 * One dated group of DailyNewBean items with an int id. hasToday decides whether the group carries
 * usable content.
 */
package com.dorrotor.base_lib.net.res;

import com.dorrotor.base_lib.net.bean.DailyNewBean;
import com.dorrotor.base_lib.utils.CollectionUtils;

import java.util.List;

public class DailyNewListBean {
    private long dailyDate;

    private int id;

    private List<DailyNewBean> items;


    public long getDailyDate() {
        return dailyDate;
    }

    public void setDailyDate(long dailyDate) {
        this.dailyDate = dailyDate;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<DailyNewBean> getItems() {
        return items;
    }

    public void setItems(List<DailyNewBean> items) {
        this.items = items;
    }

    public boolean hasToday() {
        // This is true only when dailyDate is positive and CollectionUtils reports items as not
        // empty. For example, dailyDate 0 with three items gives false. It does not compare
        // dailyDate with the current day.
        return getDailyDate() > 0 && !CollectionUtils.isEmpty(getItems());
    }
}
