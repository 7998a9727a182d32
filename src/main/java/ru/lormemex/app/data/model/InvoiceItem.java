/*
 * Room entity for invoice_items, where each row is one invoice line linked by invoiceId, with a
 * name, quantity, price and numeric code and type.
 */
package ru.lormemex.app.data.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = "invoice_items")
public class InvoiceItem {

    @PrimaryKey(autoGenerate = true)
    public long id;

    @ColumnInfo(name = "invoice_id")
    public int invoiceId;

    public String name;
    public int quantity;
    public double price;

    public int code;

    public int type;

}
