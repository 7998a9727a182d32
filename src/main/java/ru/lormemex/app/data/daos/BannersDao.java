/*
 * Room data-access interface for the banners table: replace-on-conflict inserts, a full wipe, and
 * an observable query of every row.
 */
package ru.lormemex.app.data.daos;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import ru.lormemex.app.data.model.Banner;

@Dao
public interface BannersDao {

   /**
    * Returns one row id for each banner passed in.
    */
   @Insert(onConflict = OnConflictStrategy.REPLACE)
   List<Long> insert(Banner... banners);

   @Query("DELETE FROM banners")
   void deleteAll();

   @Query("SELECT * FROM banners")
   LiveData<List<Banner>> getBanners();
}
