/*
 * Serializable Room entity for producers, holding an id and a name. Equality and hashing use both
 * fields, so a producer built from an id alone differs from a stored one that has the same id and
 * a name.
 */
package ru.lormemex.app.data.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "producers")
public class Producer implements Serializable {
    @PrimaryKey
    public int id;
    public String name;

    public Producer() {
    }

    /**
     * Ignored by Room, which uses the empty constructor; name stays null.
     */
    @Ignore
    public Producer(int id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Producer producer = (Producer) o;

        if (id != producer.id) return false;
        return name != null ? name.equals(producer.name) : producer.name == null;
    }

    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }
}
