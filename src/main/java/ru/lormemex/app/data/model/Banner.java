/*
 * Room entity for the banners table, each row holding a link and an image reference under a
 * generated id.
 */
package ru.lormemex.app.data.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = "banners")
public class Banner {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String link;
    public String img;
}
