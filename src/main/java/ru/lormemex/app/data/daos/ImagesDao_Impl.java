/*
 * Implements ImagesDao over a RoomDatabase. Image rows are written through a reusable insertion
 * adapter inside a transaction and removed with a shared prepared DELETE. getImages binds the
 * goods id once and returns a LiveData list. That list is recomputed whenever the goods_images
 * table is invalidated.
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

import ru.lormemex.app.data.model.GoodsImage;

@SuppressWarnings({"unchecked", "deprecation"})
public class ImagesDao_Impl implements ImagesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfGoodsImage;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ImagesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // An id of 0 is sent as NULL through nullif, and a null src is bound as SQL NULL rather than
    // passed to bindString.
    this.__insertionAdapterOfGoodsImage = new EntityInsertionAdapter<GoodsImage>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `goods_images`(`id`,`goods_id`,`src`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GoodsImage value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.goodsId);
        if (value.src == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.src);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM goods_images";
        return _query;
      }
    };
  }

  // Returns one row id per image in argument order; if any insert throws, the transaction is not
  // marked successful and the whole batch rolls back.
  @Override
  public List<Long> insert(GoodsImage... images) {
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfGoodsImage.insertAndReturnIdsList(images);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired outside the transaction and released in finally, so the shared statement is handed
    // back even if the DELETE fails.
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
  public LiveData<List<GoodsImage>> getImages(int id) {
    final String _sql = "SELECT * FROM goods_images WHERE goods_id = ?";
    // The goods id is bound once here, before the LiveData exists, so every later recompute
    // queries the same id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return new ComputableLiveData<List<GoodsImage>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<GoodsImage> compute() {
        if (_observer == null) {
          // Watches the whole goods_images table, so a change to images of any goods, not only
          // this id, triggers invalidate and a re-query.
          _observer = new InvalidationTracker.Observer("goods_images") {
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
          final int _cursorIndexOfGoodsId = _cursor.getColumnIndexOrThrow("goods_id");
          final int _cursorIndexOfSrc = _cursor.getColumnIndexOrThrow("src");
          // Sized from the cursor count. moveToNext starts before the first row, and a goods
          // without images yields an empty list, never null.
          final List<GoodsImage> _result = new ArrayList<GoodsImage>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GoodsImage _item;
            _item = new GoodsImage();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            // goodsId is read with getInt although insert binds it with bindLong.
            _item.goodsId = _cursor.getInt(_cursorIndexOfGoodsId);
            _item.src = _cursor.getString(_cursorIndexOfSrc);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query only when this LiveData wrapper is garbage collected.
        _statement.release();
      }
    }.getLiveData();
  }
}
