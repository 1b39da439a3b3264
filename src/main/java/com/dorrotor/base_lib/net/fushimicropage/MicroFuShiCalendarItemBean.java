/*
 * One calendar entry: a title and a numeric id, read through getters only.
 */
package com.dorrotor.base_lib.net.fushimicropage;

public class MicroFuShiCalendarItemBean {
    private String title;
    private long id;

    public String getTitle() {
        return title;
    }

    public long getId() {
        return id;
    }
}
