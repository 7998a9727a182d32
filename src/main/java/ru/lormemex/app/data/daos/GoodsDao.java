/*
 * Declares the queries on the goods table. Name and id lookups return plain lists synchronously.
 * The GoodsItem queries return LiveData views that join each goods row with cart, favorites and
 * to_compare, so one object carries catalogue fields together with cart quantity and both
 * membership markers. Goods are written by a replace-insert, cleared in bulk, and checked for
 * existence by id. Goods ids can also be filtered by a property value within a model.
 */
package ru.lormemex.app.data.daos;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import java.util.List;

import ru.lormemex.app.data.model.Goods;
import ru.lormemex.app.data.model.GoodsItem;

import static android.arch.persistence.room.OnConflictStrategy.REPLACE;

@Dao
public interface GoodsDao {

    /**
     * Uses SQL LIKE on name_lower_case, so '%' and '_' in the argument act as wildcards; the
     * caller supplies them.
     */
    @Query("SELECT * FROM goods WHERE name_lower_case LIKE :name")
    List<Goods> getMatchingGoodsByName(String name);

    /**
     * Compares id with LIKE against a String, so a pattern such as "12%" matches every id that
     * starts with 12.
     */
    @Query("SELECT * FROM goods WHERE id LIKE :id")
    List<Goods> getMatchingGoodsById(String id);

    /**
     * Each LEFT JOIN keeps goods that are absent from the joined table. numberInCart, isFavorite
     * and isInComparison are then NULL, and otherwise they hold the quantity or the goods id. If
     * cart holds several rows for one goods id, the item is repeated.
     */
    @Query("SELECT goods.id AS id, goods.name AS name, goods.price AS price, goods.amount AS amount, goods.minibox AS minibox, " +
            "goods.category_id AS categoryId, goods.producer_id AS producerId, goods.model_id AS modelId, goods.image AS image, " +
            "goods.novelty AS novelty, cart.quantity AS numberInCart, favorites.goods_id AS isFavorite, " +
            "goods.cert_id AS certId, goods.chart_id AS chartId, to_compare.goods_id AS isInComparison " +
            " FROM goods" +
            " LEFT JOIN cart ON goods.id = cart.goods_id" +
            " LEFT JOIN favorites ON goods.id = favorites.goods_id" +
            " LEFT JOIN to_compare ON goods.id = to_compare.goods_id" +
            " WHERE goods.id = :id" +
            " ORDER BY goods.name")
    LiveData<GoodsItem> getGoodsItem(int id);

    /**
     * Same projection as getGoodsItem without certId and chartId, filtered by the category,
     * producer and model triple together and sorted by name.
     */
    @Query("SELECT goods.id AS id, goods.name AS name, goods.price AS price, goods.amount AS amount, goods.minibox AS minibox, " +
            "goods.category_id AS categoryId, goods.producer_id AS producerId, goods.model_id AS modelId, goods.image AS image, " +
            "goods.novelty AS novelty, cart.quantity AS numberInCart, favorites.goods_id AS isFavorite, to_compare.goods_id AS isInComparison" +
            " FROM goods" +
            " LEFT JOIN cart ON goods.id = cart.goods_id" +
            " LEFT JOIN favorites ON goods.id = favorites.goods_id" +
            " LEFT JOIN to_compare ON goods.id = to_compare.goods_id" +
            " WHERE goods.category_id = :categoryId AND goods.producer_id = :producerId AND goods.model_id = :modelId" +
            " ORDER BY goods.name")
    LiveData<List<GoodsItem>> getGoodsItems(int categoryId, int producerId, int modelId);

    /**
     * Has no ORDER BY, so the order of the returned items is not tied to the order of goodsIds.
     */
    @Query("SELECT goods.id AS id, goods.name AS name, goods.price AS price, goods.amount AS amount, goods.minibox AS minibox, " +
            "goods.category_id AS categoryId, goods.producer_id AS producerId, goods.model_id AS modelId, goods.image AS image, " +
            "goods.novelty AS novelty, cart.quantity AS numberInCart, favorites.goods_id AS isFavorite, to_compare.goods_id AS isInComparison" +
            " FROM goods" +
            " LEFT JOIN cart ON goods.id = cart.goods_id" +
            " LEFT JOIN favorites ON goods.id = favorites.goods_id" +
            " LEFT JOIN to_compare ON goods.id = to_compare.goods_id" +
            " WHERE goods.id IN (:goodsIds)")
    LiveData<List<GoodsItem>> getGoodsItems(int[] goodsIds);

    /**
     * REPLACE overwrites a goods row with a conflicting key, and one row id comes back for each
     * element.
     */
    @Insert(onConflict = REPLACE)
    List<Long> insert(Goods... goods);

    @Query("DELETE FROM goods")
    void deleteAll();

    /**
     * Returns null when no goods row has this id, so callers test the Integer for null to learn
     * whether the goods exists.
     */
    @Query("SELECT id FROM goods WHERE goods.id = :id")
    Integer  checkGoodsAvailability(int id);

    /**
     * Collects the distinct goods ids whose property row has this property id and value. Because
     * the WHERE tests goods.model_id, property rows with no matching goods drop out, so the LEFT
     * JOIN behaves like an inner join.
     */
    @Query("SELECT DISTINCT goods_id FROM property_values" +
            " LEFT JOIN goods ON goods_id = goods.id" +
            " WHERE property_id = :propertyNameId AND value = :propertyValue AND goods.model_id = :modelId")
    List<Integer> getFilteredGoodsId(int modelId, int propertyNameId, String propertyValue);
}
