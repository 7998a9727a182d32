package ru.lormemex.app.ui.goods;

/**
 * Button Filter Click Callback for binding.
 */
@SuppressWarnings("unused")
public interface ToFiltersClickCallback {
    /**
     * Invoked from the binding; takes no arguments at all.
     */
    void onClick();
}
