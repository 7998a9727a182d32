/*
 * Room entity for property_filters, where each row marks one property value of a model and is
 * keyed by model id, property name id and the value itself.
 */
package ru.lormemex.app.data.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.support.annotation.NonNull;

@Entity(primaryKeys = {"model_id", "property_name_id", "property_value"}, tableName = "property_filters")
public class PropertyFilter {
    // Marked NonNull because it is part of the primary key.
    @NonNull
    @ColumnInfo(name = "property_value")
    public String propertyValue;

    @ColumnInfo(name = "model_id")
    public int modelId;

    @ColumnInfo(name = "property_name_id")
    public int propertyNameId;

    // Defaults to 1, so a row built through either constructor starts marked as filtered.
    @ColumnInfo(name = "is_filtered")
    public int isFiltered = 1;

    public PropertyFilter() {
    }

    @Ignore
    public PropertyFilter(int modelId, int propertyNameId, @NonNull String propertyValue) {
        this.modelId = modelId;
        this.propertyNameId = propertyNameId;
        this.propertyValue = propertyValue;
    }
}
