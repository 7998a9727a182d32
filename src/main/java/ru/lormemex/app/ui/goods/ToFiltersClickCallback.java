package ru.lormemex.app.ui.goods;

/**
 * Button Filter Click Callback for binding.
 */
@SuppressWarnings("unused")
public interface ToFiltersClickCallback {
    void onClick();
}
