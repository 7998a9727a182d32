/*
 * Declares storage for invoice_items: a bulk replace-insert, a wipe of the table, and three
 * LiveData reads that split rows by their type column.
 */
package ru.lormemex.app.data.daos;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import java.util.List;

import ru.lormemex.app.data.model.InvoiceItem;

import static android.arch.persistence.room.OnConflictStrategy.REPLACE;

@Dao
public interface InvoiceItemsDao {
    @Insert(onConflict = REPLACE)
    List<Long> insert(InvoiceItem... invoiceItems);

    @Query("DELETE FROM invoice_items")
    void deleteAll();

    /**
     * Only the type 1 read is narrowed to one invoice id; the type 2 and type 3 reads return all
     * matching rows across invoices.
     */
    @Query("SELECT * FROM invoice_items WHERE type = 1 AND invoice_id = :id")
    LiveData<List<InvoiceItem>> getInvoiceItems(long id);

    @Query("SELECT * FROM invoice_items WHERE type = 2")
    LiveData<List<InvoiceItem>> getStoreReserves();

    @Query("SELECT * FROM invoice_items WHERE type = 3")
    LiveData<List<InvoiceItem>> getFutureReserves();
}
