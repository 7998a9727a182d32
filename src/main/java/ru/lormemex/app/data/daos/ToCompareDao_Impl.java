/*
 * Implements the comparison-list operations on the to_compare table for a Room database. Writes
 * use adapters prepared once in the constructor, all keyed on goods_id. They run inside
 * transactions that roll back if a statement throws. The two reads are LiveData values that
 * recompute whenever the invalidation tracker reports a change to the tables they observe. The
 * count watches to_compare only. The goods list also watches goods and cart, so price or cart
 * changes reach it without any write to to_compare.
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

import ru.lormemex.app.data.model.GoodsItem;
import ru.lormemex.app.data.model.ToCompare;

@SuppressWarnings({"unchecked", "deprecation"})
public class ToCompareDao_Impl implements ToCompareDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfToCompare;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfToCompare;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ToCompareDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfToCompare = new EntityInsertionAdapter<ToCompare>(__db) {
      @Override
      public String createQuery() {
        // Only goods_id is written, so an entry is identified entirely by that id.
        return "INSERT OR REPLACE INTO `to_compare`(`goods_id`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ToCompare value) {
        stmt.bindLong(1, value.goodsId);
      }
    };
    this.__deletionAdapterOfToCompare = new EntityDeletionOrUpdateAdapter<ToCompare>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on goods_id alone, so any other fields of the passed ToCompare play no
        // part; a goods id not in the table deletes nothing.
        return "DELETE FROM `to_compare` WHERE `goods_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ToCompare value) {
        stmt.bindLong(1, value.goodsId);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM to_compare";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ToCompare... toCompares) {
    __db.beginTransaction();
    try {
      // Every entry is inserted in one transaction, so a failure on any of them leaves the table
      // unchanged.
      __insertionAdapterOfToCompare.insert(toCompares);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ToCompare toCompare) {
    __db.beginTransaction();
    try {
      // handle runs the prepared delete for this single entry; no error is raised when no row
      // matches.
      __deletionAdapterOfToCompare.handle(toCompare);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is released in finally after the transaction ends, so it returns to the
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
  public LiveData<Integer> getToCompareTotal() {
    // COUNT(*) always returns exactly one row, for example 0 for an empty table.
    final String _sql = "SELECT COUNT(*) FROM to_compare";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<Integer>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected Integer compute() {
        if (_observer == null) {
          // Observes to_compare only, so changes to other tables never recompute the count.
          _observer = new InvalidationTracker.Observer("to_compare") {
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
          // Reads column 0 because the single COUNT(*) column has no alias to look up by name.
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
  public LiveData<List<GoodsItem>> getListToCompare() {
    final String _sql = "SELECT goods.id AS id, goods.name AS name, goods.price AS price, goods.amount AS amount, goods.minibox AS minibox, goods.category_id AS categoryId, goods.producer_id AS producerId, goods.model_id AS modelId, goods.image AS image, goods.novelty AS novelty, cart.quantity AS numberInCart FROM to_compare LEFT JOIN goods ON to_compare.goods_id = goods.id LEFT JOIN cart ON to_compare.goods_id = cart.goods_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<GoodsItem>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<GoodsItem> compute() {
        if (_observer == null) {
          // Watching all three joined tables means edits to goods or to cart quantities also
          // refresh the list, not just additions or removals in to_compare.
          _observer = new InvalidationTracker.Observer("to_compare","goods","cart") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are looked up by the aliases in the SELECT, which must match these names
          // exactly or getColumnIndexOrThrow throws.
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
          // Capacity is sized to the row count so the list does not grow while filling; an empty
          // to_compare yields an empty list, never null.
          final List<GoodsItem> _result = new ArrayList<GoodsItem>(_cursor.getCount());
          // Rows are added in the order the cursor returns them, since the query has no ORDER BY.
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
            // numberInCart comes from the LEFT JOIN on cart, so for goods that have no cart row
            // this column is NULL.
            _item.numberInCart = _cursor.getInt(_cursorIndexOfNumberInCart);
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
