/*
 * Gives the invoice screens their Room queries as LiveData. There is one lazily created query per
 * kind, held in the ViewModel so that it survives configuration changes.
 */
package ru.lormemex.app.ui.invoices;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;

import java.util.List;

import ru.lormemex.app.data.AppDatabase;
import ru.lormemex.app.data.DbFactory;
import ru.lormemex.app.data.model.Invoice;
import ru.lormemex.app.data.model.InvoiceItem;

public class InvoicesViewModel extends AndroidViewModel {

    private LiveData<List<Invoice>> invoices;
    private LiveData<List<InvoiceItem>> invoiceGoods;
    private final AppDatabase db;

    public InvoicesViewModel(Application application) {
        super(application);
        db = DbFactory.getAppDatabase(application);
    }

    LiveData<List<Invoice>> getInvoices() {
        // Built on the first call, with the same instance returned afterwards. Observers that
        // attach again after a rotation get the current list without a new query.
        if (invoices == null) {
            invoices = db.invoiceDao().getInvoices();
        }
        return invoices;
    }

    LiveData<List<InvoiceItem>> getInvoiceGoods(long invoiceId) {
        // Built from the invoiceId of the first call and kept after that, in the same way as
        // invoices.
        if (invoiceGoods == null) {
            invoiceGoods = db.invoiceItemsDao().getInvoiceItems(invoiceId);
        }
        return invoiceGoods;
    }
}
