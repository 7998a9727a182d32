/*
 * Declares the app's single Room database: the entity classes that become its tables, the
 * converters Room uses for field types it cannot store directly, and one abstract accessor per
 * DAO. Room implements the class and every accessor. Callers get an instance from DbFactory and
 * then reach the tables only through the returned DAOs, which all work against that one database
 * instance.
 */
package ru.lormemex.app.data;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.TypeConverters;

import ru.lormemex.app.data.daos.BannersDao;
import ru.lormemex.app.data.daos.CartDao;
import ru.lormemex.app.data.daos.CategoryDao;
import ru.lormemex.app.data.daos.CreditDao;
import ru.lormemex.app.data.daos.DepartmentDao;
import ru.lormemex.app.data.daos.EmployeeDao;
import ru.lormemex.app.data.daos.FavoritesDao;
import ru.lormemex.app.data.daos.FinancesDao;
import ru.lormemex.app.data.daos.GoodsDao;
import ru.lormemex.app.data.daos.ImagesDao;
import ru.lormemex.app.data.daos.InvoiceDao;
import ru.lormemex.app.data.daos.InvoiceItemsDao;
import ru.lormemex.app.data.daos.ModelDao;
import ru.lormemex.app.data.daos.NewsDao;
import ru.lormemex.app.data.daos.OrderContactInfoDao;
import ru.lormemex.app.data.daos.OrderDao;
import ru.lormemex.app.data.daos.OrderGoodsDao;
import ru.lormemex.app.data.daos.ProducerDao;
import ru.lormemex.app.data.daos.PropertyDao;
import ru.lormemex.app.data.daos.PropertyFiltersDao;
import ru.lormemex.app.data.daos.ReserveDao;
import ru.lormemex.app.data.daos.ToCompareDao;
import ru.lormemex.app.data.daos.TurnoverDao;
import ru.lormemex.app.data.model.Banner;
import ru.lormemex.app.data.model.CartItem;
import ru.lormemex.app.data.model.Category;
import ru.lormemex.app.data.model.Converters;
import ru.lormemex.app.data.model.Credit;
import ru.lormemex.app.data.model.Department;
import ru.lormemex.app.data.model.EmpEmails;
import ru.lormemex.app.data.model.Employee;
import ru.lormemex.app.data.model.Favorite;
import ru.lormemex.app.data.model.Finances;
import ru.lormemex.app.data.model.Goods;
import ru.lormemex.app.data.model.GoodsImage;
import ru.lormemex.app.data.model.Invoice;
import ru.lormemex.app.data.model.InvoiceItem;
import ru.lormemex.app.data.model.Model;
import ru.lormemex.app.data.model.News;
import ru.lormemex.app.data.model.Order;
import ru.lormemex.app.data.model.OrderContactInfo;
import ru.lormemex.app.data.model.OrderGoods;
import ru.lormemex.app.data.model.Producer;
import ru.lormemex.app.data.model.PropertyFilter;
import ru.lormemex.app.data.model.PropertyName;
import ru.lormemex.app.data.model.PropertyValue;
import ru.lormemex.app.data.model.Reserve;
import ru.lormemex.app.data.model.ToCompare;
import ru.lormemex.app.data.model.Turnover;

/**
 * Converters applies to every entity and DAO in this database, not to a single class. The entity
 * list and version 1 form the schema Room checks when it opens the file. If an entity's fields
 * change without raising the version, Room refuses to open an existing file. Raising the version
 * requires a Migration, because DbFactory's builder adds none and sets no destructive fallback.
 */
@TypeConverters({Converters.class})
@Database(entities = {Category.class, Producer.class, Model.class, Goods.class, PropertyValue.class,
        PropertyName.class, CartItem.class, Order.class, OrderGoods.class,
        Department.class, Employee.class, GoodsImage.class,
        OrderContactInfo.class, Finances.class, Invoice.class,
        InvoiceItem.class, Reserve.class, Turnover.class,
        Credit.class, Banner.class, News.class, Favorite.class, ToCompare.class, EmpEmails.class, PropertyFilter.class}, version = 1)
public abstract class AppDatabase extends RoomDatabase {

    // Room implements each abstract getter and returns the DAO for this database. There are 23
    // getters for the 25 entities above, so EmpEmails, PropertyName and PropertyValue have no
    // accessor named after their own class.
    public abstract CategoryDao categoryDao();

    public abstract ProducerDao producerDao();

    public abstract ModelDao modelDao();

    public abstract GoodsDao goodsDao();

    public abstract CartDao cartDao();

    public abstract PropertyDao propertyDao();

    public abstract OrderDao orderDao();

    public abstract OrderGoodsDao orderGoodsDao();

    public abstract OrderContactInfoDao orderContactInfoDao();

    public abstract DepartmentDao departmentDao();

    public abstract EmployeeDao employeeDao();

    public abstract ImagesDao imagesDao();

    public abstract ReserveDao reserveDao();

    public abstract FinancesDao financesDao();

    public abstract InvoiceDao invoiceDao();

    public abstract InvoiceItemsDao invoiceItemsDao();

    public abstract TurnoverDao turnoverDao();

    public abstract CreditDao creditDao();

    public abstract BannersDao bannersDao();

    public abstract NewsDao newsDao();

    public abstract FavoritesDao favoritesDao();

    public abstract ToCompareDao toCompareDao();

    public abstract PropertyFiltersDao propertyFiltersDao();

}
