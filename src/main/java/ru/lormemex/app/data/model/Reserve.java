/*
 * Room entity for reserves with a sum, a numeric type, a weight and a volume, under a generated
 * id.
 */
package ru.lormemex.app.data.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = "reserves")
public class Reserve {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public double sum;
    public int type;
    public double weight;
    public double volume;
}
