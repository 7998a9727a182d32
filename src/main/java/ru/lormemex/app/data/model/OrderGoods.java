/*
 * Room entity for orders_goods, keyed by the pair of order id and goods id, so each product
 * appears once per order. At creation it takes the name, price and image from the product, so the
 * stored row keeps those values if the product changes later.
 */
package ru.lormemex.app.data.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;

@Entity(primaryKeys = {"order_id", "goods_id"}, tableName = "orders_goods")
public class OrderGoods {
    @ColumnInfo(name = "order_id")
    public int orderId;

    @ColumnInfo(name = "goods_id")
    public int goodsId;

    public int quantity;

    public String name;
    public double price;
    public String image;

    public OrderGoods() {
    }

    // Takes the quantity from the item's numberInCart; for example, an item with id 7 and
    // numberInCart 3 in order 12 gives the row (12, 7) with quantity 3.
    @Ignore
    public OrderGoods(int orderId, GoodsItem goodsItem) {
        this.orderId = orderId;
        this.goodsId = goodsItem.id;
        this.quantity = goodsItem.numberInCart;
        this.name = goodsItem.name;
        this.price = goodsItem.price;
        this.image = goodsItem.image;
    }

    // Equal when both key parts match, mirroring the table's primary key; hashCode combines the
    // same two ids.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OrderGoods that = (OrderGoods) o;

        if (orderId != that.orderId) return false;
        return goodsId == that.goodsId;
    }

    @Override
    public int hashCode() {
        int result = orderId;
        result = 31 * result + goodsId;
        return result;
    }
}
