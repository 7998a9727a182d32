/*
 * Room entity for the cart table, with one row per goods id and its quantity, so the primary key
 * lets each product appear in the cart only once.
 */
package ru.lormemex.app.data.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = "cart")
public class CartItem {
    @PrimaryKey
    @ColumnInfo(name = "goods_id")
    public int goodsId;
    public int quantity;
    
    public CartItem() {
    }
    
    /**
     * Marked ignored so Room builds rows through the empty constructor and fills the public fields
     * itself.
     */
    @Ignore
    public CartItem(int goodsId, int quantity) {
        this.goodsId = goodsId;
        this.quantity = quantity;
    }

}
