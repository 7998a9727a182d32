/*
 * Declares Room access to reserve rows: a batch upsert returning row ids, a wipe of the whole
 * table, and two observable reads that each take the first row of one fixed type, yielding null
 * while no such row exists.
 */
package ru.lormemex.app.data.daos;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import ru.lormemex.app.data.model.Reserve;

@Dao
public interface ReserveDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insert(Reserve... items);

    @Query("DELETE FROM reserves")
    void deleteAll();

    /**
     * LIMIT 1 means that when several rows share this type, only one is delivered.
     */
    @Query("SELECT * FROM reserves WHERE type = 2 LIMIT 1")
    LiveData<Reserve> getStoreReservesSummary();

    @Query("SELECT * FROM reserves WHERE type = 3 LIMIT 1")
    LiveData<Reserve> getFutureReservesSummary();
}
