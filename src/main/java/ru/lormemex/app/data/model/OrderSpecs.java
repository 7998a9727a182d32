/*
 * Serializable summary of an order with its variety, status, sum and date; it is not a Room
 * entity. Two summaries are equal when id and status match, and hashCode mixes the same pair.
 */
package ru.lormemex.app.data.model;

import java.io.Serializable;
import java.util.Date;

public class OrderSpecs implements Serializable {
    public int id;
    public int variety;
    public Order.STATUS status;
    public double sum;
    public Date date;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OrderSpecs that = (OrderSpecs) o;

        if (id != that.id) return false;
        return status == that.status;
    }

    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + status.hashCode();
        return result;
    }
}
