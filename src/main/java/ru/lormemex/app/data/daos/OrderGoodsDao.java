/*
 * Declares the Room queries on orders_goods, the goods lines of an order: an insert that replaces
 * clashing lines, and two reads of one order's lines, one returned once and one observed as
 * LiveData.
 */
package ru.lormemex.app.data.daos;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import ru.lormemex.app.data.model.OrderGoods;

@Dao
public interface OrderGoodsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(OrderGoods... orderGoods);

    @Query("SELECT * FROM orders_goods WHERE order_id = :orderId")
    List<OrderGoods> getOrderGoods(int orderId);

    @Query("SELECT * FROM orders_goods WHERE order_id = :orderId")
    LiveData<List<OrderGoods>> getLiveDataOrderGoods(int orderId);
}
