/*
 * Takes the goods item whose cart count is entered by hand.
 */
package ru.lormemex.app.ui.compare;

import ru.lormemex.app.data.model.GoodsItem;

public interface InputNumberClickCallback {
    void onClick(GoodsItem goodsItem);
}
