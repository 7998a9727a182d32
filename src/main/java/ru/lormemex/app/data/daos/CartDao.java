/*
 * Room data-access interface for the cart table, which holds goods ids with quantities. Reads join
 * cart with goods to return full GoodsItem rows, with the cart quantity exposed as numberInCart,
 * plus observable aggregates for row count and total price. Writes insert, update or delete
 * CartItem rows directly.
 */
package ru.lormemex.app.data.daos;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;
import android.support.annotation.Nullable;

import java.util.List;

import ru.lormemex.app.data.model.CartItem;
import ru.lormemex.app.data.model.CartTotal;
import ru.lormemex.app.data.model.GoodsItem;

@Dao
public interface CartDao {

   /**
    * The inner join drops cart rows whose goods_id has no matching goods row; columns are aliased
    * to GoodsItem field names.
    */
   @Query("SELECT goods.id AS id, goods.name AS name, goods.price AS price, goods.amount AS amount, " +
         "goods.minibox AS minibox, goods.category_id AS categoryId, goods.producer_id AS producerId, " +
         "goods.model_id AS modelId, goods.image AS image, goods .novelty AS novelty, cart.quantity AS numberInCart FROM cart INNER JOIN goods ON cart.goods_id = goods.id")
   LiveData<List<GoodsItem>> getCart();

   /**
    * Single-item lookup that emits null when the goods id is not in the cart.
    */
   @Query("SELECT goods.id AS id, goods.name AS name, goods.price AS price, goods.amount AS amount, " +
         "goods.minibox AS minibox, goods.category_id AS categoryId, goods.producer_id AS producerId, " +
         "goods.model_id AS modelId, goods.image AS image, goods.novelty AS novelty, cart.quantity AS numberInCart FROM cart INNER JOIN goods ON cart.goods_id = goods.id WHERE cart.goods_id = :id")
   @Nullable
   LiveData<GoodsItem> getCart(int id);

   // Non-observable variant of getCart()
   @Query("SELECT goods.id AS id, goods.name AS name, goods.price AS price, goods.amount AS amount, " +
         "goods.minibox AS minibox, goods.category_id AS categoryId, goods.producer_id AS producerId, " +
         "goods.model_id AS modelId, goods.image AS image, goods .novelty AS novelty, cart.quantity AS numberInCart FROM cart INNER JOIN goods ON cart.goods_id = goods.id")
   List<GoodsItem> getCartList();

   /**
    * Counts cart rows, not summed quantities; e.g. 3 of one item and 2 of another gives 2.
    */
   @Query("SELECT COUNT(*) FROM cart")
   LiveData<Integer> getNumberInCart();

   /**
    * totalPrice adds up quantity times goods price; e.g. 2 × 10.5 plus 1 × 4 gives 25.0 with
    * amount 2. On an empty cart SUM yields NULL while COUNT yields 0.
    */
   @Query("SELECT SUM(quantity*price) as totalPrice, COUNT(*) as amount FROM cart INNER JOIN goods ON cart.goods_id = goods.id")
   LiveData<CartTotal> getCartTotal();

   @Query("SELECT SUM(quantity*price) FROM cart INNER JOIN goods ON cart.goods_id = goods.id")
   LiveData<Float> getTotalPrice();


   /**
    * A conflicting row is overwritten rather than making the insert fail.
    */
   @Insert(onConflict = OnConflictStrategy.REPLACE)
   void insert(CartItem... cartItem);


   @Update
   void update(CartItem... cartItem);


   /**
    * Matches the row by primary key.
    */
   @Delete
   void delete(CartItem cartItem);

   @Query("DELETE FROM cart")
   void deleteAll();
}
