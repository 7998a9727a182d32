/*
 * Implements the model queries over a RoomDatabase by binding Model fields and query arguments to
 * SQLite statements and reading cursor rows back into new Model objects. Writes run inside a
 * database transaction, so a failure rolls back the whole call. The observed list reuses one bound
 * statement for its whole life and recomputes whenever the invalidation tracker reports a change
 * to models. The search runs once and releases its statement right away.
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

import ru.lormemex.app.data.model.Model;

@SuppressWarnings("unchecked")
public class ModelDao_Impl implements ModelDao {
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement and the field binding used by insert; the six
   * placeholders map to the six model columns in the listed order.
   */
  private final EntityInsertionAdapter __insertionAdapterOfModel;

  /**
   * Pooled delete statement; each use must acquire it and release it afterwards so later calls can
   * reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ModelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfModel = new EntityInsertionAdapter<Model>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `models`(`id`,`name`,`name_lower_case`,`description`,`category_id`,`producer_id`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Model value) {
        // The id is bound as given, with no nullif, so an id of 0 is sent as a real value rather
        // than left to the database.
        stmt.bindLong(1, value.id);
        // Null strings must go through bindNull; each of the three text columns repeats this
        // check.
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.nameLowerCase == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.nameLowerCase);
        }
        if (value.description == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.description);
        }
        stmt.bindLong(5, value.categoryId);
        stmt.bindLong(6, value.producerId);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM models";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insert(Model... models) {
    // If any model fails to insert, endTransaction runs without setTransactionSuccessful, and
    // every row from this call is rolled back.
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfModel.insertAndReturnIdsList(models);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is taken from the pool before the transaction and given back in finally, after
    // endTransaction, so it is returned even when the delete throws.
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
  public LiveData<List<Model>> getModels(int categoryId, int producerId) {
    final String _sql = "SELECT * FROM models WHERE category_id = ? AND producer_id = ? ORDER BY name";
    // Bound once here with both arguments; every later recompute reruns this same statement, so it
    // is released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, producerId);
    return new ComputableLiveData<List<Model>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Model> compute() {
        // Registered on the first compute; the field keeps the observer reachable because the
        // tracker holds it only weakly.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("models") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Any change to the models table marks the data stale and makes the LiveData run
              // compute again.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfNameLowerCase = _cursor.getColumnIndexOrThrow("name_lower_case");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
          final int _cursorIndexOfProducerId = _cursor.getColumnIndexOrThrow("producer_id");
          // Pre-sizes the list to the row count; an empty result gives an empty list, never null.
          final List<Model> _result = new ArrayList<Model>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Model _item;
            _item = new Model();
            // Each row becomes a fresh Model; columns were looked up by name above, so their
            // position in the result does not matter.
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.nameLowerCase = _cursor.getString(_cursorIndexOfNameLowerCase);
            _item.description = _cursor.getString(_cursorIndexOfDescription);
            _item.categoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            _item.producerId = _cursor.getInt(_cursorIndexOfProducerId);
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
  public List<Model> getMatchingModels(String name) {
    final String _sql = "SELECT * FROM models WHERE name_lower_case LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null pattern binds NULL, and LIKE against NULL is never true in SQL, so the result is an
    // empty list.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // Unlike getModels, the query runs at once and the returned list is not refreshed later.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfNameLowerCase = _cursor.getColumnIndexOrThrow("name_lower_case");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfProducerId = _cursor.getColumnIndexOrThrow("producer_id");
      final List<Model> _result = new ArrayList<Model>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Model _item;
        _item = new Model();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.nameLowerCase = _cursor.getString(_cursorIndexOfNameLowerCase);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        _item.categoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        _item.producerId = _cursor.getInt(_cursorIndexOfProducerId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The one-shot statement goes back to the pool after the cursor is closed, whether or not
      // reading succeeded.
      _statement.release();
    }
  }
}
