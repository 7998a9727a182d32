/*
 * Callback invoked with the goods item whose add-to-cart control was clicked.
 */
package ru.lormemex.app.ui.cart;

import ru.lormemex.app.data.model.GoodsItem;

public interface AddToCartClickCallback {
    void onClick(GoodsItem goodsItem);
}
