/*
 * Opens the app database once and gives the contacts screen LiveData for departments, employees
 * and employee emails. Each getter starts its query on its first call and returns the same
 * LiveData afterwards, so observers added again after the fragment's view is recreated watch the
 * same query.
 */
package ru.lormemex.app.ui.contacts;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;

import java.util.List;

import ru.lormemex.app.data.AppDatabase;
import ru.lormemex.app.data.DbFactory;
import ru.lormemex.app.data.model.Department;
import ru.lormemex.app.data.model.EmpEmails;
import ru.lormemex.app.data.model.Employee;

public class EmployeesViewModel extends AndroidViewModel {

    private LiveData<List<Department>> departments;
    private LiveData<List<Employee>> employees;
    LiveData<List<EmpEmails>> emails;
    private final AppDatabase db;

    public EmployeesViewModel(Application application) {
        super(application);
        db = DbFactory.getAppDatabase(application);
    }

    LiveData<List<Department>> getDepartments() {
        if (departments == null) {
            departments = db.departmentDao().getDepartments();
        }
        return departments;
    }

    public LiveData<List<Employee>> getEmployees() {
        if (employees == null) {
            employees = db.employeeDao().getEmployees();
        }
        return employees;
    }

    LiveData<List<EmpEmails>> getEmails() {
        if (emails == null) {
            emails = db.employeeDao().getEmails();
        }
        return emails;
    }

}
