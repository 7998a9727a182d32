/*
 * Declares the Room operations on the Department table: a bulk insert that replaces rows on key
 * conflict, a full wipe, and an observable list of departments in ascending priority.
 */
package ru.lormemex.app.data.daos;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import ru.lormemex.app.data.model.Department;

@Dao
public interface DepartmentDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insert(Department... departments);

    @Query("DELETE FROM Department")
    void deleteAll();

    /**
     * Departments with no priority come first, because SQLite sorts NULL before any number in
     * ascending order.
     */
    @Query("SELECT * FROM Department ORDER BY priority")
    LiveData<List<Department>> getDepartments();
}
