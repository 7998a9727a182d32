/*
 * Declares the Room operations on the to_compare table, which stores goods ids. It also declares a
 * joined query that expands those ids into goods rows with their cart quantities.
 */
package ru.lormemex.app.data.daos;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.support.annotation.Nullable;

import java.util.List;

import ru.lormemex.app.data.model.GoodsItem;
import ru.lormemex.app.data.model.ToCompare;

@Dao
public interface ToCompareDao {
    /**
     * REPLACE makes inserting an entry that conflicts with an existing one overwrite it instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ToCompare... toCompares);

    @Delete
    void delete(ToCompare toCompare);

    @Query("DELETE FROM to_compare")
    void deleteAll();

    /**
     * Both joins are LEFT joins, so every to_compare row yields an item even without a matching
     * goods or cart row; the missing side's columns are then NULL.
     */
    @Nullable
    @Query("SELECT goods.id AS id, goods.name AS name, goods.price AS price, goods.amount AS amount, " +
            "goods.minibox AS minibox, goods.category_id AS categoryId, goods.producer_id AS producerId, " +
            "goods.model_id AS modelId, goods.image AS image, goods.novelty AS novelty, cart.quantity AS numberInCart " +
            "FROM to_compare " +
            "LEFT JOIN goods ON to_compare.goods_id = goods.id " +
            "LEFT JOIN cart ON to_compare.goods_id = cart.goods_id")
    LiveData<List<GoodsItem>> getListToCompare();

    /**
     * The count is LiveData, so observers receive a new total after each change to to_compare.
     */
    @Query("SELECT COUNT(*) FROM to_compare")
    LiveData<Integer> getToCompareTotal();
}
