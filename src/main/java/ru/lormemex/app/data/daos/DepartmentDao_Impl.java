/*
 * Implements DepartmentDao on a RoomDatabase, binding Department fields on insert and rebuilding
 * Department objects from cursor rows. Writes run in a transaction that commits only when the
 * statement completes. getDepartments returns LiveData that re-queries whenever the Department
 * table is invalidated and keeps its pooled query until finalize. priority stays nullable in both
 * directions, so a missing value is stored and read back as null, never as 0.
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

import ru.lormemex.app.data.model.Department;

@SuppressWarnings("unchecked")
public class DepartmentDao_Impl implements DepartmentDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfDepartment;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DepartmentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDepartment = new EntityInsertionAdapter<Department>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Department`(`id`,`name`,`priority`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Department value) {
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        // A null priority is stored as NULL rather than 0, which keeps it apart from a real
        // priority of 0 in the ORDER BY.
        if (value.priority == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.priority);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Department";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insert(Department... departments) {
    // If any department fails, setTransactionSuccessful is skipped and endTransaction rolls back
    // every row of this call.
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfDepartment.insertAndReturnIdsList(departments);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is released in finally after the transaction ends, even when the delete
    // throws.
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
  public LiveData<List<Department>> getDepartments() {
    final String _sql = "SELECT * FROM Department ORDER BY priority";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<Department>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Department> compute() {
        // The observer is registered on the first compute and held in this field because the
        // tracker keeps it only weakly. Any change to Department calls invalidate and triggers a
        // new compute.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("Department") {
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
          final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("priority");
          // An empty table yields an empty list, not null.
          final List<Department> _result = new ArrayList<Department>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Department _item;
            _item = new Department();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.name = _cursor.getString(_cursorIndexOfName);
            // isNull must be checked before getInt, because getInt returns 0 for NULL; without the
            // check, a row with no priority would come back as priority 0.
            if (_cursor.isNull(_cursorIndexOfPriority)) {
              _item.priority = null;
            } else {
              _item.priority = _cursor.getInt(_cursorIndexOfPriority);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is reused on every recompute, so it returns to the pool only when this wrapper
      // is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
