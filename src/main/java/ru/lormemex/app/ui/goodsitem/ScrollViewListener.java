/*
 * Callback that receives the new and previous scroll offsets of a ScrollViewGoodsItem.
 */
package ru.lormemex.app.ui.goodsitem;

public interface ScrollViewListener {
    void onScrollChanged(ScrollViewGoodsItem scrollView,
                         int x, int y, int oldx, int oldy);
}
