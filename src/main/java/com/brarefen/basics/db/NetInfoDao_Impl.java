/*
 * Implements NetInfoDao with two statement adapters built once in the constructor: one inserts id,
 * name and http, and one deletes by id. Each write runs in its own transaction, committed only if
 * the adapter call returns. queryAll maps every cursor row to a new NetInfo.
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

import com.brarefen.basics.bean.NetInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for NetInfo, kept by hand like RecordDao_Impl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NetInfoDao_Impl implements NetInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NetInfo> __insertionAdapterOfNetInfo;

  private final EntityDeletionOrUpdateAdapter<NetInfo> __deletionAdapterOfNetInfo;

  public NetInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNetInfo = new EntityInsertionAdapter<NetInfo>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: inserting an id that already exists throws a constraint error, and insert then
        // ends its transaction without committing.
        return "INSERT OR ABORT INTO `NetInfo` (`id`,`name`,`http`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NetInfo value) {
        // Bind indexes are 1-based, in the column order above. A null id binds NULL, which the
        // AUTOINCREMENT key turns into the next id; the passed NetInfo is not given that id.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getHttp() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHttp());
        }
      }
    };
    this.__deletionAdapterOfNetInfo = new EntityDeletionOrUpdateAdapter<NetInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `NetInfo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NetInfo value) {
        // The row is matched by id only; a null id compares as NULL and deletes nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final NetInfo netInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNetInfo.insert(netInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final NetInfo netInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfNetInfo.handle(netInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<NetInfo> queryAll() {
    final String _sql = "SELECT * FROM NetInfo";
    // The query has no arguments, hence 0 bind slots; the statement is released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so a missing column throws instead of reading the wrong one.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfHttp = CursorUtil.getColumnIndexOrThrow(_cursor, "http");
      // The list is sized to the row count; an empty table gives an empty list, not null.
      final List<NetInfo> _result = new ArrayList<NetInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NetInfo _item;
        _item = new NetInfo();
        final Long _tmp;
        // Every column is tested for NULL first, so a NULL cell becomes a null field rather than
        // whatever getLong or getString would return.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfHttp)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfHttp);
        }
        _item.setHttp(_tmp_2);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
