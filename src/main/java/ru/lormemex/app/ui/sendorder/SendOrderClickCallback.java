/*
 * Single-method callback that receives the OrderContactInfo to be submitted.
 */
package ru.lormemex.app.ui.sendorder;

import ru.lormemex.app.data.model.OrderContactInfo;

public interface SendOrderClickCallback {
    void onClick(OrderContactInfo orderContactInfo);
}
