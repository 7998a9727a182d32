/*
 * Implements CreditDao on a RoomDatabase, binding Credit fields to SQL parameters on insert and
 * reading rows back into Credit objects. Inserts and the wipe each run in a transaction that
 * commits only when the statement finishes. getCredits returns LiveData that repeats the query
 * whenever the credits table is invalidated. Its pooled query is kept for the LiveData's whole
 * life and released in finalize.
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

import ru.lormemex.app.data.model.Credit;

@SuppressWarnings("unchecked")
public class CreditDao_Impl implements CreditDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCredit;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CreditDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCredit = new EntityInsertionAdapter<Credit>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so 0 never reaches the id column as a value. Any
        // other id is written as given and, with OR REPLACE, overwrites the row that has that key.
        return "INSERT OR REPLACE INTO `credits`(`id`,`name`,`document_sum`,`debt`,`due_date`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Credit value) {
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        // Both amounts are bound as doubles; dueDate is stored as text, or as NULL when absent.
        stmt.bindDouble(3, value.documentSum);
        stmt.bindDouble(4, value.debt);
        if (value.dueDate == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.dueDate);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM credits";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insert(Credit... credits) {
    // A failure on any credit skips setTransactionSuccessful, so endTransaction rolls back the
    // whole batch.
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfCredit.insertAndReturnIdsList(credits);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // release runs in finally after the transaction ends, so the shared delete statement is handed
    // back even if the delete throws.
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
  public LiveData<List<Credit>> getCredits() {
    final String _sql = "SELECT * FROM credits";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<Credit>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Credit> compute() {
        // The observer is created lazily and held in this field so it lives as long as the
        // LiveData, since the tracker keeps only a weak reference. A change to credits triggers
        // invalidate and a fresh compute.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("credits") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The query has no ORDER BY, so list order is whatever SQLite returns.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfDocumentSum = _cursor.getColumnIndexOrThrow("document_sum");
          final int _cursorIndexOfDebt = _cursor.getColumnIndexOrThrow("debt");
          final int _cursorIndexOfDueDate = _cursor.getColumnIndexOrThrow("due_date");
          final List<Credit> _result = new ArrayList<Credit>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Credit _item;
            _item = new Credit();
            // Here id is read as a long, while the other entities read it with getInt. A NULL
            // document_sum or debt would become 0.0.
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.documentSum = _cursor.getDouble(_cursorIndexOfDocumentSum);
            _item.debt = _cursor.getDouble(_cursorIndexOfDebt);
            _item.dueDate = _cursor.getString(_cursorIndexOfDueDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query serves every recompute, so it returns to the pool only when this wrapper is
      // garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
