/*
 * Implements PropertyDao on a RoomDatabase, building one insert adapter per entity and one
 * reusable statement per delete in the constructor. Each write runs in its own transaction, so a
 * batch either commits whole or rolls back whole. getGoodsProperties wraps its query in
 * ComputableLiveData, which registers an invalidation observer on the first compute and reruns the
 * query whenever property_values or property_names change. getPropertiesForGoods builds its IN
 * list at call time and reads the cursor straight into PropertyDBItem objects.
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
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import ru.lormemex.app.data.model.Property;
import ru.lormemex.app.data.model.PropertyName;
import ru.lormemex.app.data.model.PropertyValue;

public class PropertyDao_Impl implements PropertyDao {
  /**
   * Shared by every method for transactions, queries and the invalidation tracker that drives the
   * LiveData read.
   */
  private final RoomDatabase __db;

  /**
   * Binds goods_id, property_id and value in that order; the SQL text and the bind positions must
   * stay in step.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPropertyValue;

  private final EntityInsertionAdapter __insertionAdapterOfPropertyName;

  /**
   * Compiled once and handed out by acquire and release, so repeated wipes reuse one statement
   * instead of preparing new SQL each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteNames;

  private final SharedSQLiteStatement __preparedStmtOfDeleteValues;

  public PropertyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPropertyValue = new EntityInsertionAdapter<PropertyValue>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `property_values`(`goods_id`,`property_id`,`value`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PropertyValue value) {
        stmt.bindLong(1, value.goodsId);
        stmt.bindLong(2, value.propertyId);
        // A null value is bound as SQL NULL rather than passed to bindString.
        if (value.value == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.value);
        }
      }
    };
    this.__insertionAdapterOfPropertyName = new EntityInsertionAdapter<PropertyName>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `property_names`(`id`,`name`,`type`,`priority`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PropertyName value) {
        // Every PropertyName column is bound on each insert, so a replace overwrites name, type
        // and priority together.
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.type == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.type);
        }
        stmt.bindLong(4, value.priority);
      }
    };
    this.__preparedStmtOfDeleteNames = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM property_names";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteValues = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM property_values";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insert(PropertyValue... items) {
    // The transaction wraps the whole varargs batch, so a failure on any item discards the rows
    // already written for earlier items.
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfPropertyValue.insertAndReturnIdsList(items);
      // Must come before endTransaction; ending without this mark rolls the batch back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(PropertyName... items) {
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfPropertyName.insertAndReturnIdsList(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteNames() {
    // The statement is acquired before the transaction and released only after it ends, so it is
    // never returned to reuse while still running.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNames.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the shared statement stays held until the delete is
      // committed or rolled back.
      __preparedStmtOfDeleteNames.release(_stmt);
    }
  }

  @Override
  public void deleteValues() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteValues.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteValues.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Property>> getGoodsProperties(int id) {
    final String _sql = "SELECT property_names.id AS propertyNameId, property_names.name AS name, property_values.value AS value, property_names.type AS type FROM property_values LEFT JOIN property_names ON property_values.property_id = property_names.id WHERE goods_id = ?";
    // One bound argument, the goods id; this statement lives as long as the LiveData because every
    // recompute reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return new ComputableLiveData<List<Property>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Property> compute() {
        // The observer is created lazily on the first compute, so no tracking starts until the
        // LiveData is first computed.
        if (_observer == null) {
          // Only these two tables are watched; a change to either marks the data stale and
          // triggers a fresh compute.
          _observer = new InvalidationTracker.Observer("property_values","property_names") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          // Registered weakly, so the tracker alone does not keep this LiveData alive.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The cursor is opened anew and closed on every compute, while the statement is kept for
        // the next run.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfPropertyNameId = _cursor.getColumnIndexOrThrow("propertyNameId");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          // Sized from the cursor's row count, so the list needs no regrowth while rows are copied
          // in.
          final List<Property> _result = new ArrayList<Property>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Property _item;
            _item = new Property();
            _item.propertyNameId = _cursor.getInt(_cursorIndexOfPropertyNameId);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.value = _cursor.getString(_cursorIndexOfValue);
            _item.type = _cursor.getString(_cursorIndexOfType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is released only when this object is collected, since any earlier
        // release would break later recomputes.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public List<PropertyDBItem> getPropertiesForGoods(int[] goodsIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT property_names.id AS propertyId, property_values.goods_id AS goodsId, property_names.name AS name, property_values.value AS value, property_names.type AS type, property_names.priority AS priority, property_filters.is_filtered AS isFiltered FROM property_values ");
    _stringBuilder.append("LEFT JOIN property_names ON property_values.property_id = property_names.id ");
    _stringBuilder.append("LEFT JOIN goods ON property_values.goods_id = goods.id ");
    _stringBuilder.append("LEFT JOIN property_filters ON goods.model_id = property_filters.model_id AND property_values.property_id = property_filters.property_name_id AND property_values.value = property_filters.property_value ");
    // The IN list is written at call time because its length follows the array; for ids {4, 9} the
    // text becomes IN(?,?).
    _stringBuilder.append("WHERE goods_id IN(");
    final int _inputSize = goodsIds.length;
    // Appends one placeholder per id; an empty array leaves the list empty and binds nothing.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY priority DESC");
    final String _sql = _stringBuilder.toString();
    // The id count is the only source of arguments, so the pooled statement gets exactly one slot
    // per id.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Bind positions start at 1 and follow array order: with {4, 9}, slot 1 gets 4 and slot 2 gets
    // 9.
    for (int _item : goodsIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Unlike the LiveData read, this runs on the caller's thread and registers no observer.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfPropertyId = _cursor.getColumnIndexOrThrow("propertyId");
      final int _cursorIndexOfGoodsId = _cursor.getColumnIndexOrThrow("goodsId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("priority");
      final int _cursorIndexOfIsFiltered = _cursor.getColumnIndexOrThrow("isFiltered");
      // Rows keep the query's priority order, highest first, with no further sorting here.
      final List<PropertyDBItem> _result = new ArrayList<PropertyDBItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PropertyDBItem _item_1;
        _item_1 = new PropertyDBItem();
        _item_1.propertyId = _cursor.getInt(_cursorIndexOfPropertyId);
        _item_1.goodsId = _cursor.getInt(_cursorIndexOfGoodsId);
        _item_1.name = _cursor.getString(_cursorIndexOfName);
        _item_1.value = _cursor.getString(_cursorIndexOfValue);
        _item_1.type = _cursor.getString(_cursorIndexOfType);
        _item_1.priority = _cursor.getInt(_cursorIndexOfPriority);
        _item_1.isFiltered = _cursor.getInt(_cursorIndexOfIsFiltered);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      // Closed in this order so the cursor is finished before its statement goes back to the pool.
      _statement.release();
    }
  }
}
