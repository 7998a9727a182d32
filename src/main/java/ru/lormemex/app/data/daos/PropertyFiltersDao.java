/*
 * Declares Room access to property filter rows, each keyed by model, property name and value and
 * carrying an is_filtered flag. It offers upserts, deletes by entity or by model, a lookup of one
 * filter, and per-model lists either read once or observed as LiveData.
 */
package ru.lormemex.app.data.daos;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import ru.lormemex.app.data.model.PropertyFilter;

@Dao
public interface PropertyFiltersDao {
    /**
     * REPLACE overwrites an existing filter with the same key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(PropertyFilter... propertyFilter);

    @Delete
    void delete(PropertyFilter ... propertyFilters);

    @Query("DELETE FROM property_filters WHERE model_id = :modelId")
    void deleteFiltersForModel(int modelId);

    /**
     * Comparing with = means a null propertyValue matches no row, so such a lookup yields null.
     */
    @Query("SELECT * FROM property_filters WHERE model_id = :modelId AND property_name_id = :propertyNameId AND property_value = :propertyValue")
    PropertyFilter getPropertyFilter(int modelId, long propertyNameId, String propertyValue);

    /**
     * Sorted by property_name_id so filters for the same property sit next to each other.
     */
    @Query("SELECT * FROM property_filters WHERE model_id = :modelId ORDER BY property_name_id")
    List<PropertyFilter> getPropertyFiltersForModel(int modelId);

    @Query("SELECT * FROM property_filters WHERE model_id = :modelId ORDER BY property_name_id")
    LiveData<List<PropertyFilter>> getLiveDataPropertyFiltersForModel(int modelId);
}
