/*
 * Callback carrying the numeric id of a certificate or chart to open.
 */
package ru.lormemex.app.ui.goodsitem;

/**
 * ButtonCertChartClickCallback.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public interface ButtonCertChartClickCallback {
    void onClick(int itemId);
}
