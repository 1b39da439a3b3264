package com.dorrotor.base_lib.tracker.bean.content.group;

/**
 * Properties of the group-buy events of a group: its id and name.
 */
public class CommonGroupBean2 {

    private long group_id;
    private String group_name;

    public CommonGroupBean2(long group_id, String group_name) {
        this.group_id = group_id;
        this.group_name = group_name;
    }

    public long getGroup_id() {
        return group_id;
    }

    public String getGroup_name() {
        return group_name;
    }
}
