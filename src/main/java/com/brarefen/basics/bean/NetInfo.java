/*
 * Stores a named web address as a Room row and shows it as a recycler item of type 444.
 */
package com.brarefen.basics.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.brarefen.basics.adapter.BaseRecyclerModel;

/**
 * A website bookmark: a name and its address.
 */
@Entity
public class NetInfo implements BaseRecyclerModel {
    /**
     * Boxed so that a new bookmark can keep a null id; Room treats a null key as unset on insert
     * and assigns one.
     */
    @PrimaryKey(autoGenerate = true)
    private Long id;
    private String name;
    private String http;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHttp() {
        return http;
    }

    public void setHttp(String http) {
        this.http = http;
    }

    @Override
    public int getItemType() {
        // Must match the 444 case in RecyclerModelAdapter.onCreateViewHolder.
        return 444;
    }
}
