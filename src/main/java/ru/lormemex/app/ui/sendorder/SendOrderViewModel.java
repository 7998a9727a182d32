/*
 * Backs the order-sending screen by loading departments and employees from the app database as
 * LiveData and by turning the cart into a stored order. sendOrder runs a background task that
 * inserts the contact info, then an order that points to it with SENDING status, then one goods
 * row per cart item, and last clears the cart. The two getters keep their LiveData and query again
 * only when it is missing or empty, or, for employees, when the department changes.
 */
package ru.lormemex.app.ui.sendorder;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ru.lormemex.app.data.AppDatabase;
import ru.lormemex.app.data.DbFactory;
import ru.lormemex.app.data.model.Department;
import ru.lormemex.app.data.model.Employee;
import ru.lormemex.app.data.model.GoodsItem;
import ru.lormemex.app.data.model.Order;
import ru.lormemex.app.data.model.OrderContactInfo;
import ru.lormemex.app.data.model.OrderGoods;
import ru.lormemex.app.sync.GardSyncAdapter;

public class SendOrderViewModel extends AndroidViewModel {
    private final AppDatabase db;
    private LiveData<List<Department>> departments;
    private LiveData<List<Employee>> employees;
    /**
     * Department of the cached employees query. It starts at 0, so a first call for department 0
     * reaches the query only through the null check.
     */
    private int departmentId;

    public SendOrderViewModel(Application application) {
        super(application);
        db = DbFactory.getAppDatabase(application);
    }

    /**
     * Ордер на доставку переносится из корзины в текущие, запускается синхронизация
     * @param orderContactInfo Контактная информация
     */
    void sendOrder(OrderContactInfo orderContactInfo) {
        new MoveCartToOrdersAsyncTask(db, orderContactInfo).execute();
        // Queued on the serial executor behind the task, so the sync is asked for once the order
        // is stored.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> GardSyncAdapter.syncImmediately(getApplication().getApplicationContext()));
    }

    LiveData<List<Department>> getDepartments() {
        // A LiveData that has not delivered a value yet counts as empty, so each call made before
        // the first load finishes builds a new query.
        if (departments == null || departments.getValue() == null || departments.getValue().size() == 0) {
            departments = db.departmentDao().getDepartments();
        }
        return departments;
    }

    LiveData<List<Employee>> getEmployees(int departmentId) {
        // Switching from department 3 to 5 always queries again, even when the list for 3 is
        // loaded.
        if (departmentId != this.departmentId || employees == null || employees.getValue() == null || employees.getValue().size() == 0) {
            this.departmentId = departmentId;
            employees = db.employeeDao().getEmployees(departmentId);
        }
        return employees;
    }


    /**
     * Static, so the task keeps the database and contact info but no reference to the view model.
     */
    static class MoveCartToOrdersAsyncTask extends AsyncTask<Void, Void, Void> {

        private final OrderContactInfo orderContactInfo;
        private final AppDatabase db;

        MoveCartToOrdersAsyncTask(AppDatabase db, OrderContactInfo orderContactInfo) {
            this.db = db;
            this.orderContactInfo = orderContactInfo;
        }

        @Override
        protected Void doInBackground(final Void... params) {
            Order order = new Order();
            order.date = new Date();

            // The contact info row comes first because the order stores its id; the long row id is
            // narrowed to int.
            order.orderContactInfoId = (int) db.orderContactInfoDao().insert(this.orderContactInfo);
            order.status = Order.STATUS.SENDING;
            int orderId = (int) db.orderDao().insert(order);

            List<GoodsItem> cart = db.cartDao().getCartList();
            // With an empty cart the order is still saved, only without goods rows.
            if (cart != null && cart.size() > 0) {
                List<OrderGoods> orderGoods = new ArrayList<>();
                for (GoodsItem item : cart) {
                    orderGoods.add(new OrderGoods(orderId, item));
                }
                // вставка позиций заказа
                db.orderGoodsDao().insert(orderGoods.toArray(new OrderGoods[0]));
                // удаление товаров из корзины
                db.cartDao().deleteAll();
            }
            return null;
        }
    }
}
