/*
 * Room entity for goods_images, where each row ties one image source to a goods id, so a product
 * can have many images under generated keys.
 */
package ru.lormemex.app.data.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = "goods_images")
public class GoodsImage {

    @PrimaryKey(autoGenerate = true)
    public long id;

    @ColumnInfo(name = "goods_id")
    public int goodsId;

    public String src;

}
