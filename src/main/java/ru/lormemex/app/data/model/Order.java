/*
 * Room entity for orders: a generated id, an optional date, a status and the id of the contact
 * info row.
 */
package ru.lormemex.app.data.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.Nullable;

import java.util.Date;

@Entity(tableName = "orders")
public class Order {
    /**
     * Each constant carries a lowercase text name that toString returns; equalsName compares that
     * text case-sensitively, so equalsName("SENT") is false for SENT.
     */
    public enum STATUS {
        SENDING("sending"),
        SENT("sent");

        STATUS(String name) {
            this.name = name;
        }

        public boolean equalsName(String otherName) {
            return name.equals(otherName);
        }

        @Override
        public String toString() {
            return this.name;
        }

        private final String name;
    }

    @PrimaryKey(autoGenerate = true)
    public int id;

    @Nullable
    public Date date;
    public STATUS status;

    @ColumnInfo(name = "order_contact_info_id")
    public int orderContactInfoId;
}
