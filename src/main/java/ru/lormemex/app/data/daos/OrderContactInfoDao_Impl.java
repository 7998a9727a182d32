/*
 * Stores an order's contact details in orders_contact_info and reads back the details linked to
 * one order through the orders table. insert runs inside a transaction and returns the new row id,
 * which an order can then hold. The lookup joins orders to this table and maps at most one row
 * into a new object.
 */
package ru.lormemex.app.data.daos;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import ru.lormemex.app.data.model.OrderContactInfo;

@SuppressWarnings("unchecked")
public class OrderContactInfoDao_Impl implements OrderContactInfoDao {
  private final RoomDatabase __db;

  /**
   * INSERT OR ABORT statement with nine placeholders, filled by bind in column order.
   */
  private final EntityInsertionAdapter __insertionAdapterOfOrderContactInfo;

  public OrderContactInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrderContactInfo = new EntityInsertionAdapter<OrderContactInfo>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a key clash fail the insert with an exception rather than replace a row;
        // nullif lets an id of 0 be assigned by the database.
        return "INSERT OR ABORT INTO `orders_contact_info`(`id`,`user`,`company_name`,`contact_person`,`city`,`phone`,`email`,`commentary`,`employee_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderContactInfo value) {
        stmt.bindLong(1, value.id);
        if (value.user == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.user);
        }
        if (value.companyName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.companyName);
        }
        if (value.contactPerson == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.contactPerson);
        }
        if (value.city == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.city);
        }
        if (value.phone == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.phone);
        }
        if (value.email == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.email);
        }
        if (value.commentary == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.commentary);
        }
        // employeeId is a nullable number, so it needs its own NULL branch; unboxing a null into
        // bindLong would throw.
        if (value.employeeId == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.employeeId);
        }
      }
    };
  }

  @Override
  public long insert(OrderContactInfo orderContactInfo) {
    __db.beginTransaction();
    try {
      // Returns the row id of the inserted row; if the insert throws, the transaction ends
      // unsuccessful and nothing is kept.
      long _result = __insertionAdapterOfOrderContactInfo.insertAndReturnId(orderContactInfo);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public OrderContactInfo getOrderContactInfo(int orderId) {
    final String _sql = "SELECT orders_contact_info.* FROM orders_contact_info INNER JOIN orders ON orders.order_contact_info_id = orders_contact_info.id WHERE orders.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The order id is the only argument; it selects the order whose contact info id is joined to
    // this table.
    _statement.bindLong(_argIndex, orderId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUser = _cursor.getColumnIndexOrThrow("user");
      final int _cursorIndexOfCompanyName = _cursor.getColumnIndexOrThrow("company_name");
      final int _cursorIndexOfContactPerson = _cursor.getColumnIndexOrThrow("contact_person");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfCommentary = _cursor.getColumnIndexOrThrow("commentary");
      final int _cursorIndexOfEmployeeId = _cursor.getColumnIndexOrThrow("employee_id");
      final OrderContactInfo _result;
      // Only the first joined row is read. If there is no order with that id, or its contact info
      // id matches no row, the cursor is empty and null is returned.
      if(_cursor.moveToFirst()) {
        _result = new OrderContactInfo();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.user = _cursor.getString(_cursorIndexOfUser);
        _result.companyName = _cursor.getString(_cursorIndexOfCompanyName);
        _result.contactPerson = _cursor.getString(_cursorIndexOfContactPerson);
        _result.city = _cursor.getString(_cursorIndexOfCity);
        _result.phone = _cursor.getString(_cursorIndexOfPhone);
        _result.email = _cursor.getString(_cursorIndexOfEmail);
        _result.commentary = _cursor.getString(_cursorIndexOfCommentary);
        // A NULL employee id must stay null, so it is checked before getInt, which cannot return
        // null.
        if (_cursor.isNull(_cursorIndexOfEmployeeId)) {
          _result.employeeId = null;
        } else {
          _result.employeeId = _cursor.getInt(_cursorIndexOfEmployeeId);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Cursor and statement are both freed here, even when reading throws.
      _statement.release();
    }
  }
}
