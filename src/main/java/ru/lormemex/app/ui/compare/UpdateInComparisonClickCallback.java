/*
 * A click callback that takes no arguments.
 */
package ru.lormemex.app.ui.compare;

public interface UpdateInComparisonClickCallback {
    void onClick();
}
