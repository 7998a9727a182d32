/*
 * Room entity for property_names, holding a property's name, type and priority under an id the
 * caller supplies.
 */
package ru.lormemex.app.data.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = "property_names")
public class PropertyName {
    @PrimaryKey
    public int id;
    public String name;
    public String type;
    public int priority;
}
