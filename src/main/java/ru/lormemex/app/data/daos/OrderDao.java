package ru.lormemex.app.data.daos;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import java.util.List;

import ru.lormemex.app.data.model.Order;
import ru.lormemex.app.data.model.OrderSpecs;

@Dao
public interface OrderDao {

    /**
     * Returns the new order's id.
     */
    @Insert
    long insert(Order order);

    /**
     * One row per order, newest first: variety is the number of its goods rows, sum their total.
     */
    @Query("SELECT orders.id AS id, orders.status AS status, orders.date AS date, " +
            "COUNT(orders_goods.goods_id) AS variety, SUM(orders_goods.quantity * orders_goods.price) AS sum " +
            "FROM orders LEFT JOIN orders_goods ON orders.id = orders_goods.order_id " +
            "GROUP BY orders.id ORDER BY orders.id DESC")
    LiveData<List<OrderSpecs>> getOrders();

    @Query("SELECT * FROM orders WHERE status = :status")
    List<Order> getOrdersByStatus(Order.STATUS status);

    @Query("UPDATE orders SET status = :status WHERE id = :id")
    void setStatus(int id, Order.STATUS status);
}
