/*
 * Declares the Room database that holds only the show-history table at schema version 1 and gives
 * access to its DAO.
 */
package com.dorrotor.base_lib.resource.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.dorrotor.base_lib.resource.dao.ResourceShowHistoryDao;
import com.dorrotor.base_lib.resource.entity.ResourceShowHistoryEntity;

@Database( entities = { ResourceShowHistoryEntity.class }, version = 1 )
public abstract class ResourceDatabase extends RoomDatabase {

    // Implemented in ResourceDatabase_Impl, which returns one shared DAO instance.
    public abstract ResourceShowHistoryDao resourceShowHistoryDao();

}
