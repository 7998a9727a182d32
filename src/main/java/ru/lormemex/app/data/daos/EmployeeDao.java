/*
 * Declares the database calls for Employee rows and emp_emails rows: bulk replace-inserts,
 * full-table clears, and observable reads sorted by priority.
 */
package ru.lormemex.app.data.daos;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import ru.lormemex.app.data.model.EmpEmails;
import ru.lormemex.app.data.model.Employee;

/**
 * Employees and their e-mail addresses (emp_emails).
 */
@Dao
public interface EmployeeDao {

    /**
     * A row whose key already exists is overwritten instead of rejected, and the list holds one
     * row id per argument, in argument order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insert(Employee... employees);

    @Query("DELETE FROM Employee")
    void deleteAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insert(EmpEmails... emails);

    @Query("DELETE FROM emp_emails")
    void deleteEmails();

    @Query("SELECT * FROM Employee ORDER BY priority")
    LiveData<List<Employee>> getEmployees();

    /**
     * Only the employees of the department that are shown in the order form.
     */
    @Query("SELECT * FROM Employee WHERE department_id = :departmentId AND show_in_order = 1 ORDER BY priority")
    LiveData<List<Employee>> getEmployees(int departmentId);

    /**
     * Returns every address, unfiltered and unsorted.
     */
    @Query("SELECT * FROM emp_emails")
    LiveData<List<EmpEmails>> getEmails();
}
