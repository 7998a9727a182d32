/*
 * Room entity for employees, holding name, email, position, an optional priority, two display
 * flags and a department id. Equality and hashing use id alone, and toString joins name and
 * position.
 */
package ru.lormemex.app.data.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.Nullable;

@Entity
public class Employee {
    @PrimaryKey
    public int id;

    public String name;
    public String email;
    public String position;

    /**
     * Boxed so the column can be null when no priority is given.
     */
    @Nullable
    public Integer priority;

    /**
     * Flag kept as an int column rather than a boolean.
     */
    @ColumnInfo(name = "show_in_form")
    public int showInForm;

    @ColumnInfo(name="show_in_order")
    public int showInOrder;

    @ColumnInfo(name = "department_id")
    public int departmentId;

    public int additionalPhoneNumber;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Employee employee = (Employee) o;

        return id == employee.id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public String toString() {
        // For example, name "N" and position "Manager" give "N, Manager"; a null field prints as
        // "null".
        return name + ", " + position;
    }

}
