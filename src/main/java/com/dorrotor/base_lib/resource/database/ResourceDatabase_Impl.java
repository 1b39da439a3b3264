/*
 * Implements the Room database for the show-history table. createOpenHelper wires a RoomOpenHelper
 * delegate that creates the table and the master table holding the identity hash. The same
 * delegate drops the table on destructive migration and checks on open that the table on disk
 * matches the expected columns. createInvalidationTracker watches that single table.
 * clearAllTables empties it off the main thread. The DAO is built lazily once and shared by all
 * callers.
 */
package com.dorrotor.base_lib.resource.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dorrotor.base_lib.resource.dao.ResourceShowHistoryDao;
import com.dorrotor.base_lib.resource.dao.ResourceShowHistoryDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ResourceDatabase_Impl extends ResourceDatabase {
  // volatile lets the unlocked first check in resourceShowHistoryDao see a fully built DAO
  // published by another thread.
  private volatile ResourceShowHistoryDao _resourceShowHistoryDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version 1 must match the @Database version. The hashes passed after the
    // delegate are what RoomOpenHelper compares with the identity hash stored in
    // room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // uid is the autoincrement primary key, and terminal is the only column allowed to be
        // NULL. These same facts are what onValidateSchema expects.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ResourceShowHistoryEntity` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `throw_in_id` INTEGER NOT NULL, `material_id` INTEGER NOT NULL, `show_time` INTEGER NOT NULL, `terminal` TEXT, `dueTime` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the schema identity hash in row 42 of the master table. INSERT OR REPLACE lets
        // re-creation overwrite it.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7852f036a645c64da503b1278b6f7150')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `ResourceShowHistoryEntity`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set and the invalidation tracker set up before user callbacks run, so
        // callbacks already see a usable database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before migrating. This table has no FTS, so it only matters if
        // one is added later.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected columns: uid marked as primary key position 1, the others 0. The true flag
        // means NOT NULL, and terminal alone is false.
        final HashMap<String, TableInfo.Column> _columnsResourceShowHistoryEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsResourceShowHistoryEntity.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceShowHistoryEntity.put("throw_in_id", new TableInfo.Column("throw_in_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceShowHistoryEntity.put("material_id", new TableInfo.Column("material_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceShowHistoryEntity.put("show_time", new TableInfo.Column("show_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceShowHistoryEntity.put("terminal", new TableInfo.Column("terminal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceShowHistoryEntity.put("dueTime", new TableInfo.Column("dueTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysResourceShowHistoryEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesResourceShowHistoryEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoResourceShowHistoryEntity = new TableInfo("ResourceShowHistoryEntity", _columnsResourceShowHistoryEntity, _foreignKeysResourceShowHistoryEntity, _indicesResourceShowHistoryEntity);
        final TableInfo _existingResourceShowHistoryEntity = TableInfo.read(_db, "ResourceShowHistoryEntity");
        // Any difference from the table read on disk fails validation, and the message shows both
        // the expected and found layouts for diagnosis.
        if (! _infoResourceShowHistoryEntity.equals(_existingResourceShowHistoryEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ResourceShowHistoryEntity(com.dorrotor.base_lib.resource.entity.ResourceShowHistoryEntity).\n"
                  + " Expected:\n" + _infoResourceShowHistoryEntity + "\n"
                  + " Found:\n" + _existingResourceShowHistoryEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7852f036a645c64da503b1278b6f7150", "cec45acffc6a2d150e4aabd074886a89");
    // The file name and the factory come from the caller's Room configuration, and the open
    // callback above is attached to every connection the helper opens.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so invalidation covers only the show-history
    // table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ResourceShowHistoryEntity");
  }

  @Override
  public void clearAllTables() {
    // Deleting rows and vacuuming block, so calling this on the main thread throws.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ResourceShowHistoryEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The WAL checkpoint runs after the delete transaction ends. VACUUM runs only when no outer
      // transaction is open, because SQLite rejects VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ResourceShowHistoryDao resourceShowHistoryDao() {
    if (_resourceShowHistoryDao != null) {
      return _resourceShowHistoryDao;
    } else {
      synchronized(this) {
        if(_resourceShowHistoryDao == null) {
          _resourceShowHistoryDao = new ResourceShowHistoryDao_Impl(this);
        }
        return _resourceShowHistoryDao;
      }
    }
  }
}
