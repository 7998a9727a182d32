/*
 * Callback reporting a clicked goods item with an int comparison value.
 */
package ru.lormemex.app.ui.goods;

import ru.lormemex.app.data.model.GoodsItem;

/**
 * GoodsListDetailsClickCallback for binding.
 */

public interface GoodsListDetailsClickCallback {
    void onClick(GoodsItem goodsItem, int isInComparison);
}
