/*
 * Room entity for the categories table, where each category names its parent through parentId. It
 * is Serializable, so a whole category can be written with Java serialization.
 */
package ru.lormemex.app.data.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "categories")
public class Category implements Serializable {

    @ColumnInfo(name = "parent_id")
    public int parentId;

    @PrimaryKey
    public int id;
    public String name;
    /**
     * Lower-cased copy of the name kept in its own column; this class never derives it from name,
     * so it is set separately.
     */
    @ColumnInfo(name = "name_lower_case")
    public String nameLowerCase;

    public Category() {
    }
    
    /**
     * Ignored by Room, which uses the empty constructor; parentId stays 0 and both name fields
     * stay null.
     */
    @Ignore
    public Category(int id) {
        this.id = id;
    }
    
    @Ignore
    public Category(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Two categories are equal when id, parentId and name all match, with nameLowerCase left out;
     * hashCode mixes the same three fields so equal objects hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Category category = (Category) o;

        if (id != category.id) return false;
        if (parentId != category.parentId) return false;
        return name != null ? name.equals(category.name) : category.name == null;
    }

    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + parentId;
        return result;
    }
}
