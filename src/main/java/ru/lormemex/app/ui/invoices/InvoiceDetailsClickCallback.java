/*
 * Receives the Invoice chosen from the invoices list.
 */
package ru.lormemex.app.ui.invoices;

import ru.lormemex.app.data.model.Invoice;

public interface InvoiceDetailsClickCallback {
    void onClick (Invoice invoice);
}
