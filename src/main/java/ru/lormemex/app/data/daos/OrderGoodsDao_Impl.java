/*
 * Maps OrderGoods lines to the orders_goods table and back. insert writes all given lines in one
 * transaction. getOrderGoods reads one order's lines once, and getLiveDataOrderGoods returns the
 * same rows as LiveData that recomputes whenever orders_goods is reported changed.
 */
package ru.lormemex.app.data.daos;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import ru.lormemex.app.data.model.OrderGoods;

@SuppressWarnings("unchecked")
public class OrderGoodsDao_Impl implements OrderGoodsDao {
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE statement with six placeholders, filled by bind in column order.
   */
  private final EntityInsertionAdapter __insertionAdapterOfOrderGoods;

  public OrderGoodsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrderGoods = new EntityInsertionAdapter<OrderGoods>(__db) {
      @Override
      public String createQuery() {
        // There is no nullif here, so order_id and goods_id are inserted exactly as given, and a
        // line that clashes with an existing key replaces it rather than failing.
        return "INSERT OR REPLACE INTO `orders_goods`(`order_id`,`goods_id`,`quantity`,`name`,`price`,`image`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderGoods value) {
        stmt.bindLong(1, value.orderId);
        stmt.bindLong(2, value.goodsId);
        stmt.bindLong(3, value.quantity);
        if (value.name == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.name);
        }
        // OrderDao's summary query multiplies quantity by this stored price.
        stmt.bindDouble(5, value.price);
        if (value.image == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.image);
        }
      }
    };
  }

  @Override
  public void insert(OrderGoods... orderGoods) {
    // All lines go in together, and if one fails, endTransaction rolls back the whole call.
    // Nothing is returned, unlike the model and news inserts.
    __db.beginTransaction();
    try {
      __insertionAdapterOfOrderGoods.insert(orderGoods);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<OrderGoods> getOrderGoods(int orderId) {
    final String _sql = "SELECT * FROM orders_goods WHERE order_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderId);
    // Runs at once; the list is a snapshot and is not refreshed later.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("order_id");
      final int _cursorIndexOfGoodsId = _cursor.getColumnIndexOrThrow("goods_id");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      // An order with no lines gives an empty list.
      final List<OrderGoods> _result = new ArrayList<OrderGoods>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderGoods _item;
        _item = new OrderGoods();
        _item.orderId = _cursor.getInt(_cursorIndexOfOrderId);
        _item.goodsId = _cursor.getInt(_cursorIndexOfGoodsId);
        _item.quantity = _cursor.getInt(_cursorIndexOfQuantity);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.price = _cursor.getDouble(_cursorIndexOfPrice);
        _item.image = _cursor.getString(_cursorIndexOfImage);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Cursor and statement are freed even if reading throws.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<OrderGoods>> getLiveDataOrderGoods(int orderId) {
    final String _sql = "SELECT * FROM orders_goods WHERE order_id = ?";
    // Bound with the order id once; the statement is reused by every recompute and released in
    // finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderId);
    return new ComputableLiveData<List<OrderGoods>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<OrderGoods> compute() {
        if (_observer == null) {
          // Only orders_goods is watched, so changes to orders alone do not refresh this list.
          _observer = new InvalidationTracker.Observer("orders_goods") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          // The tracker holds the observer weakly; the field above keeps it alive for as long as
          // this LiveData exists.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("order_id");
          final int _cursorIndexOfGoodsId = _cursor.getColumnIndexOrThrow("goods_id");
          final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
          final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
          final List<OrderGoods> _result = new ArrayList<OrderGoods>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OrderGoods _item;
            // Each row becomes a new OrderGoods; columns were found by name above.
            _item = new OrderGoods();
            _item.orderId = _cursor.getInt(_cursorIndexOfOrderId);
            _item.goodsId = _cursor.getInt(_cursorIndexOfGoodsId);
            _item.quantity = _cursor.getInt(_cursorIndexOfQuantity);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.price = _cursor.getDouble(_cursorIndexOfPrice);
            _item.image = _cursor.getString(_cursorIndexOfImage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releasing here rather than after each compute keeps the statement usable for later
        // refreshes.
        _statement.release();
      }
    }.getLiveData();
  }
}
