/*
 * Plain holder for one named property value of a product, with its type and an optional filtered
 * flag. Equality and hashing use propertyNameId, value and isFiltered, but not name or type, so
 * two properties with different names can still be equal.
 */
package ru.lormemex.app.data.model;

import android.arch.persistence.room.Ignore;

import javax.annotation.Nullable;

public class Property {
    public int propertyNameId;
    public String name;
    public String value;
    public String type;

    @Nullable
    public Integer isFiltered;

    public Property() {
    }

    /**
     * Leaves propertyNameId at 0 and isFiltered null.
     */
    @Ignore
    public Property(String name, String value, String type) {
        this.name = name;
        this.value = value;
        this.type = type;
    }

    @Ignore
    public Property(int propertyNameId, String name, String value, String type) {
        this.propertyNameId = propertyNameId;
        this.name = name;
        this.value = value;
        this.type = type;
    }

    /**
     * Only this constructor sets isFiltered; the other two leave it null.
     */
    @Ignore
    public Property(int propertyNameId, String name, String value, String type, Integer isFiltered) {
        this.propertyNameId = propertyNameId;
        this.name = name;
        this.value = value;
        this.type = type;
        this.isFiltered = isFiltered;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Property property = (Property) o;

        if (propertyNameId != property.propertyNameId) return false;
        // value is dereferenced directly here and in hashCode, so both expect it to be non-null.
        if (!value.equals(property.value)) return false;

        // Two null flags count as equal, while a null flag and a set flag do not.
        if (isFiltered != null) return isFiltered.equals(property.isFiltered);
        else return property.isFiltered == null;
    }

    @Override
    public int hashCode() {
        int result = propertyNameId;
        result = 31 * result + value.hashCode();
        result = 31 * result + (isFiltered != null ? isFiltered.hashCode() : 0);
        return result;
    }
}
