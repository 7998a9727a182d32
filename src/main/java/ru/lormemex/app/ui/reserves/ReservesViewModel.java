/*
 * Supplies reserve data as LiveData from the app database: a Reserve summary and the reserved
 * invoice items, picked by type 2 or 3. Each getter keeps the LiveData it created and returns it
 * again once that LiveData holds a value.
 */
package ru.lormemex.app.ui.reserves;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;

import java.util.List;

import ru.lormemex.app.data.AppDatabase;
import ru.lormemex.app.data.DbFactory;
import ru.lormemex.app.data.model.InvoiceItem;
import ru.lormemex.app.data.model.Reserve;

public class ReservesViewModel extends AndroidViewModel {

    /**
     * Obtained once in the constructor and shared by both getters.
     */
    private final AppDatabase db;
    private LiveData<Reserve> reserve;
    private LiveData<List<InvoiceItem>> goodsItems;

    public ReservesViewModel(Application application) {
        super(application);
        db = DbFactory.getAppDatabase(application);
    }

    // Type 2: store reserves, type 3: future reserves
    LiveData<Reserve> getReserve(int type) {

        // Re-queried while there is no cached LiveData or it has not emitted yet; the type is not
        // compared with the one used before.
        if (reserve == null || reserve.getValue() == null) {
            if (type == 2) {
                reserve = db.reserveDao().getStoreReservesSummary();
            } else if (type == 3) {
                reserve = db.reserveDao().getFutureReservesSummary();
            }
        }

        return reserve;
    }

    LiveData<List<InvoiceItem>> getReservesGoods(int type) {

        // Same caching rule as getReserve: a query is made again only while nothing has been
        // emitted.
        if (goodsItems == null || goodsItems.getValue() == null) {
            if (type == 2) {
                goodsItems = db.invoiceItemsDao().getStoreReserves();
            } else if (type == 3) {
                goodsItems = db.invoiceItemsDao().getFutureReserves();
            }
        }
        return goodsItems;
    }

}
