/*
 * Supplies the order list and an order's goods lines from the app database as LiveData. Repeats an
 * order by copying its available goods into the cart on a background task.
 */
package ru.lormemex.app.ui.orders;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.os.AsyncTask;

import java.util.List;

import ru.lormemex.app.data.AppDatabase;
import ru.lormemex.app.data.DbFactory;
import ru.lormemex.app.data.model.CartItem;
import ru.lormemex.app.data.model.OrderGoods;
import ru.lormemex.app.data.model.OrderSpecs;

public class OrdersViewModel  extends AndroidViewModel {

    private final AppDatabase db;
    private LiveData<List<OrderSpecs>> orders;
    private LiveData<List<OrderGoods>> goodsItems;

    public OrdersViewModel(Application application) {
        super(application);
        db = DbFactory.getAppDatabase(application);
    }

    public LiveData<List<OrderSpecs>> getOrders () {
        // The orders query is requested again while it has no value or an empty one, so an empty
        // result is queried afresh on the next call.
        if (orders == null || orders.getValue() == null || orders.getValue().size() == 0) {
            orders = db.orderDao().getOrders();
        }
        return orders;
    }

    LiveData<List<OrderGoods>> getOrderGoods(int id) {
        // Only one goods query is kept; the id is used only when a new query is made.
        if (goodsItems == null || goodsItems.getValue() == null) {
            goodsItems = db.orderGoodsDao().getLiveDataOrderGoods(id);
        }
        return goodsItems;
    }

    void repeatOrder(OrderSpecs order) {
        new RepeatOrderAsyncTask(db).execute(order);
    }

    static class RepeatOrderAsyncTask extends AsyncTask<OrderSpecs, Void, Void> {

        private final AppDatabase db;

        RepeatOrderAsyncTask(AppDatabase db) {
            this.db = db;
        }

        @Override
        protected Void doInBackground(OrderSpecs... order) {
            List<OrderGoods> orderGoods = db.orderGoodsDao().getOrderGoods(order[0].id);
            if (orderGoods != null && orderGoods.size() > 0) {
                for (OrderGoods item: orderGoods) {
                    // A goods line is added only when the availability lookup returns its own id.
                    // Comparing with equals checks the value, not the boxed reference.
                    if (Integer.valueOf(item.goodsId).equals(db.goodsDao().checkGoodsAvailability(item.goodsId))) {
                        db.cartDao().insert(new CartItem(item.goodsId, item.quantity));
                    }
                }
            }
            return null;
        }
    }
}
