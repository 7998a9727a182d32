/*
 * Room type converters that pair each conversion with its inverse: Date with Long, and
 * Order.STATUS with String. Each conversion turns null into null.
 */
package ru.lormemex.app.data.model;

import android.arch.persistence.room.TypeConverter;

import java.util.Date;

/**
 * Dates are stored as INTEGER milliseconds, order statuses as their TEXT form ("sending", "sent").
 */
public class Converters {

    @TypeConverter
    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }

    @TypeConverter
    public static Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

    @TypeConverter
    public static Order.STATUS toStatus(String value) {
        // A linear scan over the enum constants. Text that no constant's equalsName accepts gives
        // null rather than an exception.
        for (Order.STATUS status : Order.STATUS.values()) {
            if (status.equalsName(value)) return status;
        }
        return null;
    }

    @TypeConverter
    public static String fromStatus(Order.STATUS status) {
        // The stored text is the constant's toString, which toStatus has to accept again for a
        // value to survive a round trip.
        return status == null ? null : status.toString();
    }
}
