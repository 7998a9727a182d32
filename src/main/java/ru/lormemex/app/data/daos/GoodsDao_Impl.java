/*
 * Reads and writes the goods table of a Room database through Android's SQLite support library.
 * Writes go through one reusable insert statement and one reusable delete statement, and each runs
 * inside its own transaction. Three catalogue queries join goods with cart, favorites and
 * to_compare and return LiveData, whose value is recomputed whenever any of those four tables
 * changes. The other queries run once on the calling thread and return plain values. Each query
 * statement comes from a pool and is released either in a finally block or, for the LiveData
 * queries, when the holder object is finalized.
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

import ru.lormemex.app.data.model.Goods;
import ru.lormemex.app.data.model.GoodsItem;

/**
 * Implements GoodsDao over a single RoomDatabase. All SQL text and column-to-field mappings live
 * here, so any change to the goods, cart, favorites, to_compare or property_values schemas must be
 * mirrored in the strings and index lookups below.
 */
@SuppressWarnings("unchecked")
public class GoodsDao_Impl implements GoodsDao {
  /**
   * Database that every statement and query runs against. It also supplies the transactions and
   * the invalidation tracker used by the LiveData queries.
   */
  private final RoomDatabase __db;

  /**
   * Insert statement for Goods, reused across calls to insert.
   */
  private final EntityInsertionAdapter __insertionAdapterOfGoods;

  /**
   * Reusable DELETE statement. Each acquire must be paired with a release so that the statement
   * can be shared.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public GoodsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The placeholder positions in createQuery and the bind indexes below must stay in step:
    // position 1 is id, 2 is name, and so on up to 14, which is content. Adding a column means
    // renumbering both.
    this.__insertionAdapterOfGoods = new EntityInsertionAdapter<Goods>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that clashes with an existing one on a unique or primary key
        // removes the old row first. Re-inserting a goods entry therefore overwrites it instead of
        // failing.
        return "INSERT OR REPLACE INTO `goods`(`id`,`name`,`name_lower_case`,`price`,`amount`,`minibox`,`category_id`,`producer_id`,`model_id`,`image`,`cert_id`,`chart_id`,`novelty`,`content`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Goods value) {
        // Numeric fields are bound directly. Only the four String fields (name, nameLowerCase,
        // image, content) are checked for null, because those are bound with bindNull to store SQL
        // NULL instead of going through bindString.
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
        stmt.bindDouble(4, value.price);
        stmt.bindLong(5, value.amount);
        stmt.bindLong(6, value.minibox);
        stmt.bindLong(7, value.categoryId);
        stmt.bindLong(8, value.producerId);
        stmt.bindLong(9, value.modelId);
        if (value.image == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.image);
        }
        stmt.bindLong(11, value.certId);
        stmt.bindLong(12, value.chartId);
        stmt.bindLong(13, value.novelty);
        if (value.content == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.content);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM goods";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insert(Goods... goods) {
    // The whole batch shares one transaction. If any row fails, endTransaction runs without
    // setTransactionSuccessful, and every row of the batch is rolled back.
    __db.beginTransaction();
    try {
      // Returns the new row ids in the same order as the arguments. An empty argument list gives
      // an empty list.
      List<Long> _result = __insertionAdapterOfGoods.insertAndReturnIdsList(goods);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released after it ends, inside finally,
    // so the shared statement is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every goods row. Rows in cart, favorites, to_compare or property_values are not
      // touched by this statement.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Lists goods that match all three of category, producer and model, sorted by name, each with
   * its cart quantity, favorite flag and comparison flag. Nothing is queried here. The returned
   * LiveData runs compute when it becomes active and again after each invalidation.
   */
  @Override
  public LiveData<List<GoodsItem>> getGoodsItems(final int categoryId, final int producerId,
      final int modelId) {
    // The LEFT JOINs keep goods that are absent from cart, favorites or to_compare, and for such
    // goods the joined columns are NULL. Each extra matching row in a joined table repeats the
    // goods row, so two cart rows for one goods id would list that goods twice.
    final String _sql = "SELECT goods.id AS id, goods.name AS name, goods.price AS price, goods.amount AS amount, goods.minibox AS minibox, goods.category_id AS categoryId, goods.producer_id AS producerId, goods.model_id AS modelId, goods.image AS image, goods.novelty AS novelty, cart.quantity AS numberInCart, favorites.goods_id AS isFavorite, to_compare.goods_id AS isInComparison FROM goods LEFT JOIN cart ON goods.id = cart.goods_id LEFT JOIN favorites ON goods.id = favorites.goods_id LEFT JOIN to_compare ON goods.id = to_compare.goods_id WHERE goods.category_id = ? AND goods.producer_id = ? AND goods.model_id = ? ORDER BY goods.name";
    final int _argCount = 3;
    // The statement is bound once here and reused on every recompute. It is returned to the pool
    // only in finalize below, so it must not be released earlier.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, producerId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, modelId);
    // getLiveData at the end hands out the LiveData. Computing starts only once that LiveData has
    // an active observer.
    return new ComputableLiveData<List<GoodsItem>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<GoodsItem> compute() {
        // The observer is created lazily on the first compute and registered only once per
        // LiveData.
        if (_observer == null) {
          // Watches all four tables read by the query, so a change to cart or favorites also
          // refreshes the list. invalidate schedules compute to run again.
          _observer = new InvalidationTracker.Observer("goods", "cart", "favorites", "to_compare") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          // Registered weakly so that the tracker does not keep this LiveData alive. The observer
          // survives only as long as this anonymous object holds it.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // compute runs on the background executor used by ComputableLiveData, so this query stays
        // off the main thread.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are found by the aliases in the SELECT. getColumnIndexOrThrow fails at once if
          // an alias is renamed in only one place.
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
          // Sized by row count. An empty result yields an empty list, never null.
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
            // Read with getInt and no null check, unlike the two flags below, which keep SQL NULL
            // apart from a value.
            _item.numberInCart = _cursor.getInt(_cursorIndexOfNumberInCart);
            // isFavorite holds favorites.goods_id, so it is null when the goods is not a favorite
            // and otherwise equals the goods id. For example, goods 42 in favorites gives 42.
            if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
              _item.isFavorite = null;
            } else {
              _item.isFavorite = _cursor.getInt(_cursorIndexOfIsFavorite);
            }
            // Same rule for to_compare: null means the goods is not in the comparison list.
            if (_cursor.isNull(_cursorIndexOfIsInComparison)) {
              _item.isInComparison = null;
            } else {
              _item.isInComparison = _cursor.getInt(_cursorIndexOfIsInComparison);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so that the cursor is freed even if a column lookup throws.
          _cursor.close();
        }
      }

      // Returns the pooled statement when the holder is garbage collected. Releasing it after each
      // compute would break later recomputes, which reuse it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Returns a single goods by id, with the same cart, favorites and comparison joins plus the
   * certificate and chart ids. The LiveData value is null when no goods row has that id.
   */
  @Override
  public LiveData<GoodsItem> getGoodsItem(final int id) {
    // Ordering only matters if the joins yield several rows for the id. In that case moveToFirst
    // below takes the first one by name.
    final String _sql = "SELECT goods.id AS id, goods.name AS name, goods.price AS price, goods.amount AS amount, goods.minibox AS minibox, goods.category_id AS categoryId, goods.producer_id AS producerId, goods.model_id AS modelId, goods.image AS image, goods.novelty AS novelty, cart.quantity AS numberInCart, favorites.goods_id AS isFavorite, goods.cert_id AS certId, goods.chart_id AS chartId, to_compare.goods_id AS isInComparison  FROM goods LEFT JOIN cart ON goods.id = cart.goods_id LEFT JOIN favorites ON goods.id = favorites.goods_id LEFT JOIN to_compare ON goods.id = to_compare.goods_id WHERE goods.id = ? ORDER BY goods.name";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return new ComputableLiveData<GoodsItem>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected GoodsItem compute() {
        // Same lazy, once-only weak observer as in the list query, watching the same four tables.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("goods", "cart", "favorites", "to_compare") {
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
          final int _cursorIndexOfCertId = _cursor.getColumnIndexOrThrow("certId");
          final int _cursorIndexOfChartId = _cursor.getColumnIndexOrThrow("chartId");
          final int _cursorIndexOfIsInComparison = _cursor.getColumnIndexOrThrow("isInComparison");
          final GoodsItem _result;
          // moveToFirst returns false for an empty cursor, which is how an unknown or deleted id
          // becomes a null value for observers.
          if (_cursor.moveToFirst()) {
            _result = new GoodsItem();
            _result.id = _cursor.getInt(_cursorIndexOfId);
            _result.name = _cursor.getString(_cursorIndexOfName);
            _result.price = _cursor.getDouble(_cursorIndexOfPrice);
            _result.amount = _cursor.getInt(_cursorIndexOfAmount);
            _result.minibox = _cursor.getInt(_cursorIndexOfMinibox);
            _result.categoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            _result.producerId = _cursor.getInt(_cursorIndexOfProducerId);
            _result.modelId = _cursor.getInt(_cursorIndexOfModelId);
            _result.image = _cursor.getString(_cursorIndexOfImage);
            _result.novelty = _cursor.getString(_cursorIndexOfNovelty);
            _result.numberInCart = _cursor.getInt(_cursorIndexOfNumberInCart);
            if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
              _result.isFavorite = null;
            } else {
              _result.isFavorite = _cursor.getInt(_cursorIndexOfIsFavorite);
            }
            // certId and chartId keep SQL NULL as null instead of reading it as a number.
            if (_cursor.isNull(_cursorIndexOfCertId)) {
              _result.certId = null;
            } else {
              _result.certId = _cursor.getInt(_cursorIndexOfCertId);
            }
            if (_cursor.isNull(_cursorIndexOfChartId)) {
              _result.chartId = null;
            } else {
              _result.chartId = _cursor.getInt(_cursorIndexOfChartId);
            }
            if (_cursor.isNull(_cursorIndexOfIsInComparison)) {
              _result.isInComparison = null;
            } else {
              _result.isInComparison = _cursor.getInt(_cursorIndexOfIsInComparison);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same deferred release as in the list query, tied to the lifetime of this holder.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Lists the goods whose ids appear in goodsIds, with the same joined cart, favorites and
   * comparison columns. There is no ORDER BY, so the list order does not follow the order of
   * goodsIds.
   */
  @Override
  public LiveData<List<GoodsItem>> getGoodsItems(int[] goodsIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT goods.id AS id, goods.name AS name, goods.price AS price, goods.amount AS amount, goods.minibox AS minibox, goods.category_id AS categoryId, goods.producer_id AS producerId, goods.model_id AS modelId, goods.image AS image, goods.novelty AS novelty, cart.quantity AS numberInCart, favorites.goods_id AS isFavorite, to_compare.goods_id AS isInComparison FROM goods LEFT JOIN cart ON goods.id = cart.goods_id LEFT JOIN favorites ON goods.id = favorites.goods_id LEFT JOIN to_compare ON goods.id = to_compare.goods_id WHERE goods.id IN (");
    final int _inputSize = goodsIds.length;
    // Adds one placeholder per id. For {3, 7, 9} the SQL ends with IN (?,?,?), and the loop below
    // binds 3, 7 and 9 to positions 1 to 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of placeholders, so every slot in the acquired
    // statement is bound by the loop.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int _item : goodsIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    return new ComputableLiveData<List<GoodsItem>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<GoodsItem> compute() {
        if (_observer == null) {
          // Refreshes whenever any of the four tables changes, even if the change touches none of
          // the listed ids.
          _observer = new InvalidationTracker.Observer("goods", "cart", "favorites", "to_compare") {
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
            final GoodsItem _item_1;
            _item_1 = new GoodsItem();
            _item_1.id = _cursor.getInt(_cursorIndexOfId);
            _item_1.name = _cursor.getString(_cursorIndexOfName);
            _item_1.price = _cursor.getDouble(_cursorIndexOfPrice);
            _item_1.amount = _cursor.getInt(_cursorIndexOfAmount);
            _item_1.minibox = _cursor.getInt(_cursorIndexOfMinibox);
            _item_1.categoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            _item_1.producerId = _cursor.getInt(_cursorIndexOfProducerId);
            _item_1.modelId = _cursor.getInt(_cursorIndexOfModelId);
            _item_1.image = _cursor.getString(_cursorIndexOfImage);
            _item_1.novelty = _cursor.getString(_cursorIndexOfNovelty);
            _item_1.numberInCart = _cursor.getInt(_cursorIndexOfNumberInCart);
            if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
              _item_1.isFavorite = null;
            } else {
              _item_1.isFavorite = _cursor.getInt(_cursorIndexOfIsFavorite);
            }
            if (_cursor.isNull(_cursorIndexOfIsInComparison)) {
              _item_1.isInComparison = null;
            } else {
              _item_1.isInComparison = _cursor.getInt(_cursorIndexOfIsInComparison);
            }
            _result.add(_item_1);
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

  /**
   * Runs synchronously on the calling thread. It returns the id if a goods row with that id
   * exists, or null otherwise; for id 5 it returns 5 or null.
   */
  @Override
  public Integer checkGoodsAvailability(int id) {
    final String _sql = "SELECT id FROM goods WHERE goods.id = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Integer _result;
      if (_cursor.moveToFirst()) {
        final Integer _tmp;
        // Column 0 is the only selected column, the id.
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
      // Released in finally after the cursor closes. Unlike in the LiveData queries, this
      // statement is used only once.
      _statement.release();
    }
  }

  /**
   * Matches ids against a LIKE pattern supplied by the caller, so any wildcards must already be in
   * id. For example, "12%" matches ids 12, 120 and 1234, because SQLite compares the integer id as
   * text.
   */
  @Override
  public List<Goods> getMatchingGoodsById(String id) {
    final String _sql = "SELECT * FROM goods WHERE id LIKE ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null pattern is bound as NULL, and LIKE NULL matches no row, so the result is an empty
    // list.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // SELECT * returns the real column names, not aliases, so these lookups use the snake_case
      // table columns.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfNameLowerCase = _cursor.getColumnIndexOrThrow("name_lower_case");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfMinibox = _cursor.getColumnIndexOrThrow("minibox");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfProducerId = _cursor.getColumnIndexOrThrow("producer_id");
      final int _cursorIndexOfModelId = _cursor.getColumnIndexOrThrow("model_id");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfCertId = _cursor.getColumnIndexOrThrow("cert_id");
      final int _cursorIndexOfChartId = _cursor.getColumnIndexOrThrow("chart_id");
      final int _cursorIndexOfNovelty = _cursor.getColumnIndexOrThrow("novelty");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      // Sized by row count. With no matches the list is empty, not null.
      final List<Goods> _result = new ArrayList<Goods>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Goods _item;
        _item = new Goods();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.nameLowerCase = _cursor.getString(_cursorIndexOfNameLowerCase);
        _item.price = _cursor.getDouble(_cursorIndexOfPrice);
        _item.amount = _cursor.getInt(_cursorIndexOfAmount);
        _item.minibox = _cursor.getInt(_cursorIndexOfMinibox);
        _item.categoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        _item.producerId = _cursor.getInt(_cursorIndexOfProducerId);
        _item.modelId = _cursor.getInt(_cursorIndexOfModelId);
        _item.image = _cursor.getString(_cursorIndexOfImage);
        _item.certId = _cursor.getInt(_cursorIndexOfCertId);
        _item.chartId = _cursor.getInt(_cursorIndexOfChartId);
        _item.novelty = _cursor.getInt(_cursorIndexOfNovelty);
        _item.content = _cursor.getString(_cursorIndexOfContent);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same as the id search but against name_lower_case. SQLite LIKE folds case only for ASCII
   * letters, so using the stored lower-case name with a lower-case pattern also covers other
   * alphabets. The caller adds any % wildcards.
   */
  @Override
  public List<Goods> getMatchingGoodsByName(String name) {
    final String _sql = "SELECT * FROM goods WHERE name_lower_case LIKE ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfNameLowerCase = _cursor.getColumnIndexOrThrow("name_lower_case");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfMinibox = _cursor.getColumnIndexOrThrow("minibox");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfProducerId = _cursor.getColumnIndexOrThrow("producer_id");
      final int _cursorIndexOfModelId = _cursor.getColumnIndexOrThrow("model_id");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfCertId = _cursor.getColumnIndexOrThrow("cert_id");
      final int _cursorIndexOfChartId = _cursor.getColumnIndexOrThrow("chart_id");
      final int _cursorIndexOfNovelty = _cursor.getColumnIndexOrThrow("novelty");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final List<Goods> _result = new ArrayList<Goods>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Goods _item;
        _item = new Goods();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.nameLowerCase = _cursor.getString(_cursorIndexOfNameLowerCase);
        _item.price = _cursor.getDouble(_cursorIndexOfPrice);
        _item.amount = _cursor.getInt(_cursorIndexOfAmount);
        _item.minibox = _cursor.getInt(_cursorIndexOfMinibox);
        _item.categoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        _item.producerId = _cursor.getInt(_cursorIndexOfProducerId);
        _item.modelId = _cursor.getInt(_cursorIndexOfModelId);
        _item.image = _cursor.getString(_cursorIndexOfImage);
        _item.certId = _cursor.getInt(_cursorIndexOfCertId);
        _item.chartId = _cursor.getInt(_cursorIndexOfChartId);
        _item.novelty = _cursor.getInt(_cursorIndexOfNovelty);
        _item.content = _cursor.getString(_cursorIndexOfContent);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns each goods id of the given model whose property propertyNameId equals propertyValue
   * exactly. DISTINCT lists each id once even when several property rows match.
   */
  @Override
  public List<Integer> getFilteredGoodsId(int modelId, int propertyNameId, String propertyValue) {
    // Although written as a LEFT JOIN, the test on goods.model_id drops property rows that have no
    // matching goods row, because NULL = ? is never true.
    final String _sql = "SELECT DISTINCT goods_id FROM property_values LEFT JOIN goods ON goods_id = goods.id WHERE property_id = ? AND value = ? AND goods.model_id = ?";
    final int _argCount = 3;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, propertyNameId);
    _argIndex = 2;
    // A null propertyValue binds NULL, and value = NULL is never true, so no ids come back.
    if (propertyValue == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, propertyValue);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, modelId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // goods_id is read as nullable, so a NULL id would be added to the list as null.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
