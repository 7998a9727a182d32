/*
 * Implements FavoritesDao on a RoomDatabase: insert, delete and clear each run in their own
 * transaction. The two reads are LiveData queries that run again whenever any table they read
 * changes. The favorites list joins four tables and is mapped column by column onto GoodsItem
 * through the aliases the query assigns, while the total is a single COUNT(*).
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

import ru.lormemex.app.data.model.Favorite;
import ru.lormemex.app.data.model.GoodsItem;

@SuppressWarnings("unchecked")
public class FavoritesDao_Impl implements FavoritesDao {
  private final RoomDatabase __db;

  /**
   * Writes a Favorite as its single goods_id value, and INSERT OR REPLACE overwrites on a key
   * conflict instead of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfFavorite;

  /**
   * Deletes by goods_id alone, so any Favorite carrying the same goods id matches.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfFavorite;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FavoritesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavorite = new EntityInsertionAdapter<Favorite>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `favorites`(`goods_id`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Favorite value) {
        stmt.bindLong(1, value.goodsId);
      }
    };
    this.__deletionAdapterOfFavorite = new EntityDeletionOrUpdateAdapter<Favorite>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `favorites` WHERE `goods_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Favorite value) {
        stmt.bindLong(1, value.goodsId);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favorites";
        return _query;
      }
    };
  }

  @Override
  public void insert(Favorite... favorites) {
    __db.beginTransaction();
    try {
      // Plain insert discards the row ids, but the whole batch still commits or rolls back
      // together.
      __insertionAdapterOfFavorite.insert(favorites);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Favorite favorite) {
    __db.beginTransaction();
    try {
      // handle runs the delete for this one favorite; when nothing matches, zero rows are deleted
      // and no error is raised.
      __deletionAdapterOfFavorite.handle(favorite);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is released after endTransaction inside finally, so it returns to the
    // pool even if the delete throws.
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
  public LiveData<List<GoodsItem>> getFavorites() {
    final String _sql = "SELECT goods.id AS id, goods.name AS name, goods.price AS price, goods.amount AS amount, goods.minibox AS minibox, goods.category_id AS categoryId, goods.producer_id AS producerId, goods.model_id AS modelId, goods.image AS image, goods.novelty AS novelty, cart.quantity AS numberInCart, favorites.goods_id AS isFavorite, to_compare.goods_id AS isInComparison FROM favorites INNER JOIN goods ON favorites.goods_id = goods.id LEFT JOIN cart ON favorites.goods_id = cart.goods_id LEFT JOIN to_compare ON favorites.goods_id = to_compare.goods_id ORDER BY goods.name";
    // The query has no arguments, so it is built once per getFavorites call and reused by every
    // recompute.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<GoodsItem>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<GoodsItem> compute() {
        if (_observer == null) {
          // Observes all four joined tables, so a change to a cart quantity or to the comparison
          // also sends out a fresh favorites list.
          _observer = new InvalidationTracker.Observer("favorites","goods","cart","to_compare") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Lookups use the AS aliases from the query rather than the underlying column names, so
          // changing an alias in the SQL without changing it here makes getColumnIndexOrThrow
          // throw.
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
          final int _cursorIndexOfIsFavorite = _cursor.getColumnIndexOrThrow("isFavorite");
          final int _cursorIndexOfIsInComparison = _cursor.getColumnIndexOrThrow("isInComparison");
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
            // isFavorite holds the goods id taken from favorites; because the query starts FROM
            // favorites, this column is filled on every row.
            if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
              _item.isFavorite = null;
            } else {
              _item.isFavorite = _cursor.getInt(_cursorIndexOfIsFavorite);
            }
            // isInComparison is the goods id when a to_compare row exists and null otherwise, so a
            // non-null value marks the item as being in the comparison.
            if (_cursor.isNull(_cursorIndexOfIsInComparison)) {
              _item.isInComparison = null;
            } else {
              _item.isInComparison = _cursor.getInt(_cursorIndexOfIsInComparison);
            }
            _result.add(_item);
          }
          // Rows arrive sorted by goods name, and having no favorites, or none with a goods row,
          // gives an empty list.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query to Room's pool once the LiveData wrapper is garbage collected.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<Integer> getFavoritesTotal() {
    final String _sql = "SELECT COUNT(*) FROM favorites";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<Integer>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected Integer compute() {
        if (_observer == null) {
          // Watches only favorites, so changes to goods do not refresh the count.
          _observer = new InvalidationTracker.Observer("favorites") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Runs again on each invalidation: with three favorites it yields 3, and after deleteAll
        // it yields 0.
        final Cursor _cursor = __db.query(_statement);
        try {
          final Integer _result;
          // COUNT(*) always yields exactly one row, so this branch is the one taken; the null
          // paths cover an empty cursor or a NULL cell.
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
}
