/*
 * Room database over the RecordEntity and NetInfo tables at schema version 1, giving out one DAO
 * per table.
 */
package com.brarefen.basics.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.brarefen.basics.bean.NetInfo;
import com.brarefen.basics.bean.RecordEntity;

@Database(entities = {RecordEntity.class, NetInfo.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract RecordDao getRecordDao();

    public abstract NetInfoDao getNetInfoDao();
}
