/*
 * Supplies the Room database in three parts: an open helper whose callback creates, drops and
 * opens the RecordEntity and NetInfo tables; an invalidation tracker watching those two tables;
 * and one lazily built DAO of each kind sharing this database.
 */
package com.brarefen.basics.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Room database implementation, kept by hand since the Room compiler is not served.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  private volatile RecordDao _recordDao;

  private volatile NetInfoDao _netInfoDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version, 1, matches the version declared on AppDatabase.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The ids are INTEGER PRIMARY KEY AUTOINCREMENT, so a row inserted with a null id gets the
        // next free id. createTime is the only column declared NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RecordEntity` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `path` TEXT, `createTime` INTEGER NOT NULL, `type` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NetInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `http` TEXT)");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `RecordEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `NetInfo`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Room needs the open database and its invalidation tracker before the first query.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }
    }, "5b1c0a3e9d4f4c8e8a7f2d6b3c1e9a70", "5b1c0a3e9d4f4c8e8a7f2d6b3c1e9a70");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views: only the two named tables are tracked, and observers of
    // those tables are notified when they change.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0), "RecordEntity", "NetInfo");
  }

  @Override
  public void clearAllTables() {
    // Both deletes run in one transaction. If either throws, setTransactionSuccessful is skipped
    // and endTransaction in finally rolls both back.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `RecordEntity`");
      _db.execSQL("DELETE FROM `NetInfo`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // NetInfoDao_Impl needs no converters and returns an empty list.
    _typeConvertersMap.put(RecordDao.class, RecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NetInfoDao.class, NetInfoDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public RecordDao getRecordDao() {
    // Double-checked creation: the volatile read skips the lock once the DAO exists, and the
    // second check inside the lock stops two threads from each building one.
    if (_recordDao != null) {
      return _recordDao;
    } else {
      synchronized(this) {
        if(_recordDao == null) {
          _recordDao = new RecordDao_Impl(this);
        }
        return _recordDao;
      }
    }
  }

  @Override
  public NetInfoDao getNetInfoDao() {
    if (_netInfoDao != null) {
      return _netInfoDao;
    } else {
      synchronized(this) {
        if(_netInfoDao == null) {
          _netInfoDao = new NetInfoDao_Impl(this);
        }
        return _netInfoDao;
      }
    }
  }
}
