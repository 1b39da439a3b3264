package com.dorrotor.base_lib.tracker.bean.content.group;

/**
 * Properties of the group-buy share events: the group and where the share came from.
 */
public class CommonGroupBean3 {

    private long group_id;
    private String group_name;
    private String from;

    public CommonGroupBean3(long group_id, String group_name, String from) {
        this.group_id = group_id;
        this.group_name = group_name;
        this.from = from;
    }

    public long getGroup_id() {
        return group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public String getFrom() {
        return from;
    }
}
