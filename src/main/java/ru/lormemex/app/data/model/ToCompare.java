/*
 * Room entity for to_compare, with one row per goods id, so the primary key puts each product in
 * the comparison list only once.
 */
package ru.lormemex.app.data.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = "to_compare")
public class ToCompare {
    @PrimaryKey
    @ColumnInfo(name = "goods_id")
    public int goodsId;

    public ToCompare() {
    }

    /**
     * Ignored by Room, which uses the empty constructor; builds a row from a goods id in code.
     */
    @Ignore
    public ToCompare(int id) {
        this.goodsId = id;
    }
}
