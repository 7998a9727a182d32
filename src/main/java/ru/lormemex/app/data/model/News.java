/*
 * Room entity for news items with a name, description, link and a Date field, under a generated
 * id.
 */
package ru.lormemex.app.data.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import java.util.Date;

@Entity(tableName = "news")
public class News {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String name;
    public String description;
    public Date date;
    public String link;
}
