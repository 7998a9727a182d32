/*
 * Implements the news queries over a RoomDatabase, mapping News objects to the news table and
 * back, with dates stored as numeric timestamps through Converters. Inserts and the delete run in
 * transactions. The observed list keeps one statement for its lifetime and recomputes whenever the
 * news table is reported changed.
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
import ru.lormemex.app.data.model.News;

@SuppressWarnings("unchecked")
public class NewsDao_Impl implements NewsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfNews;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public NewsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNews = new EntityInsertionAdapter<News>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL so the insert leaves the key to the database; any
        // other id is inserted as given and replaces a row it clashes with.
        return "INSERT OR REPLACE INTO `news`(`id`,`name`,`date`,`link`,`description`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, News value) {
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        final Long _tmp;
        // Converters turns the date into a Long; a null result is bound as NULL rather than
        // unboxed into bindLong, which would throw.
        _tmp = Converters.dateToTimestamp(value.date);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.link == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.link);
        }
        if (value.description == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.description);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM news";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insert(News... news) {
    // A failure partway through leaves setTransactionSuccessful uncalled, so endTransaction rolls
    // back every row this call added.
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfNews.insertAndReturnIdsList(news);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The pooled statement is acquired before the transaction and released in finally, after the
    // transaction ends.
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
  public LiveData<List<News>> getNews() {
    final String _sql = "SELECT * FROM news ORDER BY date DESC";
    // The query has no arguments, so nothing is bound; the statement is kept for every recompute
    // and freed in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<News>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<News> compute() {
        if (_observer == null) {
          // Created on the first compute and kept in a field because the tracker holds it only
          // weakly; a write to news calls invalidate, which schedules compute again.
          _observer = new InvalidationTracker.Observer("news") {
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
          final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
          final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final List<News> _result = new ArrayList<News>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final News _item;
            _item = new News();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.name = _cursor.getString(_cursorIndexOfName);
            final Long _tmp;
            // A cursor long cannot be null, so this NULL check keeps a missing date as a null Long
            // before conversion instead of turning it into a number.
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDate);
            }
            // Converters maps the stored timestamp back to the News date type; the null case from
            // above goes through it too.
            _item.date = Converters.fromTimestamp(_tmp);
            _item.link = _cursor.getString(_cursorIndexOfLink);
            _item.description = _cursor.getString(_cursorIndexOfDescription);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when this LiveData object is collected.
        _statement.release();
      }
    }.getLiveData();
  }
}
