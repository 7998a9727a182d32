/*
 * Implements the turnover operations on the turnovers table for a Room database. Inserts and the
 * delete-all run as transactions through statements prepared once in the constructor. getTurnovers
 * returns a LiveData list that re-queries the whole table whenever the invalidation tracker
 * reports a change to turnovers.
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

import ru.lormemex.app.data.model.Turnover;

@SuppressWarnings({"unchecked", "deprecation"})
public class TurnoverDao_Impl implements TurnoverDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfTurnover;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TurnoverDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTurnover = new EntityInsertionAdapter<Turnover>(__db) {
      @Override
      public String createQuery() {
        // As in the reserve insert, nullif stores an id of 0 as NULL; month and sum are bound as
        // given.
        return "INSERT OR REPLACE INTO `turnovers`(`id`,`month`,`sum`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Turnover value) {
        stmt.bindLong(1, value.id);
        // A null month is bound as SQL NULL, because bindString does not accept a null value.
        if (value.month == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.month);
        }
        stmt.bindDouble(3, value.sum);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM turnovers";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insert(final Turnover... turnovers) {
    // A batch is all or nothing: an exception before setTransactionSuccessful makes endTransaction
    // roll back every row of the call.
    __db.beginTransaction();
    try {
      // Returns one row id per turnover, in argument order.
      List<Long> _result = __insertionAdapterOfTurnover.insertAndReturnIdsList(turnovers);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is released in finally after the transaction ends, so it returns to the pool
    // even when the delete fails.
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
  public LiveData<List<Turnover>> getTurnovers() {
    // Reads every row with no ORDER BY, so list order is whatever SQLite returns.
    final String _sql = "SELECT * FROM turnovers";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<Turnover>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Turnover> compute() {
        if (_observer == null) {
          // Registered only once, on the first compute; the field keeps the observer reachable
          // because the tracker holds it weakly.
          _observer = new InvalidationTracker.Observer("turnovers") {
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
          final int _cursorIndexOfMonth = _cursor.getColumnIndexOrThrow("month");
          final int _cursorIndexOfSum = _cursor.getColumnIndexOrThrow("sum");
          final List<Turnover> _result = new ArrayList<Turnover>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Turnover _item;
            _item = new Turnover();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            // A NULL month is read back as a null String.
            _item.month = _cursor.getString(_cursorIndexOfMonth);
            _item.sum = _cursor.getDouble(_cursorIndexOfSum);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query to the pool when this LiveData source is collected.
        _statement.release();
      }
    }.getLiveData();
  }
}
