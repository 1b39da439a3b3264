package com.dorrotor.base_lib.resource.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One record of a material shown to a user on a terminal.
 */
@Entity
public class ResourceShowHistoryEntity {
    //材料id
    @ColumnInfo(name = "material_id")
    public long materialId;
    @ColumnInfo(name = "throw_in_id")
    public long throwInId;
    //用户id
    @PrimaryKey(autoGenerate = true)
    public long uid;
    //到期时间
    public long dueTime;
    //终端
    public String terminal;
    //展示时间
    @ColumnInfo(name = "show_time")
    public long showTime;
}
