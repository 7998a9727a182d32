/*
 * Room entity for turnovers, pairing a month label with a sum under a generated id.
 */
package ru.lormemex.app.data.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = "turnovers")
public class Turnover {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String month;
    public double sum;
}
