/*
 * Declares storage for invoices: single and bulk replace-inserts that return row ids, a LiveData
 * of every invoice, and a bulk delete.
 */
package ru.lormemex.app.data.daos;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import java.util.List;

import ru.lormemex.app.data.model.Invoice;

import static android.arch.persistence.room.OnConflictStrategy.REPLACE;

@Dao
public interface InvoiceDao {

    /**
     * Returns the row id of the stored invoice; REPLACE overwrites a row whose key conflicts.
     */
    @Insert(onConflict = REPLACE)
    long insert(Invoice invoice);

    @Insert(onConflict = REPLACE)
    List<Long> insert(Invoice... invoices);

    @Query("SELECT * from invoices")
    LiveData<List<Invoice>> getInvoices();

    @Query("DELETE FROM invoices")
    void deleteAll();
}
