/*
 * Implements CategoryDao on a RoomDatabase by binding Category fields to SQL parameters and
 * mapping cursor rows back to Category objects, column by column. Both writes run inside a
 * transaction that commits only if the statement completes, so a failure partway through rolls
 * back the whole call. The two list queries return LiveData that re-runs its query whenever the
 * categories table is invalidated. getMatchingCategories queries once, on the calling thread.
 * Query objects come from Room's shared pool and are returned either right after the read or when
 * the LiveData wrapper is finalized.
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

import ru.lormemex.app.data.model.Category;

@SuppressWarnings("unchecked")
public class CategoryDao_Impl implements CategoryDao {
  /**
   * Every statement and query here runs against this database, which also supplies the
   * invalidation tracker that the LiveData queries listen to.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insert call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCategory;

  /**
   * Compiled once and lent out for each deleteAll call; it must be released after each use so the
   * next call can take it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategory = new EntityInsertionAdapter<Category>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `categories`(`id`,`name`,`name_lower_case`,`parent_id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Category value) {
        // Positions 1 to 4 follow the column order in createQuery, so changing one side means
        // changing the other. Null strings are bound as SQL NULL rather than being passed to
        // bindString.
        stmt.bindLong(1, value.id);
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
        stmt.bindLong(4, value.parentId);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM categories";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insert(Category... categories) {
    // If insertAndReturnIdsList throws, setTransactionSuccessful is skipped and endTransaction
    // rolls back every row of this call, so callers never see a partial batch.
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfCategory.insertAndReturnIdsList(categories);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released in finally after it ends, so the shared
    // statement is handed back even when the delete throws.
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
  public LiveData<List<Category>> getParentCategories() {
    final String _sql = "SELECT * FROM categories WHERE parent_id = 0 ORDER BY name";
    // Takes no bound arguments. The LiveData below holds this query across recomputes and returns
    // it to the pool only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<Category>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Category> compute() {
        // The observer is created on the first compute and kept in a field because the tracker
        // holds it only weakly. Any change to categories calls invalidate, which makes
        // ComputableLiveData run compute again and post the fresh list.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("categories") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column indices are looked up once per query rather than once per row;
          // getColumnIndexOrThrow throws if the result lacks any of these columns.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfNameLowerCase = _cursor.getColumnIndexOrThrow("name_lower_case");
          final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parent_id");
          // getCount sizes the list up front; an empty table yields an empty list, not null.
          final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Category _item;
            _item = new Category();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            // A NULL name comes back as null, while a NULL id or parent_id would be read as 0 by
            // getInt.
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.nameLowerCase = _cursor.getString(_cursorIndexOfNameLowerCase);
            _item.parentId = _cursor.getInt(_cursorIndexOfParentId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is reused on every recompute, so it cannot be released after one read; it goes
      // back to the pool only when this wrapper is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<Category>> getCategories(int parentId) {
    final String _sql = "SELECT * FROM categories WHERE parent_id = ? ORDER BY name";
    // parentId is bound once, here, and every recompute reuses that value; for example,
    // getCategories(7) always lists the children of category 7.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parentId);
    return new ComputableLiveData<List<Category>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Category> compute() {
        // Registers the same lazily created, weakly held observer as getParentCategories.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("categories") {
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
          final int _cursorIndexOfNameLowerCase = _cursor.getColumnIndexOrThrow("name_lower_case");
          final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parent_id");
          final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Category _item;
            _item = new Category();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.nameLowerCase = _cursor.getString(_cursorIndexOfNameLowerCase);
            _item.parentId = _cursor.getInt(_cursorIndexOfParentId);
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
  public List<Category> getMatchingCategories(String name) {
    final String _sql = "SELECT * FROM categories WHERE name_lower_case LIKE ?";
    // A null name binds SQL NULL, and LIKE against NULL is never true, so the result is then
    // empty.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // Runs synchronously on the caller's thread and, unlike the LiveData queries, does not follow
    // later changes.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfNameLowerCase = _cursor.getColumnIndexOrThrow("name_lower_case");
      final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parent_id");
      final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Category _item;
        _item = new Category();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.nameLowerCase = _cursor.getString(_cursorIndexOfNameLowerCase);
        _item.parentId = _cursor.getInt(_cursorIndexOfParentId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query is used only once here, so it returns to the pool as soon as the cursor is
      // closed.
      _statement.release();
    }
  }
}
