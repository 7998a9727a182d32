/*
 * Keeps at most one scroll listener; setting another replaces it, and setting null stops the
 * reports.
 */
package ru.lormemex.app.ui.goodsitem;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports each scroll change to its ScrollViewListener.
 */
public class ScrollViewGoodsItem extends ScrollView {

    private ScrollViewListener scrollViewListener = null;

    public ScrollViewGoodsItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // The framework's own handling runs first. With no listener set, the view scrolls like a
        // plain ScrollView.
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
