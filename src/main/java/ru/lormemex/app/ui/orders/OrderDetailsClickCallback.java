/*
 * Receives the order whose details a user asked to open.
 */
package ru.lormemex.app.ui.orders;

import ru.lormemex.app.data.model.OrderSpecs;

public interface OrderDetailsClickCallback {
    void onClick(OrderSpecs order);
}
