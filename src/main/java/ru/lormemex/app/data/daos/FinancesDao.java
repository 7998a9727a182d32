/*
 * Declares the finances calls: a replace-insert, a full clear, and an observable read of one row.
 */
package ru.lormemex.app.data.daos;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import ru.lormemex.app.data.model.Finances;

@Dao
public interface FinancesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Finances... finances);

    @Query("DELETE FROM finances")
    void deleteAll();

    /**
     * With no ORDER BY, SQLite decides which row LIMIT 1 returns when several exist.
     */
    @Query("SELECT * FROM finances LIMIT 1")
    LiveData<Finances> getFinances();
}
