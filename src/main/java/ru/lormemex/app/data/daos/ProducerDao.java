/*
 * Room data-access interface for the producers table. It offers a bulk insert that overwrites rows
 * with matching keys, a way to clear the table, and an observable, name-sorted list of the
 * producers that have models in a given category.
 */
package ru.lormemex.app.data.daos;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import ru.lormemex.app.data.model.Producer;

@Dao
public interface ProducerDao {

    /**
     * A producer whose id already exists replaces the stored row. The returned list holds one row
     * id per argument, in argument order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insert(Producer... producers);

    /**
     * Removes every producer row at once. Nothing in this DAO touches the models table.
     */
    @Query("DELETE FROM producers")
    void deleteAll();

    /**
     * Producers having at least one model in the category, each once.
     */
    @Query("SELECT DISTINCT producers.id AS id, producers.name AS name FROM producers " +
            "INNER JOIN models ON producers.id = models.producer_id " +
            "WHERE models.category_id = :categoryId ORDER BY producers.name")
    LiveData<List<Producer>> getProducersInCategory(int categoryId);
}
