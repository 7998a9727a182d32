/*
 * Serializable Room entity for models, each tied to a producer and a category by id, with a
 * lower-cased name kept in its own column. Equality and hashing use id alone.
 */
package ru.lormemex.app.data.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "models")
public class Model implements Serializable {
    @PrimaryKey
    public int id;
    public String name;
    public String description;
    @ColumnInfo(name = "producer_id")
    public int producerId;
    @ColumnInfo(name = "category_id")
    public int categoryId;
    @ColumnInfo(name = "name_lower_case")
    public String nameLowerCase;

    public Model() {
    }

    /**
     * Ignored by Room, which uses the empty constructor; builds a model in code, and description
     * and nameLowerCase stay null.
     */
    @Ignore
    public Model(int id, String name, int categoryId, int producerId) {
        this.id = id;
        this.name = name;
        this.categoryId = categoryId;
        this.producerId = producerId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Model model = (Model) o;

        return id == model.id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
