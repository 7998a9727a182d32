/*
 * Declares the database calls for the favorites list, which stores only goods ids; the list read
 * joins them with goods, cart and comparison rows to build GoodsItem objects.
 */
package ru.lormemex.app.data.daos;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import ru.lormemex.app.data.model.Favorite;
import ru.lormemex.app.data.model.GoodsItem;

@Dao
public interface FavoritesDao {

    /**
     * REPLACE resolves a key conflict by overwriting the row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Favorite... favorites);

    /**
     * Removes the favorite by its goods id; a goods id that is not present deletes nothing.
     */
    @Delete
    void delete(Favorite favorite);

    @Query("DELETE FROM favorites")
    void deleteAll();

    /**
     * The inner join drops favorites with no goods row. numberInCart and isInComparison are NULL
     * for goods not in the cart or the comparison.
     */
    @Query("SELECT goods.id AS id, goods.name AS name, goods.price AS price, goods.amount AS amount, " +
            "goods.minibox AS minibox, goods.category_id AS categoryId, goods.producer_id AS producerId, " +
            "goods.model_id AS modelId, goods.image AS image, goods.novelty AS novelty, cart.quantity AS numberInCart, " +
            "favorites.goods_id AS isFavorite, to_compare.goods_id AS isInComparison " +
            "FROM favorites " +
            "INNER JOIN goods ON favorites.goods_id = goods.id " +
            "LEFT JOIN cart ON favorites.goods_id = cart.goods_id " +
            "LEFT JOIN to_compare ON favorites.goods_id = to_compare.goods_id " +
            "ORDER BY goods.name")
    LiveData<List<GoodsItem>> getFavorites();

    /**
     * Stays live as favorites change and counts rows even when no goods row matches, so it can
     * exceed the size of the getFavorites list.
     */
    @Query("SELECT COUNT(*) FROM favorites")
    LiveData<Integer> getFavoritesTotal();
}
