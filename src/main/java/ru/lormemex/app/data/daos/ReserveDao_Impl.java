/*
 * Stores rows in the reserves table through a Room database and reads single summary rows back as
 * LiveData. Writes go through two statements prepared once in the constructor: an
 * insert-or-replace adapter and a shared delete-all statement. Each write runs inside a
 * transaction that commits only when the statement returns without throwing. The two read methods
 * differ only in the type value they filter on. Each wraps its query in a ComputableLiveData that
 * registers an invalidation observer on the reserves table, so a later write to that table makes
 * the query run again.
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

import java.util.List;
import java.util.Set;

import ru.lormemex.app.data.model.Reserve;

@SuppressWarnings({"unchecked", "deprecation"})
public class ReserveDao_Impl implements ReserveDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfReserve;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // The constructor only prepares statement objects; no SQL runs until one of the methods below is
  // called.
  public ReserveDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReserve = new EntityInsertionAdapter<Reserve>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so a Reserve whose id is still 0 is written with
        // a NULL id, while a non-zero id is written as given and OR REPLACE overwrites any row it
        // conflicts with.
        return "INSERT OR REPLACE INTO `reserves`(`id`,`sum`,`weight`,`volume`,`type`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Reserve value) {
        // Parameter positions 1 to 5 must follow the column order listed in the insert query
        // above; changing one without the other would store values in the wrong columns.
        stmt.bindLong(1, value.id);
        stmt.bindDouble(2, value.sum);
        stmt.bindDouble(3, value.weight);
        stmt.bindDouble(4, value.volume);
        stmt.bindLong(5, value.type);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM reserves";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insert(final Reserve... reserves) {
    // All reserves in one call share a transaction: if any insert throws, setTransactionSuccessful
    // is skipped and endTransaction rolls back the whole batch.
    __db.beginTransaction();
    try {
      // The returned list holds one row id per reserve passed in, in the same order as the
      // arguments.
      List<Long> _result = __insertionAdapterOfReserve.insertAndReturnIdsList(reserves);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is acquired before the transaction and released in finally after it
    // ends, so it goes back to the pool even when the delete throws.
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
  public LiveData<Reserve> getStoreReservesSummary() {
    // Only rows whose type is 2 are considered, and LIMIT 1 keeps at most one of them.
    final String _sql = "SELECT * FROM reserves WHERE type = 2 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<Reserve>() {
      // Held in a field because the tracker keeps only a weak reference; this field keeps the
      // observer alive for as long as the LiveData source exists.
      private InvalidationTracker.Observer _observer;

      @Override
      protected Reserve compute() {
        // The observer is registered lazily on the first compute and skipped afterwards, so
        // repeated recomputations never add duplicate observers.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("reserves") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Any change to reserves, even one that touches rows of another type, marks the
              // value stale and makes compute run again.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Every recomputation reuses the one pooled query acquired above; it goes back to the pool
        // only in finalize.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfSum = _cursor.getColumnIndexOrThrow("sum");
          final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
          final int _cursorIndexOfVolume = _cursor.getColumnIndexOrThrow("volume");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final Reserve _result;
          // With no matching row the LiveData emits null, so observers must handle a missing
          // summary.
          if(_cursor.moveToFirst()) {
            _result = new Reserve();
            _result.id = _cursor.getLong(_cursorIndexOfId);
            _result.sum = _cursor.getDouble(_cursorIndexOfSum);
            _result.weight = _cursor.getDouble(_cursorIndexOfWeight);
            _result.volume = _cursor.getDouble(_cursorIndexOfVolume);
            _result.type = _cursor.getInt(_cursorIndexOfType);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Hands the pooled query back once this LiveData source is garbage collected.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<Reserve> getFutureReservesSummary() {
    // Same as getStoreReservesSummary except that it keeps a row whose type is 3; its observer
    // likewise fires on any change to reserves.
    final String _sql = "SELECT * FROM reserves WHERE type = 3 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<Reserve>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected Reserve compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("reserves") {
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
          final int _cursorIndexOfSum = _cursor.getColumnIndexOrThrow("sum");
          final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
          final int _cursorIndexOfVolume = _cursor.getColumnIndexOrThrow("volume");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final Reserve _result;
          // An empty result yields null here as well.
          if(_cursor.moveToFirst()) {
            _result = new Reserve();
            _result.id = _cursor.getLong(_cursorIndexOfId);
            _result.sum = _cursor.getDouble(_cursorIndexOfSum);
            _result.weight = _cursor.getDouble(_cursorIndexOfWeight);
            _result.volume = _cursor.getDouble(_cursorIndexOfVolume);
            _result.type = _cursor.getInt(_cursorIndexOfType);
          } else {
            _result = null;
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
