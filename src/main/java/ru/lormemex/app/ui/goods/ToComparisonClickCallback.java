package ru.lormemex.app.ui.goods;

/**
 * Button To Comparison Click Callback for binding.
 */
@SuppressWarnings("unused")
public interface ToComparisonClickCallback {
    void onClick();
}
