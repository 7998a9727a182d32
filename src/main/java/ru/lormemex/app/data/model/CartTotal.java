/*
 * Plain value, not a Room entity, pairing an item amount with a total price and compared field by
 * field.
 */
package ru.lormemex.app.data.model;

public class CartTotal {

    public int amount;
    public double totalPrice;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CartTotal cartTotal = (CartTotal) o;

        if (amount != cartTotal.amount) return false;
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, which ==
        // does not.
        return Double.compare(cartTotal.totalPrice, totalPrice) == 0;
    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        result = amount;
        temp = Double.doubleToLongBits(totalPrice);
        result = 31 * result + (int) (temp != 0 ? temp : 0);
        return result;
    }
}
