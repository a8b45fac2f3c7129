/*
 * A Room table of print and receive history in which each row holds a file path, a creation time
 * and a type code.
 */
package com.brarefen.basics.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A history row: a printed file (type "1" image, "2"/"3" PDF) or a received one (type "4").
 */
@Entity
public class RecordEntity {
    /**
     * Left null on a new row so that Room generates the key when the row is inserted.
     */
    @PrimaryKey(autoGenerate = true)
    private Long _id;
    private String path;
    private long createTime;
    /**
     * Stored as a String, so checks against it must compare text such as "4", not numbers.
     */
    private String type;

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
