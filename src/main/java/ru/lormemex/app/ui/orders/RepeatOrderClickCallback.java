/*
 * Receives an order when a user triggers its repeat action.
 */
package ru.lormemex.app.ui.orders;

import ru.lormemex.app.data.model.OrderSpecs;

public interface RepeatOrderClickCallback {
    void onClick(OrderSpecs order);
}
