/*
 * Carries out the DAO queries on the show-history table through a RoomDatabase. Writes go through
 * insertion and deletion adapters built once in the constructor, and each write runs in its own
 * transaction. Reads acquire a pooled RoomSQLiteQuery, bind arguments by position and map cursor
 * columns to entity fields by name. They close the cursor and release the statement in finally.
 * Every method asserts it is not inside a suspending transaction before touching the database.
 */
package com.dorrotor.base_lib.resource.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorrotor.base_lib.resource.entity.ResourceShowHistoryEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ResourceShowHistoryDao_Impl implements ResourceShowHistoryDao {
  private final RoomDatabase __db;

  // Holds one prepared INSERT that is reused for every entity passed to insertAll.
  private final EntityInsertionAdapter<ResourceShowHistoryEntity> __insertionAdapterOfResourceShowHistoryEntity;

  private final EntityDeletionOrUpdateAdapter<ResourceShowHistoryEntity> __deletionAdapterOfResourceShowHistoryEntity;

  public ResourceShowHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfResourceShowHistoryEntity = new EntityInsertionAdapter<ResourceShowHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a uid of 0 into NULL, so SQLite picks the next autoincrement key. A
        // new entity with uid 0 gets a fresh id, while an entity with uid 5 is inserted as 5 and
        // aborts if 5 already exists.
        return "INSERT OR ABORT INTO `ResourceShowHistoryEntity` (`uid`,`throw_in_id`,`material_id`,`show_time`,`terminal`,`dueTime`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ResourceShowHistoryEntity value) {
        stmt.bindLong(1, value.uid);
        stmt.bindLong(2, value.throwInId);
        stmt.bindLong(3, value.materialId);
        stmt.bindLong(4, value.showTime);
        // terminal is the only nullable column, so it alone needs an explicit NULL bind. Every
        // other field is a long bound directly.
        if (value.terminal == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.terminal);
        }
        stmt.bindLong(6, value.dueTime);
      }
    };
    // Deletion matches on uid alone, so the other fields of the passed entity are ignored. An
    // entity whose uid is not stored deletes nothing.
    this.__deletionAdapterOfResourceShowHistoryEntity = new EntityDeletionOrUpdateAdapter<ResourceShowHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ResourceShowHistoryEntity` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ResourceShowHistoryEntity value) {
        stmt.bindLong(1, value.uid);
      }
    };
  }

  @Override
  public void insertAll(final ResourceShowHistoryEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfResourceShowHistoryEntity.insert(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ResourceShowHistoryEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfResourceShowHistoryEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ResourceShowHistoryEntity> getAll() {
    final String _sql = "SELECT * from resourceshowhistoryentity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Passing false and null means the cursor is not copied and no cancellation signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once before the loop. A missing column throws here, before
      // any row is read.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfThrowInId = CursorUtil.getColumnIndexOrThrow(_cursor, "throw_in_id");
      final int _cursorIndexOfMaterialId = CursorUtil.getColumnIndexOrThrow(_cursor, "material_id");
      final int _cursorIndexOfShowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "show_time");
      final int _cursorIndexOfTerminal = CursorUtil.getColumnIndexOrThrow(_cursor, "terminal");
      final int _cursorIndexOfDueTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dueTime");
      // Presizes the list to the cursor's row count. An empty table yields an empty list, never
      // null.
      final List<ResourceShowHistoryEntity> _result = new ArrayList<ResourceShowHistoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ResourceShowHistoryEntity _item;
        _item = new ResourceShowHistoryEntity();
        _item.uid = _cursor.getLong(_cursorIndexOfUid);
        _item.throwInId = _cursor.getLong(_cursorIndexOfThrowInId);
        _item.materialId = _cursor.getLong(_cursorIndexOfMaterialId);
        _item.showTime = _cursor.getLong(_cursorIndexOfShowTime);
        _item.terminal = _cursor.getString(_cursorIndexOfTerminal);
        _item.dueTime = _cursor.getLong(_cursorIndexOfDueTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement happen even if mapping throws, so
      // neither leaks.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ResourceShowHistoryEntity getRecentResourceHistory(final long throwInId, final long materialId,
      final String terminal) {
    final String _sql = "SELECT * from ResourceShowHistoryEntity  WHERE throw_in_id = ? AND material_id = ? AND terminal = ? ORDER BY show_time DESC , uid DESC LIMIT 1 ";
    // The 3 is the number of placeholders. Arguments are bound by 1-based index in query order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, throwInId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, materialId);
    _argIndex = 3;
    // Binding NULL here makes the query return no row, so the method returns null for a null
    // terminal.
    if (terminal == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, terminal);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfThrowInId = CursorUtil.getColumnIndexOrThrow(_cursor, "throw_in_id");
      final int _cursorIndexOfMaterialId = CursorUtil.getColumnIndexOrThrow(_cursor, "material_id");
      final int _cursorIndexOfShowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "show_time");
      final int _cursorIndexOfTerminal = CursorUtil.getColumnIndexOrThrow(_cursor, "terminal");
      final int _cursorIndexOfDueTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dueTime");
      final ResourceShowHistoryEntity _result;
      // LIMIT 1 means at most one row. moveToFirst is false on an empty result, which leads to the
      // null branch.
      if(_cursor.moveToFirst()) {
        _result = new ResourceShowHistoryEntity();
        _result.uid = _cursor.getLong(_cursorIndexOfUid);
        _result.throwInId = _cursor.getLong(_cursorIndexOfThrowInId);
        _result.materialId = _cursor.getLong(_cursorIndexOfMaterialId);
        _result.showTime = _cursor.getLong(_cursorIndexOfShowTime);
        _result.terminal = _cursor.getString(_cursorIndexOfTerminal);
        _result.dueTime = _cursor.getLong(_cursorIndexOfDueTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
