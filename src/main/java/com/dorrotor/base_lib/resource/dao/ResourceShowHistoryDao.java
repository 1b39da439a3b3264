/*
 * Declares the Room queries on the show-history table: batch insert, delete of one row, a full
 * read, and a lookup of the newest row for a throw-in, material and terminal. Room builds the body
 * of each method in ResourceShowHistoryDao_Impl.
 */
package com.dorrotor.base_lib.resource.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dorrotor.base_lib.resource.entity.ResourceShowHistoryEntity;

import java.util.List;

/**
 * 功能描述:ResourceHistory数据库操作层
 */

@Dao
public interface ResourceShowHistoryDao {

    /**
     * ABORT makes an insert that clashes with an existing uid throw. Because the implementation
     * runs the batch in one transaction, the whole call then stores nothing.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertAll(ResourceShowHistoryEntity... entitys);

    @Delete
    void delete(ResourceShowHistoryEntity entity);

    @Query("SELECT * from resourceshowhistoryentity")
    List<ResourceShowHistoryEntity> getAll();

    /**
     * Ties on show_time go to the larger uid, and at most one row comes back, or null when none
     * match. A null terminal never matches, because SQL's "= NULL" is never true.
     */
    @Query("SELECT * from ResourceShowHistoryEntity  " +
            " WHERE throw_in_id = :throwInId" +
            " AND material_id = :materialId" +
            " AND terminal = :terminal" +
            " ORDER BY show_time DESC , uid DESC LIMIT 1 ")
    ResourceShowHistoryEntity getRecentResourceHistory(long throwInId, long materialId, String terminal);

}
