/*
 * Room entity for favorites, with one row per goods id, so the primary key marks each product at
 * most once.
 */
package ru.lormemex.app.data.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = "favorites")
public class Favorite {
    @PrimaryKey
    @ColumnInfo(name = "goods_id")
    public int goodsId;

    public Favorite() {
    }

    /**
     * Ignored by Room, which uses the empty constructor; builds a row from a goods id in code.
     */
    @Ignore
    public Favorite(int id) {
        this.goodsId = id;
    }
}
