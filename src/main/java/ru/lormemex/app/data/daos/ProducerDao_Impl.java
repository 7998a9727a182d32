/*
 * Room implementation of ProducerDao, working against one RoomDatabase. Inserts and the delete
 * each run inside their own transaction. The insert uses a bind adapter, and the delete uses a
 * shared statement that is acquired and released per call. The category query returns a
 * ComputableLiveData that lazily registers a weak observer on both joined tables. It requeries
 * whenever either table changes and hands its pooled query back when garbage collected.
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

import ru.lormemex.app.data.model.Producer;

@SuppressWarnings("unchecked")
public class ProducerDao_Impl implements ProducerDao {
  /**
   * The database every statement runs on; its invalidation tracker drives the LiveData refreshes.
   */
  private final RoomDatabase __db;

  /**
   * Writes each Producer into the INSERT OR REPLACE statement, one row per entity.
   */
  private final EntityInsertionAdapter __insertionAdapterOfProducer;

  /**
   * A single compiled DELETE shared between calls, so each deleteAll acquires it and must release
   * it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ProducerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProducer = new EntityInsertionAdapter<Producer>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes below: slot 1 is id, slot 2 is name.
        return "INSERT OR REPLACE INTO `producers`(`id`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Producer value) {
        stmt.bindLong(1, value.id);
        // A null name is stored as SQL NULL instead of being passed to bindString.
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM producers";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insert(Producer... producers) {
    // All producers go in under one transaction. If any insert throws, endTransaction runs without
    // setTransactionSuccessful and the whole batch rolls back.
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfProducer.insertAndReturnIdsList(producers);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it returns to the shared slot even when the delete throws.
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
  public LiveData<List<Producer>> getProducersInCategory(int categoryId) {
    // The same SQL as the DAO's @Query, with the named parameter turned into the positional "?".
    final String _sql = "SELECT DISTINCT producers.id AS id, producers.name AS name FROM producers INNER JOIN models ON producers.id = models.producer_id WHERE models.category_id = ? ORDER BY producers.name";
    // A pooled query with one argument slot; it goes back to the pool in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // categoryId goes into slot 1 once, and every recompute reuses this bound statement.
    _statement.bindLong(_argIndex, categoryId);
    // ComputableLiveData computes the list when the LiveData becomes active and again after each
    // invalidate.
    return new ComputableLiveData<List<Producer>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Producer> compute() {
        // The observer is created and registered only on the first compute. It watches both
        // producers and models, since a change to either table can change the join result.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("producers","models") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Marks the data stale so the query is run again and the new list is posted.
              invalidate();
            }
          };
          // Registered weakly so the tracker does not keep this LiveData alive; the _observer
          // field holds the strong reference.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are looked up by the aliases in the SELECT; a missing alias throws.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          // The capacity comes from the row count. A category with no producers yields an empty
          // list, not null.
          final List<Producer> _result = new ArrayList<Producer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Producer _item;
            _item = new Producer();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query once this LiveData source is garbage collected.
        _statement.release();
      }
    }.getLiveData();
  }
}
