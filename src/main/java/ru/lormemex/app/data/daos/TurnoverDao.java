/*
 * Declares Room operations for the turnovers table: batch insert-or-replace that returns row ids,
 * clearing the table, and observing every row as LiveData.
 */
package ru.lormemex.app.data.daos;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import ru.lormemex.app.data.model.Turnover;

@Dao
public interface TurnoverDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insert(Turnover... turnovers);

    @Query("DELETE FROM turnovers")
    void deleteAll();

    @Query("SELECT * FROM turnovers")
    LiveData<List<Turnover>> getTurnovers();
}
