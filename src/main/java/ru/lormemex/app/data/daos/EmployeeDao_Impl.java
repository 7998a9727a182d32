/*
 * Implements EmployeeDao on a RoomDatabase. Each write runs in its own transaction, through either
 * a prepared insert adapter or a shared delete statement. Each read returns a LiveData whose query
 * runs again whenever a table it watches changes. The constructor builds every adapter and
 * statement once, so all calls on one instance reuse them against the same database. Reads map
 * cursor columns by name onto new Employee or EmpEmails objects, one per row, in cursor order.
 */
package ru.lormemex.app.data.daos;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import ru.lormemex.app.data.model.EmpEmails;
import ru.lormemex.app.data.model.Employee;

@SuppressWarnings("unchecked")
public class EmployeeDao_Impl implements EmployeeDao {
  /**
   * Every adapter, statement and query here runs against this database, which also supplies the
   * invalidation tracker that drives the LiveData reads.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfEmployee;

  private final EntityInsertionAdapter __insertionAdapterOfEmpEmails;

  /**
   * These are reusable statements for the two table clears; each use takes one with acquire and
   * must hand it back with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteEmails;

  public EmployeeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEmployee = new EntityInsertionAdapter<Employee>(__db) {
      @Override
      public String createQuery() {
        // The nine placeholders map one to one onto the bind calls below, so a column added to
        // this list needs a matching bind at the same position or values shift into the wrong
        // columns.
        return "INSERT OR REPLACE INTO `Employee`(`id`,`name`,`position`,`department_id`,`priority`,`show_in_form`,`show_in_order`,`additionalPhoneNumber`,`email`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Employee value) {
        // id is bound as given, so an id of 0 is written as 0, unlike the emails adapter below.
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.position == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.position);
        }
        stmt.bindLong(4, value.departmentId);
        // priority is a boxed Integer, so a missing priority is stored as NULL; under ORDER BY
        // priority in the reads below, NULL values sort first.
        if (value.priority == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.priority);
        }
        // The flag fields are plain ints written as numbers; the department read filters on
        // show_in_order = 1, so only the value 1 counts as shown there.
        stmt.bindLong(6, value.showInForm);
        stmt.bindLong(7, value.showInOrder);
        stmt.bindLong(8, value.additionalPhoneNumber);
        if (value.email == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.email);
        }
      }
    };
    this.__insertionAdapterOfEmpEmails = new EntityInsertionAdapter<EmpEmails>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL before the insert (id 0 becomes NULL, id 7
        // stays 7), so the value 0 itself is never written as an email id.
        return "INSERT OR REPLACE INTO `emp_emails`(`id`,`employee_id`,`email`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EmpEmails value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.employeeId);
        if (value.email == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.email);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Employee";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteEmails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM emp_emails";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insert(Employee... employees) {
    // The whole batch runs in one transaction: if any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row inserted so far.
    __db.beginTransaction();
    try {
      // Returns one row id per employee in the order the varargs were given; an empty call inserts
      // nothing.
      List<Long> _result = __insertionAdapterOfEmployee.insertAndReturnIdsList(employees);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(EmpEmails... emails) {
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfEmpEmails.insertAndReturnIdsList(emails);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is taken before the transaction and given back only after
    // endTransaction, inside finally, so it is released even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteEmails() {
    // Clears emp_emails alone and leaves Employee rows untouched, so clearing both tables needs
    // both calls.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEmails.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteEmails.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Employee>> getEmployees() {
    final String _sql = "SELECT * FROM Employee ORDER BY priority";
    // Acquired once per call and kept by the returned LiveData, so every recompute runs this same
    // statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<Employee>>() {
      // Created lazily on the first compute and then held in this field, because the tracker keeps
      // only a weak reference to it.
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Employee> compute() {
        if (_observer == null) {
          // Watches only the Employee table, so changes to emp_emails do not refresh this list.
          _observer = new InvalidationTracker.Observer("Employee") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The query runs when the LiveData computes its value rather than on the caller's thread,
        // and it runs again after each invalidation.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are looked up by name once per query; a renamed or dropped column makes
          // getColumnIndexOrThrow throw instead of reading the wrong field.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
          final int _cursorIndexOfDepartmentId = _cursor.getColumnIndexOrThrow("department_id");
          final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("priority");
          final int _cursorIndexOfShowInForm = _cursor.getColumnIndexOrThrow("show_in_form");
          final int _cursorIndexOfShowInOrder = _cursor.getColumnIndexOrThrow("show_in_order");
          final int _cursorIndexOfAdditionalPhoneNumber = _cursor.getColumnIndexOrThrow("additionalPhoneNumber");
          final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
          // The list is presized from the row count so it need not grow, and an empty table yields
          // an empty list, not null.
          final List<Employee> _result = new ArrayList<Employee>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Employee _item;
            _item = new Employee();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.position = _cursor.getString(_cursorIndexOfPosition);
            _item.departmentId = _cursor.getInt(_cursorIndexOfDepartmentId);
            // priority is the only nullable number here, and the isNull check keeps a NULL column
            // as null instead of reading it with getInt.
            if (_cursor.isNull(_cursorIndexOfPriority)) {
              _item.priority = null;
            } else {
              _item.priority = _cursor.getInt(_cursorIndexOfPriority);
            }
            _item.showInForm = _cursor.getInt(_cursorIndexOfShowInForm);
            _item.showInOrder = _cursor.getInt(_cursorIndexOfShowInOrder);
            _item.additionalPhoneNumber = _cursor.getInt(_cursorIndexOfAdditionalPhoneNumber);
            _item.email = _cursor.getString(_cursorIndexOfEmail);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query object to Room's pool once the LiveData wrapper is garbage collected.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<Employee>> getEmployees(int departmentId) {
    final String _sql = "SELECT * FROM Employee WHERE department_id = ? AND show_in_order = 1 ORDER BY priority";
    // The single argument slot is filled at once with departmentId, and that binding stays fixed
    // for the life of the returned LiveData, so another department needs a new call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, departmentId);
    return new ComputableLiveData<List<Employee>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Employee> compute() {
        if (_observer == null) {
          // Watches the whole Employee table, so an edit to any department's row also runs this
          // filtered query again.
          _observer = new InvalidationTracker.Observer("Employee") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
          final int _cursorIndexOfDepartmentId = _cursor.getColumnIndexOrThrow("department_id");
          final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("priority");
          final int _cursorIndexOfShowInForm = _cursor.getColumnIndexOrThrow("show_in_form");
          final int _cursorIndexOfShowInOrder = _cursor.getColumnIndexOrThrow("show_in_order");
          final int _cursorIndexOfAdditionalPhoneNumber = _cursor.getColumnIndexOrThrow("additionalPhoneNumber");
          final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
          final List<Employee> _result = new ArrayList<Employee>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Employee _item;
            _item = new Employee();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.position = _cursor.getString(_cursorIndexOfPosition);
            _item.departmentId = _cursor.getInt(_cursorIndexOfDepartmentId);
            if (_cursor.isNull(_cursorIndexOfPriority)) {
              _item.priority = null;
            } else {
              _item.priority = _cursor.getInt(_cursorIndexOfPriority);
            }
            _item.showInForm = _cursor.getInt(_cursorIndexOfShowInForm);
            _item.showInOrder = _cursor.getInt(_cursorIndexOfShowInOrder);
            _item.additionalPhoneNumber = _cursor.getInt(_cursorIndexOfAdditionalPhoneNumber);
            _item.email = _cursor.getString(_cursorIndexOfEmail);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<EmpEmails>> getEmails() {
    final String _sql = "SELECT * FROM emp_emails";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<EmpEmails>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<EmpEmails> compute() {
        if (_observer == null) {
          // Watches only emp_emails, so Employee changes do not refresh this list.
          _observer = new InvalidationTracker.Observer("emp_emails") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfEmployeeId = _cursor.getColumnIndexOrThrow("employee_id");
          final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
          final List<EmpEmails> _result = new ArrayList<EmpEmails>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EmpEmails _item;
            _item = new EmpEmails();
            // employeeId ties each address to an Employee id; rows come back in whatever order
            // SQLite returns them, because the query has no ORDER BY.
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.employeeId = _cursor.getInt(_cursorIndexOfEmployeeId);
            _item.email = _cursor.getString(_cursorIndexOfEmail);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
