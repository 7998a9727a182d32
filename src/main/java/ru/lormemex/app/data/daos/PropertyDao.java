/*
 * Declares the Room queries for goods properties: batch upserts of values and names, whole-table
 * wipes of each, and two reads that join every stored value to its property name.
 * getGoodsProperties returns LiveData that reruns when its tables change, while
 * getPropertiesForGoods runs once on the caller's thread for a whole set of goods.
 */
package ru.lormemex.app.data.daos;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import ru.lormemex.app.data.model.Property;
import ru.lormemex.app.data.model.PropertyName;
import ru.lormemex.app.data.model.PropertyValue;

@Dao
public interface PropertyDao {
    /**
     * With REPLACE, a row that clashes on a key is removed and the new one written; the list holds
     * one row id per item, in argument order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insert(PropertyValue... items);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insert(PropertyName... items);

    @Query("DELETE FROM property_names")
    void deleteNames();

    @Query("DELETE FROM property_values")
    void deleteValues();

    /**
     * LEFT JOIN keeps values whose property id has no row in property_names; name and type then
     * come back null for those rows.
     */
    @Query("SELECT property_names.id AS propertyNameId, property_names.name AS name, property_values.value AS value, property_names.type AS type FROM property_values " +
            "LEFT JOIN property_names ON property_values.property_id = property_names.id WHERE goods_id = :id")
    LiveData<List<Property>> getGoodsProperties(int id);

    /**
     * isFiltered is filled only when the goods' model, the property and the exact value all match
     * a filter row; rows without a name have a null priority and sort last under DESC.
     */
    @Query("SELECT property_names.id AS propertyId, property_values.goods_id AS goodsId, property_names.name AS name, property_values.value AS value, property_names.type AS type, property_names.priority AS priority, property_filters.is_filtered AS isFiltered FROM property_values " +
            "LEFT JOIN property_names ON property_values.property_id = property_names.id " +
            "LEFT JOIN goods ON property_values.goods_id = goods.id " +
            "LEFT JOIN property_filters ON goods.model_id = property_filters.model_id AND property_values.property_id = property_filters.property_name_id AND property_values.value = property_filters.property_value " +
            "WHERE goods_id IN(:goodsIds) ORDER BY priority DESC")
    List<PropertyDBItem> getPropertiesForGoods(int[] goodsIds);
}
