/*
 * Implements InvoiceItemsDao on a RoomDatabase for the invoice_items table, whose rows are told
 * apart by the type column. Each write runs in its own transaction. The three reads are LiveData
 * queries, one per type value: type 1 is filtered by invoice id, while types 2 and 3 are
 * unfiltered. Each read runs again on any change to invoice_items, and all three map the same
 * seven columns onto InvoiceItem in the same way.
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

import ru.lormemex.app.data.model.InvoiceItem;

@SuppressWarnings("unchecked")
public class InvoiceItemsDao_Impl implements InvoiceItemsDao {
  private final RoomDatabase __db;

  /**
   * Inserts one InvoiceItem per row through a prepared INSERT OR REPLACE with seven placeholders.
   */
  private final EntityInsertionAdapter __insertionAdapterOfInvoiceItem;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public InvoiceItemsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInvoiceItem = new EntityInsertionAdapter<InvoiceItem>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes an id of 0 as NULL instead (id 0 becomes NULL, id 12 stays 12), so
        // the value 0 itself is never stored as an item id.
        return "INSERT OR REPLACE INTO `invoice_items`(`id`,`invoice_id`,`code`,`name`,`price`,`quantity`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InvoiceItem value) {
        // Positions 1 to 7 follow the column list above; only name can be null, and every other
        // field is a primitive bound directly.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.invoiceId);
        stmt.bindLong(3, value.code);
        if (value.name == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.name);
        }
        // price is bound as a double; quantity and type are bound as whole numbers, and type
        // decides which of the three reads returns the row.
        stmt.bindDouble(5, value.price);
        stmt.bindLong(6, value.quantity);
        stmt.bindLong(7, value.type);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM invoice_items";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insert(InvoiceItem... invoiceItems) {
    // All items commit together, or none do if any insert throws; the result holds one row id per
    // item, in argument order.
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfInvoiceItem.insertAndReturnIdsList(invoiceItems);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Clears rows of every type at once, including all three types the reads use; the statement is
    // released in finally after the transaction ends.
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
  public LiveData<List<InvoiceItem>> getInvoiceItems(long id) {
    // Returns only type 1 rows of the given invoice; rows of other types with the same invoice_id
    // are excluded.
    final String _sql = "SELECT * FROM invoice_items WHERE type = 1 AND invoice_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The long id fills the single slot once, and the LiveData keeps that binding, so another
    // invoice needs a new call.
    _statement.bindLong(_argIndex, id);
    return new ComputableLiveData<List<InvoiceItem>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<InvoiceItem> compute() {
        if (_observer == null) {
          // Any change to invoice_items, even one for another invoice or type, runs this query
          // again.
          _observer = new InvalidationTracker.Observer("invoice_items") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          // The tracker holds the observer weakly, and the _observer field keeps it alive for as
          // long as this LiveData lives.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Runs when the LiveData computes, not on the caller's thread; an invoice with no type 1
        // rows yields an empty list.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfInvoiceId = _cursor.getColumnIndexOrThrow("invoice_id");
          final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
          final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          // The list is presized to the row count, and rows keep SQLite's order because the query
          // has no ORDER BY.
          final List<InvoiceItem> _result = new ArrayList<InvoiceItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InvoiceItem _item;
            _item = new InvoiceItem();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.invoiceId = _cursor.getInt(_cursorIndexOfInvoiceId);
            _item.code = _cursor.getInt(_cursorIndexOfCode);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.price = _cursor.getDouble(_cursorIndexOfPrice);
            _item.quantity = _cursor.getInt(_cursorIndexOfQuantity);
            _item.type = _cursor.getInt(_cursorIndexOfType);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so that a failed column lookup still frees the cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Gives the query back to Room's pool once the LiveData wrapper is garbage collected.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<InvoiceItem>> getStoreReserves() {
    // Returns type 2 rows across every invoice, with no invoice filter and no sorting.
    final String _sql = "SELECT * FROM invoice_items WHERE type = 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<InvoiceItem>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<InvoiceItem> compute() {
        if (_observer == null) {
          // The same invalidation rule applies: inserting or clearing rows of any type runs this
          // query again.
          _observer = new InvalidationTracker.Observer("invoice_items") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are found by name, so a column dropped from invoice_items makes
          // getColumnIndexOrThrow throw here.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfInvoiceId = _cursor.getColumnIndexOrThrow("invoice_id");
          final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
          final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final List<InvoiceItem> _result = new ArrayList<InvoiceItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InvoiceItem _item;
            _item = new InvoiceItem();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.invoiceId = _cursor.getInt(_cursorIndexOfInvoiceId);
            _item.code = _cursor.getInt(_cursorIndexOfCode);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.price = _cursor.getDouble(_cursorIndexOfPrice);
            _item.quantity = _cursor.getInt(_cursorIndexOfQuantity);
            _item.type = _cursor.getInt(_cursorIndexOfType);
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
  public LiveData<List<InvoiceItem>> getFutureReserves() {
    // Returns type 3 rows across every invoice; together the three reads cover types 1 to 3, and
    // rows of any other type are returned by none of them.
    final String _sql = "SELECT * FROM invoice_items WHERE type = 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<InvoiceItem>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<InvoiceItem> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("invoice_items") {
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
          final int _cursorIndexOfInvoiceId = _cursor.getColumnIndexOrThrow("invoice_id");
          final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
          final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          // An empty result, for example right after deleteAll, is an empty list, not null.
          final List<InvoiceItem> _result = new ArrayList<InvoiceItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InvoiceItem _item;
            _item = new InvoiceItem();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.invoiceId = _cursor.getInt(_cursorIndexOfInvoiceId);
            _item.code = _cursor.getInt(_cursorIndexOfCode);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.price = _cursor.getDouble(_cursorIndexOfPrice);
            _item.quantity = _cursor.getInt(_cursorIndexOfQuantity);
            _item.type = _cursor.getInt(_cursorIndexOfType);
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
