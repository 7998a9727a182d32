/*
 * Declares storage for goods images: a bulk replace-insert, a wipe of goods_images, and a LiveData
 * list of the images for one goods id.
 */
package ru.lormemex.app.data.daos;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import java.util.List;

import ru.lormemex.app.data.model.GoodsImage;

import static android.arch.persistence.room.OnConflictStrategy.REPLACE;

@Dao
public interface ImagesDao {

    @Insert(onConflict = REPLACE)
    List<Long> insert(GoodsImage... images);

    @Query("DELETE FROM goods_images")
    void deleteAll();

    /**
     * Filters by goods_id only, so it returns every image row stored for that goods.
     */
    @Query("SELECT * FROM goods_images WHERE goods_id = :id")
    LiveData<List<GoodsImage>> getImages(int id);
}
