/*
 * Room access to RecordEntity rows, with print and transfer records told apart by type. A row
 * whose type is NULL matches neither query.
 */
package com.brarefen.basics.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.brarefen.basics.bean.RecordEntity;

import java.util.List;

@Dao
public interface RecordDao {
    /**
     * REPLACE: a bean whose _id already exists overwrites the stored row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(RecordEntity... beans);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<RecordEntity> list);

    /**
     * Rows are matched and deleted by primary key.
     */
    @Delete
    void delete(RecordEntity... beans);

    @Delete
    void delete(List<RecordEntity> beans);

    /** Print history, newest first. */
    @Query("SELECT * FROM RecordEntity where type!='4'ORDER BY createTime DESC")
    List<RecordEntity> queryAll();

    /** Transfer history (type "4"), newest first. */
    @Query("SELECT * FROM RecordEntity where type='4' ORDER BY createTime DESC")
    List<RecordEntity> queryTRAll();
}
