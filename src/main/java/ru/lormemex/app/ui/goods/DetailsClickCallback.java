/*
 * Receives the goods item whose details were clicked.
 */
package ru.lormemex.app.ui.goods;

import ru.lormemex.app.data.model.GoodsItem;

public interface DetailsClickCallback {
    void onClick(GoodsItem goodsItem);
}
