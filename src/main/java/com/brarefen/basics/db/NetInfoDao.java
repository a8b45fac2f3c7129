/*
 * Room access to the NetInfo table: insert a row, delete a row matched by id, and read all rows.
 */
package com.brarefen.basics.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.brarefen.basics.bean.NetInfo;

import java.util.List;

@Dao
public interface NetInfoDao {
    @Insert
    void insert(NetInfo netInfo);

    @Delete
    void delete(NetInfo netInfo);

    @Query("SELECT * FROM NetInfo")
    List<NetInfo> queryAll();
}
