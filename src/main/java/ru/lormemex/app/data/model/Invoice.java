/*
 * Serializable Room entity for invoices, with a name, a sum and a date kept as text, under a
 * generated id.
 */
package ru.lormemex.app.data.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "invoices")
public class Invoice implements Serializable {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String name;
    public double sum;
    public String date;
}
