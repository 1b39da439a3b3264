package com.dorrotor.base_lib.resource.entity;

/**
 * One record of a material shown to a user on a terminal.
 */
public class ResourceShowHistoryEntity {
    //材料id
    public long materialId;
    public long throwInId;
    //用户id
    public long uid;
    //到期时间
    public long dueTime;
    //终端
    public String terminal;
    //展示时间
    public long showTime;
}
