/*
 * Declares the Room operations on the categories table. Inserts replace rows on key conflict, the
 * whole table can be wiped, children of a parent come back as observable lists sorted by name, and
 * a one-shot LIKE search runs over the lower-cased name.
 */
package ru.lormemex.app.data.daos;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import ru.lormemex.app.data.model.Category;

@Dao
public interface CategoryDao {

    /**
     * Returns one row id per category passed, in argument order; a category whose key already
     * exists overwrites the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insert(Category... categories);

    @Query("DELETE FROM categories")
    void deleteAll();

    /**
     * Top-level categories have parent_id 0.
     */
    @Query("SELECT * FROM categories WHERE parent_id = 0 ORDER BY name")
    LiveData<List<Category>> getParentCategories();

    /**
     * Passing 0 returns the same rows as getParentCategories.
     */
    @Query("SELECT * FROM categories WHERE parent_id = :parentId ORDER BY name")
    LiveData<List<Category>> getCategories(int parentId);

    /**
     * The pattern is used as given and compared against name_lower_case.
     */
    @Query("SELECT * FROM categories WHERE name_lower_case LIKE :name")
    List<Category> getMatchingCategories(String name);
}
