package ru.lormemex.app.data.daos;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import ru.lormemex.app.data.model.OrderContactInfo;

@Dao
public interface OrderContactInfoDao {

    /**
     * Returns the new row's id, which the order stores.
     */
    @Insert
    long insert(OrderContactInfo orderContactInfo);

    /**
     * The contact info of an order, or null when the order has none.
     */
    @Query("SELECT orders_contact_info.* FROM orders_contact_info " +
            "INNER JOIN orders ON orders.order_contact_info_id = orders_contact_info.id WHERE orders.id = :orderId")
    OrderContactInfo getOrderContactInfo(int orderId);
}
