/*
 * Declares the Room operations on the credits table: a bulk insert that replaces rows on key
 * conflict, a full wipe, and an unordered observable list of all credits.
 */
package ru.lormemex.app.data.daos;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import ru.lormemex.app.data.model.Credit;

@Dao
public interface CreditDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insert(Credit... credits);

    @Query("DELETE FROM credits")
    void deleteAll();

    @Query("SELECT * FROM credits")
    LiveData<List<Credit>> getCredits();
}
