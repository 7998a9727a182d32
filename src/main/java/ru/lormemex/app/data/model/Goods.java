/*
 * Room entity for the goods table: each product with its price, stock amount and text, linked by
 * id to a model, producer, chart, certificate and category. Equality and hashing use id alone, so
 * two objects with the same id match even if their other fields differ.
 */
package ru.lormemex.app.data.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = "goods")
public class Goods {
    @PrimaryKey
    public int id;
    public String name;
    public String image;
    public String content;
    public double price;
    public int amount;
    /**
     * Kept in its own column beside name; this class does not derive it.
     */
    @ColumnInfo(name = "name_lower_case")
    public String nameLowerCase;

    @ColumnInfo(name = "model_id")
    public int modelId;

    @ColumnInfo(name = "producer_id")
    public int producerId;

    @ColumnInfo(name = "chart_id")
    public int chartId;

    @ColumnInfo(name = "cert_id")
    public int certId;

    public int minibox;

    @ColumnInfo(name = "category_id")
    public int categoryId;

    public int novelty;

    public Goods() {
    }

    /**
     * Ignored by Room, which uses the empty constructor; every field other than id and name stays
     * at its default.
     */
    @Ignore
    public Goods(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Goods goods = (Goods) o;

        return id == goods.id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
