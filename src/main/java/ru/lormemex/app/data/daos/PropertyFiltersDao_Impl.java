/*
 * Implements PropertyFiltersDao on a RoomDatabase with one insert adapter, one delete adapter and
 * one shared per-model delete statement, all set up in the constructor. Each write runs in its own
 * transaction. The one-shot reads bind their arguments to a pooled query, copy the cursor into
 * PropertyFilter objects and release the query at once. The LiveData read keeps its query for its
 * whole life and recomputes whenever property_filters changes.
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

import ru.lormemex.app.data.model.PropertyFilter;

public class PropertyFiltersDao_Impl implements PropertyFiltersDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfPropertyFilter;

  /**
   * Deletes by the three key columns; is_filtered plays no part in matching.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPropertyFilter;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFiltersForModel;

  public PropertyFiltersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPropertyFilter = new EntityInsertionAdapter<PropertyFilter>(__db) {
      @Override
      public String createQuery() {
        // Binds four columns in the order listed; is_filtered is written along with the key.
        return "INSERT OR REPLACE INTO `property_filters`(`model_id`,`property_name_id`,`property_value`,`is_filtered`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PropertyFilter value) {
        stmt.bindLong(1, value.modelId);
        stmt.bindLong(2, value.propertyNameId);
        if (value.propertyValue == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.propertyValue);
        }
        stmt.bindLong(4, value.isFiltered);
      }
    };
    this.__deletionAdapterOfPropertyFilter = new EntityDeletionOrUpdateAdapter<PropertyFilter>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `property_filters` WHERE `model_id` = ? AND `property_name_id` = ? AND `property_value` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PropertyFilter value) {
        stmt.bindLong(1, value.modelId);
        stmt.bindLong(2, value.propertyNameId);
        // A null value binds SQL NULL, and since = never matches NULL, such an entity deletes
        // nothing.
        if (value.propertyValue == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.propertyValue);
        }
      }
    };
    this.__preparedStmtOfDeleteFiltersForModel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM property_filters WHERE model_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(PropertyFilter... propertyFilter) {
    __db.beginTransaction();
    try {
      // Uses insert rather than insertAndReturnIdsList, so no row ids are gathered or returned.
      __insertionAdapterOfPropertyFilter.insert(propertyFilter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(PropertyFilter... propertyFilters) {
    __db.beginTransaction();
    try {
      // Runs the delete once for each given entity, all inside this single transaction.
      __deletionAdapterOfPropertyFilter.handleMultiple(propertyFilters);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFiltersForModel(int modelId) {
    // Acquired before the transaction and released after it, so the shared statement is not reused
    // mid-delete.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFiltersForModel.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // The model id fills the single placeholder; all filters of that model are removed in one
      // statement.
      _stmt.bindLong(_argIndex, modelId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFiltersForModel.release(_stmt);
    }
  }

  @Override
  public PropertyFilter getPropertyFilter(int modelId, long propertyNameId, String propertyValue) {
    final String _sql = "SELECT * FROM property_filters WHERE model_id = ? AND property_name_id = ? AND property_value = ?";
    // Three slots bound in order: model id, property name id, then the value or NULL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, modelId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, propertyNameId);
    _argIndex = 3;
    if (propertyValue == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, propertyValue);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfModelId = _cursor.getColumnIndexOrThrow("model_id");
      final int _cursorIndexOfPropertyNameId = _cursor.getColumnIndexOrThrow("property_name_id");
      final int _cursorIndexOfPropertyValue = _cursor.getColumnIndexOrThrow("property_value");
      final int _cursorIndexOfIsFiltered = _cursor.getColumnIndexOrThrow("is_filtered");
      final PropertyFilter _result;
      // Only the first row is read; if none matches the result is null.
      if(_cursor.moveToFirst()) {
        _result = new PropertyFilter();
        _result.modelId = _cursor.getInt(_cursorIndexOfModelId);
        _result.propertyNameId = _cursor.getInt(_cursorIndexOfPropertyNameId);
        _result.propertyValue = _cursor.getString(_cursorIndexOfPropertyValue);
        _result.isFiltered = _cursor.getInt(_cursorIndexOfIsFiltered);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PropertyFilter> getPropertyFiltersForModel(int modelId) {
    // The same SQL as the LiveData variant, but run once on the caller's thread.
    final String _sql = "SELECT * FROM property_filters WHERE model_id = ? ORDER BY property_name_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, modelId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfModelId = _cursor.getColumnIndexOrThrow("model_id");
      final int _cursorIndexOfPropertyNameId = _cursor.getColumnIndexOrThrow("property_name_id");
      final int _cursorIndexOfPropertyValue = _cursor.getColumnIndexOrThrow("property_value");
      final int _cursorIndexOfIsFiltered = _cursor.getColumnIndexOrThrow("is_filtered");
      // Sized from the row count, so the list never regrows during the copy.
      final List<PropertyFilter> _result = new ArrayList<PropertyFilter>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PropertyFilter _item;
        _item = new PropertyFilter();
        _item.modelId = _cursor.getInt(_cursorIndexOfModelId);
        _item.propertyNameId = _cursor.getInt(_cursorIndexOfPropertyNameId);
        _item.propertyValue = _cursor.getString(_cursorIndexOfPropertyValue);
        _item.isFiltered = _cursor.getInt(_cursorIndexOfIsFiltered);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query is finished here, so it is released at once, unlike the LiveData variant.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<PropertyFilter>> getLiveDataPropertyFiltersForModel(int modelId) {
    final String _sql = "SELECT * FROM property_filters WHERE model_id = ? ORDER BY property_name_id";
    // Kept for the lifetime of the LiveData because each recompute reruns this same bound query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, modelId);
    return new ComputableLiveData<List<PropertyFilter>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<PropertyFilter> compute() {
        // The observer is created on the first compute and then reused, so it is registered only
        // once.
        if (_observer == null) {
          // Only property_filters is watched; any change to that table reruns the query for this
          // model.
          _observer = new InvalidationTracker.Observer("property_filters") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          // A weak registration keeps the tracker from holding this LiveData alive on its own.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // A new cursor per compute, closed in finally, while the bound query stays for later runs.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfModelId = _cursor.getColumnIndexOrThrow("model_id");
          final int _cursorIndexOfPropertyNameId = _cursor.getColumnIndexOrThrow("property_name_id");
          final int _cursorIndexOfPropertyValue = _cursor.getColumnIndexOrThrow("property_value");
          final int _cursorIndexOfIsFiltered = _cursor.getColumnIndexOrThrow("is_filtered");
          final List<PropertyFilter> _result = new ArrayList<PropertyFilter>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PropertyFilter _item;
            _item = new PropertyFilter();
            _item.modelId = _cursor.getInt(_cursorIndexOfModelId);
            _item.propertyNameId = _cursor.getInt(_cursorIndexOfPropertyNameId);
            _item.propertyValue = _cursor.getString(_cursorIndexOfPropertyValue);
            _item.isFiltered = _cursor.getInt(_cursorIndexOfIsFiltered);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released when the object is collected, the only point at which no further recompute can
        // need it.
        _statement.release();
      }
    }.getLiveData();
  }
}
