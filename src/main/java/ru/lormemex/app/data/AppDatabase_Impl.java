/*
 * Backs the app's local SQLite store through the Room persistence library. It defines a version-1
 * schema of 25 tables, checks that schema after a migration, and hands out one lazily built DAO
 * per data area. Room calls createOpenHelper to get a SupportSQLiteOpenHelper, and the
 * RoomOpenHelper callback inside it drives table creation, upgrade checks and opening through the
 * anonymous Delegate. Each table name appears in four places that must agree letter for letter:
 * createAllTables, dropAllTables, validateMigration and the InvalidationTracker list. The DAO
 * getters all use this instance both as the constructor argument and as the lock.
 */
package ru.lormemex.app.data;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

import ru.lormemex.app.data.daos.BannersDao;
import ru.lormemex.app.data.daos.BannersDao_Impl;
import ru.lormemex.app.data.daos.CartDao;
import ru.lormemex.app.data.daos.CartDao_Impl;
import ru.lormemex.app.data.daos.CategoryDao;
import ru.lormemex.app.data.daos.CategoryDao_Impl;
import ru.lormemex.app.data.daos.CreditDao;
import ru.lormemex.app.data.daos.CreditDao_Impl;
import ru.lormemex.app.data.daos.DepartmentDao;
import ru.lormemex.app.data.daos.DepartmentDao_Impl;
import ru.lormemex.app.data.daos.EmployeeDao;
import ru.lormemex.app.data.daos.EmployeeDao_Impl;
import ru.lormemex.app.data.daos.FavoritesDao;
import ru.lormemex.app.data.daos.FavoritesDao_Impl;
import ru.lormemex.app.data.daos.FinancesDao;
import ru.lormemex.app.data.daos.FinancesDao_Impl;
import ru.lormemex.app.data.daos.GoodsDao;
import ru.lormemex.app.data.daos.GoodsDao_Impl;
import ru.lormemex.app.data.daos.ImagesDao;
import ru.lormemex.app.data.daos.ImagesDao_Impl;
import ru.lormemex.app.data.daos.InvoiceDao;
import ru.lormemex.app.data.daos.InvoiceDao_Impl;
import ru.lormemex.app.data.daos.InvoiceItemsDao;
import ru.lormemex.app.data.daos.InvoiceItemsDao_Impl;
import ru.lormemex.app.data.daos.ModelDao;
import ru.lormemex.app.data.daos.ModelDao_Impl;
import ru.lormemex.app.data.daos.NewsDao;
import ru.lormemex.app.data.daos.NewsDao_Impl;
import ru.lormemex.app.data.daos.OrderContactInfoDao;
import ru.lormemex.app.data.daos.OrderContactInfoDao_Impl;
import ru.lormemex.app.data.daos.OrderDao;
import ru.lormemex.app.data.daos.OrderDao_Impl;
import ru.lormemex.app.data.daos.OrderGoodsDao;
import ru.lormemex.app.data.daos.OrderGoodsDao_Impl;
import ru.lormemex.app.data.daos.ProducerDao;
import ru.lormemex.app.data.daos.ProducerDao_Impl;
import ru.lormemex.app.data.daos.PropertyDao;
import ru.lormemex.app.data.daos.PropertyDao_Impl;
import ru.lormemex.app.data.daos.PropertyFiltersDao;
import ru.lormemex.app.data.daos.PropertyFiltersDao_Impl;
import ru.lormemex.app.data.daos.ReserveDao;
import ru.lormemex.app.data.daos.ReserveDao_Impl;
import ru.lormemex.app.data.daos.ToCompareDao;
import ru.lormemex.app.data.daos.ToCompareDao_Impl;
import ru.lormemex.app.data.daos.TurnoverDao;
import ru.lormemex.app.data.daos.TurnoverDao_Impl;

/**
 * Room's builder finds this class by adding the `_Impl` suffix to the AppDatabase class name and
 * then creates it by reflection. Renaming or moving this class on its own would therefore stop the
 * database from being built.
 */
public class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field starts as null and is set at most once, by its own getter. Because the field is
   * volatile, a thread that reads it without the lock sees a fully constructed DAO, even when
   * another thread created it.
   */
  private volatile CategoryDao _categoryDao;

  private volatile ProducerDao _producerDao;

  private volatile ModelDao _modelDao;

  private volatile GoodsDao _goodsDao;

  private volatile PropertyDao _propertyDao;

  private volatile CartDao _cartDao;

  private volatile OrderDao _orderDao;

  private volatile OrderGoodsDao _orderGoodsDao;

  private volatile DepartmentDao _departmentDao;

  private volatile EmployeeDao _employeeDao;

  private volatile ImagesDao _imagesDao;

  private volatile OrderContactInfoDao _orderContactInfoDao;

  private volatile FinancesDao _financesDao;

  private volatile InvoiceDao _invoiceDao;

  private volatile InvoiceItemsDao _invoiceItemsDao;

  private volatile ReserveDao _reserveDao;

  private volatile TurnoverDao _turnoverDao;

  private volatile CreditDao _creditDao;

  private volatile BannersDao _bannersDao;

  private volatile NewsDao _newsDao;

  private volatile FavoritesDao _favoritesDao;

  private volatile ToCompareDao _toCompareDao;

  private volatile PropertyFiltersDao _propertyFiltersDao;

  /**
   * Room calls this while initialising the database with the builder's configuration. The helper
   * it returns is what later opens the file and runs the callbacks defined below.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper wraps this delegate with schema version 1 and the identity string passed
    // after the delegate. On a new file it runs createAllTables and then onCreate. When the stored
    // version differs, it runs the configured migrations and then validateMigration. If no
    // migration path exists and destructive fallback is allowed, it runs dropAllTables and then
    // createAllTables instead.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Runs only against a database that has no schema yet, or one just emptied by dropAllTables.
      // Because every statement uses IF NOT EXISTS, a table that is already present is left as it
      // is rather than causing an error.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // parent_id is declared NOT NULL, so every category row must store some number in it. The
        // two name columns are nullable TEXT, and validateMigration expects exactly these four
        // columns with id as the sole key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`id` INTEGER NOT NULL, `name` TEXT, `name_lower_case` TEXT, `parent_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // This is the smallest catalogue table: an integer id key plus one nullable name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `producers` (`id` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
        // category_id and producer_id are NOT NULL integers. No foreign key links them to the
        // categories or producers tables, so SQLite does not check that the referenced rows exist.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `models` (`id` INTEGER NOT NULL, `name` TEXT, `name_lower_case` TEXT, `description` TEXT, `category_id` INTEGER NOT NULL, `producer_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // goods has 14 columns, and only name, name_lower_case, image and content may be NULL.
        // Every numeric column is NOT NULL, so inserting a row that leaves price, amount or any
        // *_id empty fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `goods` (`id` INTEGER NOT NULL, `name` TEXT, `name_lower_case` TEXT, `price` REAL NOT NULL, `amount` INTEGER NOT NULL, `minibox` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, `producer_id` INTEGER NOT NULL, `model_id` INTEGER NOT NULL, `image` TEXT, `cert_id` INTEGER NOT NULL, `chart_id` INTEGER NOT NULL, `novelty` INTEGER NOT NULL, `content` TEXT, PRIMARY KEY(`id`))");
        // The composite key is written as (property_id, goods_id), in that order. This order is
        // what gives property_id key position 1 and goods_id key position 2 in validateMigration.
        // Each goods can hold only one value per property.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `property_values` (`goods_id` INTEGER NOT NULL, `property_id` INTEGER NOT NULL, `value` TEXT, PRIMARY KEY(`property_id`, `goods_id`))");
        // priority is NOT NULL here, unlike the priority columns of Department and Employee, which
        // allow NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `property_names` (`id` INTEGER NOT NULL, `name` TEXT, `type` TEXT, `priority` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Because the key is goods_id alone, the cart can hold at most one row per goods, and
        // quantity carries the count for that goods.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cart` (`goods_id` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, PRIMARY KEY(`goods_id`))");
        // With AUTOINCREMENT, SQLite assigns id itself and keeps ids from deleted rows from being
        // reused. date is a nullable INTEGER, so an order may be stored without a date.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `orders` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `status` TEXT, `order_contact_info_id` INTEGER NOT NULL, `date` INTEGER)");
        // The key (order_id, goods_id) allows one line per goods within an order. The row stores
        // its own name, price and image columns next to goods_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `orders_goods` (`order_id` INTEGER NOT NULL, `goods_id` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, `name` TEXT, `price` REAL NOT NULL, `image` TEXT, PRIMARY KEY(`order_id`, `goods_id`))");
        // The table name is capitalised, and this exact spelling is repeated in dropAllTables,
        // validateMigration and the tracker list. priority here is a nullable INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Department` (`id` INTEGER NOT NULL, `name` TEXT, `priority` INTEGER, PRIMARY KEY(`id`))");
        // Employee has nine columns. priority is the only nullable integer among them.
        // show_in_form, show_in_order and additionalPhoneNumber are NOT NULL integers, and the
        // last keeps its camel-case spelling in every statement that names it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Employee` (`id` INTEGER NOT NULL, `name` TEXT, `position` TEXT, `department_id` INTEGER NOT NULL, `priority` INTEGER, `show_in_form` INTEGER NOT NULL, `show_in_order` INTEGER NOT NULL, `additionalPhoneNumber` INTEGER NOT NULL, `email` TEXT, PRIMARY KEY(`id`))");
        // Many image rows can point at one goods_id. The key is a separate autoincrement id, so
        // the same goods_id may appear any number of times.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `goods_images` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `goods_id` INTEGER NOT NULL, `src` TEXT)");
        // Only id is NOT NULL. Every contact field and employee_id may be left empty, so an
        // order's contact row does not have to name an employee.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `orders_contact_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user` TEXT, `company_name` TEXT, `contact_person` TEXT, `city` TEXT, `phone` TEXT, `email` TEXT, `commentary` TEXT, `employee_id` INTEGER)");
        // finances holds three NOT NULL money and day figures under an autoincrement id. Nothing
        // in this schema limits it to a single row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `finances` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `credit_sum` REAL NOT NULL, `credit_days` INTEGER NOT NULL, `credit_vip_sum` REAL NOT NULL)");
        // Note that date here is TEXT, while orders.date and news.date are INTEGER. Code that
        // reads these columns has to handle the two types differently.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `invoices` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `sum` REAL NOT NULL, `date` TEXT)");
        // invoice_id is a NOT NULL integer with no foreign key to invoices. Code and type are NOT
        // NULL integers, and name is the only nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `invoice_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `invoice_id` INTEGER NOT NULL, `code` INTEGER NOT NULL, `name` TEXT, `price` REAL NOT NULL, `quantity` INTEGER NOT NULL, `type` INTEGER NOT NULL)");
        // reserves keeps four NOT NULL numbers per row: sum, weight and volume as REAL, and type
        // as INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `reserves` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sum` REAL NOT NULL, `weight` REAL NOT NULL, `volume` REAL NOT NULL, `type` INTEGER NOT NULL)");
        // month is nullable TEXT rather than a date type, and sum is a NOT NULL REAL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `turnovers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `month` TEXT, `sum` REAL NOT NULL)");
        // document_sum and debt are NOT NULL REAL values, and due_date is nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `credits` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `document_sum` REAL NOT NULL, `debt` REAL NOT NULL, `due_date` TEXT)");
        // banners stores link and img as nullable TEXT under an autoincrement id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `banners` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `link` TEXT, `img` TEXT)");
        // news stores date as a nullable INTEGER. name, link and description are all nullable
        // TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `news` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `date` INTEGER, `link` TEXT, `description` TEXT)");
        // This is a one-column set of goods ids: the primary key lets a goods be marked at most
        // once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favorites` (`goods_id` INTEGER NOT NULL, PRIMARY KEY(`goods_id`))");
        // This has the same shape as favorites but is a separate table, so a goods can be in
        // either list independently of the other.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `to_compare` (`goods_id` INTEGER NOT NULL, PRIMARY KEY(`goods_id`))");
        // emp_emails allows several email rows per employee_id, each under its own autoincrement
        // id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `emp_emails` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `employee_id` INTEGER NOT NULL, `email` TEXT)");
        // The key spans three columns, and one of them is TEXT. property_value therefore has to be
        // NOT NULL, and validateMigration records it as key position 3. is_filtered is a NOT NULL
        // integer flag.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `property_filters` (`model_id` INTEGER NOT NULL, `property_name_id` INTEGER NOT NULL, `property_value` TEXT NOT NULL, `is_filtered` INTEGER NOT NULL, PRIMARY KEY(`model_id`, `property_name_id`, `property_value`))");
        // room_master_table belongs to Room itself rather than to the app's data. It is absent
        // from both dropAllTables and the tracker list, so a destructive reset keeps it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps exactly one row, even when this runs again after
        // dropAllTables. The stored hash must equal the string given to RoomOpenHelper, because
        // each time the database opens Room compares the two and throws IllegalStateException if
        // they differ.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"e4cc605b7dcbbe2f69b14551a2ece500\")");
      }

      // Used on the destructive path before createAllTables rebuilds the schema, and all existing
      // app data is lost. The drop order does not matter because no table declares a foreign key.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `categories`");
        _db.execSQL("DROP TABLE IF EXISTS `producers`");
        _db.execSQL("DROP TABLE IF EXISTS `models`");
        _db.execSQL("DROP TABLE IF EXISTS `goods`");
        _db.execSQL("DROP TABLE IF EXISTS `property_values`");
        _db.execSQL("DROP TABLE IF EXISTS `property_names`");
        _db.execSQL("DROP TABLE IF EXISTS `cart`");
        _db.execSQL("DROP TABLE IF EXISTS `orders`");
        _db.execSQL("DROP TABLE IF EXISTS `orders_goods`");
        _db.execSQL("DROP TABLE IF EXISTS `Department`");
        _db.execSQL("DROP TABLE IF EXISTS `Employee`");
        _db.execSQL("DROP TABLE IF EXISTS `goods_images`");
        _db.execSQL("DROP TABLE IF EXISTS `orders_contact_info`");
        _db.execSQL("DROP TABLE IF EXISTS `finances`");
        _db.execSQL("DROP TABLE IF EXISTS `invoices`");
        _db.execSQL("DROP TABLE IF EXISTS `invoice_items`");
        _db.execSQL("DROP TABLE IF EXISTS `reserves`");
        _db.execSQL("DROP TABLE IF EXISTS `turnovers`");
        _db.execSQL("DROP TABLE IF EXISTS `credits`");
        _db.execSQL("DROP TABLE IF EXISTS `banners`");
        _db.execSQL("DROP TABLE IF EXISTS `news`");
        _db.execSQL("DROP TABLE IF EXISTS `favorites`");
        _db.execSQL("DROP TABLE IF EXISTS `to_compare`");
        _db.execSQL("DROP TABLE IF EXISTS `emp_emails`");
        _db.execSQL("DROP TABLE IF EXISTS `property_filters`");
      }

      // Runs after createAllTables, only when the file was newly created. mCallbacks is inherited
      // from RoomDatabase and is null when the builder registered no callbacks.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          // The loop walks the list by index, calling each callback in the order it was registered
          // and passing the same database handle.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after RoomOpenHelper has checked the identity hash and, on an upgrade,
      // after the migrations and validation.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The opened connection is stored before tracker setup and before the user callbacks. This
        // way, any code those steps trigger works against this connection rather than a null
        // field.
        mDatabase = _db;
        // This prepares change tracking on the connection for the tables listed in
        // createInvalidationTracker. If it were skipped, writes would not notify any observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called after the migrations for an upgrade have run. It rebuilds the expected shape of
      // each of the 25 tables and compares it with what TableInfo.read finds in the file. The
      // first table that differs stops the check with an exception, so tables after it are not
      // examined.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The initial capacity of each map equals that table's column count, which here is 4 for
        // categories.
        final HashMap<String, TableInfo.Column> _columnsCategories = new HashMap<String, TableInfo.Column>(4);
        // The Column arguments are name, declared type, not-null flag and primary-key position,
        // where 0 means the column is not part of the key. For example, id is INTEGER, NOT NULL
        // and the first key column, matching `id INTEGER NOT NULL` with `PRIMARY KEY(id)` in
        // createAllTables.
        _columnsCategories.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCategories.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsCategories.put("name_lower_case", new TableInfo.Column("name_lower_case", "TEXT", false, 0));
        _columnsCategories.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", true, 0));
        // The expected foreign-key and index sets are empty because no CREATE statement declares
        // either. A migration that added one would make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategories = new TableInfo("categories", _columnsCategories, _foreignKeysCategories, _indicesCategories);
        // Reads the table's actual columns, keys and indices from the open database. The result is
        // compared against the expected description that was just built.
        final TableInfo _existingCategories = TableInfo.read(_db, "categories");
        // Any difference fails the comparison: a missing or extra column, a different type, a
        // different nullability, or a changed key position.
        if (! _infoCategories.equals(_existingCategories)) {
          // The message prints both descriptions, so the mismatched column can be found by
          // comparing the Expected and Found lists.
          throw new IllegalStateException("Migration didn't properly handle categories(ru.lormemex.app.data.model.Category).\n"
                  + " Expected:\n" + _infoCategories + "\n"
                  + " Found:\n" + _existingCategories);
        }
        // producers expects two columns: id as key position 1 and a nullable name.
        final HashMap<String, TableInfo.Column> _columnsProducers = new HashMap<String, TableInfo.Column>(2);
        _columnsProducers.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsProducers.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProducers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProducers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProducers = new TableInfo("producers", _columnsProducers, _foreignKeysProducers, _indicesProducers);
        final TableInfo _existingProducers = TableInfo.read(_db, "producers");
        if (! _infoProducers.equals(_existingProducers)) {
          throw new IllegalStateException("Migration didn't properly handle producers(ru.lormemex.app.data.model.Producer).\n"
                  + " Expected:\n" + _infoProducers + "\n"
                  + " Found:\n" + _existingProducers);
        }
        // The six expected columns mirror the models CREATE statement. category_id and producer_id
        // are flagged not-null, while the three text columns are not.
        final HashMap<String, TableInfo.Column> _columnsModels = new HashMap<String, TableInfo.Column>(6);
        _columnsModels.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsModels.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsModels.put("name_lower_case", new TableInfo.Column("name_lower_case", "TEXT", false, 0));
        _columnsModels.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsModels.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0));
        _columnsModels.put("producer_id", new TableInfo.Column("producer_id", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysModels = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesModels = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoModels = new TableInfo("models", _columnsModels, _foreignKeysModels, _indicesModels);
        final TableInfo _existingModels = TableInfo.read(_db, "models");
        if (! _infoModels.equals(_existingModels)) {
          throw new IllegalStateException("Migration didn't properly handle models(ru.lormemex.app.data.model.Model).\n"
                  + " Expected:\n" + _infoModels + "\n"
                  + " Found:\n" + _existingModels);
        }
        // All 14 goods columns must match. A migration that adds a column without also changing
        // this list, and the identity hash with it, would fail here.
        final HashMap<String, TableInfo.Column> _columnsGoods = new HashMap<String, TableInfo.Column>(14);
        _columnsGoods.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsGoods.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsGoods.put("name_lower_case", new TableInfo.Column("name_lower_case", "TEXT", false, 0));
        _columnsGoods.put("price", new TableInfo.Column("price", "REAL", true, 0));
        _columnsGoods.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0));
        _columnsGoods.put("minibox", new TableInfo.Column("minibox", "INTEGER", true, 0));
        _columnsGoods.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0));
        _columnsGoods.put("producer_id", new TableInfo.Column("producer_id", "INTEGER", true, 0));
        _columnsGoods.put("model_id", new TableInfo.Column("model_id", "INTEGER", true, 0));
        _columnsGoods.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        _columnsGoods.put("cert_id", new TableInfo.Column("cert_id", "INTEGER", true, 0));
        _columnsGoods.put("chart_id", new TableInfo.Column("chart_id", "INTEGER", true, 0));
        _columnsGoods.put("novelty", new TableInfo.Column("novelty", "INTEGER", true, 0));
        _columnsGoods.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGoods = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGoods = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGoods = new TableInfo("goods", _columnsGoods, _foreignKeysGoods, _indicesGoods);
        final TableInfo _existingGoods = TableInfo.read(_db, "goods");
        if (! _infoGoods.equals(_existingGoods)) {
          throw new IllegalStateException("Migration didn't properly handle goods(ru.lormemex.app.data.model.Goods).\n"
                  + " Expected:\n" + _infoGoods + "\n"
                  + " Found:\n" + _existingGoods);
        }
        // goods_id gets key position 2 and property_id gets position 1 because of the order
        // written in PRIMARY KEY(property_id, goods_id). Swapping that order in the SQL without
        // also swapping these numbers would cause validation to throw.
        final HashMap<String, TableInfo.Column> _columnsPropertyValues = new HashMap<String, TableInfo.Column>(3);
        _columnsPropertyValues.put("goods_id", new TableInfo.Column("goods_id", "INTEGER", true, 2));
        _columnsPropertyValues.put("property_id", new TableInfo.Column("property_id", "INTEGER", true, 1));
        _columnsPropertyValues.put("value", new TableInfo.Column("value", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPropertyValues = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPropertyValues = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPropertyValues = new TableInfo("property_values", _columnsPropertyValues, _foreignKeysPropertyValues, _indicesPropertyValues);
        final TableInfo _existingPropertyValues = TableInfo.read(_db, "property_values");
        if (! _infoPropertyValues.equals(_existingPropertyValues)) {
          throw new IllegalStateException("Migration didn't properly handle property_values(ru.lormemex.app.data.model.PropertyValue).\n"
                  + " Expected:\n" + _infoPropertyValues + "\n"
                  + " Found:\n" + _existingPropertyValues);
        }
        // Here priority is flagged not-null, unlike the Department and Employee priority columns
        // checked below.
        final HashMap<String, TableInfo.Column> _columnsPropertyNames = new HashMap<String, TableInfo.Column>(4);
        _columnsPropertyNames.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPropertyNames.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsPropertyNames.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsPropertyNames.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPropertyNames = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPropertyNames = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPropertyNames = new TableInfo("property_names", _columnsPropertyNames, _foreignKeysPropertyNames, _indicesPropertyNames);
        final TableInfo _existingPropertyNames = TableInfo.read(_db, "property_names");
        if (! _infoPropertyNames.equals(_existingPropertyNames)) {
          throw new IllegalStateException("Migration didn't properly handle property_names(ru.lormemex.app.data.model.PropertyName).\n"
                  + " Expected:\n" + _infoPropertyNames + "\n"
                  + " Found:\n" + _existingPropertyNames);
        }
        // The cart check expects goods_id as the only key column and quantity as a not-null
        // integer.
        final HashMap<String, TableInfo.Column> _columnsCart = new HashMap<String, TableInfo.Column>(2);
        _columnsCart.put("goods_id", new TableInfo.Column("goods_id", "INTEGER", true, 1));
        _columnsCart.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCart = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCart = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCart = new TableInfo("cart", _columnsCart, _foreignKeysCart, _indicesCart);
        final TableInfo _existingCart = TableInfo.read(_db, "cart");
        if (! _infoCart.equals(_existingCart)) {
          throw new IllegalStateException("Migration didn't properly handle cart(ru.lormemex.app.data.model.CartItem).\n"
                  + " Expected:\n" + _infoCart + "\n"
                  + " Found:\n" + _existingCart);
        }
        // id is the key at position 1, and date is expected to allow NULL because it is declared
        // without NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsOrders = new HashMap<String, TableInfo.Column>(4);
        _columnsOrders.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsOrders.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsOrders.put("order_contact_info_id", new TableInfo.Column("order_contact_info_id", "INTEGER", true, 0));
        _columnsOrders.put("date", new TableInfo.Column("date", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrders = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrders = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrders = new TableInfo("orders", _columnsOrders, _foreignKeysOrders, _indicesOrders);
        final TableInfo _existingOrders = TableInfo.read(_db, "orders");
        if (! _infoOrders.equals(_existingOrders)) {
          throw new IllegalStateException("Migration didn't properly handle orders(ru.lormemex.app.data.model.Order).\n"
                  + " Expected:\n" + _infoOrders + "\n"
                  + " Found:\n" + _existingOrders);
        }
        // The composite key is numbered order_id 1 and goods_id 2, following the column order
        // written in the CREATE statement's PRIMARY KEY clause.
        final HashMap<String, TableInfo.Column> _columnsOrdersGoods = new HashMap<String, TableInfo.Column>(6);
        _columnsOrdersGoods.put("order_id", new TableInfo.Column("order_id", "INTEGER", true, 1));
        _columnsOrdersGoods.put("goods_id", new TableInfo.Column("goods_id", "INTEGER", true, 2));
        _columnsOrdersGoods.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0));
        _columnsOrdersGoods.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsOrdersGoods.put("price", new TableInfo.Column("price", "REAL", true, 0));
        _columnsOrdersGoods.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrdersGoods = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrdersGoods = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrdersGoods = new TableInfo("orders_goods", _columnsOrdersGoods, _foreignKeysOrdersGoods, _indicesOrdersGoods);
        final TableInfo _existingOrdersGoods = TableInfo.read(_db, "orders_goods");
        if (! _infoOrdersGoods.equals(_existingOrdersGoods)) {
          throw new IllegalStateException("Migration didn't properly handle orders_goods(ru.lormemex.app.data.model.OrderGoods).\n"
                  + " Expected:\n" + _infoOrdersGoods + "\n"
                  + " Found:\n" + _existingOrdersGoods);
        }
        // The Department check uses the capitalised table name for both the expected description
        // and TableInfo.read. Its priority column is expected to allow NULL.
        final HashMap<String, TableInfo.Column> _columnsDepartment = new HashMap<String, TableInfo.Column>(3);
        _columnsDepartment.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsDepartment.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsDepartment.put("priority", new TableInfo.Column("priority", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDepartment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDepartment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDepartment = new TableInfo("Department", _columnsDepartment, _foreignKeysDepartment, _indicesDepartment);
        final TableInfo _existingDepartment = TableInfo.read(_db, "Department");
        if (! _infoDepartment.equals(_existingDepartment)) {
          throw new IllegalStateException("Migration didn't properly handle Department(ru.lormemex.app.data.model.Department).\n"
                  + " Expected:\n" + _infoDepartment + "\n"
                  + " Found:\n" + _existingDepartment);
        }
        // Nine columns are expected. priority is the only nullable integer, and name, position and
        // email are the nullable text columns.
        final HashMap<String, TableInfo.Column> _columnsEmployee = new HashMap<String, TableInfo.Column>(9);
        _columnsEmployee.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsEmployee.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsEmployee.put("position", new TableInfo.Column("position", "TEXT", false, 0));
        _columnsEmployee.put("department_id", new TableInfo.Column("department_id", "INTEGER", true, 0));
        _columnsEmployee.put("priority", new TableInfo.Column("priority", "INTEGER", false, 0));
        _columnsEmployee.put("show_in_form", new TableInfo.Column("show_in_form", "INTEGER", true, 0));
        _columnsEmployee.put("show_in_order", new TableInfo.Column("show_in_order", "INTEGER", true, 0));
        _columnsEmployee.put("additionalPhoneNumber", new TableInfo.Column("additionalPhoneNumber", "INTEGER", true, 0));
        _columnsEmployee.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEmployee = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEmployee = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEmployee = new TableInfo("Employee", _columnsEmployee, _foreignKeysEmployee, _indicesEmployee);
        final TableInfo _existingEmployee = TableInfo.read(_db, "Employee");
        if (! _infoEmployee.equals(_existingEmployee)) {
          throw new IllegalStateException("Migration didn't properly handle Employee(ru.lormemex.app.data.model.Employee).\n"
                  + " Expected:\n" + _infoEmployee + "\n"
                  + " Found:\n" + _existingEmployee);
        }
        // goods_id is a plain not-null column with position 0, since only the autoincrement id
        // forms the key.
        final HashMap<String, TableInfo.Column> _columnsGoodsImages = new HashMap<String, TableInfo.Column>(3);
        _columnsGoodsImages.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsGoodsImages.put("goods_id", new TableInfo.Column("goods_id", "INTEGER", true, 0));
        _columnsGoodsImages.put("src", new TableInfo.Column("src", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGoodsImages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGoodsImages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGoodsImages = new TableInfo("goods_images", _columnsGoodsImages, _foreignKeysGoodsImages, _indicesGoodsImages);
        final TableInfo _existingGoodsImages = TableInfo.read(_db, "goods_images");
        if (! _infoGoodsImages.equals(_existingGoodsImages)) {
          throw new IllegalStateException("Migration didn't properly handle goods_images(ru.lormemex.app.data.model.GoodsImage).\n"
                  + " Expected:\n" + _infoGoodsImages + "\n"
                  + " Found:\n" + _existingGoodsImages);
        }
        // Apart from the id key, every column is expected to allow NULL, and that includes the
        // integer employee_id.
        final HashMap<String, TableInfo.Column> _columnsOrdersContactInfo = new HashMap<String, TableInfo.Column>(9);
        _columnsOrdersContactInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsOrdersContactInfo.put("user", new TableInfo.Column("user", "TEXT", false, 0));
        _columnsOrdersContactInfo.put("company_name", new TableInfo.Column("company_name", "TEXT", false, 0));
        _columnsOrdersContactInfo.put("contact_person", new TableInfo.Column("contact_person", "TEXT", false, 0));
        _columnsOrdersContactInfo.put("city", new TableInfo.Column("city", "TEXT", false, 0));
        _columnsOrdersContactInfo.put("phone", new TableInfo.Column("phone", "TEXT", false, 0));
        _columnsOrdersContactInfo.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsOrdersContactInfo.put("commentary", new TableInfo.Column("commentary", "TEXT", false, 0));
        _columnsOrdersContactInfo.put("employee_id", new TableInfo.Column("employee_id", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrdersContactInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrdersContactInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrdersContactInfo = new TableInfo("orders_contact_info", _columnsOrdersContactInfo, _foreignKeysOrdersContactInfo, _indicesOrdersContactInfo);
        final TableInfo _existingOrdersContactInfo = TableInfo.read(_db, "orders_contact_info");
        if (! _infoOrdersContactInfo.equals(_existingOrdersContactInfo)) {
          throw new IllegalStateException("Migration didn't properly handle orders_contact_info(ru.lormemex.app.data.model.OrderContactInfo).\n"
                  + " Expected:\n" + _infoOrdersContactInfo + "\n"
                  + " Found:\n" + _existingOrdersContactInfo);
        }
        // Every column here is not-null: the id key, two REAL sums and the integer credit_days.
        final HashMap<String, TableInfo.Column> _columnsFinances = new HashMap<String, TableInfo.Column>(4);
        _columnsFinances.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsFinances.put("credit_sum", new TableInfo.Column("credit_sum", "REAL", true, 0));
        _columnsFinances.put("credit_days", new TableInfo.Column("credit_days", "INTEGER", true, 0));
        _columnsFinances.put("credit_vip_sum", new TableInfo.Column("credit_vip_sum", "REAL", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFinances = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFinances = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFinances = new TableInfo("finances", _columnsFinances, _foreignKeysFinances, _indicesFinances);
        final TableInfo _existingFinances = TableInfo.read(_db, "finances");
        if (! _infoFinances.equals(_existingFinances)) {
          throw new IllegalStateException("Migration didn't properly handle finances(ru.lormemex.app.data.model.Finances).\n"
                  + " Expected:\n" + _infoFinances + "\n"
                  + " Found:\n" + _existingFinances);
        }
        // sum must be not-null REAL, while name and the TEXT date may be NULL.
        final HashMap<String, TableInfo.Column> _columnsInvoices = new HashMap<String, TableInfo.Column>(4);
        _columnsInvoices.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsInvoices.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsInvoices.put("sum", new TableInfo.Column("sum", "REAL", true, 0));
        _columnsInvoices.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInvoices = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInvoices = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInvoices = new TableInfo("invoices", _columnsInvoices, _foreignKeysInvoices, _indicesInvoices);
        final TableInfo _existingInvoices = TableInfo.read(_db, "invoices");
        if (! _infoInvoices.equals(_existingInvoices)) {
          throw new IllegalStateException("Migration didn't properly handle invoices(ru.lormemex.app.data.model.Invoice).\n"
                  + " Expected:\n" + _infoInvoices + "\n"
                  + " Found:\n" + _existingInvoices);
        }
        // Seven columns are expected. Only name allows NULL, and invoice_id is checked as an
        // ordinary not-null integer rather than a key.
        final HashMap<String, TableInfo.Column> _columnsInvoiceItems = new HashMap<String, TableInfo.Column>(7);
        _columnsInvoiceItems.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsInvoiceItems.put("invoice_id", new TableInfo.Column("invoice_id", "INTEGER", true, 0));
        _columnsInvoiceItems.put("code", new TableInfo.Column("code", "INTEGER", true, 0));
        _columnsInvoiceItems.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsInvoiceItems.put("price", new TableInfo.Column("price", "REAL", true, 0));
        _columnsInvoiceItems.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0));
        _columnsInvoiceItems.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInvoiceItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInvoiceItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInvoiceItems = new TableInfo("invoice_items", _columnsInvoiceItems, _foreignKeysInvoiceItems, _indicesInvoiceItems);
        final TableInfo _existingInvoiceItems = TableInfo.read(_db, "invoice_items");
        if (! _infoInvoiceItems.equals(_existingInvoiceItems)) {
          throw new IllegalStateException("Migration didn't properly handle invoice_items(ru.lormemex.app.data.model.InvoiceItem).\n"
                  + " Expected:\n" + _infoInvoiceItems + "\n"
                  + " Found:\n" + _existingInvoiceItems);
        }
        // All five reserve columns are expected to be not-null.
        final HashMap<String, TableInfo.Column> _columnsReserves = new HashMap<String, TableInfo.Column>(5);
        _columnsReserves.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsReserves.put("sum", new TableInfo.Column("sum", "REAL", true, 0));
        _columnsReserves.put("weight", new TableInfo.Column("weight", "REAL", true, 0));
        _columnsReserves.put("volume", new TableInfo.Column("volume", "REAL", true, 0));
        _columnsReserves.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReserves = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReserves = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReserves = new TableInfo("reserves", _columnsReserves, _foreignKeysReserves, _indicesReserves);
        final TableInfo _existingReserves = TableInfo.read(_db, "reserves");
        if (! _infoReserves.equals(_existingReserves)) {
          throw new IllegalStateException("Migration didn't properly handle reserves(ru.lormemex.app.data.model.Reserve).\n"
                  + " Expected:\n" + _infoReserves + "\n"
                  + " Found:\n" + _existingReserves);
        }
        // month is expected to be nullable TEXT and sum to be not-null REAL.
        final HashMap<String, TableInfo.Column> _columnsTurnovers = new HashMap<String, TableInfo.Column>(3);
        _columnsTurnovers.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTurnovers.put("month", new TableInfo.Column("month", "TEXT", false, 0));
        _columnsTurnovers.put("sum", new TableInfo.Column("sum", "REAL", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTurnovers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTurnovers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTurnovers = new TableInfo("turnovers", _columnsTurnovers, _foreignKeysTurnovers, _indicesTurnovers);
        final TableInfo _existingTurnovers = TableInfo.read(_db, "turnovers");
        if (! _infoTurnovers.equals(_existingTurnovers)) {
          throw new IllegalStateException("Migration didn't properly handle turnovers(ru.lormemex.app.data.model.Turnover).\n"
                  + " Expected:\n" + _infoTurnovers + "\n"
                  + " Found:\n" + _existingTurnovers);
        }
        // The two REAL amounts are not-null, while name and due_date may be NULL.
        final HashMap<String, TableInfo.Column> _columnsCredits = new HashMap<String, TableInfo.Column>(5);
        _columnsCredits.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCredits.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsCredits.put("document_sum", new TableInfo.Column("document_sum", "REAL", true, 0));
        _columnsCredits.put("debt", new TableInfo.Column("debt", "REAL", true, 0));
        _columnsCredits.put("due_date", new TableInfo.Column("due_date", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCredits = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCredits = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCredits = new TableInfo("credits", _columnsCredits, _foreignKeysCredits, _indicesCredits);
        final TableInfo _existingCredits = TableInfo.read(_db, "credits");
        if (! _infoCredits.equals(_existingCredits)) {
          throw new IllegalStateException("Migration didn't properly handle credits(ru.lormemex.app.data.model.Credit).\n"
                  + " Expected:\n" + _infoCredits + "\n"
                  + " Found:\n" + _existingCredits);
        }
        // Both banner text columns are expected to allow NULL.
        final HashMap<String, TableInfo.Column> _columnsBanners = new HashMap<String, TableInfo.Column>(3);
        _columnsBanners.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsBanners.put("link", new TableInfo.Column("link", "TEXT", false, 0));
        _columnsBanners.put("img", new TableInfo.Column("img", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBanners = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBanners = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBanners = new TableInfo("banners", _columnsBanners, _foreignKeysBanners, _indicesBanners);
        final TableInfo _existingBanners = TableInfo.read(_db, "banners");
        if (! _infoBanners.equals(_existingBanners)) {
          throw new IllegalStateException("Migration didn't properly handle banners(ru.lormemex.app.data.model.Banner).\n"
                  + " Expected:\n" + _infoBanners + "\n"
                  + " Found:\n" + _existingBanners);
        }
        // date is checked as a nullable INTEGER here, matching the news CREATE statement, not the
        // TEXT date used by invoices.
        final HashMap<String, TableInfo.Column> _columnsNews = new HashMap<String, TableInfo.Column>(5);
        _columnsNews.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsNews.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsNews.put("date", new TableInfo.Column("date", "INTEGER", false, 0));
        _columnsNews.put("link", new TableInfo.Column("link", "TEXT", false, 0));
        _columnsNews.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNews = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNews = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNews = new TableInfo("news", _columnsNews, _foreignKeysNews, _indicesNews);
        final TableInfo _existingNews = TableInfo.read(_db, "news");
        if (! _infoNews.equals(_existingNews)) {
          throw new IllegalStateException("Migration didn't properly handle news(ru.lormemex.app.data.model.News).\n"
                  + " Expected:\n" + _infoNews + "\n"
                  + " Found:\n" + _existingNews);
        }
        // A single column is expected, and it is the whole key.
        final HashMap<String, TableInfo.Column> _columnsFavorites = new HashMap<String, TableInfo.Column>(1);
        _columnsFavorites.put("goods_id", new TableInfo.Column("goods_id", "INTEGER", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavorites = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavorites = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavorites = new TableInfo("favorites", _columnsFavorites, _foreignKeysFavorites, _indicesFavorites);
        final TableInfo _existingFavorites = TableInfo.read(_db, "favorites");
        if (! _infoFavorites.equals(_existingFavorites)) {
          throw new IllegalStateException("Migration didn't properly handle favorites(ru.lormemex.app.data.model.Favorite).\n"
                  + " Expected:\n" + _infoFavorites + "\n"
                  + " Found:\n" + _existingFavorites);
        }
        // The check matches favorites column for column but is run against the to_compare table
        // name.
        final HashMap<String, TableInfo.Column> _columnsToCompare = new HashMap<String, TableInfo.Column>(1);
        _columnsToCompare.put("goods_id", new TableInfo.Column("goods_id", "INTEGER", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysToCompare = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesToCompare = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoToCompare = new TableInfo("to_compare", _columnsToCompare, _foreignKeysToCompare, _indicesToCompare);
        final TableInfo _existingToCompare = TableInfo.read(_db, "to_compare");
        if (! _infoToCompare.equals(_existingToCompare)) {
          throw new IllegalStateException("Migration didn't properly handle to_compare(ru.lormemex.app.data.model.ToCompare).\n"
                  + " Expected:\n" + _infoToCompare + "\n"
                  + " Found:\n" + _existingToCompare);
        }
        // employee_id is expected to be not-null but not part of the key.
        final HashMap<String, TableInfo.Column> _columnsEmpEmails = new HashMap<String, TableInfo.Column>(3);
        _columnsEmpEmails.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsEmpEmails.put("employee_id", new TableInfo.Column("employee_id", "INTEGER", true, 0));
        _columnsEmpEmails.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEmpEmails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEmpEmails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEmpEmails = new TableInfo("emp_emails", _columnsEmpEmails, _foreignKeysEmpEmails, _indicesEmpEmails);
        final TableInfo _existingEmpEmails = TableInfo.read(_db, "emp_emails");
        if (! _infoEmpEmails.equals(_existingEmpEmails)) {
          throw new IllegalStateException("Migration didn't properly handle emp_emails(ru.lormemex.app.data.model.EmpEmails).\n"
                  + " Expected:\n" + _infoEmpEmails + "\n"
                  + " Found:\n" + _existingEmpEmails);
        }
        // All three key columns are numbered 1 to 3 in PRIMARY KEY order, and property_value is
        // expected to be not-null even though it is TEXT. is_filtered is the only column outside
        // the key.
        final HashMap<String, TableInfo.Column> _columnsPropertyFilters = new HashMap<String, TableInfo.Column>(4);
        _columnsPropertyFilters.put("model_id", new TableInfo.Column("model_id", "INTEGER", true, 1));
        _columnsPropertyFilters.put("property_name_id", new TableInfo.Column("property_name_id", "INTEGER", true, 2));
        _columnsPropertyFilters.put("property_value", new TableInfo.Column("property_value", "TEXT", true, 3));
        _columnsPropertyFilters.put("is_filtered", new TableInfo.Column("is_filtered", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPropertyFilters = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPropertyFilters = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPropertyFilters = new TableInfo("property_filters", _columnsPropertyFilters, _foreignKeysPropertyFilters, _indicesPropertyFilters);
        final TableInfo _existingPropertyFilters = TableInfo.read(_db, "property_filters");
        if (! _infoPropertyFilters.equals(_existingPropertyFilters)) {
          throw new IllegalStateException("Migration didn't properly handle property_filters(ru.lormemex.app.data.model.PropertyFilter).\n"
                  + " Expected:\n" + _infoPropertyFilters + "\n"
                  + " Found:\n" + _existingPropertyFilters);
        }
      }
    }, "e4cc605b7dcbbe2f69b14551a2ece500");
    // The file name comes from the Room builder's configuration, and the callback is the
    // RoomOpenHelper built above. Everything that creates, checks or opens the schema reaches
    // SQLite through this callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration decides which SQLite implementation opens the file. This
    // class only supplies the name and callback, and returns the factory's helper to Room
    // unchanged.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Builds the tracker that Room uses to tell observers which tables a write touched.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // A table left out of this list would never report changes to observers. The list therefore
    // names the same 25 tables that createAllTables creates, with the same capitalisation, and
    // leaves out room_master_table.
    return new InvalidationTracker(this, "categories", "producers", "models", "goods", "property_values", "property_names", "cart", "orders", "orders_goods", "Department", "Employee", "goods_images", "orders_contact_info", "finances", "invoices", "invoice_items", "reserves", "turnovers", "credits", "banners", "news", "favorites", "to_compare", "emp_emails", "property_filters");
  }

  /**
   * The first getter of the 23; every later getter repeats this same double-checked pattern for
   * its own field.
   */
  @Override
  public CategoryDao categoryDao() {
    // This fast path reads the volatile field without taking the lock. Once the DAO exists, later
    // calls cost one read and no synchronisation.
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      // Locking on this database object makes two threads that both saw null take turns here.
      synchronized(this) {
        // The second null check inside the lock stops the later thread from replacing the instance
        // the first thread has just stored. Without it, callers could end up holding different DAO
        // objects.
        if(_categoryDao == null) {
          // The DAO receives this database, so it runs its queries through this instance and its
          // open helper.
          _categoryDao = new CategoryDao_Impl(this);
        }
        // The return happens inside the lock, so the value returned is the one this thread stored
        // or found, never null.
        return _categoryDao;
      }
    }
  }

  @Override
  public ProducerDao producerDao() {
    if (_producerDao != null) {
      return _producerDao;
    } else {
      synchronized(this) {
        if(_producerDao == null) {
          _producerDao = new ProducerDao_Impl(this);
        }
        return _producerDao;
      }
    }
  }

  @Override
  public ModelDao modelDao() {
    if (_modelDao != null) {
      return _modelDao;
    } else {
      synchronized(this) {
        if(_modelDao == null) {
          _modelDao = new ModelDao_Impl(this);
        }
        return _modelDao;
      }
    }
  }

  @Override
  public GoodsDao goodsDao() {
    if (_goodsDao != null) {
      return _goodsDao;
    } else {
      synchronized(this) {
        if(_goodsDao == null) {
          _goodsDao = new GoodsDao_Impl(this);
        }
        return _goodsDao;
      }
    }
  }

  @Override
  public PropertyDao propertyDao() {
    if (_propertyDao != null) {
      return _propertyDao;
    } else {
      synchronized(this) {
        if(_propertyDao == null) {
          _propertyDao = new PropertyDao_Impl(this);
        }
        return _propertyDao;
      }
    }
  }

  @Override
  public CartDao cartDao() {
    if (_cartDao != null) {
      return _cartDao;
    } else {
      synchronized(this) {
        if(_cartDao == null) {
          _cartDao = new CartDao_Impl(this);
        }
        return _cartDao;
      }
    }
  }

  @Override
  public OrderDao orderDao() {
    if (_orderDao != null) {
      return _orderDao;
    } else {
      synchronized(this) {
        if(_orderDao == null) {
          _orderDao = new OrderDao_Impl(this);
        }
        return _orderDao;
      }
    }
  }

  @Override
  public OrderGoodsDao orderGoodsDao() {
    if (_orderGoodsDao != null) {
      return _orderGoodsDao;
    } else {
      synchronized(this) {
        if(_orderGoodsDao == null) {
          _orderGoodsDao = new OrderGoodsDao_Impl(this);
        }
        return _orderGoodsDao;
      }
    }
  }

  @Override
  public DepartmentDao departmentDao() {
    if (_departmentDao != null) {
      return _departmentDao;
    } else {
      synchronized(this) {
        if(_departmentDao == null) {
          _departmentDao = new DepartmentDao_Impl(this);
        }
        return _departmentDao;
      }
    }
  }

  @Override
  public EmployeeDao employeeDao() {
    if (_employeeDao != null) {
      return _employeeDao;
    } else {
      synchronized(this) {
        if(_employeeDao == null) {
          _employeeDao = new EmployeeDao_Impl(this);
        }
        return _employeeDao;
      }
    }
  }

  @Override
  public ImagesDao imagesDao() {
    if (_imagesDao != null) {
      return _imagesDao;
    } else {
      synchronized(this) {
        if(_imagesDao == null) {
          _imagesDao = new ImagesDao_Impl(this);
        }
        return _imagesDao;
      }
    }
  }

  @Override
  public OrderContactInfoDao orderContactInfoDao() {
    if (_orderContactInfoDao != null) {
      return _orderContactInfoDao;
    } else {
      synchronized(this) {
        if(_orderContactInfoDao == null) {
          _orderContactInfoDao = new OrderContactInfoDao_Impl(this);
        }
        return _orderContactInfoDao;
      }
    }
  }

  @Override
  public FinancesDao financesDao() {
    if (_financesDao != null) {
      return _financesDao;
    } else {
      synchronized(this) {
        if(_financesDao == null) {
          _financesDao = new FinancesDao_Impl(this);
        }
        return _financesDao;
      }
    }
  }

  @Override
  public InvoiceDao invoiceDao() {
    if (_invoiceDao != null) {
      return _invoiceDao;
    } else {
      synchronized(this) {
        if(_invoiceDao == null) {
          _invoiceDao = new InvoiceDao_Impl(this);
        }
        return _invoiceDao;
      }
    }
  }

  @Override
  public InvoiceItemsDao invoiceItemsDao() {
    if (_invoiceItemsDao != null) {
      return _invoiceItemsDao;
    } else {
      synchronized(this) {
        if(_invoiceItemsDao == null) {
          _invoiceItemsDao = new InvoiceItemsDao_Impl(this);
        }
        return _invoiceItemsDao;
      }
    }
  }

  @Override
  public ReserveDao reserveDao() {
    if (_reserveDao != null) {
      return _reserveDao;
    } else {
      synchronized(this) {
        if(_reserveDao == null) {
          _reserveDao = new ReserveDao_Impl(this);
        }
        return _reserveDao;
      }
    }
  }

  @Override
  public TurnoverDao turnoverDao() {
    if (_turnoverDao != null) {
      return _turnoverDao;
    } else {
      synchronized(this) {
        if(_turnoverDao == null) {
          _turnoverDao = new TurnoverDao_Impl(this);
        }
        return _turnoverDao;
      }
    }
  }

  @Override
  public CreditDao creditDao() {
    if (_creditDao != null) {
      return _creditDao;
    } else {
      synchronized(this) {
        if(_creditDao == null) {
          _creditDao = new CreditDao_Impl(this);
        }
        return _creditDao;
      }
    }
  }

  @Override
  public BannersDao bannersDao() {
    if (_bannersDao != null) {
      return _bannersDao;
    } else {
      synchronized(this) {
        if(_bannersDao == null) {
          _bannersDao = new BannersDao_Impl(this);
        }
        return _bannersDao;
      }
    }
  }

  @Override
  public NewsDao newsDao() {
    if (_newsDao != null) {
      return _newsDao;
    } else {
      synchronized(this) {
        if(_newsDao == null) {
          _newsDao = new NewsDao_Impl(this);
        }
        return _newsDao;
      }
    }
  }

  @Override
  public FavoritesDao favoritesDao() {
    if (_favoritesDao != null) {
      return _favoritesDao;
    } else {
      synchronized(this) {
        if(_favoritesDao == null) {
          _favoritesDao = new FavoritesDao_Impl(this);
        }
        return _favoritesDao;
      }
    }
  }

  @Override
  public ToCompareDao toCompareDao() {
    if (_toCompareDao != null) {
      return _toCompareDao;
    } else {
      synchronized(this) {
        if(_toCompareDao == null) {
          _toCompareDao = new ToCompareDao_Impl(this);
        }
        return _toCompareDao;
      }
    }
  }

  /**
   * This is the last getter and follows the same pattern as the first. Calling it twice on one
   * database returns the same object, but each AppDatabase_Impl instance builds its own
   * PropertyFiltersDao_Impl.
   */
  @Override
  public PropertyFiltersDao propertyFiltersDao() {
    if (_propertyFiltersDao != null) {
      return _propertyFiltersDao;
    } else {
      synchronized(this) {
        if(_propertyFiltersDao == null) {
          // The DAO is created only on first use, so a database that never asks for property
          // filters never constructs this DAO.
          _propertyFiltersDao = new PropertyFiltersDao_Impl(this);
        }
        return _propertyFiltersDao;
      }
    }
  }
}
