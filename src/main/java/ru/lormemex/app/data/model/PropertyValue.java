/*
 * Room entity for property_values, keyed by the pair of property id and goods id, so each product
 * holds at most one value per property.
 */
package ru.lormemex.app.data.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;

@Entity(primaryKeys = {"property_id", "goods_id"}, tableName = "property_values")
public class PropertyValue {
    @ColumnInfo(name = "property_id")
    public int propertyId;

    @ColumnInfo(name = "goods_id")
    public int goodsId;

    public String value;
}
