/*
 * Implements CartDao on a Room database over the cart table, joined to goods for the item data.
 * Every write runs in a transaction that is marked successful only after its statement finishes,
 * so a failing call leaves the tables as they were. getCartList reads once on the caller's thread.
 * The other reads return LiveData from a ComputableLiveData that registers an invalidation
 * observer for its tables on the first computation and recomputes whenever one of them changes.
 * Queries are acquired once per call and released when done or, for LiveData, when the holder is
 * collected.
 */
package ru.lormemex.app.data.daos;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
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

import ru.lormemex.app.data.model.CartItem;
import ru.lormemex.app.data.model.CartTotal;
import ru.lormemex.app.data.model.GoodsItem;

/**
 * The adapter fields are raw types, so the calls on them are unchecked.
 */
@SuppressWarnings("unchecked")
public class CartDao_Impl implements CartDao {
  private final RoomDatabase __db;

  /**
   * The adapters and the shared statement below are built once in the constructor and reused for
   * every call on this DAO.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCartItem;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCartItem;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCartItem;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CartDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCartItem = new EntityInsertionAdapter<CartItem>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that clashes with an existing one on a unique key replaces it
        // instead of failing, so re-adding a goods id whose key is taken resets its quantity
        // rather than throwing.
        return "INSERT OR REPLACE INTO `cart`(`goods_id`,`quantity`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CartItem value) {
        // Placeholders are 1-based and follow the column list: goods id, then quantity.
        stmt.bindLong(1, value.goodsId);
        stmt.bindLong(2, value.quantity);
      }
    };
    this.__deletionAdapterOfCartItem = new EntityDeletionOrUpdateAdapter<CartItem>(__db) {
      @Override
      public String createQuery() {
        // Only goods_id is matched, so a CartItem with any quantity removes that goods' row.
        return "DELETE FROM `cart` WHERE `goods_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CartItem value) {
        stmt.bindLong(1, value.goodsId);
      }
    };
    this.__updateAdapterOfCartItem = new EntityDeletionOrUpdateAdapter<CartItem>(__db) {
      @Override
      public String createQuery() {
        // The key is set to itself from the same goods id, so only quantity changes. A goods id
        // with no row updates nothing and adds nothing, and a constraint failure aborts the
        // statement.
        return "UPDATE OR ABORT `cart` SET `goods_id` = ?,`quantity` = ? WHERE `goods_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CartItem value) {
        stmt.bindLong(1, value.goodsId);
        stmt.bindLong(2, value.quantity);
        // The third placeholder, in the WHERE clause, takes the same id as the first.
        stmt.bindLong(3, value.goodsId);
      }
    };
    // Compiled once and handed out by acquire; deleteAll must release it afterwards so it can be
    // reused.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM cart";
        return _query;
      }
    };
  }

  @Override
  public void insert(CartItem... cartItem) {
    __db.beginTransaction();
    try {
      // All items in the varargs commit together: an exception skips setTransactionSuccessful, and
      // endTransaction then rolls every row back.
      __insertionAdapterOfCartItem.insert(cartItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(CartItem cartItem) {
    __db.beginTransaction();
    try {
      // The count of removed rows is not used; a missing row is no error.
      __deletionAdapterOfCartItem.handle(cartItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(CartItem... cartItem) {
    __db.beginTransaction();
    try {
      // Each item is one update; as with insert, a failure rolls all of them back.
      __updateAdapterOfCartItem.handleMultiple(cartItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released in finally, so the statement goes back for
    // reuse even when the delete throws.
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
  public LiveData<List<GoodsItem>> getCart() {
    // INNER JOIN keeps only cart rows whose goods row exists; the aliases match the GoodsItem
    // fields the cursor is mapped to, and numberInCart is the cart quantity.
    final String _sql = "SELECT goods.id AS id, goods.name AS name, goods.price AS price, goods.amount AS amount, goods.minibox AS minibox, goods.category_id AS categoryId, goods.producer_id AS producerId, goods.model_id AS modelId, goods.image AS image, goods .novelty AS novelty, cart.quantity AS numberInCart FROM cart INNER JOIN goods ON cart.goods_id = goods.id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // compute runs on a background executor while the LiveData has active observers, and again
    // after each invalidate.
    return new ComputableLiveData<List<GoodsItem>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<GoodsItem> compute() {
        // The tracker holds the observer weakly, so this field keeps it alive as long as the
        // LiveData lives; it is created once, on the first computation.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("cart","goods") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // A write to cart or goods marks the data stale, which reruns compute and delivers a
              // fresh list.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The same statement is rerun on each computation, so it is not released here.
        final Cursor _cursor = __db.query(_statement);
        try {
          // getColumnIndexOrThrow throws IllegalArgumentException if an alias and its lookup name
          // drift apart.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
          final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
          final int _cursorIndexOfMinibox = _cursor.getColumnIndexOrThrow("minibox");
          final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
          final int _cursorIndexOfProducerId = _cursor.getColumnIndexOrThrow("producerId");
          final int _cursorIndexOfModelId = _cursor.getColumnIndexOrThrow("modelId");
          final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
          final int _cursorIndexOfNovelty = _cursor.getColumnIndexOrThrow("novelty");
          final int _cursorIndexOfNumberInCart = _cursor.getColumnIndexOrThrow("numberInCart");
          // Sized to the row count; an empty cart gives an empty list, never null.
          final List<GoodsItem> _result = new ArrayList<GoodsItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GoodsItem _item;
            _item = new GoodsItem();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.price = _cursor.getDouble(_cursorIndexOfPrice);
            _item.amount = _cursor.getInt(_cursorIndexOfAmount);
            _item.minibox = _cursor.getInt(_cursorIndexOfMinibox);
            _item.categoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            _item.producerId = _cursor.getInt(_cursorIndexOfProducerId);
            _item.modelId = _cursor.getInt(_cursorIndexOfModelId);
            _item.image = _cursor.getString(_cursorIndexOfImage);
            _item.novelty = _cursor.getString(_cursorIndexOfNovelty);
            _item.numberInCart = _cursor.getInt(_cursorIndexOfNumberInCart);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when the mapping throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement goes back to the pool only when this holder is garbage collected.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<GoodsItem> getCart(int id) {
    final String _sql = "SELECT goods.id AS id, goods.name AS name, goods.price AS price, goods.amount AS amount, goods.minibox AS minibox, goods.category_id AS categoryId, goods.producer_id AS producerId, goods.model_id AS modelId, goods.image AS image, goods.novelty AS novelty, cart.quantity AS numberInCart FROM cart INNER JOIN goods ON cart.goods_id = goods.id WHERE cart.goods_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once at creation, so the LiveData follows one goods id for its whole life.
    _statement.bindLong(_argIndex, id);
    return new ComputableLiveData<GoodsItem>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected GoodsItem compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("cart","goods") {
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
          final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
          final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
          final int _cursorIndexOfMinibox = _cursor.getColumnIndexOrThrow("minibox");
          final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
          final int _cursorIndexOfProducerId = _cursor.getColumnIndexOrThrow("producerId");
          final int _cursorIndexOfModelId = _cursor.getColumnIndexOrThrow("modelId");
          final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
          final int _cursorIndexOfNovelty = _cursor.getColumnIndexOrThrow("novelty");
          final int _cursorIndexOfNumberInCart = _cursor.getColumnIndexOrThrow("numberInCart");
          final GoodsItem _result;
          // Only the first row is read. No row, because the goods are not in the cart or their
          // goods row is missing, yields null, which observers receive as a value.
          if(_cursor.moveToFirst()) {
            _result = new GoodsItem();
            _result.id = _cursor.getInt(_cursorIndexOfId);
            _result.name = _cursor.getString(_cursorIndexOfName);
            _result.price = _cursor.getDouble(_cursorIndexOfPrice);
            _result.amount = _cursor.getInt(_cursorIndexOfAmount);
            _result.minibox = _cursor.getInt(_cursorIndexOfMinibox);
            _result.categoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            _result.producerId = _cursor.getInt(_cursorIndexOfProducerId);
            _result.modelId = _cursor.getInt(_cursorIndexOfModelId);
            _result.image = _cursor.getString(_cursorIndexOfImage);
            _result.novelty = _cursor.getString(_cursorIndexOfNovelty);
            _result.numberInCart = _cursor.getInt(_cursorIndexOfNumberInCart);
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

  @Override
  public List<GoodsItem> getCartList() {
    // The same query as getCart, read once without observing.
    final String _sql = "SELECT goods.id AS id, goods.name AS name, goods.price AS price, goods.amount AS amount, goods.minibox AS minibox, goods.category_id AS categoryId, goods.producer_id AS producerId, goods.model_id AS modelId, goods.image AS image, goods .novelty AS novelty, cart.quantity AS numberInCart FROM cart INNER JOIN goods ON cart.goods_id = goods.id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RoomDatabase.query asserts that it is not on the main thread unless main-thread queries were
    // allowed, so callers run this in the background.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfMinibox = _cursor.getColumnIndexOrThrow("minibox");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
      final int _cursorIndexOfProducerId = _cursor.getColumnIndexOrThrow("producerId");
      final int _cursorIndexOfModelId = _cursor.getColumnIndexOrThrow("modelId");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfNovelty = _cursor.getColumnIndexOrThrow("novelty");
      final int _cursorIndexOfNumberInCart = _cursor.getColumnIndexOrThrow("numberInCart");
      final List<GoodsItem> _result = new ArrayList<GoodsItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GoodsItem _item;
        _item = new GoodsItem();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.price = _cursor.getDouble(_cursorIndexOfPrice);
        _item.amount = _cursor.getInt(_cursorIndexOfAmount);
        _item.minibox = _cursor.getInt(_cursorIndexOfMinibox);
        _item.categoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        _item.producerId = _cursor.getInt(_cursorIndexOfProducerId);
        _item.modelId = _cursor.getInt(_cursorIndexOfModelId);
        _item.image = _cursor.getString(_cursorIndexOfImage);
        _item.novelty = _cursor.getString(_cursorIndexOfNovelty);
        _item.numberInCart = _cursor.getInt(_cursorIndexOfNumberInCart);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released at once, since nothing reruns this statement.
      _statement.release();
    }
  }

  @Override
  public LiveData<Integer> getNumberInCart() {
    // Counts cart rows, that is, distinct goods, not the quantities; an empty cart gives 0. Only
    // cart is observed, since a goods change cannot move this count.
    final String _sql = "SELECT COUNT(*) FROM cart";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<Integer>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected Integer compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("cart") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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

  @Override
  public LiveData<CartTotal> getCartTotal() {
    // Gives one aggregate row: amount counts cart rows that have a goods row, and totalPrice sums
    // quantity times price. For example, 2 × 100.0 and 1 × 50.0 give amount 2 and totalPrice
    // 250.0; with an empty cart SUM is NULL and amount is 0.
    final String _sql = "SELECT SUM(quantity*price) as totalPrice, COUNT(*) as amount FROM cart INNER JOIN goods ON cart.goods_id = goods.id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<CartTotal>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected CartTotal compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("cart","goods") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
          final int _cursorIndexOfTotalPrice = _cursor.getColumnIndexOrThrow("totalPrice");
          final CartTotal _result;
          // An aggregate without GROUP BY returns one row, so the object is built even for an
          // empty cart.
          if(_cursor.moveToFirst()) {
            _result = new CartTotal();
            _result.amount = _cursor.getInt(_cursorIndexOfAmount);
            _result.totalPrice = _cursor.getDouble(_cursorIndexOfTotalPrice);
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

  @Override
  public LiveData<Float> getTotalPrice() {
    // With no matching rows SUM is NULL, and the null check below turns that into a null Float
    // rather than 0.
    final String _sql = "SELECT SUM(quantity*price) FROM cart INNER JOIN goods ON cart.goods_id = goods.id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<Float>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected Float compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("cart","goods") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final Float _result;
          if(_cursor.moveToFirst()) {
            final Float _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getFloat(0);
            }
            _result = _tmp;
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
