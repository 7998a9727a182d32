/*
 * Implements InvoiceDao over a RoomDatabase. Both insert overloads share one insertion adapter,
 * and each call runs in its own transaction. deleteAll reuses one prepared DELETE statement.
 * getInvoices returns a LiveData list of all invoices, recomputed whenever the invoices table is
 * invalidated, with a weak observer registered on the first compute.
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

import ru.lormemex.app.data.model.Invoice;

@SuppressWarnings({"unchecked", "deprecation"})
public class InvoiceDao_Impl implements InvoiceDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfInvoice;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public InvoiceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Columns bind in INSERT order. An id of 0 becomes NULL through nullif, and a null name or
    // date is bound as SQL NULL. The date is stored as text exactly as held in the field.
    this.__insertionAdapterOfInvoice = new EntityInsertionAdapter<Invoice>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `invoices`(`id`,`name`,`sum`,`date`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Invoice value) {
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        stmt.bindDouble(3, value.sum);
        if (value.date == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.date);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM invoices";
        return _query;
      }
    };
  }

  @Override
  public long insert(Invoice invoice) {
    __db.beginTransaction();
    try {
      // insertAndReturnId gives the row id of this single invoice; the value is captured before
      // setTransactionSuccessful so it is returned only after a commit-ready transaction.
      long _result = __insertionAdapterOfInvoice.insertAndReturnId(invoice);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(Invoice... invoices) {
    __db.beginTransaction();
    try {
      // One id per invoice in argument order; an exception on any element rolls back all of them.
      List<Long> _result = __insertionAdapterOfInvoice.insertAndReturnIdsList(invoices);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is released in finally after endTransaction, so a failing DELETE still
    // hands it back.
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
  public LiveData<List<Invoice>> getInvoices() {
    // No WHERE or ORDER BY, so every invoice is returned in whatever order SQLite yields.
    final String _sql = "SELECT * from invoices";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<Invoice>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Invoice> compute() {
        if (_observer == null) {
          // Registered lazily on the first compute, with a weak reference held by the tracker. Any
          // write or delete on invoices, including deleteAll, calls invalidate and re-runs
          // compute.
          _observer = new InvalidationTracker.Observer("invoices") {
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
          final int _cursorIndexOfSum = _cursor.getColumnIndexOrThrow("sum");
          final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
          // An empty table gives an empty list rather than null. Nullable columns name and date
          // come back as null strings through getString.
          final List<Invoice> _result = new ArrayList<Invoice>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Invoice _item;
            _item = new Invoice();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.sum = _cursor.getDouble(_cursorIndexOfSum);
            _item.date = _cursor.getString(_cursorIndexOfDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so a missing column, which makes getColumnIndexOrThrow throw, still
          // frees the cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when this ComputableLiveData is collected.
        _statement.release();
      }
    }.getLiveData();
  }
}
