/*
 * Implements the banners data-access interface on a RoomDatabase with three parts: an insertion
 * adapter that writes id, link and img with INSERT OR REPLACE, a reusable shared DELETE statement,
 * and a query wrapped in ComputableLiveData. Both writes run inside a transaction, so a batch
 * commits or rolls back as a whole. The read registers an invalidation observer on the banners
 * table, so committed writes make it run the query again for its observers.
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

import ru.lormemex.app.data.model.Banner;

public class BannersDao_Impl implements BannersDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfBanner;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BannersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBanner = new EntityInsertionAdapter<Banner>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a fresh rowid; e.g. a Banner
        // with id 0 gets the next id, while id 7 replaces any existing row 7.
        return "INSERT OR REPLACE INTO `banners`(`id`,`link`,`img`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Banner value) {
        // Parameter indexes are 1-based and follow the column list of the query: id, link, img.
        stmt.bindLong(1, value.id);
        // Android's bindString rejects null, so a null link or img is bound as SQL NULL instead.
        if (value.link == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.link);
        }
        if (value.img == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.img);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM banners";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insert(Banner... banners) {
    // If any row throws, endTransaction runs without setTransactionSuccessful and the whole batch
    // is rolled back.
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfBanner.insertAndReturnIdsList(banners);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The pooled statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back for reuse even if the delete throws.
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
  public LiveData<List<Banner>> getBanners() {
    final String _sql = "SELECT * FROM banners";
    // Takes no bind arguments; the query object lives as long as this LiveData and is released
    // only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<Banner>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Banner> compute() {
        // The observer is created lazily on the first compute and registered weakly, so the
        // tracker does not keep this LiveData alive.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("banners") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Schedules compute again, so observers get a fresh list after any change to
              // banners.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column indexes are resolved once by name before the loop; a missing column throws
          // IllegalArgumentException.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
          final int _cursorIndexOfImg = _cursor.getColumnIndexOrThrow("img");
          final List<Banner> _result = new ArrayList<Banner>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Banner _item;
            _item = new Banner();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.link = _cursor.getString(_cursorIndexOfLink);
            _item.img = _cursor.getString(_cursorIndexOfImg);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query object when this wrapper is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
