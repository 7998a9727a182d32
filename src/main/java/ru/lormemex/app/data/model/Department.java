/*
 * Room entity whose table takes the default name from the class. Identity rests on id alone, and
 * toString returns the name so the object can be shown directly as text.
 */
package ru.lormemex.app.data.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.Nullable;

@Entity
public class Department {
    @PrimaryKey
    public int id;

    /**
     * Boxed so the column can hold null when no priority is set.
     */
    @Nullable
    public Integer priority;

    public String name;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Department that = (Department) o;

        return id == that.id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public String toString() {
        return name;
    }
}
