/*
 * Declares the Room queries on the news table: a bulk insert that replaces clashing rows and
 * returns their row ids, a full delete, and the item list observed as LiveData.
 */
package ru.lormemex.app.data.daos;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import ru.lormemex.app.data.model.News;

@Dao
public interface NewsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insert(News... news);

    @Query("DELETE FROM news")
    void deleteAll();

    /**
     * Newest first.
     */
    @Query("SELECT * FROM news ORDER BY date DESC")
    LiveData<List<News>> getNews();
}
