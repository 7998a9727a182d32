/*
 * Stores orders, changes their status, and reads them back either whole or as per-order summaries
 * joined with their goods lines. Status values cross the database as strings and dates as
 * timestamps, both through Converters, in every write and read. Writes run in transactions. The
 * summary list is LiveData that recomputes when orders or orders_goods change, while the by-status
 * lookup runs once.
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

import ru.lormemex.app.data.model.Converters;
import ru.lormemex.app.data.model.Order;
import ru.lormemex.app.data.model.OrderSpecs;

@SuppressWarnings("unchecked")
public class OrderDao_Impl implements OrderDao {
  private final RoomDatabase __db;

  /**
   * INSERT OR ABORT statement for new orders; nullif lets an id of 0 be assigned by the database.
   */
  private final EntityInsertionAdapter __insertionAdapterOfOrder;

  /**
   * Pooled UPDATE used by setStatus, acquired and released around each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetStatus;

  public OrderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrder = new EntityInsertionAdapter<Order>(__db) {
      @Override
      public String createQuery() {
        // A key clash aborts the insert with an exception instead of replacing the existing order.
        return "INSERT OR ABORT INTO `orders`(`id`,`status`,`order_contact_info_id`,`date`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Order value) {
        stmt.bindLong(1, value.id);
        final String _tmp;
        // The status enum is stored as the string Converters returns; a null from the converter is
        // bound as NULL.
        _tmp = Converters.fromStatus(value.status);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // The contact info id is always bound as a number, with no NULL case.
        stmt.bindLong(3, value.orderContactInfoId);
        final Long _tmp_1;
        _tmp_1 = Converters.dateToTimestamp(value.date);
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfSetStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE orders SET status = ? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(Order order) {
    __db.beginTransaction();
    try {
      // Returns the new row id; a failing insert leaves the transaction unsuccessful, so nothing
      // is written.
      long _result = __insertionAdapterOfOrder.insertAndReturnId(order);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void setStatus(int id, Order.STATUS status) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetStatus.acquire();
    __db.beginTransaction();
    try {
      // Arguments follow the placeholder order of the UPDATE, status first and then id; an id with
      // no row updates nothing and raises no error.
      int _argIndex = 1;
      final String _tmp;
      _tmp = Converters.fromStatus(status);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _tmp);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement returns to the pool after the transaction ends, even if the update throws.
      __preparedStmtOfSetStatus.release(_stmt);
    }
  }

  @Override
  public LiveData<List<OrderSpecs>> getOrders() {
    // The LEFT JOIN keeps orders that have no goods; for them COUNT gives 0 and SUM gives NULL.
    // For an order with lines of 3 at 10.0 and 1 at 5.5, variety is 2 and sum is 3*10.0 + 1*5.5 =
    // 35.5.
    final String _sql = "SELECT orders.id AS id, orders.status AS status, orders.date AS date, COUNT(orders_goods.goods_id) AS variety, SUM(orders_goods.quantity * orders_goods.price) AS sum FROM orders LEFT JOIN orders_goods ON orders.id = orders_goods.order_id GROUP BY orders.id ORDER BY orders.id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<OrderSpecs>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<OrderSpecs> compute() {
        if (_observer == null) {
          // Watches both joined tables, so adding goods lines or changing an order's status
          // refreshes the summaries.
          _observer = new InvalidationTracker.Observer("orders","orders_goods") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are found by their aliases, so the order of columns in the SELECT does not
          // matter.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfVariety = _cursor.getColumnIndexOrThrow("variety");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfSum = _cursor.getColumnIndexOrThrow("sum");
          final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
          final List<OrderSpecs> _result = new ArrayList<OrderSpecs>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OrderSpecs _item;
            _item = new OrderSpecs();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.variety = _cursor.getInt(_cursorIndexOfVariety);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfStatus);
            // toStatus reverses the fromStatus used on write, so the two must agree for a status
            // to round-trip.
            _item.status = Converters.toStatus(_tmp);
            _item.sum = _cursor.getDouble(_cursorIndexOfSum);
            final Long _tmp_1;
            // The date NULL check must come before getLong, which cannot express NULL.
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfDate);
            }
            _item.date = Converters.fromTimestamp(_tmp_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Frees the shared statement only when this LiveData is collected, since every recompute
        // reuses it.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public List<Order> getOrdersByStatus(Order.STATUS status) {
    final String _sql = "SELECT * FROM orders WHERE status = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    // A null status binds NULL, and status = NULL is never true in SQL, so the list comes back
    // empty.
    _tmp = Converters.fromStatus(status);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfOrderContactInfoId = _cursor.getColumnIndexOrThrow("order_contact_info_id");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Order _item;
        _item = new Order();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
        _item.status = Converters.toStatus(_tmp_1);
        _item.orderContactInfoId = _cursor.getInt(_cursorIndexOfOrderContactInfoId);
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfDate);
        }
        _item.date = Converters.fromTimestamp(_tmp_2);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Both cursor and statement are freed even if reading throws.
      _statement.release();
    }
  }
}
