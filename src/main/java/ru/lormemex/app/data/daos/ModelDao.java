/*
 * Declares the Room queries on the models table: a bulk insert that replaces clashing rows, a full
 * wipe, a name-ordered list for one category and producer that is observed as LiveData, and a
 * one-shot LIKE search.
 */
package ru.lormemex.app.data.daos;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import ru.lormemex.app.data.model.Model;

@Dao
public interface ModelDao {

    /**
     * Returns one row id for each model passed in.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insert(Model... models);

    @Query("DELETE FROM models")
    void deleteAll();

    @Query("SELECT * FROM models WHERE category_id = :categoryId AND producer_id = :producerId ORDER BY name")
    LiveData<List<Model>> getModels(int categoryId, int producerId);

    /**
     * The pattern is used as given and compared against name_lower_case.
     */
    @Query("SELECT * FROM models WHERE name_lower_case LIKE :name")
    List<Model> getMatchingModels(String name);
}
