/*
 * Listener called with a goods item and an integer quantity.
 */
package ru.lormemex.app.ui.cart;

import ru.lormemex.app.data.model.GoodsItem;

public interface UpdateCartClickCallback {
    void onClick(GoodsItem item, int quantity);
}
