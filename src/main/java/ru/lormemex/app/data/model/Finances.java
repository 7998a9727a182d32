/*
 * Room entity for the finances table, holding a credit sum, a VIP credit sum and a number of
 * credit days under a generated id.
 */
package ru.lormemex.app.data.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = "finances")
public class Finances {
    @PrimaryKey(autoGenerate = true)
    public long id;
    @ColumnInfo(name = "credit_sum")
    public double creditSum;
    @ColumnInfo(name = "credit_vip_sum")
    public double creditVipSum;
    @ColumnInfo(name = "credit_days")
    public int creditDays;
}
