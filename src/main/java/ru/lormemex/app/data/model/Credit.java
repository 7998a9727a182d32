/*
 * Room entity for the credits table: a named debt with its due date stored as text and a document
 * sum, under a generated id.
 */
package ru.lormemex.app.data.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = "credits")
public class Credit {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String name;
    public double debt;
    @ColumnInfo(name = "due_date")
    public String dueDate;
    @ColumnInfo(name = "document_sum")
    public double documentSum;
}
