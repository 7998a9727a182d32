/*
 * Implements FinancesDao over a RoomDatabase. Writes go through an insertion adapter built once in
 * the constructor, and clearing the table reuses one prepared DELETE. Each write runs in its own
 * transaction that commits only if setTransactionSuccessful is reached. The read side returns a
 * LiveData holding the first finances row, which re-runs its query whenever the finances table is
 * invalidated.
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

import java.util.Set;

import ru.lormemex.app.data.model.Finances;

@SuppressWarnings({"unchecked", "deprecation"})
public class FinancesDao_Impl implements FinancesDao {
  // Shared by the adapter, the DELETE statement and the query; every transaction begins and ends
  // on this instance.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfFinances;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FinancesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // nullif(?, 0) sends an id of 0 as NULL while any other id is bound as is, so under OR REPLACE
    // a Finances with id 5 overwrites a conflicting row 5.
    this.__insertionAdapterOfFinances = new EntityInsertionAdapter<Finances>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `finances`(`id`,`credit_sum`,`credit_days`,`credit_vip_sum`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Finances value) {
        // Bind indices follow the column order in the INSERT text; creditDays is bound as a long
        // here but read back with getInt.
        stmt.bindLong(1, value.id);
        stmt.bindDouble(2, value.creditSum);
        stmt.bindLong(3, value.creditDays);
        stmt.bindDouble(4, value.creditVipSum);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM finances";
        return _query;
      }
    };
  }

  @Override
  public void insert(Finances... finances) {
    // An exception on any element skips setTransactionSuccessful, so endTransaction rolls back the
    // whole varargs batch rather than keeping the rows already inserted.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFinances.insert(finances);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released in finally, so it is handed
    // back for reuse even when the DELETE throws.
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
  public LiveData<Finances> getFinances() {
    // LIMIT 1 without ORDER BY, so when several rows exist SQLite decides which one is returned.
    final String _sql = "SELECT * FROM finances LIMIT 1";
    // Zero bind arguments; this pooled query object is released only in finalize, when the
    // ComputableLiveData itself is collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<Finances>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected Finances compute() {
        // The observer is created on the first compute only, and it is added as a weak observer.
        // Any change to finances then calls invalidate, which schedules compute again and pushes a
        // fresh value.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("finances") {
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
          final int _cursorIndexOfCreditSum = _cursor.getColumnIndexOrThrow("credit_sum");
          final int _cursorIndexOfCreditDays = _cursor.getColumnIndexOrThrow("credit_days");
          final int _cursorIndexOfCreditVipSum = _cursor.getColumnIndexOrThrow("credit_vip_sum");
          final Finances _result;
          // An empty table yields null rather than an empty Finances, so observers must cope with
          // a null value.
          if(_cursor.moveToFirst()) {
            _result = new Finances();
            _result.id = _cursor.getLong(_cursorIndexOfId);
            _result.creditSum = _cursor.getDouble(_cursorIndexOfCreditSum);
            _result.creditDays = _cursor.getInt(_cursorIndexOfCreditDays);
            _result.creditVipSum = _cursor.getDouble(_cursorIndexOfCreditVipSum);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even when getColumnIndexOrThrow finds a
          // column missing and throws.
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
