/*
 * Persists RecordEntity rows through Room. Every write method goes through one of two prepared
 * statements, built in the constructor from the same database: an INSERT OR REPLACE for inserts
 * and a DELETE by _id for deletes. Each write method runs its adapter call in its own transaction,
 * so a batch of beans is stored or removed together or not at all. The two read methods split the
 * table on the type column: one returns rows whose type is '4', the other rows with any other
 * type. Both return newest createTime first and map each cursor row to a new RecordEntity.
 */
package com.brarefen.basics.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brarefen.basics.bean.RecordEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecordDao_Impl implements RecordDao {
  private final RoomDatabase __db;

  // Used by both insert methods; it binds a bean's four columns into the INSERT OR REPLACE
  // statement and runs it once per bean.
  private final EntityInsertionAdapter<RecordEntity> __insertionAdapterOfRecordEntity;

  // Used by both delete methods; it binds only the bean's _id, so a bean's other fields have no
  // effect on what is deleted.
  private final EntityDeletionOrUpdateAdapter<RecordEntity> __deletionAdapterOfRecordEntity;

  public RecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecordEntity = new EntityInsertionAdapter<RecordEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a bean whose key already exists overwrite that row instead of failing
        // on the conflict; the four placeholders are filled by bind() as positions 1 to 4.
        return "INSERT OR REPLACE INTO `RecordEntity` (`_id`,`path`,`createTime`,`type`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecordEntity value) {
        // Nullable columns are bound as SQL NULL when the getter returns null, because unboxing a
        // null Long for bindLong, or passing null to bindString, would throw.
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.get_id());
        }
        if (value.getPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPath());
        }
        // createTime is a primitive long, so it is always bound and needs no null branch.
        stmt.bindLong(3, value.getCreateTime());
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
      }
    };
    this.__deletionAdapterOfRecordEntity = new EntityDeletionOrUpdateAdapter<RecordEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on _id alone; a bean with a null _id binds NULL, and `_id = NULL`
        // matches no row in SQL, so that bean deletes nothing.
        return "DELETE FROM `RecordEntity` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecordEntity value) {
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.get_id());
        }
      }
    };
  }

  @Override
  public void insert(final RecordEntity... beans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any bean fails, the exception skips setTransactionSuccessful, and endTransaction in
      // finally rolls back the rows already written in this call. Example: beans A, B and C with B
      // failing leaves neither A nor C stored.
      __insertionAdapterOfRecordEntity.insert(beans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<RecordEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same all-or-nothing transaction as the varargs form; an empty list commits a transaction
      // that writes no rows.
      __insertionAdapterOfRecordEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final RecordEntity... beans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per bean inside this one transaction, so a failure
      // part way leaves every row of the call in place.
      __deletionAdapterOfRecordEntity.handleMultiple(beans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<RecordEntity> beans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRecordEntity.handleMultiple(beans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<RecordEntity> queryAll() {
    // Rows whose type is '4' are left out here and returned by queryTRAll instead. A row with NULL
    // type satisfies neither type!='4' nor type='4' under SQL null rules, so it appears in neither
    // list.
    final String _sql = "SELECT * FROM RecordEntity where type!='4'ORDER BY createTime DESC";
    // Zero bind arguments because the SQL is fixed; the pooled statement taken here is given back
    // in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, and the lookup throws if the
      // result lacks any of the four columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final List<RecordEntity> _result = new ArrayList<RecordEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecordEntity _item;
        _item = new RecordEntity();
        final Long _tmp;
        // _id is checked for NULL first, so a NULL id reaches the entity as null instead of going
        // through getLong.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfId);
        }
        _item.set_id(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPath);
        }
        _item.setPath(_tmp_1);
        final long _tmp_2;
        _tmp_2 = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmp_3);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement also happen when mapping throws, so neither
      // is left open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RecordEntity> queryTRAll() {
    // Same mapping as queryAll; only the filter differs, keeping just the type '4' rows, newest
    // first.
    final String _sql = "SELECT * FROM RecordEntity where type='4' ORDER BY createTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final List<RecordEntity> _result = new ArrayList<RecordEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecordEntity _item;
        _item = new RecordEntity();
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfId);
        }
        _item.set_id(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPath);
        }
        _item.setPath(_tmp_1);
        final long _tmp_2;
        _tmp_2 = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmp_3);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column maps straight to Long, String or long without a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
