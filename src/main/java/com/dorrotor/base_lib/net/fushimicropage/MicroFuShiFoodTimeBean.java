/*
 * Groups MicroFuShiCalendarItemBean entries under a time string; calendarDetailList is null when
 * never filled.
 */
package com.dorrotor.base_lib.net.fushimicropage;

import java.util.List;

public class MicroFuShiFoodTimeBean {
    private String time;
    private List<MicroFuShiCalendarItemBean> calendarDetailList;

    public String getTime() {
        return time;
    }

    public List<MicroFuShiCalendarItemBean> getCalendarDetailList() {
        return calendarDetailList;
    }
}
